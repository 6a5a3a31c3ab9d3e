/*
 * Registers rbtn1's listener, which rewrites code_field in "0x" hex form, copies that text to the
 * system clipboard, logs it to the history after the name_field text and paints lbl_color with the
 * colour. The text first passes through PanelMake.alphaPartSet. alphaGet() then picks the branch
 * set: 0 yields six hex digits and resets the alpha to 1.0, while 1 yields eight digits whose last
 * two are the alpha. An empty code skips both, and rightpane is hidden and shown again at the end
 * in every case.
 */
package btn_action;

import base.PanelMake;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RadioButton1Action {
	public static void main() {
		PanelMake.rbtn1.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent ae) {
				if (ae.getSource() == PanelMake.rbtn1) {
					// 入力されたコードと名前を取得
					String code = PanelMake.alphaPartSet (PanelMake.code_field.getText ());
					String hist = PanelMake.name_field.getText ();

					StringSelection ss;
					Clipboard clip;
					clip = Toolkit.getDefaultToolkit ().getSystemClipboard ();

					// 16進数に変換(RGB値->「0x」)
					if (PanelMake.alphaGet() == 0 && code.length () != 0) {
						// Without alpha, the alpha value and slider are reset to fully opaque
						// before converting.
						PanelMake.alphaset ("1.0");
						PanelMake.sliderset ();

						if (code.contains("#")) {
							code = code.replace ("#", "0x");
							PanelMake.code_field.setText (code);
							PanelMake.histset (hist + " " + code + " copied");
							ss = new StringSelection (code);
							// A null owner means no callback when another program later replaces
							// the clipboard contents.
							clip.setContents (ss, null);
							// 色の反映
							Color cc = Color.decode (code);
							int red, green, blue;
							red = cc.getRed ();
							green = cc.getGreen ();
							blue = cc.getBlue ();
							PanelMake.lbl_color.setForeground (new Color (red, green, blue));
							PanelMake.lbl_color.setBackground (new Color (red, green, blue));
							// Opaque so the label actually fills its area with the background
							// colour, which serves as the swatch.
							PanelMake.lbl_color.setOpaque (true);
							PanelMake.lbl_color.repaint ();
						} else if (code.contains ("RGB")) {
							code = code.replace ("RGB", "");
							code = code.replace ("(", "");
							code = code.replace (")", "");
							code = code.replace (" ", "");
							String[] codeArr = code.split (",");
							int red, green, blue;
							red = Integer.valueOf (codeArr[0]);
							green = Integer.valueOf (codeArr[1]);
							blue = Integer.valueOf (codeArr[2]);
							// Each component becomes two upper-case hex digits, e.g. RGB(255, 128,
							// 0) gives "#FF8000" and then "0xFF8000".
							code = String.format ("#%02X%02X%02X", red, green, blue);
							code = code.replace ("#", "0x");

							PanelMake.code_field.setText (code);
							PanelMake.histset (hist + " " + code + " copied");
							ss = new StringSelection (code);
							clip.setContents (ss, null);
							// 色の反映
							PanelMake.lbl_color.setForeground (new Color (red, green, blue));
							PanelMake.lbl_color.setBackground (new Color (red, green, blue));
							PanelMake.lbl_color.setOpaque (true);
							PanelMake.lbl_color.repaint ();
						} else {
							// Six bare digits only need the prefix. Any other text is assumed to
							// start with "0x" already, so it is copied unchanged and "0x" is
							// swapped for "#" just for decoding.
							if (code.length () == 6) {
								code = "0x" + code; // 追加

								PanelMake.code_field.setText (code);
								PanelMake.histset (hist + " " + code + " copied");
								ss = new StringSelection (code);
								clip.setContents (ss, null);

								// 色の反映
								Color cc = Color.decode (code);
								int red, green, blue;
								red = cc.getRed ();
								green = cc.getGreen ();
								blue = cc.getBlue ();
								PanelMake.lbl_color.setForeground (new Color (red, green, blue));
								PanelMake.lbl_color.setBackground (new Color (red, green, blue));
								PanelMake.lbl_color.setOpaque (true);
								PanelMake.lbl_color.repaint ();
							} else {
								PanelMake.histset (hist + " " + code + " copied");
								ss = new StringSelection (code);
								clip.setContents (ss, null);

								// 色の反映
								Color cc = Color.decode (code.replace ("0x", "#"));
								int red, green, blue;
								red = cc.getRed ();
								green = cc.getGreen ();
								blue = cc.getBlue ();
								PanelMake.lbl_color.setForeground (new Color (red, green, blue));
								PanelMake.lbl_color.setBackground (new Color (red, green, blue));
								PanelMake.lbl_color.setOpaque (true);
								PanelMake.lbl_color.repaint ();
							}
						}
					} else if (PanelMake.alphaGet() == 1 && code.length () != 0) {
						// The code is copied and logged with all eight digits before the alpha is
						// split off for painting.
						if (code.contains ("#")) {
							code = code.replace ("#", "0x");

							PanelMake.code_field.setText (code);
							PanelMake.histset (hist + " " + code + " copied");
							ss = new StringSelection (code);
							clip.setContents (ss, null);

							// アルファの2桁を除く
							StringBuilder sb = new StringBuilder (code);
							sb.setLength (code.length () - 2);
							String codeOriginal = sb.toString ();
							// アルファの部分を調べる
							String alphaStr = code.substring (code.length () - 2);
							Integer alphaInt = Integer.parseInt (alphaStr, 16);
							// 色の反映
							Color cc = Color.decode (codeOriginal);
							int red, green, blue;
							red = cc.getRed ();
							green = cc.getGreen ();
							blue = cc.getBlue ();
							PanelMake.lbl_color.setForeground (new Color (red, green, blue, alphaInt));
							PanelMake.lbl_color.setBackground (new Color (red, green, blue, alphaInt));
							PanelMake.lbl_color.setOpaque (true);
							PanelMake.lbl_color.repaint ();
						} else if (code.contains ("RGBA")) {
							code = code.replace ("RGBA", "");
							code = code.replace ("(", "");
							code = code.replace (")", "");
							code = code.replace (" ", "");
							String[] codeArr = code.split (",");
							int red, green, blue;
							red = Integer.valueOf (codeArr[0]);
							green = Integer.valueOf (codeArr[1]);
							blue = Integer.valueOf (codeArr[2]);
							int alpha = Integer.valueOf (codeArr[3]);
							// Alpha becomes the last byte, e.g. RGBA(255, 128, 0, 128) gives
							// "0xFF800080".
							code = String.format ("#%02X%02X%02X%02X", red, green, blue, alpha);
							code = code.replace ("#", "0x");

							PanelMake.code_field.setText (code);
							PanelMake.histset (hist + " " + code + " copied");
							ss = new StringSelection (code);
							clip.setContents (ss, null);

							// 色の反映
							PanelMake.lbl_color.setForeground (new Color (red, green, blue, alpha));
							PanelMake.lbl_color.setBackground (new Color (red, green, blue, alpha));
							PanelMake.lbl_color.setOpaque (true);
							PanelMake.lbl_color.repaint ();
						} else { // 16進数の処理
							// Eight bare digits get the prefix. Other text is taken as already
							// prefixed, copied as is and split into colour and alpha the same way.
							if (code.length () == 8) {
								code = "0x" + code;

								PanelMake.code_field.setText (code);
								PanelMake.histset (hist + " " + code + " copied");
								ss = new StringSelection (code);
								clip.setContents (ss, null);

								// アルファの2桁を除く
								StringBuilder sb = new StringBuilder (code);
								sb.setLength (code.length () - 2);
								String codeOriginal = sb.toString ();
								// アルファの部分を調べる
								String alphaStr = code.substring (code.length () - 2);
								Integer alphaInt = Integer.parseInt (alphaStr, 16);
								// 色の反映
								Color cc = Color.decode (codeOriginal);
								int red, green, blue;
								red = cc.getRed ();
								green = cc.getGreen ();
								blue = cc.getBlue ();
								PanelMake.lbl_color.setForeground (new Color (red, green, blue, alphaInt));
								PanelMake.lbl_color.setBackground (new Color (red, green, blue, alphaInt));
								PanelMake.lbl_color.setOpaque (true);
								PanelMake.lbl_color.repaint ();
							} else {
								PanelMake.histset (hist + " " + code + " copied");
								ss = new StringSelection (code);
								clip.setContents (ss, null);

								// アルファの部分を調べる
								String alphaStr = code.substring (code.length () - 2);
								Integer alphaInt = Integer.parseInt (alphaStr, 16);
								// アルファの2桁を除く
								StringBuilder sb = new StringBuilder (code);
								sb.setLength (code.length () - 2);
								String codeOriginal = sb.toString ();
								// 色の反映
								Color cc = Color.decode (codeOriginal.replace ("0x", "#"));
								int red, green, blue;
								red = cc.getRed ();
								green = cc.getGreen ();
								blue = cc.getBlue ();
								PanelMake.lbl_color.setForeground (new Color (red, green, blue, alphaInt));
								PanelMake.lbl_color.setBackground (new Color (red, green, blue, alphaInt));
								PanelMake.lbl_color.setOpaque (true);
								PanelMake.lbl_color.repaint ();
							}
						}
					}
					// Hiding and re-showing rightpane makes it redraw with the new code and
					// swatch.
					PanelMake.rightpane.setVisible (false);
					PanelMake.rightpane.setVisible (true);
				}
			}
		});
	}
}
