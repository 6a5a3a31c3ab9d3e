/*
 * Registers rbtn_a's listener. When alphaGet() reports 1 it makes the alpha field editable and
 * clicks show_btn to refresh. Otherwise it greys the field out and strips any alpha part from the
 * code in code_field.
 */
package btn_action;

import base.PanelMake;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AlphaButtonAction {
	public static void main() {
		PanelMake.rbtn_a.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent ae) {
				if (ae.getSource() == PanelMake.rbtn_a) {
					// 選択(trueを取る/選択肢の選択)
					if (PanelMake.alphaGet() == 1) {
						PanelMake.alpha_field.setEditable (true);
						PanelMake.rbtn_a.setForeground (PanelMake.default_color);
						PanelMake.alpha_field.setForeground (PanelMake.default_color);

						PanelMake.show_btn.doClick (10);
					// 非選択(falseを取る/選択肢の非選択)
					} else {
						PanelMake.alpha_field.setEditable (false);
						PanelMake.rbtn_a.setForeground (new Color (192, 192, 192));
						PanelMake.alpha_field.setForeground (new Color (192, 192, 192));

						String code = PanelMake.code_field.getText ();

						if (code.contains ("#") || code.contains ("0x")) {
							// テキスト解析、最後の"2桁"を取り除く
							if (code.length () != 7 && code.length () != 8) {
								// アルファの2桁を除く
								StringBuilder sb = new StringBuilder (code);
								sb.setLength (code.length () - 2);
								String codeOriginal = sb.toString ();
								PanelMake.codeset (codeOriginal);
							}
						} else if (code.contains ("RGB")) {
							// rbtn_aの選択肢の非選択
							// テキスト解析、aを取る
							int comma = 0;
							for (int i = 0; i < code.length (); ++i) {
								if (code.charAt (i) == ',') {
									comma ++;
								}
							}
							// Only a four-part code is rewritten: "RGBA(10,20,30,255)" keeps its
							// first three parts, has ")" re-added and becomes "RGB(10,20,30)".
							if (comma == 3) {
								// commaが3
								String[] codeArr = code.split (",");
								String rgbStr = codeArr[0] + "," + codeArr[1] + "," + codeArr[2] + ")";
								rgbStr = rgbStr.replace ("RGBA", "RGB");
								PanelMake.codeset (rgbStr);
							}
						} else {
							// 16進数
							if(code.length () == 8) {
								// アルファの2桁を除く
								StringBuilder sb = new StringBuilder (code);
								sb.setLength (code.length () - 2);
								String codeOriginal = sb.toString ();
								PanelMake.codeset (codeOriginal);
							}
						}
					}
				}
			}
		});
	}
}
