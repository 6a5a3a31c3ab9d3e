/*
 * Saves a colour entry into one of 25 numbered slots when its radio button is clicked, then shows
 * and copies that colour. The single main method attaches a listener to the button, and the
 * listener captures the button and its zero-based slot number. On each click it reads the name,
 * romaji and code fields shared through PanelMake's static fields. It passes them to
 * XMLProcess.XMLEditor, calls XMLMake.main and rebuilds ColorSampleJP.tab6 with RegistTab.main. It
 * then parses the code as RGBA, RGB, prefixed hex or bare hex to paint PanelMake.lbl_color, copy
 * the code to the clipboard and add a history line.
 */
package btn_action;

import base.ColorSampleJP;
import base.PanelMake;
import base.RegistTab;
import base.XMLMake;
import base.XMLProcess;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public class RegistButtonAction{
	
	/**
	 * Call once per radio button; each call adds another listener, so a second call for the same
	 * button would save twice per click.
	 */
	public static void main(JRadioButton rbtn, int num) {
		
		rbtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (e.getSource() == rbtn) {
					// num is zero-based and the tags are one-based with two digits, so num 0
					// writes name01, romaji01 and code01 and num 24 writes name25; for num 25 or
					// more nothing is saved and only the right pane is refreshed.
					if (num < 25) {
						String name = PanelMake.name_field.getText();
						String romaji = PanelMake.name_field2.getText();
						String code = PanelMake.code_field.getText();
						String name_tag = "name" + String.format("%1$02d", num+1);
						String romaji_tag = "romaji" + String.format("%1$02d", num+1);
						String code_tag = "code" + String.format("%1$02d", num+1);
						
						XMLProcess.XMLEditor(name_tag, name);
						XMLProcess.XMLEditor(romaji_tag, romaji);
						XMLProcess.XMLEditor(code_tag, code);
						// XMLMake.main runs only after all three edits; tab6 is then emptied and
						// refilled by RegistTab.main, and hiding and showing it again makes Swing
						// redo its layout and paint.
						XMLMake.main();
						ColorSampleJP.tab6.removeAll();
						RegistTab.main(ColorSampleJP.tab6);
						ColorSampleJP.tab6.setVisible(false);
						ColorSampleJP.tab6.setVisible(true);
						Toolkit kit = Toolkit.getDefaultToolkit();
						Clipboard clip = kit.getSystemClipboard();

						// RGBA is tested before RGB because every RGBA code also contains RGB;
						// stripping the prefix, brackets and spaces turns RGBA(10, 20, 30, 128)
						// into 10,20,30,128, and a non-numeric part throws NumberFormatException
						// after the save has already run.
						if (code.contains("RGBA")) {

							String code_ = code.replace("RGBA","").replace("(","").replace(")", "").replace(" ", "");
							String[] code_spl = code_.split(",");
							int red = Integer.valueOf(code_spl[0]);
							int green = Integer.valueOf(code_spl[1]);
							int blue = Integer.valueOf(code_spl[2]);
							int alpha = Integer.valueOf(code_spl[3]);

							PanelMake.histset(name + " " + code + " resisterd and copied");
							clip.setContents(new StringSelection(code), null);
							// Foreground and background get the same colour, and setOpaque(true)
							// is what makes a JLabel paint its background at all.
							PanelMake.lbl_color.setForeground(new Color(red, green, blue, alpha));
							PanelMake.lbl_color.setBackground(new Color(red, green, blue, alpha));
							PanelMake.lbl_color.setOpaque(true);
							PanelMake.lbl_color.repaint();

						} else if (code.contains("RGB")) {

							String code_ = code.replace("RGB","").replace("(","").replace(")", "").replace(" ","");
							String[] code_spl = code_.split(",");
							int red = Integer.valueOf(code_spl[0]);
							int green = Integer.valueOf(code_spl[1]);
							int blue = Integer.valueOf(code_spl[2]);

							PanelMake.histset(name + " " + code + " resisterd and copied");
							clip.setContents(new StringSelection(code), null);
							PanelMake.lbl_color.setForeground(new Color(red, green, blue));
							PanelMake.lbl_color.setBackground(new Color(red, green, blue));
							PanelMake.lbl_color.setOpaque(true);
							PanelMake.lbl_color.repaint();

						} else if (code.contains("0x") || code.contains("#")) {
							// Color.decode accepts both prefixes, so #FF8000 (7 chars) and
							// 0xFF8000 (8 chars) are read as opaque RGB.
							if (code.length() == 7 || code.length() == 8) {
								Color col2 = Color.decode(code);
								int red = col2.getRed();
								int green = col2.getGreen();
								int blue = col2.getBlue();
								
								PanelMake.histset(name + " " + code + " resisterd and copied");
								clip.setContents(new StringSelection(code), null);
								PanelMake.lbl_color.setForeground(new Color(red, green, blue));
								PanelMake.lbl_color.setBackground(new Color(red, green, blue));
								PanelMake.lbl_color.setOpaque(true);
								PanelMake.lbl_color.repaint();
							} else {
								// the last two hex digits hold the alpha value
								StringBuilder sb = new StringBuilder();
								sb.append(code);
								// For #FF800080 the builder is cut to #FF8000 and the substring
								// gives 80, which parses as alpha 128.
								sb.setLength(code.length() - 2);
								String rgb_part = sb.toString();
								String alpha_part = code.substring((code.length() - 2));
								Integer alpha = Integer.parseInt(alpha_part, 16);
								Color col2 = Color.decode(rgb_part);
								int red = col2.getRed();
								int green = col2.getGreen();
								int blue = col2.getBlue();
								
								PanelMake.histset(name + " " + code + " resisterd and copied");
								clip.setContents(new StringSelection(code), null);
								PanelMake.lbl_color.setForeground(new Color(red, green, blue, alpha));
								PanelMake.lbl_color.setBackground(new Color(red, green, blue, alpha));
								PanelMake.lbl_color.setOpaque(true);
								PanelMake.lbl_color.repaint();
							}

						} else {
							// Bare hex has no prefix, so FF8000 is decoded as 0xFF8000.
							if (code.length() == 6) {
								Color col2 = Color.decode("0x" + code);
								int red = col2.getRed();
								int green = col2.getGreen();
								int blue = col2.getBlue();
								
								PanelMake.histset(name + " " + code + " resisterd and copied");
								clip.setContents(new StringSelection(code), null);
								PanelMake.lbl_color.setForeground(new Color(red, green, blue));
								PanelMake.lbl_color.setBackground(new Color(red, green, blue));
								PanelMake.lbl_color.setOpaque(true);
								PanelMake.lbl_color.repaint();
							} else if (code.length() > 1) {
								// the last two hex digits hold the alpha value; a shorter code shows nothing
								StringBuilder sb = new StringBuilder();
								sb.append(code);
								// FF800080 splits into FF8000, decoded with a # prefix, and 80,
								// which is alpha 128.
								sb.setLength(code.length() - 2);
								String rgb_part = sb.toString();
								String alpha_part = code.substring((code.length() - 2));
								Integer alpha = Integer.parseInt(alpha_part, 16);
								Color col2 = Color.decode("#" + rgb_part);
								int red = col2.getRed();
								int green = col2.getGreen();
								int blue = col2.getBlue();
								
								PanelMake.histset(name + " " + code + " resisterd and copied");
								clip.setContents(new StringSelection(code), null);
								PanelMake.lbl_color.setForeground(new Color(red, green, blue, alpha));
								PanelMake.lbl_color.setBackground(new Color(red, green, blue, alpha));
								PanelMake.lbl_color.setOpaque(true);
								PanelMake.lbl_color.repaint();
							}

						}
					}
					// Runs on every click, including slots 25 and up; hiding and showing the pane
					// again makes it redo its layout and repaint.
					PanelMake.rightpane.setVisible(false);
					PanelMake.rightpane.setVisible(true);
				}
			}
		});
	}
}
