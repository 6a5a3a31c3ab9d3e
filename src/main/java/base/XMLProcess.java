package base;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads and edits the settings: LAF, LOG and the 25 registration slots nameNN, romajiNN and
 * codeNN. They are loaded once from settings.xml in the working directory, or from the defaults
 * in the jar while that file does not exist yet, and held in memory until XMLMake writes them.
 */
public class XMLProcess {
	static final String FILE_NAME = "settings.xml";
	static final Properties settings = new Properties();

	static Properties load() throws IOException {
		if (settings.isEmpty()) {
			File file = new File(FILE_NAME);
			try (InputStream in = file.exists() ? new FileInputStream(file) : XMLProcess.class.getResourceAsStream("/" + FILE_NAME)) {
				settings.loadFromXML(in);
			}
		}
		return settings;
	}

	public static String XMLParser(String key) throws IOException {
		return load().getProperty(key);
	}

	/**
	 * Changes the value in memory only; XMLMake.main() writes it to the file.
	 */
	public static void XMLEditor(String key, String value) {
		try {
			load().setProperty(key, value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
