/*
 * Handles clicks on PanelMake.show_btn by turning the typed code into a colour preview, a
 * clipboard copy and a history line. It also treats three typed commands as settings changes. The
 * listener reads the code, name and alpha fields and converts the alpha text to a 0–255 value, a
 * two-digit hex string and a slider percent. If the code is not a command, PanelMake.alphaGet
 * picks the mode. In alpha mode the code is rebuilt with the new alpha and written back to the
 * field and slider. Otherwise the code is copied as typed and the alpha controls are reset to 1.0.
 * Every path shares the static fields of PanelMake and ColorSampleJP.
 */
package btn_action;

import base.ColorSampleJP;
import base.PanelMake;
import base.XMLMake;
import base.XMLProcess;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class ShowButtonAction {
	
	/**
	 * Call once after PanelMake.show_btn exists; it only registers the listener, and a second call
	 * would add a second one.
	 */
	public static void main() {
		
		PanelMake.show_btn.addActionListener(new ActionListener (){
		    public void actionPerformed(ActionEvent e){
		      if(e.getSource() == PanelMake.show_btn){

		    	PanelMake.alphaCaution(PanelMake.alpha_field);
		        String code = PanelMake.code_field.getText();
		        String name = PanelMake.name_field.getText();
		        String alpha_value = PanelMake.alpha_field.getText();
		        // The alpha text is parsed before the command checks, so even startlog needs a
		        // number there, and non-numeric text throws NumberFormatException; the byte value
		        // truncates while the slider value rounds, so 0.5 gives alpha 127, alpha_hex 7F
		        // and alpha_slide 50.
		        int alpha = (int)(255 * Double.parseDouble(alpha_value));
		        String alpha_hex = String.format("%02X", alpha);
		    	int alpha_slide = (int) Math.round(100 * Double.parseDouble(alpha_value));
		    	Toolkit kit = Toolkit.getDefaultToolkit();
		    	Clipboard clip = kit.getSystemClipboard();
		    	
		    	// startlog and stoplog store True or False under the LOG tag, call XMLMake.main
		    	// and then ask for a restart; statuslog puts the stored LOG value into the code
		    	// field.
		    	if (code.equals("startlog")) {
				    
					  XMLProcess.XMLEditor("LOG","True");
		        	  XMLMake.main();

			    	  JLabel label = new JLabel(String.format("Please restart this app for the settings to take effect."));
			    	  JOptionPane.showMessageDialog(ColorSampleJP.tabbedpane, label,"INFORMATION",JOptionPane.INFORMATION_MESSAGE);

		    	} else if (code.equals("stoplog")) {
		    	
					  XMLProcess.XMLEditor("LOG","False");
		        	  XMLMake.main();
		        	  
			    	  JLabel label = new JLabel(String.format("Please restart this app for the settings to take effect."));
			    	  JOptionPane.showMessageDialog(ColorSampleJP.tabbedpane, label,"INFORMATION",JOptionPane.INFORMATION_MESSAGE);

		    	} else if (code.equals("statuslog")) {

					try {
						// An IOException from reading LOG is only printed, and the code field
						// keeps its text.
						PanelMake.codeset(XMLProcess.XMLParser("LOG"));
					} catch (IOException e1) {
						e1.printStackTrace();
					}
		    	
		    	} else if(PanelMake.alphaGet() == 1) {
		    		
		        	// In alpha mode each branch rebuilds the code with the field's alpha, writes
		        	// it back with codeset, moves the slider, copies the rebuilt code and paints
		        	// the label with that alpha.
		        	if (code.contains("0x") || code.contains("#")) {
		        		// A prefixed 7 or 8 character code has no alpha yet, so the digits are
		        		// appended: #FF8000 with alpha 0.5 becomes #FF80007F.
		        		if(code.length() == 7 || code.length() == 8) {
				        	Color col = Color.decode(code); 
				        	int red = col.getRed();
				        	int green = col.getGreen();
				        	int blue = col.getBlue();
				        	String color_alpha = code +alpha_hex;
				        	PanelMake.codeset(color_alpha);
				        	PanelMake.slider.setValue(alpha_slide);
				        	PanelMake.histset(name + " " + color_alpha + " copied");
				        	clip.setContents(new StringSelection(color_alpha), null);
				        	PanelMake.lbl_color.setForeground(new Color(red,green,blue,alpha));
							PanelMake.lbl_color.setBackground(new Color(red,green,blue,alpha));
							PanelMake.lbl_color.setOpaque(true);
							PanelMake.lbl_color.repaint();
		        		} else {
				        	// Any other prefixed length is taken to end in two alpha digits, which
				        	// are replaced: #FF800040 is cut to #FF8000 and becomes #FF80007F.
				        	StringBuilder sb = new StringBuilder();
				        	sb.append(code);
				        	sb.setLength(code.length()-2);
				        	String rgb_part = sb.toString();
				        	Color col = Color.decode(rgb_part); 
				        	int red = col.getRed();
				        	int green = col.getGreen();
				        	int blue = col.getBlue();
				        	String color_alpha = rgb_part +alpha_hex;
				        	PanelMake.codeset(color_alpha);
				        	PanelMake.slider.setValue(alpha_slide);
				        	PanelMake.histset(name + " " + color_alpha + " copied");
				        	clip.setContents(new StringSelection(color_alpha), null);
				        	PanelMake.lbl_color.setForeground(new Color(red,green,blue,alpha));
							PanelMake.lbl_color.setBackground(new Color(red,green,blue,alpha));
							PanelMake.lbl_color.setOpaque(true);
							PanelMake.lbl_color.repaint();
		        		}
		        	} else {
		        		if (code.contains("RGB")) {

					    	  // three commas mean the code already carries an alpha component
					    	  int comma_num = 0;
					    	  for(int i = 0; i< code.length(); i++) {
						    	  if(code.charAt(i) == (',')) {
						    		  comma_num ++;
						    	  }
					    	  }

					    	  if(comma_num == 3) {
					    		  		
					    		  String code_ = code.replace("RGBA","").replace("(","").replace(")", "").replace(" ", "");
					    		  String[] code_spl = code_.split(",");
					    		  int red = Integer.valueOf(code_spl[0]);
					    		  int green = Integer.valueOf(code_spl[1]);
					    		  int blue = Integer.valueOf(code_spl[2]);

					    		  // Splitting the original code keeps its prefix and opening
					    		  // bracket, so RGBA(10,20,30,200) splits into RGBA(10, 20, 30 and
					    		  // 200) and is rebuilt as RGBA(10,20,30,127).
					    		  String[] code_list = code.split(",");
					    		  String color_alpha = code_list[0] + ","+ code_list[1] + ","+ code_list[2] + ","+ alpha +")";
										
					    		  PanelMake.histset(name + " " + color_alpha + " copied");
					    		  PanelMake.codeset(color_alpha);
					    		  PanelMake.slider.setValue(alpha_slide);
					    		  clip.setContents(new StringSelection(color_alpha), null);
					    		  PanelMake.lbl_color.setForeground(new Color(red,green,blue,alpha));
					    		  PanelMake.lbl_color.setBackground(new Color(red,green,blue,alpha));
					    		  PanelMake.lbl_color.setOpaque(true);
					    		  PanelMake.lbl_color.repaint();
					    		  
					    	  } else {
					    		  		
					    		  String code_ = code.replace("RGB","").replace("(","").replace(")", "").replace(" ", "");
					    		  String[] code_spl = code_.split(",");
					    		  int red = Integer.valueOf(code_spl[0]);
					    		  int green = Integer.valueOf(code_spl[1]);
					    		  int blue = Integer.valueOf(code_spl[2]);

					    		  String code_a = PanelMake.code_field.getText();
					    		  StringBuilder b = new StringBuilder();
					    		  b.append(code_a);
					    		  // Without an alpha part the closing bracket is dropped and the
					    		  // alpha appended, then RGB is renamed: RGB(10,20,30) becomes
					    		  // RGB(10,20,30,127) and then RGBA(10,20,30,127).
					    		  b.setLength(code_a.length()-1);
					    		  String color_alpha = b.toString()+ "," + alpha +")";
										
					    		  color_alpha = color_alpha.replace("RGB", "RGBA");
					    		  PanelMake.codeset(color_alpha);
					    		  PanelMake.slider.setValue(alpha_slide);
					    		  PanelMake.histset(name + " " + color_alpha + " copied");
					    		  clip.setContents(new StringSelection(color_alpha), null);
					    		  PanelMake.lbl_color.setForeground(new Color(red,green,blue,alpha));
					    		  PanelMake.lbl_color.setBackground(new Color(red,green,blue,alpha));
					    		  PanelMake.lbl_color.setOpaque(true);
					    		  PanelMake.lbl_color.repaint();
					    	  }

		        		} else if(code.length() == 6) {
		        			// Bare six-digit hex gets the alpha digits appended, so FF8000 becomes
		        			// FF80007F, and the colour is decoded with a # prefix.
		        			String color_alpha = code + alpha_hex;
							Color col = Color.decode("#"+code); 
				        	int red = col.getRed();
				        	int green = col.getGreen();
				        	int blue = col.getBlue();
				        	PanelMake.codeset(color_alpha);
				        	PanelMake.slider.setValue(alpha_slide);
				        	PanelMake.histset(name + " " + color_alpha + " copied");
				        	clip.setContents(new StringSelection(color_alpha), null);
				        	PanelMake.lbl_color.setForeground(new Color(red,green,blue,alpha));
							PanelMake.lbl_color.setBackground(new Color(red,green,blue,alpha));
							PanelMake.lbl_color.setOpaque(true);
							PanelMake.lbl_color.repaint();
						} else if(code.length() == 8){
				        	// Bare eight-digit hex has its last two digits replaced by the new
				        	// alpha; any other bare length without RGB matches no branch and
				        	// changes nothing.
				        	StringBuilder sb = new StringBuilder();
				        	sb.append(code);
				        	sb.setLength(code.length()-2);
				        	String rgb_part = sb.toString();
							Color col = Color.decode("#"+rgb_part); 
				        	int red = col.getRed();
				        	int green = col.getGreen();
				        	int blue = col.getBlue();
				        	String color_alpha = rgb_part +alpha_hex;
				        	PanelMake.codeset(color_alpha);
				        	PanelMake.slider.setValue(alpha_slide);
				        	PanelMake.histset(name + " " + color_alpha + " copied");
				        	clip.setContents(new StringSelection(color_alpha), null);
				        	PanelMake.lbl_color.setForeground(new Color(red,green,blue,alpha));
							PanelMake.lbl_color.setBackground(new Color(red,green,blue,alpha));
							PanelMake.lbl_color.setOpaque(true);
							PanelMake.lbl_color.repaint();
		        		}
		        	}
			    	// Runs after every alpha-mode branch, including input that matched none;
			    	// hiding and showing the pane again makes it redo its layout and repaint.
			    	PanelMake.rightpane.setVisible(false);
			    	PanelMake.rightpane.setVisible(true);
		        		
		    	} else {
					// Outside alpha mode the code is copied exactly as typed and the label is
					// painted opaque, with alphaset and sliderset first resetting the alpha
					// controls to 1.0.
					if (!(code.contains("0x") || code.contains("#"))) {
						if (code.length() == 6) {
					    	PanelMake.alphaset("1.0");
					    	PanelMake.sliderset();
				    		// FF8000 is decoded as 0xFF8000; bare codes of any other length
				    		// without RGB do nothing.
				    		Color col2 = Color.decode("0x" + code);
				    		int red = col2.getRed();
				    		int green = col2.getGreen();
				    		int blue = col2.getBlue();
			
				    		PanelMake.histset(name + " " + code + " copied");
				    		clip.setContents(new StringSelection(code), null);
				    		PanelMake.lbl_color.setForeground(new Color(red,green,blue));
				    		PanelMake.lbl_color.setBackground(new Color(red,green,blue));
				    		PanelMake.lbl_color.setOpaque(true);
				    		PanelMake.lbl_color.repaint();
			
						} else if (code.contains("RGB")) {
				    		PanelMake.alphaset("1.0");
				    		PanelMake.sliderset();
				    		
				    		// An RGBA code is shown without its alpha part.
				    		String code_ = code.replace("RGBA","").replace("RGB","").replace("(","").replace(")", "").replace(" ", "");
				    		String[] code_spl = code_.split(",");
				    		int red = Integer.valueOf(code_spl[0]);
				    		int green = Integer.valueOf(code_spl[1]);
				    		int blue = Integer.valueOf(code_spl[2]);
							
				    		PanelMake.histset(name + " " + code + " copied");
				    		clip.setContents(new StringSelection(code), null);
				    		PanelMake.lbl_color.setForeground(new Color(red,green,blue));
				    		PanelMake.lbl_color.setBackground(new Color(red,green,blue));
				    		PanelMake.lbl_color.setOpaque(true);
				    		PanelMake.lbl_color.repaint();
						}
		
					} else if (code.length() == 7 || code.length() == 8) {
			    		// Only prefixed codes of 7 or 8 characters reach here, so a longer one
			    		// such as #FF800080 copies nothing outside alpha mode.
			    		PanelMake.alphaset("1.0");
			    		PanelMake.sliderset();

		    			Color col2 = Color.decode(code);
	
			    		int red = col2.getRed();
			    		int green = col2.getGreen();
			    		int blue = col2.getBlue();
	
			    		PanelMake.histset(name + " " + code + " copied");
			    		clip.setContents(new StringSelection(code), null);
			    		PanelMake.lbl_color.setForeground(new Color(red,green,blue));
			    		PanelMake.lbl_color.setBackground(new Color(red,green,blue));
			    		PanelMake.lbl_color.setOpaque(true);
			    		PanelMake.lbl_color.repaint();
					}
			    	// Hiding and showing the right pane again makes Swing redo its layout and
			    	// repaint it.
			    	PanelMake.rightpane.setVisible(false);
			    	PanelMake.rightpane.setVisible(true);
		    	}
		      }
		    }
		});
	}
}
