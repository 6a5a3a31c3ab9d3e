/*
 * Builds the right-hand panel of a color code tool and gives other classes static access to its
 * widgets. main lays out name, romaji, code and alpha fields, an opacity slider, a color label,
 * format radio buttons, a history area and a memo area on one GridBagLayout, and hands each button
 * to its action class right after adding it. Because every component is a static field, the
 * setters and readers below fill and query the same widgets from anywhere, but the length limits
 * and the history cap apply only after main installs them. Two nested documents bound text: one
 * keeps the history to a fixed number of lines, and the other refuses inserts past a character
 * limit and shows a warning. alphaPartSet and alphaCaution keep color codes and alpha values in
 * line with the alpha option.
 */
package base;

import btn_action.AdjustButtonAction;
import btn_action.AlphaButtonAction;
import btn_action.RadioButton1Action;
import btn_action.RadioButton2Action;
import btn_action.RadioButton3Action;
import btn_action.RadioButton4Action;
import btn_action.ShowButtonAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;

public class PanelMake {

	//type=TextField
	public static JTextField name_field=new JTextField();
	public static JTextField name_field2=new JTextField();
	public static JTextField code_field=new JTextField();
	public static JTextField alpha_field=new JTextField();

	static JTextArea hist_area=new JTextArea(); 
	static JTextArea memo_area=new JTextArea();

	//type=RadioButton
	public static JRadioButton rbtn_a=new JRadioButton("alpha-value [0-1.0]");
	public static JRadioButton rbtn1=new JRadioButton("0x",true);
	public static JRadioButton rbtn2=new JRadioButton("#");
	public static JRadioButton rbtn3=new JRadioButton("hex");
	public static JRadioButton rbtn4=new JRadioButton("RGB");

	public static JSlider slider = new JSlider(JSlider.HORIZONTAL,0,100,100);

	static ButtonGroup types=new ButtonGroup();//JRadioは排他なので

	/**
	 * Read once when the class initializes, so it is the font of whatever look and feel is
	 * installed at that moment; every font set in this class reuses its family name.
	 */
	static Font default_font = UIManager.getFont("TextField.font");

	public static Color default_color = UIManager.getColor("Button.foreground");

	public static JButton adj_btn = new JButton();
	public static JButton show_btn = new JButton();

	public static JLabel lbl_color = new JLabel();

	public static JPanel rightpane = new JPanel();

	static ResourceBundle locale_lang = ResourceBundle.getBundle("properties/locale");

	/**
	 * Fills rightpane and places it in the frame's center. Rows run top to bottom: column ruler
	 * (0), name, romaji and code (1-3), alpha option (4), slider (5), color label and show button
	 * (6), format and adjust buttons (7), history (8-42), memo label (43) and memo (44-60).
	 */
	public static void main(JFrame frame,BorderLayout layout){
		((AbstractDocument)hist_area.getDocument()).setDocumentFilter(new FIFODocumentFilter());
		frame.getContentPane().add(rightpane,BorderLayout.CENTER);

		GridBagLayout agrid = new GridBagLayout();
		rightpane.setBorder(BorderFactory.createEmptyBorder( 0 , 5 ,0 , 0 ));
		rightpane.setLayout( agrid );
		// One constraints object is reused for every cell, and a field left unset keeps its last
		// value. As a result, fill BOTH applies everywhere, and the zero insets set for the color
		// label carry over to all later cells.
		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;

		//name_label
		JLabel name_label = new JLabel("Name");
		gc.gridx = 0;
		gc.gridy = 1;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weightx = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		agrid.setConstraints( name_label, gc );
		rightpane.add( name_label );
		//name_field
		gc.gridx = 1;
		gc.gridy = 1;
		gc.gridwidth = 4;
		gc.gridheight = 1;
		gc.weightx = 1.0;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		// Replacing the document is what enforces the 30-character cap; the romaji, code and alpha
		// fields get the same treatment.
		name_field.setDocument( new JTextAreaLimit(30));
		agrid.setConstraints( name_field, gc );
		rightpane.add( name_field );

		//name_label2
		JLabel name_label2 = new JLabel("Romaji ");
		gc.gridx = 0;
		gc.gridy = 2;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weightx = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		agrid.setConstraints( name_label2, gc );
		rightpane.add( name_label2 );
		//name_field2
		gc.gridx = 1;
		gc.gridy = 2;
		gc.gridwidth = 4;
		gc.gridheight = 1;
		gc.weightx = 1.0;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		name_field2.setDocument( new JTextAreaLimit(30));
		agrid.setConstraints( name_field2, gc );
		rightpane.add( name_field2 );

		final JLabel code_label = new JLabel("Code");
		gc.gridx = 0;
		gc.gridy = 3;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weightx = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		agrid.setConstraints( code_label, gc );
		rightpane.add( code_label );
		//code_field
		gc.gridx = 1;
		gc.gridy = 3;
		gc.gridwidth = 4;
		gc.gridheight = 1;
		gc.weightx = 1.0;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		code_field.setDocument( new JTextAreaLimit(30));
		agrid.setConstraints( code_field, gc );
		rightpane.add( code_field );

		gc.gridx = 0;
		gc.gridy = 4;
		gc.gridwidth = 4;
		gc.gridheight = 1;
		gc.weightx = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		rbtn_a.setForeground(new Color(0xc0c0c0));
		agrid.setConstraints( rbtn_a, gc );
		rightpane.add( rbtn_a );
		// Called only after rbtn_a is on the panel; each action class below is called in the same
		// order, after its button is added.
		AlphaButtonAction.main();

		gc.gridx = 4;
		gc.gridy = 4;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weightx = 0.0;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		// The alpha field starts grey, read-only and at 1.0, matching the slider's starting value
		// of 100.
		alpha_field.setForeground(new Color(0xc0c0c0));
		alpha_field.setDocument( new JTextAreaLimit(30));
		alpha_field.setText("1.0");
		alpha_field.setEditable(false);
		agrid.setConstraints( alpha_field, gc );
		rightpane.add( alpha_field );

		slider.setMajorTickSpacing(10);
		slider.setMinorTickSpacing(5);
		slider.setPaintTicks(true);
		slider.setSnapToTicks(false);
		slider.setMaximum(100);

		gc.gridx = 0;
		gc.gridy = 5;
		gc.gridwidth = 4;
		gc.gridheight = 1;
		gc.weightx = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		agrid.setConstraints( slider, gc );
		rightpane.add( slider);

		// Keeps alpha_field in step with the slider; sliderset relies on this listener to reset
		// the displayed alpha.
		slider.addChangeListener(
				new ChangeListener() {
					// 値が変化した場合
					public void stateChanged(ChangeEvent e) {
						if (e.getSource() == slider){
							double srcValue = slider.getValue();
							// Maps the 0-100 slider position to a two-decimal alpha: 37 gives
							// 0.37, and 100 gives 1.00.
							String destValue = String.format("%.2f",srcValue /100);
							alpha_field.setText(destValue);
						}
					}
				}
				);

		//lbl_color
		gc.gridx = 0;
		gc.gridy = 6;
		gc.gridwidth = 4;
		gc.gridheight = 1;
		gc.weighty = 0.0;
		gc.insets = new Insets (0, 0, 0, 0);
		gc.anchor = GridBagConstraints.NORTH;
		lbl_color.setForeground(new Color(0xeeeeeeff));
		lbl_color.setBackground(new Color(0xeeeeeeff));
		agrid.setConstraints( lbl_color, gc );

		final LineBorder border = new LineBorder(new Color(0xc0c0c0), 1, true);
		lbl_color.setBorder(border); // 枠線を表示、角丸を有効

		rightpane.add( lbl_color );

		//show_btn
		show_btn = new JButton(locale_lang.getString("show_btn"));
		gc.gridx = 4;
		gc.gridy = 6;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.NORTH;
		agrid.setConstraints( show_btn, gc );
		rightpane.add( show_btn );
		ShowButtonAction.main();

		rbtn1.setName("0x");
		rbtn2.setName("#");
		rbtn3.setName("hex");
		rbtn4.setName("RGB");
		// rbtn_a stays outside this group, so the alpha option toggles independently of the format
		// choice.
		types.add(rbtn1);
		types.add(rbtn2);
		types.add(rbtn3);
		types.add(rbtn4);

		gc.gridx = 0;
		gc.gridy = 7;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.NORTH;
		rbtn1.setMinimumSize(new Dimension(50, 25));
		agrid.setConstraints( rbtn1, gc );
		rbtn1.setOpaque(true);
		rightpane.add( rbtn1 );
		RadioButton1Action.main();

		gc.gridx = 1;
		gc.gridy = 7;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.NORTH;
		agrid.setConstraints( rbtn2, gc );
		rbtn2.setOpaque(true);
		rightpane.add( rbtn2 );
		RadioButton2Action.main();	

		gc.gridx = 2;
		gc.gridy = 7;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.NORTH;
		agrid.setConstraints( rbtn3, gc );
		rbtn3.setOpaque(true);
		rightpane.add( rbtn3 );
		RadioButton3Action.main();

		gc.gridx = 3;
		gc.gridy = 7;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.NORTH;
		agrid.setConstraints( rbtn4, gc );
		rbtn4.setOpaque(true);
		rightpane.add( rbtn4 );
		RadioButton4Action.main();

		//adj_btn
		adj_btn = new JButton(locale_lang.getString("adj_btn"));
		gc.gridx = 4;
		gc.gridy = 7;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.NORTH;
		agrid.setConstraints( adj_btn, gc );
		rightpane.add( adj_btn );
		AdjustButtonAction.main();

		//hist_area
		gc.gridx = 0;
		gc.gridy = 8;
		gc.gridwidth = 5;
		// Spans 35 rows (8-42), which is why the memo label sits at row 43 and the memo area spans
		// 17 rows from 44 to 60.
		gc.gridheight = 35;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.NORTH;
		hist_area.setEditable(false);
		hist_area.setFont(new Font(default_font.getFontName(),Font.PLAIN,12));
		final JScrollPane hist_sp = new JScrollPane(hist_area);
		agrid.setConstraints( hist_sp, gc );
		rightpane.add(hist_sp);

		//memo_label
		gc.gridx = 0;
		gc.gridy = 43;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.WEST;
		JLabel memo_label = new JLabel("Memo");
		agrid.setConstraints( memo_label, gc );
		rightpane.add( memo_label );

		//memo_area
		gc.gridx = 0;
		gc.gridy = 44;
		gc.gridwidth = 5;
		gc.gridheight = 17;
		gc.weighty = 0.0;
		gc.anchor = GridBagConstraints.NORTH;
		memo_area.setDocument( new JTextAreaLimit( 1000 ));//1000文字
		final JScrollPane memo_sp = new JScrollPane(memo_area);
		agrid.setConstraints( memo_sp, gc );
		rightpane.add(memo_sp);

		//HexcodeGridNumText
		JLabel[] nlabels_y = new JLabel[62] ;//グリッドの数
		// Puts a faint 8-point row number in column 6 for each of rows 0-61, forming a ruler
		// beside every row the panel uses.
		for(int i=0; i < nlabels_y.length; i++){
			nlabels_y[i] = new JLabel(String.valueOf(i));
			gc.gridx = 6;
			gc.gridy = i;
			gc.gridwidth = 1;
			gc.gridheight = 1;
			gc.weightx = 0.0;
			gc.weighty = 0.0;
			gc.anchor = GridBagConstraints.WEST;
			nlabels_y[i].setForeground(new Color(0xeeeeee));
			nlabels_y[i].setFont(new Font(default_font.getFontName(),Font.PLAIN,8));
			agrid.setConstraints( nlabels_y[i], gc );
			rightpane.add(nlabels_y[i]);
		}

		JLabel[] nlabels_x = new JLabel[5] ;//X軸の数
		// Does the same for columns 0-4 along row 0, above the name row.
		for(int j=0; j < nlabels_x.length; j++){
			nlabels_x[j] = new JLabel(String.valueOf(j));
			gc.gridx = j;
			gc.gridy = 0;
			gc.gridwidth = 1;
			gc.gridheight = 1;
			gc.weightx = 0.0;
			gc.weighty = 0.0;
			gc.anchor = GridBagConstraints.WEST;
			nlabels_x[j].setForeground(new Color(0xeeeeee));
			nlabels_x[j].setFont(new Font(default_font.getFontName(),Font.PLAIN,8));
			agrid.setConstraints( nlabels_x[j], gc );
			rightpane.add(nlabels_x[j]);
		}
	}

	/**
	 * Each of these setters switches its field to a 14-point plain font of the default family
	 * before setting the text.
	 */
	static void nameset(String name){
		name_field.setFont(new Font(default_font.getFontName(),Font.PLAIN,14));
		name_field.setText(name);
	}

	static void nameset2(String name){
		name_field2.setFont(new Font(default_font.getFontName(),Font.PLAIN,14));
		name_field2.setText(name);
	}

	public static void codeset(String code){
		code_field.setFont(new Font(default_font.getFontName(),Font.PLAIN,14));
		code_field.setText(code);
	}

	public static void alphaset(String alphaElement){
		alpha_field.setFont(new Font(default_font.getFontName(),Font.PLAIN,14));
		alpha_field.setText(alphaElement);
	}

	/**
	 * Moving the slider to 100 fires its listener, so alpha_field then shows 1.00. If the slider
	 * is already at 100, no change event fires and alpha_field keeps its current text.
	 */
	public static void sliderset(){
		slider.setValue(100);
	}

	/**
	 * Each entry ends with a newline, and the filter on hist_area drops the oldest line once the
	 * cap is passed.
	 */
	public static void histset(String history){
		hist_area.append(history+ "\n");
	}

	/**
	 * Returns 1-3 for the first three format buttons and 4 otherwise, so 4 also covers the case
	 * where none is selected; rbtn4 itself is never checked.
	 */
	static int rbtnNumGet(){
		boolean rbtn1ret = rbtn1.isSelected();
		boolean rbtn2ret = rbtn2.isSelected();
		boolean rbtn3ret = rbtn3.isSelected();

		if(rbtn1ret){
			return 1;
		}else if(rbtn2ret){
			return 2;
		}else if(rbtn3ret){
			return 3;
		}
		return 4;
	}

	/**
	 * Returns 1 when the alpha option is ticked and 0 otherwise; alphaPartSet branches on this
	 * value.
	 */
	public static int alphaGet(){
		boolean rbtnAret = rbtn_a.isSelected();
		if(rbtnAret){
			return 1;
		}else{
			return 0;
		}
	}

	/**
	 * Fits a code to the alpha option before a format button converts it. With the option on, a
	 * code without an alpha part is opaque: "#FF8000" gives "#FF8000FF" and "RGB(255,128,0)" gives
	 * "RGBA(255,128,0,255)". With it off, the alpha part is dropped: "#FF800080" gives "#FF8000"
	 * and "RGBA(255,128,0,128)" gives "RGB(255,128,0)". The code field shows the result.
	 */
	public static String alphaPartSet(String code){
		String fitted = code;
		// Counts digits after removing every 0x and #, so "0xFF8000" and "FF8000" both give 6.
		int digits = code.replace("0x", "").replace("#", "").length();
		// RGB forms are tested before hex ones, and the RGBA test stops an RGBA code from gaining
		// a second alpha. Matching is case-sensitive.
		if(alphaGet() == 1 && code.contains("RGB") && !code.contains("RGBA")){
			// Every ")" gets ",255" put before it; with one closing bracket, this appends an
			// opaque alpha.
			fitted = code.replace("RGB", "RGBA").replace(")", ",255)");
		}else if(alphaGet() == 1 && !code.contains("RGB") && digits == 6){
			fitted = code + "FF";
		}else if(alphaGet() == 0 && code.contains("RGBA")){
			// Cuts at the last comma, so "RGBA(255,128,0,128)" becomes "RGBA(255,128,0" and then
			// "RGB(255,128,0)".
			fitted = code.substring(0, code.lastIndexOf(",")).replace("RGBA", "RGB") + ")";
		}else if(alphaGet() == 0 && !code.contains("RGB") && digits == 8){
			// Drops the last two characters: "0xFF800080" gives "0xFF8000".
			fitted = code.substring(0, code.length() - 2);
		}
		// The field is written only when the code changed, so a code that already fits leaves it
		// untouched.
		if(!fitted.equals(code)){
			code_field.setText(fitted);
		}
		return fitted;
	}

	// keeps at most MAX_LINES lines, dropping the oldest one
	static class FIFODocumentFilter extends DocumentFilter {
		/**
		 * Traced with histset's trailing newlines: the empty element after the last newline counts
		 * too, so the 100th entry makes 101 elements and the oldest is dropped, leaving 99
		 * entries.
		 */
		private static int MAX_LINES = 100;
		@Override public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
			fb.insertString(offset, string, attr);
			final Element root = fb.getDocument().getDefaultRootElement();
			// Only one leading line is removed per insert. Removing up to its end offset also
			// removes its newline, so the next line moves to offset 0.
			if (root.getElementCount() > MAX_LINES) fb.remove(0, root.getElement(0).getEndOffset());
		}
	}

	/**
	 * Accepts an insert only if the whole text fits within limit characters. A text that is too
	 * long is refused entirely, not truncated, and a warning dialog opens over rightpane: with
	 * limit 30 and 28 characters present, pasting 5 inserts nothing.
	 */
	static class JTextAreaLimit extends PlainDocument{
		private int limit;
		JTextAreaLimit(int limit){
			super();
			this.limit = limit;
		}

		@Override public void insertString(int offs, String str, AttributeSet a)  throws BadLocationException {
			// A null insert is ignored without a dialog.
			if ( str == null) {
				return;
			}

			if((getLength()+ str.length()) <=limit){
				super.insertString(offs,str,a);
			}else{
				String caption = String.format("Cannot enter more than %d characters.", limit);
				JLabel 	label = new JLabel(caption);
				JOptionPane.showMessageDialog(rightpane, label,"ATTENTION", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	/**
	 * Resets the field to 1.0 with a warning when its number lies outside 0 to 1. Text that does
	 * not parse, including empty text, throws an exception that the empty catch swallows, so the
	 * text stays as it is.
	 */
	public static void alphaCaution(JTextField tfield){
		try{
			String tvalue = tfield.getText();
			double alphavalue = Double.parseDouble(tvalue);
			if ( tvalue == null) {
				return;
			}

			// Written so that the in-range branch does nothing, which means NaN, for which both
			// comparisons are false, also takes the warning branch: typing "NaN" resets the field
			// to 1.0.
			if((alphavalue >= 0.00)&&(alphavalue <=1.00)){

			}else{
				String caption = String.format("0 <= alpha-value <= 1");
				JLabel 	label = new JLabel(caption);
				JOptionPane.showMessageDialog(rightpane, label ,"ATTENTION", JOptionPane.WARNING_MESSAGE);
				tfield.setText("1.0");
			}
		}catch(Exception e){

		}
	}

	/**
	 * Switches to the Metal look and feel by class name. On failure, the stack trace is printed
	 * and the current look and feel stays.
	 */
	static void setLAF() {		
		try {
			UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
