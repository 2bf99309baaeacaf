package com.lib.base.util;

import android.content.Context;

public class DensityUtils {
	
	/**
	 * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素)
	 */
	public static int toPx(Context context, float dpValue) {
		if (context == null) {
	         return (int)dpValue;
	     }
		
		// These two values match LayoutParams MATCH_PARENT and WRAP_CONTENT and are passed through
		// unscaled.
		if (-1.0f == dpValue) {
			return -1;
		}
		
		if (-2.0f == dpValue) {
			return -2;
		}
		
	     final float scale = context.getResources().getDisplayMetrics().density;
	     // Adding 0.5 before the int cast rounds to nearest. Example: density 2.0 turns 10.3dp
	     // into 21px.
	     return (int)(dpValue * scale + 0.5f);
	}
}
