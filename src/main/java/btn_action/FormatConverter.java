package btn_action;

import java.math.BigDecimal;

/**
 * Converts an RGB color, 0–255 per channel, into HSV, HSL and CMYK. Hue is in degrees from 0 to
 * 360; every other part is a percentage from 0 to 100.
 */
public class FormatConverter {

	/**
	 * Returns hue, saturation and value. Grey has hue 0 and saturation 0, black also value 0.
	 */
	public static BigDecimal[] RGBtoHSV(int r, int g, int b) {
		int max = Math.max(r, Math.max(g, b));
		int min = Math.min(r, Math.min(g, b));
		int delta = max - min;
		// Products are taken before the one division, so a whole-number result comes out exact.
		double hue = 0;
		if (delta != 0) {
			if (max == r) {
				hue = 60.0 * (g - b) / delta;
			} else if (max == g) {
				hue = 60.0 * (b - r) / delta + 120;
			} else {
				hue = 60.0 * (r - g) / delta + 240;
			}
			if (hue < 0) {
				hue += 360;
			}
		}
		double saturation = (max == 0) ? 0 : 100.0 * delta / max;
		double value = 100.0 * max / 255;
		return new BigDecimal[] { BigDecimal.valueOf(hue), BigDecimal.valueOf(saturation), BigDecimal.valueOf(value) };
	}

	/**
	 * Returns hue, saturation and lightness. The hue is the one of HSV.
	 */
	public static float[] RGBtoHSL(int r, int g, int b) {
		int max = Math.max(r, Math.max(g, b));
		int min = Math.min(r, Math.min(g, b));
		float hue = RGBtoHSV(r, g, b)[0].floatValue();
		// The saturation's divisor is 0 only for black and white, which have no saturation.
		int divisor = 255 - Math.abs(max + min - 255);
		float saturation = (divisor == 0) ? 0 : 100f * (max - min) / divisor;
		float lightness = 100f * (max + min) / 510;
		return new float[] { hue, saturation, lightness };
	}

	/**
	 * Returns cyan, magenta, yellow and key. Black is key 100 with no other ink.
	 */
	public static float[] RGBtoCMYK(int r, int g, int b) {
		int max = Math.max(r, Math.max(g, b));
		float key = 100f * (255 - max) / 255;
		if (max == 0) {
			return new float[] { 0, 0, 0, key };
		}
		return new float[] { 100f * (max - r) / max, 100f * (max - g) / max, 100f * (max - b) / max, key };
	}
}
