package com.ralvelor.opps.util;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

/**
 * Chinese characters to pinyin. Characters that are not Chinese are kept as they are.
 */
public class PinyingUtil {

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

	// one entry per character, read as words: "重庆" gives {"chong", "qing"}
	private static String[] toPinyin(String hanzi) {
		if (hanzi == null || hanzi.isEmpty()) {
			return new String[0];
		}
		try {
			return PinyinHelper.convertToPinyinString(hanzi, ",", PinyinFormat.WITHOUT_TONE).split(",");
		} catch (PinyinException e) {
			throw new IllegalStateException(e);
		}
	}
}
