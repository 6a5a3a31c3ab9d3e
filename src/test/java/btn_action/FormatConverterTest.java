/*
 * Checks FormatConverter's HSV, HSL and CMYK results for greys, black, white, one colour per hue
 * sector, and colours whose HSV and HSL saturations differ. The helper formats prints all ten
 * results on one line, rounded the same way as the app's history output.
 */
package btn_action;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Test;

public class FormatConverterTest {

	// Printed as AdjustButtonAction prints them: HSV truncated, HSL floored, CMYK rounded.
	private static String formats(int r, int g, int b) {
		StringBuilder sb = new StringBuilder();
		// setScale with DOWN truncates, so 209.88 prints as 209.
		for (BigDecimal v : FormatConverter.RGBtoHSV(r, g, b)) sb.append(v.setScale(0, RoundingMode.DOWN)).append(' ');
		for (float v : FormatConverter.RGBtoHSL(r, g, b)) sb.append((int) Math.floor(v)).append(' ');
		for (float v : FormatConverter.RGBtoCMYK(r, g, b)) sb.append(Math.round(v)).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void convertsGreysAndEveryHueSector() {
		assertEquals("0 0 50 0 0 50 0 0 0 50", formats(128, 128, 128));
		assertEquals("0 0 0 0 0 0 0 0 0 100", formats(0, 0, 0));
		assertEquals("0 0 100 0 0 100 0 0 0 0", formats(255, 255, 255));
		assertEquals("0 100 100 0 100 50 0 100 100 0", formats(255, 0, 0));
		assertEquals("30 100 100 30 100 50 0 50 100 0", formats(255, 128, 0));
		// (128,255,0) has green as its maximum: 60·(0−128)/255 + 120 ≈ 89.9, which truncates to
		// 89.
		assertEquals("89 100 100 89 100 50 50 0 100 0", formats(128, 255, 0));
		assertEquals("150 100 100 150 100 50 100 0 50 0", formats(0, 255, 128));
		assertEquals("209 100 100 209 100 50 100 50 0 0", formats(0, 128, 255));
		assertEquals("270 100 100 270 100 50 50 100 0 0", formats(128, 0, 255));
		assertEquals("329 100 100 329 100 50 0 100 50 0", formats(255, 0, 128));
		// a dark, a light and a pale colour: saturations differ between HSV and HSL
		assertEquals("240 50 50 240 33 37 50 50 0 50", formats(64, 64, 128));
		// For (255,128,128), HSV saturation is 100·127/255 ≈ 49.8, which truncates to 49. The HSL
		// divisor is 127, giving saturation 100.
		assertEquals("0 49 100 0 100 75 0 50 50 0", formats(255, 128, 128));
	}
}
