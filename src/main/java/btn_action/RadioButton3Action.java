/*
 * Converts the colour code in PanelMake.code_field to bare hex digits with no prefix when rbtn3
 * fires. The result is copied to the system clipboard, logged through histset, and lbl_color is
 * painted with the decoded colour. alphaGet selects RRGGBB or RRGGBBAA output, and input is
 * matched in the order: 0x prefix, # prefix, RGB or RGBA text, then bare digits. Because the
 * copied text carries no prefix, every decode first puts # back, either directly or by replacing
 * 0x.
 */
package btn_action;

import base.PanelMake;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RadioButton3Action {

    /**
     * Only adds the rbtn3 listener. PanelMake.rbtn3 must already exist, and each call adds one
     * more listener.
     */
    public static void main() {

        PanelMake.rbtn3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                //rbtn3 FFFFFF

                if (e.getSource() == PanelMake.rbtn3) {
                    // An empty alphaPartSet result skips both branches and only refreshes
                    // rightpane.
                    String str = PanelMake.alphaPartSet(PanelMake.code_field.getText());
                    String name = PanelMake.name_field.getText();
                    Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
                    // Opaque mode resets alpha to "1.0" and updates the slider before converting,
                    // and the colours below carry no alpha argument.
                    if (PanelMake.alphaGet() == 0 && str.length() != 0) {
                        PanelMake.alphaset("1.0");
                        PanelMake.sliderset();

                        if (str.contains("0x")) {
                            // 0xFF8000 is shown and copied as FF8000, while the colour itself is
                            // decoded from #FF8000.
                            String hex = str.replace("0x", "");
                            PanelMake.code_field.setText(hex);
                            PanelMake.histset(name + " " + hex + " copied");
                            clip.setContents(new StringSelection(hex), null);
                            Color c = Color.decode(str.replace("0x", "#"));
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else if (str.contains("#")) {
                            String hex = str.replace("#", "");
                            PanelMake.code_field.setText(hex);
                            PanelMake.histset(name + " " + hex + " copied");
                            clip.setContents(new StringSelection(hex), null);
                            Color c = Color.decode(str);
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else if (str.contains("RGB")) {
                            // Stripping turns RGB(255, 128, 0) into 255,128,0, which formats as
                            // FF8000. %02X pads, so 5 becomes 05.
                            str = str.replace("RGB", "").replace("(", "").replace(")", "").replace(" ", "");
                            String[] part = str.split(",");
                            int R = Integer.valueOf(part[0]);
                            int G = Integer.valueOf(part[1]);
                            int B = Integer.valueOf(part[2]);
                            str = String.format("%02X%02X%02X", R, G, B);
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            // The label is coloured from the parsed integers. Values outside 0 to
                            // 255 make Color throw after the clipboard has been set.
                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else {
                            // The fallback leaves code_field as typed and expects bare hex such as
                            // FF8000, decoded as #FF8000. Other text makes Color.decode throw
                            // after history and clipboard were updated.
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            Color c = Color.decode("#" + str);
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        }
                    } else if (PanelMake.alphaGet() == 1 && str.length() != 0) {
                        if (str.contains("0x")) {
                            String hex = str.replace("0x", "");
                            PanelMake.code_field.setText(hex);
                            PanelMake.histset(name + " " + hex + " copied");
                            clip.setContents(new StringSelection(hex), null);
                            StringBuilder sb = new StringBuilder();
                            sb.append(str);
                            // a keeps the 0x prefix without the alpha byte. 0xFF800080 gives a =
                            // 0xFF8000, decoded as #FF8000, and 80 in base 16 gives alpha 128,
                            // while FF800080 is what gets shown and copied.
                            sb.setLength(str.length() - 2);
                            String a = sb.toString();
                            Integer alpha = Integer.parseInt(str.substring(str.length() - 2), 16);
                            Color c = Color.decode(a.replace("0x", "#"));
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            PanelMake.lbl_color.setForeground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();

                        } else if (str.contains("#")) {
                            String hex = str.replace("#", "");
                            PanelMake.code_field.setText(hex);
                            PanelMake.histset(name + " " + hex + " copied");
                            clip.setContents(new StringSelection(hex), null);
                            StringBuilder sb = new StringBuilder();
                            sb.append(str);
                            // Here the # stays in a: #FF800080 gives #FF8000 for the colour and
                            // 128 for alpha.
                            sb.setLength(str.length() - 2);
                            String a = sb.toString();
                            Integer alpha = Integer.parseInt(str.substring(str.length() - 2), 16);
                            Color c = Color.decode(a);
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            PanelMake.lbl_color.setForeground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else if (str.contains("RGBA")) {
                            // This is checked after the # test. RGBA(255,128,0,128) becomes
                            // FF800080, with alpha as a 0 to 255 integer written last.
                            str = str.replace("RGBA", "").replace("(", "").replace(")", "").replace(" ", "");
                            String[] part = str.split(",");
                            int R = Integer.valueOf(part[0]);
                            int G = Integer.valueOf(part[1]);
                            int B = Integer.valueOf(part[2]);
                            int alpha = Integer.valueOf(part[3]);
                            str = String.format("%02X%02X%02X%02X", R, G, B, alpha);
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            PanelMake.lbl_color.setForeground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else {
                            // The fallback treats the text as eight bare hex digits: FF800080
                            // decodes as #FF8000 with alpha 128. code_field is not rewritten, and
                            // fewer than two characters make setLength throw.
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            StringBuilder sb = new StringBuilder();
                            sb.append(str);
                            sb.setLength(str.length() - 2);
                            String a = sb.toString();
                            Integer alpha = Integer.parseInt(str.substring(str.length() - 2), 16);
                            Color c = Color.decode("#" + a);
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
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
