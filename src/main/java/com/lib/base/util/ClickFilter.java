/*
 * Reports a call within 500 ms of the last accepted one as a fast click; the timestamp is static
 * and shared by every caller.
 */
package com.lib.base.util;

import android.content.Context;

/**
 * 过滤不规范操作模块
 *
 */
public class ClickFilter {
	public static long lastClickTime = 0;
	public static boolean isFastClick(Context mContext) {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if ( 0< timeD && timeD < 500) {
			return true;
		}
		// Only accepted clicks move the timestamp: after one at 1000 ms, 1300 is rejected and 1600
		// is accepted.
		lastClickTime = time;
		return false;
	}
	
}
