/*
 * Converts dp to whole pixels by display density, passing layout size constants through unchanged.
 */
package com.lib.base.util;

import android.content.Context;
import android.view.ViewGroup;

public class DensityUtils {
	
	/**
	 * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素)
	 */
	public static int toPx(Context context, float dpValue) {
		if (context == null) {
	         // Without a context the value is just truncated, as if density were 1.
	         return (int)dpValue;
	     }
		
		// MATCH_PARENT and WRAP_CONTENT are passed through unscaled.
		if (ViewGroup.LayoutParams.MATCH_PARENT == dpValue) {
			return ViewGroup.LayoutParams.MATCH_PARENT;
		}
		
		if (ViewGroup.LayoutParams.WRAP_CONTENT == dpValue) {
			return ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		
	     final float scale = context.getResources().getDisplayMetrics().density;
	     // Adding 0.5 before the cast rounds positive results to nearest; 3 dp at density 1.5
	     // gives 4.5 + 0.5 = 5.
	     return (int)(dpValue * scale + 0.5f);
	}
}
