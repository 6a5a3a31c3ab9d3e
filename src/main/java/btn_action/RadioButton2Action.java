/*
 * Converts the colour code in PanelMake.code_field to a #-prefixed hex string when rbtn2 fires.
 * The result is copied to the system clipboard, logged through histset, and lbl_color is painted
 * with the decoded colour. The handler works on the alphaPartSet result and branches on alphaGet:
 * 0 builds #RRGGBB from 0x, RGB(...) or six bare hex digits, and 1 builds #RRGGBBAA from 0x,
 * RGBA(...) or eight bare hex digits. Every click ends by hiding and re-showing rightpane.
 */
package btn_action;

import base.PanelMake;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RadioButton2Action {

    /**
     * Only registers the rbtn2 listener. PanelMake.rbtn2 must already be non-null, and each extra
     * call adds another listener, so one click would convert more than once.
     */
    public static void main() {

        PanelMake.rbtn2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                //rbtn2 #FFFFFF
                if (e.getSource() == PanelMake.rbtn2) {
                    // All branches use this alphaPartSet result, not the raw field text. An empty
                    // result skips both branches, so only the rightpane refresh happens.
                    String str = PanelMake.alphaPartSet(PanelMake.code_field.getText());
                    String name = PanelMake.name_field.getText();
                    // One clipboard serves every branch. Contents are set with a null owner, so no
                    // lostOwnership callback runs when something else replaces them.
                    Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();

                    // In opaque mode alpha is reset to "1.0" and sliderset is called before
                    // converting. Colours below are built without an alpha argument.
                    if (PanelMake.alphaGet() == 0 && str.length() != 0) {
                        PanelMake.alphaset("1.0");
                        PanelMake.sliderset();
                        // Branch order matters: the 0x prefix is checked first, then any text
                        // containing RGB, then exactly six characters, then the fallback. For
                        // example, 0xFF8000 becomes #FF8000.
                        if (str.contains("0x")) {
                            str = str.replace("0x", "#");
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            // A malformed code makes Color.decode throw NumberFormatException
                            // after the field, history and clipboard have already changed.
                            Color c = Color.decode(str);
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else if (str.contains("RGB")) {
                            // Stripping the label, brackets and spaces turns RGB(255, 128, 0) into
                            // 255,128,0, which formats as #FF8000. %02X pads small values, so 10
                            // becomes 0A.
                            str = str.replace("RGB", "").replace("(", "").replace(")", "").replace(" ", "");
                            String[] part = str.split(",");
                            int R = Integer.valueOf(part[0]);
                            int G = Integer.valueOf(part[1]);
                            int B = Integer.valueOf(part[2]);
                            str = String.format("#%02X%02X%02X", R, G, B);
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            // The label uses the parsed integers directly. Color rejects
                            // components outside 0 to 255 with IllegalArgumentException.
                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else if (str.length() == 6) {
                            str = "#" + str;
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            Color c = Color.decode(str);
                            int R = c.getRed();
                            int G = c.getGreen();
                            int B = c.getBlue();
                            PanelMake.lbl_color.setForeground(new Color(R, G, B));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else {
                            // The fallback copies and logs the text unchanged and leaves
                            // code_field as typed, for example #FF8000. Color.decode also accepts
                            // a 0X prefix or plain decimal here.
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            Color c = Color.decode(str);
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
                            str = str.replace("0x", "#");
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            StringBuilder sb = new StringBuilder();
                            sb.append(str);
                            // Cutting two characters drops the alpha byte: #FF800080 leaves
                            // #FF8000 to decode, and its last two characters, 80, parse in base 16
                            // to alpha 128.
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
                            // RGBA(255,128,0,128) gives #FF800080. Alpha is a 0 to 255 integer,
                            // not a fraction, and is written last.
                            str = str.replace("RGBA", "").replace("(", "").replace(")", "").replace(" ", "");
                            String[] part = str.split(",");
                            int R = Integer.valueOf(part[0]);
                            int G = Integer.valueOf(part[1]);
                            int B = Integer.valueOf(part[2]);
                            int alpha = Integer.valueOf(part[3]);
                            str = String.format("#%02X%02X%02X%02X", R, G, B, alpha);
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);

                            PanelMake.lbl_color.setForeground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setBackground(new Color(R, G, B, alpha));
                            PanelMake.lbl_color.setOpaque(true);
                            PanelMake.lbl_color.repaint();
                        } else if (str.length() == 8) {
                            str = "#" + str;
                            PanelMake.code_field.setText(str);
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            StringBuilder sb = new StringBuilder();
                            sb.append(str);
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
                        } else {
                            // The fallback keeps the text as typed and still reads its last two
                            // characters as hex alpha. Input shorter than two characters makes
                            // setLength throw.
                            PanelMake.histset(name + " " + str + " copied");
                            clip.setContents(new StringSelection(str), null);
                            StringBuilder sb1 = new StringBuilder();
                            sb1.append(str);
                            sb1.setLength(str.length() - 2);
                            String a = sb1.toString();
                            Integer alpha = Integer.parseInt(str.substring(str.length() - 2), 16);
                            Color c = Color.decode(a);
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
                    // the new field text and label colour. This runs even when no branch applied.
                    PanelMake.rightpane.setVisible(false);

                    PanelMake.rightpane.setVisible(true);

                }
            }
        });

    }

}
