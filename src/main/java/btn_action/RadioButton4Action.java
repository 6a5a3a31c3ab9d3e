/*
 * Converts the colour code in PanelMake.code_field to decimal RGB(r,g,b) or RGBA(r,g,b,a) text
 * when rbtn4 fires. The result is copied to the system clipboard, logged through histset, and
 * lbl_color is painted. With alphaGet 0, hex is decoded or existing RGB text is re-read. With
 * alphaGet 1, the last two hex digits are split off as alpha, or RGBA text is re-read. Output has
 * no spaces, and alpha is written as a 0 to 255 integer.
 */
package btn_action;

import base.PanelMake;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RadioButton4Action {

    /**
     * Only adds the rbtn4 listener. PanelMake.rbtn4 must already exist, and each call adds one
     * more listener.
     */
    public static void main() {

        // rbtn4 RGB(r,g,b) / RGBA(r,g,b,a)
        PanelMake.rbtn4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                if (e.getSource() == PanelMake.rbtn4) {
                    // An empty alphaPartSet result skips both branches and only refreshes
                    // rightpane.
                    String str = PanelMake.alphaPartSet(PanelMake.code_field.getText());
                    String name = PanelMake.name_field.getText();
                    Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
                    // Opaque mode resets alpha to "1.0" and the slider first. Input that matches
                    // none of the three tests below changes nothing beyond that reset.
                    if (PanelMake.alphaGet() == 0 && str.length() != 0) {
                        PanelMake.alphaset("1.0");
                        PanelMake.sliderset();

                        if (str.contains("0x") || str.contains("#")) {
                            // Color.decode accepts both the 0x and # prefixes, so #FF8000 and
                            // 0xFF8000 both become RGB(255,128,0).
                            Color c = Color.decode(str);
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            str = "RGB(" + R + "," + G + "," + B + ")";
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);

                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else if (str.length() == 6) {
                            // Six characters are taken as bare hex, FF8000 being decoded as
                            // 0xFF8000. This length test comes before the RGB test.
                            Color c = Color.decode("0x" + str);
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            str = "RGB(" + R + "," + G + "," + B + ")";
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);

                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else if (str.contains("RGB")) {
                            // These values are parsed only to colour the label. The field keeps
                            // its text, and that original text, spaces included, is what gets
                            // logged and copied.
                            String str2 = str.replace("RGB", "").replace("(", "").replace(")", "").replace(" ", "");
                            String[] part = str2.split(",");
                            int R = Integer.valueOf(part[0]);
                            int G = Integer.valueOf(part[1]);
                            int B = Integer.valueOf(part[2]);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        }
                    } else if (PanelMake.alphaGet() == 1 && str.length() != 0) {
                        if (str.contains("0x") || str.contains("#")) {
                            // Alpha comes from the last two hex digits: #FF800080 gives 0x80 =
                            // 128, the shortened #FF8000 decodes to 255,128,0, and the text
                            // becomes RGBA(255,128,0,128).
                            Integer alpha = Integer.parseInt(str.substring(str.length() - 2), 16);
                            String a = alpha.toString();
                            StringBuilder sb = new StringBuilder();
                            sb.append(str);
                            sb.setLength(str.length() - 2);
                            Color c = Color.decode(sb.toString());
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            str = "RGBA(" + R + "," + G + "," + B + "," + a + ")";
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            PanelMake.lbl_color.setForeground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else if (str.contains("RGBA")) {
                            // RGBA text is parsed and rewritten without spaces, so RGBA(255, 128,
                            // 0, 128) becomes RGBA(255,128,0,128). The fourth value is used as a 0
                            // to 255 alpha.
                            str = str.replace("RGBA", "").replace("(", "").replace(")", "").replace(" ", "");
                            String[] part = str.split(",");
                            int R = Integer.valueOf(part[0]);
                            int G = Integer.valueOf(part[1]);
                            int B = Integer.valueOf(part[2]);
                            int alpha = Integer.valueOf(part[3]);
                            str = "RGBA(" + R + "," + G + "," + B + "," + alpha + ")";
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            PanelMake.lbl_color.setForeground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else {
                            // The fallback expects eight bare hex digits such as FF800080, and #
                            // is added before decoding the first six. Text shorter than two
                            // characters makes substring throw.
                            Integer alpha = Integer.parseInt(str.substring(str.length() - 2), 16);
                            String a = alpha.toString();
                            StringBuilder sb = new StringBuilder();
                            sb.append(str);
                            sb.setLength(str.length() - 2);
                            Color c = Color.decode("#" + sb.toString());
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            str = "RGBA(" + R + "," + G + "," + B + "," + a + ")";
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            PanelMake.lbl_color.setForeground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        }
                    }
                    // Hiding and then showing rightpane makes Swing lay it out and repaint it with
                    // the new field text and label colour.
                    PanelMake.rightpane.setVisible(false);

                    PanelMake.rightpane.setVisible(true);

                }
            }
        });

    }

}
