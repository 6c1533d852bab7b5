package com.ixvibex.lib.util;

/**
 * Null-safe string checks.
 */
public class TextUtil {

	/** null or "" **/
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

	/** holds at least one character that is not white space **/
	public static boolean hasText(String text) {
		return text != null && text.trim().length() > 0;
	}

	/** digits only, at least one **/
	public static boolean isNumeric(String text) {
		return hasText(text) && text.matches("\\d+");
	}

	/** the first max characters, with "..." when longer **/
	public static String truncate(String text, int max) {
		if (text == null || text.length() <= max) {
			return text;
		}
		return text.substring(0, max) + "...";
	}
}
