package com.ralvelor.opps.util;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on number strings; results are plain decimal strings. Text that is not a
 * number throws NumberFormatException.
 */
public class MathUtil {

	public static String add(String v1, String v2) {
		return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
	}

	public static String sub(String v1, String v2) {
		return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
	}

	/**
	 * Divides to the given scale, rounding half up: ("1", "3", 3) gives "0.333".
	 */
	public static String div(String v1, String v2, int scale) {
		return new BigDecimal(v1).divide(new BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * Rounds half up to the given scale: ("12.5", 0) gives "13".
	 */
	public static String round(String v, int scale) {
		return new BigDecimal(v).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
