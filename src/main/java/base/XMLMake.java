package base;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the settings held by XMLProcess to settings.xml in the working directory.
 */
public class XMLMake {
	public static void main() {
		try (OutputStream out = new FileOutputStream(XMLProcess.FILE_NAME)) {
			XMLProcess.load().storeToXML(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
