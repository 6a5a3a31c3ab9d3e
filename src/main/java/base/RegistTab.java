/*
 * Builds the register tab, a grid of up to 25 saved colours read from the XML store under the keys
 * nameNN, romajiNN and codeNN, where NN runs from 01 to 25. Each row has a selector radio button,
 * the name and romaji labels, a read-only code field painted in its own colour, a copy button and
 * a delete button. The copy listener puts the code on the clipboard and pushes name, romaji, code
 * and alpha into the PanelMake controls. The delete listener blanks the row's three keys, calls
 * XMLMake.main(), clears ColorSampleJP.tab6 and calls main on it again, so the grid is rebuilt
 * from the store after every delete.
 */
package base;

import btn_action.RegistButtonAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Holds only static members, so the parts built by the latest call of main are the ones the rest
 * of the program sees.
 */
public class RegistTab {
	static JTextField name_field = new JTextField();
	static JTextField name_field2 = new JTextField();
	static JTextField code_field = new JTextField();
	static JTextArea hist_area = new JTextArea();
	static JScrollPane scrollpane_hist = new JScrollPane(hist_area);
	static JTextArea memo_area = new JTextArea();
	static JScrollPane scrollpane_memo = new JScrollPane(memo_area);
	static JRadioButton rbtn1 = new JRadioButton("0x + code", true);
	static JRadioButton rbtn2 = new JRadioButton("# + code");
	/**
	 * Taken once from the look-and-feel; every label, field and button below reuses only its font
	 * name and sets its own style and size.
	 */
	static Font default_font = UIManager.getFont("TextField.font");
	/**
	 * Refilled with new buttons on each call of main, so any outside reference to an element from
	 * before a rebuild points at a button no longer on the panel.
	 */
	public static JRadioButton[] rbtn = new JRadioButton[25];  /* レジストタブのラベル数ラジオボタンパーツ名 */
	static ResourceBundle locale_lang = ResourceBundle.getBundle("properties/locale"); /* プロパティファイル定義（文字列ラベル） */
	static ButtonGroup rbtn_grp = new ButtonGroup(); /* ラジオボタングループ */


	/**
	 * レジストタブ設定
	 * @param parentPanel 親パネル
	 */
	public static void main(JPanel parentPanel) {
		/* レイアウト */
		GridBagLayout gbl = new GridBagLayout();
		// A single GridBagConstraints is reused for every cell; each block resets every field it
		// relies on, because setConstraints keeps a copy of the values at the time of the call.
		parentPanel.setLayout(gbl);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(2, 5, 2, 5);

		/* lookAndFeel取得 */
		String lookAndFeel = null;
		try {
			// Read only to colour the column numbers at the bottom of the grid.
			lookAndFeel = XMLProcess.XMLParser("LAF");
		} catch (Exception ev) {
			ev.printStackTrace();
		}
		// lookAndFeel stays null when reading "LAF" fails; the column numbers then take the Metal
		// colour, as the start falls back to Metal.

		// A new group for each build, so the buttons of earlier builds are let go.
		rbtn_grp = new ButtonGroup();
		/* ラベル数ラジオボタン */
		for (int i=0; i<rbtn.length; i++) {
			/* ラジオボタン" label {i+1} " */
			StringBuilder sb_label = new StringBuilder();
			sb_label.append(locale_lang.getString("label"));
			sb_label.append(String.valueOf(i+1));
			// Column 1, rows 1 to 25; row 0 is kept for the column headings.
			rbtn[i] = new JRadioButton(sb_label.toString());
			gbc.gridx = 1;
			gbc.gridy = i+1;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			gbc.anchor = GridBagConstraints.WEST;
			rbtn[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
			// RegistButtonAction.main receives the zero-based index, so button i belongs to the
			// row whose keys end in i+1.
			gbl.setConstraints(rbtn[i], gbc);
			parentPanel.add(rbtn[i]);
			/* ボタングループ */
			rbtn_grp.add(rbtn[i]);
			/* アクションリスナ */
			RegistButtonAction.main(rbtn[i], i);
		}

		/* ラベル" Color Name " */
		JLabel lbl_name = new JLabel("Color Name");
		gbc.gridx = 2;
		// Headings sit in row 0 of the same columns as their data: 2 for names, 5 for romaji, 8
		// for codes.
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		lbl_name.setPreferredSize(new Dimension(140, 30));
		lbl_name.setMinimumSize(new Dimension(140, 30));
		lbl_name.setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
		gbl.setConstraints(lbl_name, gbc);
		parentPanel.add(lbl_name);

		/* 入力名とラベルを足していく */
		JLabel[] lbl_regist_name = new JLabel[25];  /* レジストタブのラベル数ラベルパーツ名 */
		for (int i=0; i<lbl_regist_name.length; i++) {
			/* キー名（nameXX）を作る */
			StringBuilder sb_name = new StringBuilder();
			sb_name.append("name");
			// "%02d" pads the key, so i=0 reads name01 and i=24 reads name25.
			sb_name.append(String.format("%02d", i+1));
			// A failing read skips only this row's label, leaving an empty cell, and the loop
			// moves on to the next key.
			try {
				/* nameXXをXMLから取得 */
				String labelText = XMLProcess.XMLParser(sb_name.toString());
				/* ラベル */
				lbl_regist_name[i] = new JLabel(labelText);
				gbc.gridx = 2;
				gbc.gridy = i+1;
				gbc.gridwidth = 1;
				gbc.gridheight = 1;
				gbc.weightx = 0.0;
				gbc.weighty = 0.0;
				gbc.anchor = GridBagConstraints.WEST;
				lbl_regist_name[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
				lbl_regist_name[i].setMaximumSize(new Dimension(140, 5));
				lbl_regist_name[i].setMinimumSize(new Dimension(140, 5));
				gbl.setConstraints(lbl_regist_name[i], gbc);
				parentPanel.add(lbl_regist_name[i]);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/* ラベル" Color Romaji " */
		JLabel lbl_romaji = new JLabel("Color Romaji");
		gbc.gridx = 5;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		lbl_romaji.setPreferredSize(new Dimension(80, 30));
		lbl_romaji.setMinimumSize(new Dimension(80, 30));
		lbl_romaji.setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
		gbl.setConstraints(lbl_romaji, gbc);
		parentPanel.add(lbl_romaji);

		/* 入力名とラベルを足していく */
		JLabel[] lbl_regist_name2 = new JLabel[25];  /* レジストタブのローマ字ラベル */
		for (int i=0; i<lbl_regist_name2.length; i++) {
			/* キー名（romajiXX）を作る */
			StringBuilder sb_name2 = new StringBuilder();
			sb_name2.append("romaji");
			sb_name2.append(String.format("%02d", i+1));
			try {
				/* romajiXXをXMLから取得 */
				String labelText2 = XMLProcess.XMLParser(sb_name2.toString());
				/* ラベル */
				lbl_regist_name2[i] = new JLabel(labelText2);
				gbc.gridx = 5;
				gbc.gridy = i+1;
				gbc.gridwidth = 1;
				gbc.gridheight = 1;
				gbc.weightx = 0.0;
				gbc.weighty = 0.0;
				gbc.anchor = GridBagConstraints.WEST;
				lbl_regist_name2[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
				lbl_regist_name2[i].setMaximumSize(new Dimension(80, 5));
				lbl_regist_name2[i].setMinimumSize(new Dimension(80, 5));
				gbl.setConstraints(lbl_regist_name2[i], gbc);
				parentPanel.add(lbl_regist_name2[i]);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/* ラベル" Color Code "  */
		JLabel lbl_code = new JLabel("Color Code");
		gbc.gridx = 8;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		lbl_code.setPreferredSize(new Dimension(100, 30));
		lbl_code.setMinimumSize(new Dimension(100, 30));
		lbl_code.setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
		gbl.setConstraints(lbl_code, gbc);
		parentPanel.add(lbl_code);

		/* レジストタブのカラーコードフィールド最大数 */
		JTextField[] txtf_regist_code = new JTextField[25];
		/* 入力名とカラーコードを足してく */
		for (int i=0; i<txtf_regist_code.length; i++) {
			/* キー名（codeXX）を作る */
			StringBuilder sb_code = new StringBuilder();
			sb_code.append("code");
			sb_code.append(String.format("%02d", i+1));
			try {
				/* codeXX値をXMLから取得 */
				String codeText = XMLProcess.XMLParser(sb_code.toString());
				/* フィールド */
				txtf_regist_code[i] = new JTextField(codeText);
				gbc.gridx = 8;
				gbc.gridy = i+1;
				gbc.gridwidth = 1;
				gbc.gridheight = 1;
				gbc.weightx = 0.0;
				gbc.weighty = 0.0;
				gbc.anchor = GridBagConstraints.WEST;

				// RGBA must be tested before RGB, since any text holding "RGBA" also holds "RGB".
				// Example: "RGBA(10, 20, 30, 128)" loses the word, brackets and spaces, then
				// splits to 10, 20, 30, 128.
				if (codeText.contains("RGBA")) { /* rgbaだったら */
					/* 余計な文字列と空白を消して分割 */
					String[] parts = codeText.replace("RGBA", "")
							.replace("(", "")
							.replace(")", "")
							.replace(" ", "")
							.split(",");
					// A non-numeric or missing part throws here and the row gets no code field.
					int colR = Integer.valueOf(parts[0]);
					int colG = Integer.valueOf(parts[1]);
					int colB = Integer.valueOf(parts[2]);
					int colA = Integer.valueOf(parts[3]);
					/* テキストの色変更 */
					fieldForegroundColor(txtf_regist_code[i], colR, colG, colB);
					/* バックグラウンドの色変更 */
					txtf_regist_code[i].setBackground(new Color(colR, colG, colB, colA));
					txtf_regist_code[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
					txtf_regist_code[i].setEditable(false);
					gbl.setConstraints(txtf_regist_code[i], gbc);
					parentPanel.add(txtf_regist_code[i]);
				} else if (codeText.contains("RGB")) { /* rgbだったら */
					/* 余計な文字列と空白を消して分割 */
					String[] parts = codeText.replace("RGB", "")
							.replace("(", "")
							.replace(")", "")
							.replace(" ", "")
							.split(",");
					int colR = Integer.valueOf(parts[0]);
					int colG = Integer.valueOf(parts[1]);
					int colB = Integer.valueOf(parts[2]);
					/* テキストの色変更 */
					fieldForegroundColor(txtf_regist_code[i], colR, colG, colB);
					/* バックグラウンドの色変更 */
					txtf_regist_code[i].setBackground(new Color(colR, colG, colB));
					txtf_regist_code[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
					txtf_regist_code[i].setEditable(false);
					gbl.setConstraints(txtf_regist_code[i], gbc);
					parentPanel.add(txtf_regist_code[i]);
				} else if (codeText.contains("0x") || codeText.contains("#")) {  /* 0xか#が含まれてたら */
					// Color.decode accepts both prefixes, so "#RRGGBB" (7) and "0xRRGGBB" (8) give
					// an opaque colour; "#RRGGBBAA" (9) and "0xRRGGBBAA" (10) fall to the alpha
					// branch.
					if (codeText.length() == 7 || codeText.length() == 8) {  /* 文字数が7（#RRGGBB）または8（0xRRGGBB）だったら */
						/* 色つきに変換 */
						Color color = Color.decode(codeText);
						int colR = color.getRed();
						int colG = color.getGreen();
						int colB = color.getBlue();
						/* フォアグラウンドの色変更 */
						fieldForegroundColor(txtf_regist_code[i], colR, colG, colB);
						/* バックグラウンドの色変更 */
						txtf_regist_code[i].setBackground(new Color(colR, colG, colB));
						txtf_regist_code[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
						txtf_regist_code[i].setEditable(false);
						/* フィールドを追加 */
						gbl.setConstraints(txtf_regist_code[i], gbc);
						parentPanel.add(txtf_regist_code[i]);
					} else { /* 文字数が7または8以外なら末尾2文字をアルファ値とみなす */
						StringBuilder sb_mae_ato = new StringBuilder();
						sb_mae_ato.append(codeText);
						/* アルファチャンネルだけ分けるために後ろ2文字を抜き取るようにして、Alpha値を16進数でIntegerにする */
						sb_mae_ato.setLength(codeText.length()-2);
						String mae_ato = sb_mae_ato.toString();
						Integer alp_hx = Integer.parseInt(codeText.substring(codeText.length()-2),16);
						/* 残ったRGB値を色つきに変換 */
						Color color = Color.decode(mae_ato);
						int colR = color.getRed();
						int colG = color.getGreen();
						int colB = color.getBlue();
						/* フォアグラウンドの色変更 */
						fieldForegroundColor(txtf_regist_code[i], colR, colG, colB);
						/* バックグラウンドの色変更 */
						txtf_regist_code[i].setBackground(new Color(colR, colG, colB, alp_hx));
						txtf_regist_code[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
						txtf_regist_code[i].setEditable(false);
						/* フィールドを追加 */
						gbl.setConstraints(txtf_regist_code[i], gbc);
						parentPanel.add(txtf_regist_code[i]);
					}
				} else {  /* 0xも#もないやつ */
					// Without a prefix only lengths 6 and 8 are handled; a code of any other
					// length matches no branch and no field is added for the row.
					if (codeText.length() == 6) {  /* 文字列が6だったらRGB */
						/* 色つきに変換 */
						Color color = Color.decode("0x" + codeText);
						int colR = color.getRed();
						int colG = color.getGreen();
						int colB = color.getBlue();
						/* フォアグラウンドの色変更 */
						fieldForegroundColor(txtf_regist_code[i], colR, colG, colB);
						/* バックグラウンドの色変更 */
						txtf_regist_code[i].setBackground(new Color(colR, colG, colB));
						txtf_regist_code[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
						txtf_regist_code[i].setEditable(false);
						/* フィールドを追加 */
						gbl.setConstraints(txtf_regist_code[i], gbc);
						parentPanel.add(txtf_regist_code[i]);
					} else if (codeText.length() == 8) {  /* 文字列が8だったらRGBA */
						StringBuilder sb_mae_ato = new StringBuilder();
						sb_mae_ato.append(codeText);
						/* アルファチャンネルだけ分けるために後ろ2文字を抜き取るようにして、Alpha値を16進数でIntegerにする */
						sb_mae_ato.setLength(codeText.length()-2);
						String mae_ato = sb_mae_ato.toString();
						Integer alp_hx = Integer.parseInt(codeText.substring(codeText.length()-2),16);
						/* 残ったRGB値を色つきに変換 */
						Color color = Color.decode("#" + mae_ato);
						int colR = color.getRed();
						int colG = color.getGreen();
						int colB = color.getBlue();
						/* フォアグラウンドの色変更 */
						fieldForegroundColor(txtf_regist_code[i], colR, colG, colB);
						/* バックグラウンドの色変更 */
						txtf_regist_code[i].setBackground(new Color(colR, colG, colB, alp_hx));
						txtf_regist_code[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 12));
						txtf_regist_code[i].setEditable(false);
						/* フィールドを追加 */
						gbl.setConstraints(txtf_regist_code[i], gbc);
						parentPanel.add(txtf_regist_code[i]);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/* コピーボタン */
		final JButton[] btn_copy = new JButton[25]; /* リスナから参照するためfinal */
		for (int i=0; i<btn_copy.length; i++) {
			ClassLoader loader = RegistTab.class.getClassLoader();
			// The icon is loaded again for each of the 25 rows from the same resource.
			ImageIcon icon_copy = new ImageIcon(loader.getResource("images/copy.png"));
			btn_copy[i] = new JButton(icon_copy);
			gbc.gridx = 10;
			gbc.gridy = i+1;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			gbc.anchor = GridBagConstraints.WEST;
			gbl.setConstraints(btn_copy[i], gbc);
			btn_copy[i].setMaximumSize(new Dimension(2, 2));
			parentPanel.add(btn_copy[i]);

			// Copies of the loop index and clipboard are captured so each listener keeps its own
			// row number after the loop advances.
			final int num = i;
			final Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
			/* アクションリスナを登録 */
			btn_copy[num].addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Only the button of this row reacts, even though every listener checks the
					// shared array.
					if (e.getSource() == btn_copy[num]) {
						/* 透過ラジオボタンを解除しておく */
						PanelMake.rbtn_a.setSelected(false);
						/* 該当行の各種キーを作る */
						StringBuilder sb_name = new StringBuilder();
						sb_name.append("name");
						sb_name.append(String.format("%02d", num+1));
						StringBuilder sb_romaji = new StringBuilder();
						sb_romaji.append("romaji");
						sb_romaji.append(String.format("%02d", num+1));
						StringBuilder sb_code = new StringBuilder();
						sb_code.append("code");
						sb_code.append(String.format("%02d", num+1));

						try {
							/* 各種XMLからのデータを格納 */
							String name = XMLProcess.XMLParser(sb_name.toString());
							// If any of the three reads throws, nothing is copied or set, but the
							// second block below still runs.
							String romaji = XMLProcess.XMLParser(sb_romaji.toString());
							String code = XMLProcess.XMLParser(sb_code.toString());
							/* コピー */
							StringSelection ss = new StringSelection(code);
							// Only the code string goes on the clipboard, exactly as stored,
							// without the "#" added below.
							cb.setContents(ss, null);
							/* 各種パーツに値を設定 */
							PanelMake.nameset(name);
							PanelMake.nameset2(romaji);
							PanelMake.codeset(code);
						} catch (Exception a) {
							a.printStackTrace();
						}

						try {
							// The code is read again so this block does not depend on the first
							// one having succeeded.
							String text = XMLProcess.XMLParser(sb_code.toString());
							// A bare six- or eight-digit code is shown as its "#" form is.
							if (!text.contains("0x") && !text.contains("#") && (text.length() == 6 || text.length() == 8)) {
								text = "#" + text;
							}
							/* 0x、#のどっちでもなければ */
							if (!text.contains("0x") && !text.contains("#")) {
								if (text.contains("RGBA")) { /* rgbaだったら */
									/* 余計な文字列と空白を消して分割 */
									String[] parts = text.replace("RGBA", "")
											.replace("(", "")
											.replace(")", "")
											.replace(" ", "")
											.split(",");
									// Same parsing as in the grid: the word, brackets and spaces
									// are stripped and the four parts read as decimal.
									int colR = Integer.valueOf(parts[0]);
									int colG = Integer.valueOf(parts[1]);
									int colB = Integer.valueOf(parts[2]);
									int colA = Integer.valueOf(parts[3]);
									/* alphaコードに新規レジストの成分を設定 */
									double alpha = colA/255.0;
									/* 小数点2位までにする */
									String alpha_cd = String.format("%.2f", alpha);
									/* パーセントは0から100 */
									int alpha_per = (int)Math.round(alpha * 100.0);
									/* 表示 */
									PanelMake.alphaset(alpha_cd);
									/* スライダーもそれに伴って更新 */
									PanelMake.slider.setValue(alpha_per);
									/* 透過ラジオボタンをクリックする */
									PanelMake.rbtn_a.doClick(10);
									/* カラーラベル色をセット */
									PanelMake.lbl_color.repaint();
								} else if (text.contains("RGB")) {  /* rgbだったら */
									/* 透過ラジオボタンを解除する */
									PanelMake.rbtn_a.setSelected(false);
									/* alphaコードを1に戻す */
									PanelMake.alphaset("1");
									/* 表示ボタンのクリックイベントを発生させる */
									PanelMake.show_btn.doClick(10);
									/* カラーラベル色をセット */
									PanelMake.lbl_color.setOpaque(true);
									// setOpaque(true) is used only in the opaque cases; the alpha
									// cases just repaint.
									PanelMake.lbl_color.repaint();
								}
							} else { /* 0xか#があれば */
								// A bare six-digit code was made "#RRGGBB" above and lands here
								// with length 7.
								if (text.length() == 7 || text.length() == 8) {  /* 文字数が7（#RRGGBB）または8（0xRRGGBB）だったら */
									/* alphaコードを1に戻す */
									PanelMake.alphaset("1");
									/* 表示ボタンのクリックイベントを発生させる */
									PanelMake.show_btn.doClick(10);
									/* カラーラベル色をセット */
									PanelMake.lbl_color.setOpaque(true);
									PanelMake.lbl_color.repaint();
								} else { /* 文字数が7または8以外なら末尾2文字をアルファ値とみなす */
									StringBuilder sb_mae_ato = new StringBuilder();
									sb_mae_ato.append(text);
									/* アルファチャンネルだけ分けるために後ろ2文字を抜き取るようにして、Alpha値を16進数でIntegerにする */
									sb_mae_ato.setLength(text.length()-2);
									String mae_ato = sb_mae_ato.toString();
									Integer alp_hx = Integer.parseInt(text.substring(text.length()-2),16);
									/* 残ったRGB値を色つきに変換 */
									Color color = Color.decode(mae_ato);
									int colR = color.getRed();
									int colG = color.getGreen();
									int colB = color.getBlue();
									/* alphaコードに新規レジストの成分を設定 */
									double alpha = alp_hx/255.0;
									/* 小数点2位までにする */
									String alpha_cd = String.format("%.2f", alpha);
									/* パーセントは0から100 */
									int alpha_per = (int)Math.round(alpha * 100.0);
									/* 表示 */
									PanelMake.alphaset(alpha_cd);
									/* スライダーもそれに伴って更新 */
									PanelMake.slider.setValue(alpha_per);
									/* 透過ラジオボタンをクリックする */
									PanelMake.rbtn_a.doClick(10);
									/* カラーラベル色をセット */
									PanelMake.lbl_color.repaint();
								}
							}
						} catch (Exception a) {
							a.printStackTrace();
						}
					}
				}
			});
		}

		/* ゴミ箱ボタン */
		JButton[] btn_trash = new JButton[25];
		for (int i=0; i<btn_trash.length; i++) {
			ClassLoader loader = RegistTab.class.getClassLoader();
			ImageIcon icon_trash = new ImageIcon(loader.getResource("images/trash.png"));
			btn_trash[i] = new JButton(icon_trash);
			gbc.gridx = 11;
			gbc.gridy = i+1;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			gbc.anchor = GridBagConstraints.WEST;
			gbl.setConstraints(btn_trash[i], gbc);
			parentPanel.add(btn_trash[i]);

			// The zero-based row captured for the key suffix, so row 0 edits name01, romaji01 and
			// code01.
			final int rowOfRgstry = i;
			btn_trash[rowOfRgstry].addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					if (e.getSource() == btn_trash[rowOfRgstry]) {
						/* 該当行の各種キーを作る */
						StringBuilder sb_name = new StringBuilder();
						sb_name.append("name");
						sb_name.append(String.format("%02d", rowOfRgstry+1));
						StringBuilder sb_code = new StringBuilder();
						sb_code.append("code");
						sb_code.append(String.format("%02d", rowOfRgstry+1));

						try {
							// Read before blanking so the history line can name the colour being
							// removed.
							String name = XMLProcess.XMLParser(sb_name.toString());
							String code = XMLProcess.XMLParser(sb_code.toString());
							/* 履歴に削除を記録する */
							PanelMake.histset(name + " " + code + " deleted");
						} catch (Exception se) {
							se.printStackTrace();
						}
						// Each key is overwritten with a single space rather than removed, and
						// each write has its own try so a failing key does not stop the others.
						String blank = " ";
						try {
							/* XMLの該当記録のラベル名を空白にする */
							XMLProcess.XMLEditor("name" + String.format("%02d", rowOfRgstry+1), blank);
						} catch (Exception a) {
							a.printStackTrace();
						}
						try {
							/* XMLの該当記録のローマ字を空白にする */
							XMLProcess.XMLEditor("romaji" + String.format("%02d", rowOfRgstry+1), blank);
						} catch (Exception a) {
							a.printStackTrace();
						}
						try {
							/* XMLの該当記録のコードを空白にする */
							XMLProcess.XMLEditor("code" + String.format("%02d", rowOfRgstry+1), blank);
						} catch (Exception a) {
							a.printStackTrace();
						}
						/* xml入力 */
						XMLMake.main();
						/* タブ6（レジスト）を作り直し */
						/* 削除 */
						ColorSampleJP.tab6.removeAll();
						/* レジストタブを再構築 */
						main(ColorSampleJP.tab6);
						/* 画面を再描画するためにタブを更新する */
						ColorSampleJP.tab6.setVisible(false);
						ColorSampleJP.tab6.setVisible(true);
					}
				}
			});
		}

		/* 横軸数値 */
		JLabel[] lbl_x_vl = new JLabel[13];
		// Thirteen labels, numbered 0 to 12, one per grid column, placed in row 26 beneath the 25
		// data rows.
		for (int i=0; i<lbl_x_vl.length; i++) {
			lbl_x_vl[i] = new JLabel(String.valueOf(i));
			gbc.gridx = i;
			// With one label in every column from 0 to 12, every column has at least one cell,
			// including those with no row data.
			gbc.gridy = 26;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			gbc.anchor = GridBagConstraints.WEST;
			// Under Motif the labels take a grey-blue, under any other look-and-feel or when
			// lookAndFeel is null they take 0xEEEEEE; the 5-point font keeps them small.
			if (lookAndFeel != null && lookAndFeel.contains("motif")) {
				lbl_x_vl[i].setForeground(new Color(173, 178, 195));
			} else {
				lbl_x_vl[i].setForeground(new Color(0xEEEEEE));
			}
			lbl_x_vl[i].setFont(new Font(default_font.getFontName(), Font.PLAIN, 5));
			gbl.setConstraints(lbl_x_vl[i], gbc);
			parentPanel.add(lbl_x_vl[i]);
		}

	}

		/* 閾値によってテキストの色を変える */
		static void fieldForegroundColor(JTextField targetField, int colR, int colG, int colB) {
			/* 背景が暗い（合計値が小さい）ほど明るい文字色にする */
			if (colR + colG + colB < 315) {
				// Example: pure red 255,0,0 sums to 255, below 315, so the text on it is light.
				targetField.setForeground(new Color(0xD3D3D3));
			} else if ((colR + colG + colB >= 315) && (510 > colR + colG + colB)) {
				// Example: 200,150,100 sums to 450, inside 315 to 509, so the middle grey is used.
				targetField.setForeground(new Color(0xA9A9A9));
			} else {
				// Example: 200,200,200 sums to 600, at least 510, so the darkest grey is used on
				// this pale background.
				targetField.setForeground(new Color(0x696969));
			}

		}

}
