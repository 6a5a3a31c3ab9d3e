/*
 * Wires adj_btn so the colour code in code_field is parsed into a Color, opened in a modal colour
 * chooser and, once the user confirms, written back as an RGBA(...) code, with its HSV, HSL and
 * CMYK forms added to the history. strToColor supplies the chooser's starting colour. showDialog
 * blocks until the dialog closes and returns {red, green, blue, alpha}, which ColorTracker reads
 * from the chooser when OK is pressed. main() must run once to register the listener; the rest
 * happens inside it on each click.
 */
package btn_action;

import base.PanelMake;

import java.awt.Color;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.colorchooser.AbstractColorChooserPanel;

public class AdjustButtonAction {
	public static void main() {
		PanelMake.adj_btn.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent ae) {
				if (ae.getSource() == PanelMake.adj_btn) {
					String code = PanelMake.code_field.getText ();
					// Parse failures in strToColor end up here. Examples are too few comma parts,
					// short strings, non-numeric text (NumberFormatException is an
					// IllegalArgumentException) and components outside 0–255.
					try {
						ResourceBundle resourceBundle = ResourceBundle.getBundle ("properties/locale");

						Color color = strToColor (code);
						int[] rst = showDialog(PanelMake.rightpane, resourceBundle.getString("clr_adj"), color);

						int red = rst[0];
						int green = rst[1];
						int blue = rst[2];
						int alpha = rst[3];

						// All zeros is what showDialog returns after Cancel or closing the window,
						// because only its OK listener fills the array, so the code is left
						// unchanged.
						if (red == 0 && green == 0 && blue == 0 && alpha == 0) { ; }
						else {
							String rgba = String.format("RGBA(%d,%d,%d,%d)", red, green, blue, alpha);
							PanelMake.codeset (rgba);

							// ヒストリに変換結果を追記
							BigDecimal[] formatHsv = FormatConverter.RGBtoHSV (rst[0], rst[1], rst[2]);
							// HSV parts are truncated toward zero, HSL parts floored and CMYK
							// parts rounded, so 30.9 shows as 30 in HSV but 49.5 shows as 50 in
							// CMYK.
							String hsvStr = "HSV(" + formatHsv[0].setScale(0, RoundingMode.DOWN) + ", " + formatHsv[1].setScale(0, RoundingMode.DOWN) + ", " + formatHsv[2].setScale(0, RoundingMode.DOWN) + ")";
							float[] formatHsl = FormatConverter.RGBtoHSL (rst[0], rst[1], rst[2]);
							String hslStr = "HSL(" + (int)Math.floor(formatHsl[0]) + ", " + (int)Math.floor(formatHsl[1]) + ", " + (int)Math.floor(formatHsl[2]) + ")";
							float[] formatCmyk = FormatConverter.RGBtoCMYK (rst[0], rst[1], rst[2]);
							String cmykStr = "CMYK(" + Math.round(formatCmyk[0]) + ", " + Math.round(formatCmyk[1]) + ", " + Math.round(formatCmyk[2]) + ", " + Math.round(formatCmyk[3]) + ")";
							// Alpha 0–255 becomes a fraction for the alpha field, e.g. 128 / 255 =
							// 0.502, written as "0.50".
							float alphaF = rst[3] / 255f;

							// setSelected only changes the button state; doClick(10) then fires
							// rbtn4's listeners as if it were pressed for 10 ms.
							PanelMake.rbtn_a.setSelected (true);
							PanelMake.alphaset (String.format ("%.2f", alphaF));
							PanelMake.rbtn4.doClick (10);

							PanelMake.histset (hsvStr);
							PanelMake.histset (hslStr);
							PanelMake.histset (cmykStr);
						}
					} catch (IndexOutOfBoundsException | IllegalArgumentException invalid) {
						JLabel lbl = new JLabel (String.format ("Code is invalid"));
						JOptionPane.showMessageDialog (PanelMake.rightpane, lbl, "ATTENTION", JOptionPane.WARNING_MESSAGE);
					}
				}
			}
		});
	}

	// 色調整画面でどの色空間にするか選ぶダイアログ
	static int[] showDialog(JComponent component, String title, Color initialColor) throws HeadlessException {
		// Starts as {0,0,0,0} and is overwritten only by the OK listener, which lets the caller
		// tell Cancel apart.
		final int[] colorCase = new int[4];

		final JColorChooser pane;

		if (initialColor != null) pane = new JColorChooser (initialColor);
		else                      pane = new JColorChooser (Color.white);

		// Tabs are kept only when their display name equals the look-and-feel's HSV, HSL, RGB or
		// CMYK tab name; every other tab is removed.
		String name1 = UIManager.getString("ColorChooser.hsvNameText");
		String name2 = UIManager.getString("ColorChooser.hslNameText");
		String name3 = UIManager.getString("ColorChooser.rgbNameText");
		String name4 = UIManager.getString("ColorChooser.cmykNameText");
		List<String> acceptedPanels = Arrays.asList(name1, name2, name3, name4);
		AbstractColorChooserPanel[] panels = pane.getChooserPanels();
		for (AbstractColorChooserPanel accp : panels) {
			if (!acceptedPanels.contains(accp.getDisplayName())) {
				pane.removeChooserPanel(accp);
			}
		}

		final ColorTracker ok = new ColorTracker(pane, initialColor);
		// The dialog is modal, so setVisible(true) blocks until it closes and colorCase is
		// complete when returned.
		JDialog dialog = JColorChooser.createDialog(
			component, title, true, pane, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int[] rst = ok.getColor();

					colorCase[0] = rst[0];
					colorCase[1] = rst[1];
					colorCase[2] = rst[2];
					colorCase[3] = rst[3];
				}
			}, new ActionListener() {
				public void actionPerformed(ActionEvent e) { ; }
			}
		);
		dialog.setResizable(false);
		dialog.setVisible(true);

		return colorCase;
	}

	static class ColorTracker implements Serializable {

		JColorChooser chooser;
		Color color;
		int red, green, blue, alpha;
		int[] colors;

		ColorTracker(JColorChooser c, Color color) {
			chooser = c;
			this.color = color;
		}

		int[] getColor() {
			color = chooser.getColor();

			colors = new int[4];
			colors[0] = color.getRed();
			colors[1] = color.getGreen();
			colors[2] = color.getBlue();
			colors[3] = color.getAlpha();

			return colors;
		}

		/**
		 * Reads the color field, which holds the constructor's colour until getColor overwrites
		 * it.
		 */
		int[] getInitial() {
			colors = new int[4];
			colors[0] = color.getRed();
			colors[1] = color.getGreen();
			colors[2] = color.getBlue();
			colors[3] = color.getAlpha();

			return colors;
		}
	}

	// 文字列からColor型に
	static Color strToColor(String code) {
		// "RGBA" must be tested before "RGB" because every RGBA code also contains "RGB". For
		// example, "RGBA(255, 128, 0, 64)" is stripped and split into 255,128,0,64.
		if (code.contains("RGBA")) {
			code = code.replace ("RGBA", "");
			code = code.replace ("(", "");
			code = code.replace (")", "");
			code = code.replace (" ", "");
			String[] codeArr = code.split (",");
			int red, green, blue, alpha;
			red = Integer.valueOf (codeArr[0]);
			green = Integer.valueOf (codeArr[1]);
			blue = Integer.valueOf (codeArr[2]);
			alpha = Integer.valueOf (codeArr[3]);

			Color color = new Color (red, green, blue, alpha);

			return color;
		} else if (code.contains("RGB")) {
			code = code.replace ("RGB", "");
			code = code.replace ("(", "");
			code = code.replace (")", "");
			code = code.replace (" ", "");
			String[] codeArr = code.split (",");
			int red, green, blue;
			red = Integer.valueOf (codeArr[0]);
			green = Integer.valueOf (codeArr[1]);
			blue = Integer.valueOf (codeArr[2]);

			Color color = new Color (red, green, blue);

			return color;
		} else if (code.contains("0x") || code.contains("#")) {
			int red, green, blue;
			// Length 7 ("#RRGGBB") or 8 ("0xRRGGBB") carries no alpha and yields an opaque colour;
			// any other length is taken to end in two alpha digits.
			if (code.length() == 7 || code.length() == 8) {
				Color cc = Color.decode (code);
				red = cc.getRed ();
				green = cc.getGreen ();
				blue = cc.getBlue ();
				Color color = new Color (red, green, blue);

				return color;
			} else {
				// アルファの2桁を除く
				StringBuilder sb = new StringBuilder (code);
				sb.setLength (code.length () - 2);
				String codeOriginal = sb.toString ();
				// アルファの部分を調べる
				String alphaStr = code.substring (code.length () - 2);
				// E.g. "#FF800080" decodes "#FF8000" as 255,128,0 with alpha 0x80 = 128.
				Integer alphaInt = Integer.parseInt (alphaStr, 16);

				Color cc = Color.decode (codeOriginal);

				red = cc.getRed ();
				green = cc.getGreen ();
				blue = cc.getBlue ();

				Color color = new Color (red, green, blue, alphaInt);

				return color;
			}
		} else if (code.length() == 6) {
			// Six bare digits get "0x" so Color.decode reads them as hex rather than as a decimal
			// number.
			code = "0x" + code;
			Color cc = Color.decode (code);

			int red, green, blue;
			red = cc.getRed ();
			green = cc.getGreen ();
			blue = cc.getBlue ();

			Color color = new Color (red, green, blue);

			return color;
		} else  {
			// アルファの部分を調べる
			String alphaStr = code.substring (code.length () - 2);
			Integer alphaInt = Integer.parseInt (alphaStr, 16);

			// アルファの2桁を除く
			StringBuilder sb = new StringBuilder (code);
			sb.setLength (code.length () - 2);
			String codeOriginal = sb.toString ();

			Color cc = Color.decode ("#" + codeOriginal);

			int red, green, blue;
			red = cc.getRed ();
			green = cc.getGreen ();
			blue = cc.getBlue ();

			Color color = new Color (red, green, blue, alphaInt);

			return color;
		}
	}
}
