/*
 * Maps null or empty text to "", otherwise returns TextFormatter.format(text).
 */
package com.lib.base.util.text;

import android.text.TextUtils;

public class TextHelper {
	
	public static String orEmpty(String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		return TextFormatter.format(text);
	}
}
