/*
 * Pattern constants for SimpleDateFormat, plus formatNow, which formats the current time in the
 * default locale and time zone.
 */
package com.lib.base.util;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * 日期工具类
 */
public class DateUtils {
	public static String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	public static String DATE = "yyyy-MM-dd";
	public static String YEAR_MONTH = "yyyy-MM";
	public static String DATE_MINUTE = "yyyy-MM-dd HH:mm";
	public static String MONTH_DAY = "MM/dd";
	public static String TIME_SECOND = "HH:mm:ss";
	public static String TIME_MINUTE = "HH:mm";
	
	/**
	 * <B>说明：获取指定格式的当前时间</B>
	 */
	public static String formatNow(String dateFormat) {
		String currentTime = null;
		try {
			// An invalid pattern throws here, so formatNow returns null.
			SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
			GregorianCalendar gc = new GregorianCalendar();
			currentTime = sf.format(gc.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentTime;
	}
}
