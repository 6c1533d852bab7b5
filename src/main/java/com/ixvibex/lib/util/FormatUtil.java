package com.ixvibex.lib.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the backend sends them (yyyy-MM-dd, yyyy-MM-dd HH:mm:ss), times (HH:mm), prices, file
 * sizes and the checks of login names and ID numbers. A parse that fails gives null; formatting
 * null gives "".
 */
public class FormatUtil {
	private static final String DATE = "yyyy-MM-dd";
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	private static final String TIME = "HH:mm";
	private static final String FULL_DATE = "yyyy-MM-dd HH:mm";

	private static String format(String pattern, Date date) {
		return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	private static Date parse(String pattern, String text) {
		if (TextUtil.isEmpty(text)) {
			return null;
		}
		try {
			// parse(String) reads the pattern's length and ignores trailing text
			return new SimpleDateFormat(pattern, Locale.US).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatDate(Date date) {
		return format(DATE, date);
	}

	public static String formatDate(long time) {
		return format(DATE, new Date(time));
	}

	public static String formatDateTime(Date date) {
		return format(FULL_DATE, date);
	}

	public static String formatTime(Date date) {
		return format(TIME, date);
	}

	public static String formatFullDate(Date date) {
		return format(DATE_TIME, date);
	}

	public static Date parseDate(String text) {
		return parse(DATE, text);
	}

	public static Date parseDateTime(String text) {
		Date date = parse(DATE_TIME, text);
		return date != null ? date : parse(FULL_DATE, text);
	}

	/** the price with at most two decimals, behind the given unit **/
	public static String formatPrice(double price, String unit) {
		return (unit == null ? "" : unit) + new DecimalFormat("0.##").format(price);
	}

	public static String formatAmount(float amount, String unit) {
		return formatPrice(amount, unit);
	}

	public static String formatFileSize(long size) {
		if (size < 1024) {
			return size + "B";
		}
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		}
		if (size < 1024L * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}

	public static boolean isMobileNumber(String text) {
		return text != null && text.matches("1\\d{10}");
	}

	public static boolean isEmail(String text) {
		return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 15 digits, or 17 digits and a check character that the weights give **/
	public static boolean isIdCardNo(String text) {
		if (text == null) {
			return false;
		}
		if (text.matches("\\d{15}")) {
			return true;
		}
		if (!text.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (text.charAt(i) - '0') * weights[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(text.charAt(17));
	}
}
