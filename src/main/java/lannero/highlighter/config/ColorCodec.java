package lannero.highlighter.config;

import java.util.OptionalInt;

/**
 * Reads and tidies the ARGB colors of tracked items.
 */
public final class ColorCodec {
	private static final int DEFAULT_ALPHA = 0xCC000000;

	private ColorCodec() {
	}

	/**
	 * Parses "#AARRGGBB" or "#RRGGBB" (taken as opaque), the '#' optional, surrounding spaces
	 * ignored, hex digits in either case. Anything else gives an empty result.
	 */
	public static OptionalInt parseHex(String text) {
		if (text == null) {
			return OptionalInt.empty();
		}
		String hex = text.trim();
		if (hex.startsWith("#")) {
			hex = hex.substring(1);
		}
		if ((hex.length() != 8 && hex.length() != 6) || !hex.matches("[0-9a-fA-F]+")) {
			return OptionalInt.empty();
		}
		int color = Integer.parseUnsignedInt(hex, 16);
		return OptionalInt.of(hex.length() == 6 ? 0xFF000000 | color : color);
	}

	/**
	 * A color whose alpha is 0 would draw nothing, so it gets the alpha 0xCC that every default
	 * color has. Any other color is returned unchanged.
	 */
	public static int normalize(int color) {
		return (color & 0xFF000000) == 0 ? DEFAULT_ALPHA | color : color;
	}
}
