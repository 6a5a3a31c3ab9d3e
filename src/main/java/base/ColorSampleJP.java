package base;

import java.awt.BorderLayout;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

/**
 * Starts the program: the registration tab on the left and PanelMake's pane on the right.
 */
public class ColorSampleJP {
	// Made in main, once the look and feel is set, so they take it too.
	public static JTabbedPane tabbedpane;
	public static JPanel tab6;

	public static void main(String[] args) {
		try {
			// With LOG True, all error output (every printStackTrace) is appended to error.log.
			if ("True".equals(XMLProcess.XMLParser("LOG"))) {
				System.setErr(new PrintStream(new FileOutputStream("error.log", true), true));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			UIManager.setLookAndFeel(XMLProcess.XMLParser("LAF"));
		} catch (Exception e) {
			e.printStackTrace();
			PanelMake.setLAF();
		}

		JFrame frame = new JFrame("Color Code");
		BorderLayout layout = new BorderLayout();
		frame.getContentPane().setLayout(layout);
		tabbedpane = new JTabbedPane();
		tab6 = new JPanel();
		RegistTab.main(tab6);
		tabbedpane.addTab("Regist", tab6);
		frame.getContentPane().add(tabbedpane, BorderLayout.WEST);
		PanelMake.main(frame, layout);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
