package com.lib.base.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegexUtils {
	private static boolean isValidXmlChar(int c) {
		// Takes a code point, so characters beyond 0xFFFF such as emoji fall in the last range.
		return c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF)
				|| (c >= 0xE000 && c <= 0xFFFD) || (c >= 0x10000 && c <= 0x10FFFF);
	}

	/**
	 * 判断输入的字符串是否是一个合法的手机号码
	 */
	public static boolean isMobilePhone(String mobileNumber) {
		// Requires exactly 11 digits starting with 1, the same rule as isPhoneNumber.
		String regex = "^[1]\\d{10}$";
		return matchesRegex(regex, mobileNumber);
	}

	/***
	 * 判断基本数据是否符合正则式
	 * 
	 * @param regex
	 *            正则式模版
	 * @param input
	 *            被验证的数据
	 */
	public static boolean matchesRegex(String regex, String input) {
		boolean flag = false;
		if (TextUtils.isEmpty(input)) {
			flag = false;
		} else {
			flag = Pattern.matches(regex, input);
		}
		return flag;
	}
	
	public static boolean isPhoneNumber(String str) {
        if(TextUtils.isEmpty(str)) return false;
        
        return str.matches("[1]\\d{10}");
    }

	public static boolean containsInvalidChar(String txt) {
		// 只要含有一个非法的XML字符就返回true

		int n = txt.length();

		for (int i = 0; i < n; i = txt.offsetByCodePoints(i, 1)) {
			int c = txt.codePointAt(i);
			if (!isValidXmlChar(c)) {
				return true;
			}
		}
		return false;
	}
}
