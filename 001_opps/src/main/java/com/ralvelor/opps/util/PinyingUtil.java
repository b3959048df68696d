package com.ralvelor.opps.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese characters to pinyin. Characters that are not Chinese are kept as they are.
 */
public class PinyingUtil {

	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/**
	 * Full pinyin without tones: "北京" gives "beijing". Null gives "".
	 */
	public static String hanziToPinyin(String hanzi) {
		return stringArrayToString(toPinyin(hanzi));
	}

	/**
	 * The first letter of each character's pinyin: "北京" gives {"b", "j"}.
	 */
	public static String[] getHeadByString(String hanzi) {
		String[] pinyin = toPinyin(hanzi);
		String[] head = new String[pinyin.length];
		for (int i = 0; i < pinyin.length; i++) {
			head[i] = pinyin[i].substring(0, 1);
		}
		return head;
	}

	/**
	 * Joins the array without a separator: {"b", "j"} gives "bj".
	 */
	public static String stringArrayToString(String[] array) {
		StringBuilder sb = new StringBuilder();
		for (String s : array) {
			sb.append(s);
		}
		return sb.toString();
	}

	// one entry per character: its first reading, or the character itself when it has none
	private static String[] toPinyin(String hanzi) {
		if (hanzi == null) {
			return new String[0];
		}
		String[] result = new String[hanzi.length()];
		for (int i = 0; i < hanzi.length(); i++) {
			char c = hanzi.charAt(i);
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				throw new IllegalStateException(e);
			}
			result[i] = (readings == null || readings.length == 0) ? String.valueOf(c) : readings[0];
		}
		return result;
	}
}
