/*
 * Drives the running window from JUnit 4 tests. A @BeforeClass step writes a settings file with
 * the Motif look and feel and logging on, then runs ColorSampleJP.main on the Swing event thread;
 * the tests then act on the static components of PanelMake and RegistTab. Clicks and edits go
 * through onEdt, and dialogs that block a click are caught by a polling Timer in withDialogs and
 * closed by a handler. Checks read the code field, the system clipboard, the newest history lines,
 * the swatch background and, after XMLProcess.settings is cleared, the settings file itself. All
 * tests share one window and one settings file, so tests set the alpha option and fields they rely
 * on before acting.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job through the program as ColorSampleJP.main joins it, started once: PanelMake.main adds
 * its listeners on every run. The run starts as after startlog and a Motif LAF setting.
 */
public class ColorSampleJPTest {
	static final String MOTIF = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
	static String alphaAtStart;

	@BeforeClass
	public static void start() throws Exception {
		// Both files are deleted so that the run starts from the jar defaults and a fresh log.
		new File(XMLProcess.FILE_NAME).delete();
		new File("error.log").delete();
		// XMLProcess.load reads only while settings is empty, so this clear makes XMLEditor load
		// the jar defaults before the two values are changed.
		XMLProcess.settings.clear();
		XMLProcess.XMLEditor("LAF", MOTIF);
		XMLProcess.XMLEditor("LOG", "True");
		// After writing, settings is cleared again so that main reads LAF and LOG back from the
		// file just written, as a real start would.
		XMLMake.main();
		XMLProcess.settings.clear();
		SwingUtilities.invokeAndWait(() -> ColorSampleJP.main(new String[0]));
		// Other tests change the alpha field, and test methods may run in any order, so the value
		// left by the start is kept here.
		alphaAtStart = PanelMake.alpha_field.getText();
	}

	static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/** Runs action on the event thread; every dialog it opens goes to handler, which closes it. */
	static void withDialogs(Runnable action, Consumer<JDialog> handler) throws Exception {
		// A modal dialog opened by action blocks invokeAndWait, but Swing keeps dispatching events
		// while it is shown, so this timer still fires every 50 ms and hands each showing JDialog
		// to handler. If the handler does not close the dialog, the call never returns.
		Timer timer = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) handler.accept((JDialog) w);
			}
		});
		timer.start();
		try {
			onEdt(action);
		} finally {
			timer.stop();
		}
	}

	/** The messages of the option panes that action shows, each closed. */
	static List<String> messages(Runnable action) throws Exception {
		List<String> texts = new ArrayList<>();
		withDialogs(action, d -> {
			// This expects the option pane's message to be a JLabel; any other message type fails
			// the cast.
			texts.add(((JLabel) find(d, JOptionPane.class).get(0).getMessage()).getText());
			d.dispose();
		});
		return texts;
	}

	static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		// Search is depth first in component order, with a parent listed before its children, so
		// index-based lookups elsewhere rely on the tab's layout order.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}

	static void enter(String name, String romaji, String code) throws Exception {
		onEdt(() -> {
			PanelMake.name_field.setText(name);
			PanelMake.name_field2.setText(romaji);
			PanelMake.code_field.setText(code);
		});
	}

	/** Sets the alpha option with the code field cleared, so the option's own Show does nothing. */
	static void alphaOption(boolean on) throws Exception {
		onEdt(() -> {
			PanelMake.code_field.setText("");
			// doClick toggles, so it is clicked only when the state differs. The code field is
			// cleared first so that the toggle has no code to rewrite.
			if (PanelMake.rbtn_a.isSelected() != on) PanelMake.rbtn_a.doClick();
		});
	}

	static void click(AbstractButton button) throws Exception {
		onEdt(button::doClick);
	}

	static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	static String lastHistory(int back) {
		String[] lines = PanelMake.hist_area.getText().split("\n");
		// back 0 is the newest line. String.split drops trailing empty strings, so a final newline
		// does not count as a line.
		return lines[lines.length - 1 - back];
	}

	static Color swatch() {
		return PanelMake.lbl_color.getBackground();
	}

	/** Shows code and checks the field, clipboard, history and swatch. */
	static void assertShown(String code, String shown, Color color) throws Exception {
		PanelMake.code_field.setText(code);
		click(PanelMake.show_btn);
		assertEquals(shown, PanelMake.code_field.getText());
		assertEquals(shown, clipboard());
		// The history line starts with the name field, so callers enter "Beni" before this check.
		assertEquals("Beni " + shown + " copied", lastHistory(0));
		assertEquals(color, swatch());
	}

	@Test
	public void startOpensRegistrationTabAndRightPane() throws Exception {
		// The start builds one tab, 25 slot labels and 50 icon buttons, two per slot.
		assertEquals(1, ColorSampleJP.tabbedpane.getTabCount());
		List<JRadioButton> labels = find(ColorSampleJP.tab6, JRadioButton.class);
		assertEquals(25, labels.size());
		assertEquals("label 1", labels.get(0).getText());
		assertEquals("label 25", labels.get(24).getText());
		List<JButton> buttons = find(ColorSampleJP.tab6, JButton.class);
		assertEquals(50, buttons.size());
		assertEquals(16, buttons.get(0).getIcon().getIconWidth());
		assertTrue(PanelMake.rightpane.isShowing());
		assertEquals("Show", PanelMake.show_btn.getText());
		// Show works with the alpha the start leaves
		alphaOption(false);
		enter("Beni", "beni", "");
		PanelMake.alpha_field.setText(alphaAtStart);
		assertShown("FF0000", "FF0000", Color.RED);
	}

	@Test
	public void lookAndFeelSettingStartsInMotif() {
		assertEquals("Motif", UIManager.getLookAndFeel().getID());
		// made when PanelMake loads, so the setting was applied before that
		assertTrue(PanelMake.code_field.getUI().getClass().getName().contains("Motif"));
		assertTrue(ColorSampleJP.tabbedpane.getUI().getClass().getName().contains("Motif"));
	}

	@Test
	public void showPreviewsAndCopiesEveryForm() throws Exception {
		alphaOption(false);
		enter("Beni", "beni", "");
		// With the alpha option off, a slider at 50 must not reach the output: Show resets the
		// field to 1.00 and paints an opaque swatch.
		onEdt(() -> PanelMake.slider.setValue(50));
		// the alpha is reset to 1.00 and the swatch is opaque
		assertShown("FF0000", "FF0000", Color.RED);
		assertEquals("1.00", PanelMake.alpha_field.getText());
		assertShown("#00FF00", "#00FF00", Color.GREEN);
		assertShown("0x0000FF", "0x0000FF", Color.BLUE);
		assertShown("RGB(10,20,30)", "RGB(10,20,30)", new Color(10, 20, 30));
		// The code keeps its own alpha of 128 in the field, but the swatch is opaque while the
		// option is off.
		assertShown("RGBA(10,20,30,128)", "RGBA(10,20,30,128)", new Color(10, 20, 30));
	}

	@Test
	public void showAppliesTheAlphaValue() throws Exception {
		alphaOption(true);
		enter("Beni", "beni", "");
		onEdt(() -> PanelMake.slider.setValue(50));
		assertEquals("0.50", PanelMake.alpha_field.getText());
		// Slider 50 gives "0.50", which the expected code writes as alpha 127, hex 7F. Any alpha
		// already in the code, such as 80 or 255, is replaced.
		assertShown("#FF0000", "#FF00007F", new Color(255, 0, 0, 127));
		assertShown("#FF000080", "#FF00007F", new Color(255, 0, 0, 127));
		assertShown("0x00FF00", "0x00FF007F", new Color(0, 255, 0, 127));
		assertShown("RGB(10,20,30)", "RGBA(10,20,30,127)", new Color(10, 20, 30, 127));
		assertShown("RGBA(10,20,30,255)", "RGBA(10,20,30,127)", new Color(10, 20, 30, 127));
		assertShown("00FF00", "00FF007F", new Color(0, 255, 0, 127));
		assertShown("FF000080", "FF00007F", new Color(255, 0, 0, 127));
	}

	@Test
	public void alphaOptionOffStripsTheAlphaPart() throws Exception {
		onEdt(() -> PanelMake.slider.setValue(75));
		assertEquals("0.75", PanelMake.alpha_field.getText());
		String[][] cases = { { "#FF00007F", "#FF0000" }, { "0xFF00007F", "0xFF0000" }, { "RGBA(10,20,30,127)", "RGB(10,20,30)" },
				{ "FF00007F", "FF0000" }, { "#FF0000", "#FF0000" }, { "RGB(10,20,30)", "RGB(10,20,30)" } };
		for (String[] c : cases) {
			alphaOption(true);
			enter("Beni", "beni", c[0]);
			// alphaOption(true) selected the option, so this click turns it off. Codes carrying
			// alpha lose it, and codes without alpha stay as they are.
			click(PanelMake.rbtn_a);
			assertEquals(c[1], PanelMake.code_field.getText());
		}
	}

	@Test
	public void alphaOutsideZeroToOneWarnsAndResets() throws Exception {
		alphaOption(true);
		enter("Beni", "beni", "#FF0000");
		for (String value : new String[] { "1.5", "-0.1" }) {
			PanelMake.alpha_field.setText(value);
			// After the warning, the alpha falls back to 1, so the code gains FF.
			assertEquals(List.of("0 <= alpha-value <= 1"), messages(PanelMake.show_btn::doClick));
			assertEquals("#FF0000FF", PanelMake.code_field.getText());
		}
	}

	@Test
	public void formatButtonsRewriteTheCode() throws Exception {
		alphaOption(false);
		enter("Beni", "beni", "RGB(255,16,0)");
		// A null from makes each button reformat the previous button's output, so the four forms
		// chain 0x, #, bare hex and RGB.
		assertFormats(null, new Color(255, 16, 0), "0xFF1000", "#FF1000", "FF1000", "RGB(255,16,0)");
		alphaOption(true);
		PanelMake.code_field.setText("RGBA(255,16,0,128)");
		assertFormats(null, new Color(255, 16, 0, 128), "0xFF100080", "#FF100080", "FF100080", "RGBA(255,16,0,128)");
	}

	@Test
	public void formatButtonsReadCodesOfTheOtherAlphaMode() throws Exception {
		alphaOption(false);
		enter("Beni", "beni", "");
		// the alpha part is left out
		assertFormats("RGBA(255,16,0,128)", new Color(255, 16, 0), "0xFF1000", "#FF1000", "FF1000", "RGB(255,16,0)");
		assertFormats("#FF100080", new Color(255, 16, 0), "0xFF1000", "#FF1000", "FF1000", "RGB(255,16,0)");
		alphaOption(true);
		// codes without an alpha part are opaque
		assertFormats("RGB(255,16,0)", new Color(255, 16, 0), "0xFF1000FF", "#FF1000FF", "FF1000FF", "RGBA(255,16,0,255)");
		assertFormats("#FF1000", new Color(255, 16, 0), "0xFF1000FF", "#FF1000FF", "FF1000FF", "RGBA(255,16,0,255)");
	}

	/**
	 * Clicks 0x, #, hex and RGB in turn, each on the code from or, if null, on the last form; each
	 * rewrites, copies, logs and previews its form.
	 */
	static void assertFormats(String from, Color color, String... forms) throws Exception {
		AbstractButton[] buttons = { PanelMake.rbtn1, PanelMake.rbtn2, PanelMake.rbtn3, PanelMake.rbtn4 };
		for (int i = 0; i < forms.length; i++) {
			// The swatch is set to white first, so the colour check proves that this click
			// repainted it.
			onEdt(() -> PanelMake.lbl_color.setBackground(Color.WHITE));
			if (from != null) PanelMake.code_field.setText(from);
			click(buttons[i]);
			assertEquals(forms[i], PanelMake.code_field.getText());
			assertEquals(forms[i], clipboard());
			assertEquals("Beni " + forms[i] + " copied", lastHistory(0));
			assertEquals(color, swatch());
		}
	}

	static JTextField codeField(String text) {
		for (JTextField f : find(ColorSampleJP.tab6, JTextField.class)) {
			if (f.getText().equals(text)) return f;
		}
		return null;
	}

	static void register(int slot, String name, String romaji, String code) throws Exception {
		alphaOption(false);
		enter(name, romaji, code);
		// RegistTab.rbtn is zero-based, so slot n is at index n - 1.
		click(RegistTab.rbtn[slot - 1]);
	}

	@Test
	public void registerWritesTheSlotAndRebuildsTheTab() throws Exception {
		register(5, "Ruri", "ruri", "#1E50A2");
		assertEquals("Ruri #1E50A2 resisterd and copied", lastHistory(0));
		assertEquals("#1E50A2", clipboard());
		assertEquals(Color.decode("#1E50A2"), codeField("#1E50A2").getBackground());
		assertTrue(find(ColorSampleJP.tab6, JLabel.class).stream().anyMatch(l -> l.getText().equals("ruri")));
		// read back from the file, as at a restart
		XMLProcess.settings.clear();
		assertEquals("Ruri", XMLProcess.XMLParser("name05"));
		assertEquals("ruri", XMLProcess.XMLParser("romaji05"));
		assertEquals("#1E50A2", XMLProcess.XMLParser("code05"));
		assertEquals(MOTIF, XMLProcess.XMLParser("LAF"));
	}

	@Test
	public void registeredCodesColourTheirFields() throws Exception {
		register(6, "A", "a", "RGBA(10,20,30,128)");
		register(7, "B", "b", "0x11223380");
		register(8, "C", "c", "112233");
		register(9, "D", "d", "11223380");
		assertEquals(new Color(10, 20, 30, 128), codeField("RGBA(10,20,30,128)").getBackground());
		assertEquals(new Color(0x11, 0x22, 0x33, 128), codeField("0x11223380").getBackground());
		assertEquals(new Color(0x11, 0x22, 0x33), codeField("112233").getBackground());
		assertEquals(new Color(0x11, 0x22, 0x33, 128), codeField("11223380").getBackground());
		// The swatch shows the last registered code, D, with its alpha of 128 kept.
		assertEquals(new Color(0x11, 0x22, 0x33, 128), swatch());
		// dark codes get light text
		assertEquals(new Color(0xD3D3D3), codeField("112233").getForeground());
	}

	@Test
	public void copyButtonFillsFieldsAndPreviewsTheSlot() throws Exception {
		register(10, "Moegi", "moegi", "RGBA(170,207,83,128)");
		enter("", "", "");
		onEdt(() -> PanelMake.slider.setValue(100));
		// find lists the 25 copy buttons first, so slot n's copy button is at index n - 1.
		click(find(ColorSampleJP.tab6, JButton.class).get(9));
		assertEquals("Moegi", PanelMake.name_field.getText());
		assertEquals("moegi", PanelMake.name_field2.getText());
		// Alpha 128 becomes 128 / 255 ≈ 0.502, shown as "0.50". That value is written back as 127,
		// so the code reads 127, not 128.
		assertEquals("0.50", PanelMake.alpha_field.getText());
		assertEquals(50, PanelMake.slider.getValue());
		assertTrue(PanelMake.rbtn_a.isSelected());
		assertEquals("RGBA(170,207,83,127)", PanelMake.code_field.getText());
		assertEquals(new Color(170, 207, 83, 127), swatch());

		// An opaque slot turns the alpha option off again.
		register(11, "Kon", "kon", "#223A70");
		click(find(ColorSampleJP.tab6, JButton.class).get(10));
		assertFalse(PanelMake.rbtn_a.isSelected());
		assertEquals("#223A70", PanelMake.code_field.getText());
		assertEquals("#223A70", clipboard());
		assertEquals(Color.decode("#223A70"), swatch());

		// bare codes, as their "#" forms
		register(13, "Wakatake", "wakatake", "00FF0080");
		register(14, "Ai", "ai", "0000FF");
		// The slider is moved to 100 first, so a value of 50 afterwards can only come from the
		// copied code.
		onEdt(() -> PanelMake.slider.setValue(100));
		click(find(ColorSampleJP.tab6, JButton.class).get(12));
		assertTrue(PanelMake.rbtn_a.isSelected());
		assertEquals(50, PanelMake.slider.getValue());
		assertEquals("00FF007F", PanelMake.code_field.getText());
		assertEquals(new Color(0, 255, 0, 127), swatch());
		click(find(ColorSampleJP.tab6, JButton.class).get(13));
		assertFalse(PanelMake.rbtn_a.isSelected());
		assertEquals(Color.BLUE, swatch());
	}

	@Test
	public void trashButtonClearsTheSlot() throws Exception {
		register(12, "Hai", "hai", "808080");
		// The 25 trash buttons follow the 25 copy buttons, so slot 12's trash button is at 25 +
		// 11.
		click(find(ColorSampleJP.tab6, JButton.class).get(25 + 11));
		assertEquals("Hai 808080 deleted", lastHistory(0));
		assertNull(codeField("808080"));
		XMLProcess.settings.clear();
		// A cleared slot holds a single space, the same value as the jar defaults.
		assertEquals(" ", XMLProcess.XMLParser("name12"));
		assertEquals(" ", XMLProcess.XMLParser("romaji12"));
		assertEquals(" ", XMLProcess.XMLParser("code12"));
		// a settings file without LAF still rebuilds the tab, column numbers and all
		XMLProcess.settings.remove("LAF");
		try {
			click(find(ColorSampleJP.tab6, JButton.class).get(25 + 11));
			assertTrue(find(ColorSampleJP.tab6, JLabel.class).stream().anyMatch(l -> l.getText().equals("12")));
		} finally {
			XMLProcess.XMLEditor("LAF", MOTIF);
			XMLMake.main();
		}
	}

	/**
	 * The command is typed into the code field and run by Show. Settings are then reloaded from
	 * the file, so the returned LOG value is the one the command saved, after the list of messages
	 * shown.
	 */
	static String typedCommand(String command) throws Exception {
		PanelMake.code_field.setText(command);
		List<String> shown = messages(PanelMake.show_btn::doClick);
		XMLProcess.settings.clear();
		return shown + " " + XMLProcess.XMLParser("LOG");
	}

	@Test
	public void logCommandsSwitchTheLogSetting() throws Exception {
		String restart = "[Please restart this app for the settings to take effect.]";
		// stoplog and startlog ask for a restart, while statuslog shows no message and writes the
		// current LOG value into the code field.
		assertEquals(restart + " False", typedCommand("stoplog"));
		assertEquals("[] False", typedCommand("statuslog"));
		assertEquals("False", PanelMake.code_field.getText());
		assertEquals(restart + " True", typedCommand("startlog"));
		assertEquals("[] True", typedCommand("statuslog"));
		assertEquals("True", PanelMake.code_field.getText());
		// this run started with LOG True
		System.err.println("error output of this run");
		assertTrue(new String(Files.readAllBytes(new File("error.log").toPath())).contains("error output of this run"));
	}

	@Test
	public void adjustWritesTheChosenColourAndLogsItsFormats() throws Exception {
		alphaOption(false);
		enter("", "", "RGB(0,128,255)");
		// A one-element array lets the lambda hand the chooser back, since lambdas can only
		// capture effectively final locals.
		JColorChooser[] chooser = new JColorChooser[1];
		withDialogs(PanelMake.adj_btn::doClick, d -> {
			chooser[0] = find(d, JColorChooser.class).get(0);
			// Clicking the dialog's default button accepts the colour, as OK would.
			d.getRootPane().getDefaultButton().doClick();
		});
		assertEquals(new Color(0, 128, 255), chooser[0].getColor());
		assertEquals(4, chooser[0].getChooserPanels().length);
		assertEquals("RGBA(0,128,255,255)", PanelMake.code_field.getText());
		assertTrue(PanelMake.rbtn_a.isSelected());
		// Adjust adds four lines: the copied code, then HSV, HSL and CMYK. The name field is
		// empty, so the first line starts with a space. For (0,128,255): hue = 60·(0−128)/255 +
		// 240 ≈ 209.9, shown as 209; lightness = 100·255/510 = 50; magenta = 100·127/255 ≈ 49.8,
		// shown as 50.
		assertEquals(" RGBA(0,128,255,255) copied", lastHistory(3));
		assertEquals("HSV(209, 100, 100)", lastHistory(2));
		assertEquals("HSL(209, 100, 50)", lastHistory(1));
		assertEquals("CMYK(100, 50, 0, 0)", lastHistory(0));
	}

	@Test
	public void adjustCancelChangesNothingAndInvalidCodesWarn() throws Exception {
		enter("", "", "#FF800080");
		String history = PanelMake.hist_area.getText();
		JColorChooser[] chooser = new JColorChooser[1];
		withDialogs(PanelMake.adj_btn::doClick, d -> {
			chooser[0] = find(d, JColorChooser.class).get(0);
			// Disposing the dialog acts as cancel, which leaves the field and history unchanged.
			d.dispose();
		});
		assertEquals(new Color(255, 128, 0, 128), chooser[0].getColor());
		assertEquals("#FF800080", PanelMake.code_field.getText());
		assertEquals(history, PanelMake.hist_area.getText());
		// These are an empty code, a non-number, too few parts and a channel above 255.
		for (String code : new String[] { "", "RGB(a,0,0)", "RGB(1,2)", "RGB(300,0,0)" }) {
			PanelMake.code_field.setText(code);
			assertEquals(List.of("Code is invalid"), messages(PanelMake.adj_btn::doClick));
		}
	}

	@Test
	public void inputLimitsRefuseTheExtraCharacter() throws Exception {
		String thirty = "a".repeat(30);
		for (JTextField field : new JTextField[] { PanelMake.name_field, PanelMake.name_field2, PanelMake.code_field }) {
			field.setText(thirty);
			// replaceSelection inserts text as typing would, so the length limit applies and the
			// 31st character is refused.
			assertEquals(List.of("Cannot enter more than 30 characters."), messages(() -> field.replaceSelection("b")));
			assertEquals(thirty, field.getText());
		}
		PanelMake.memo_area.setText("m".repeat(999));
		assertEquals(List.of(), messages(() -> PanelMake.memo_area.append("n")));
		// 999 + 1 reaches the 1000 limit without a warning, and the next character is refused.
		assertEquals(List.of("Cannot enter more than 1000 characters."), messages(() -> PanelMake.memo_area.append("o")));
		assertEquals(1000, PanelMake.memo_area.getText().length());
	}

	@Test
	public void historyKeepsItsLastLines() throws Exception {
		onEdt(() -> {
			for (int i = 0; i < 120; i++) PanelMake.histset("entry " + i);
		});
		// From 120 entries (0 to 119), the area keeps entries 21 through 119, while getLineCount
		// reports 100 lines.
		assertEquals(100, PanelMake.hist_area.getLineCount());
		assertEquals("entry 21", PanelMake.hist_area.getText().split("\n")[0]);
		assertEquals("entry 119", lastHistory(0));
	}

	@Test
	public void settingsStartFromTheJarDefaults() throws Exception {
		File file = new File(XMLProcess.FILE_NAME);
		File kept = new File("kept.xml");
		// With the working-directory file moved aside, load falls back to the jar's settings.xml
		// resource. The finally block moves the file back and clears settings, so later reads use
		// it again.
		assertTrue(file.renameTo(kept));
		XMLProcess.settings.clear();
		try {
			assertEquals("javax.swing.plaf.metal.MetalLookAndFeel", XMLProcess.XMLParser("LAF"));
			assertEquals("False", XMLProcess.XMLParser("LOG"));
			assertEquals(" ", XMLProcess.XMLParser("name01"));
			assertEquals(" ", XMLProcess.XMLParser("code25"));
			// 77 = LAF + LOG + 25 slots × 3 keys.
			assertEquals(77, XMLProcess.settings.size());
		} finally {
			XMLProcess.settings.clear();
			assertTrue(kept.renameTo(file));
		}
	}
}
