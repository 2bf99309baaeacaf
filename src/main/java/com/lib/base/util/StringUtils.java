/*
 * Static text helpers: number-to-label lookups, a blank test, a password check that reports its
 * first failure as a toast, and a parser that turns comma-separated hours into a start-end range.
 */
package com.lib.base.util;

import com.lib.base.app.Logger;

import java.util.Arrays;

public final class StringUtils {

	/**
	 * 根据输入的数字获取相应的星期
	 */
	public static String getWeekday(int num) {
		String str = "";
		// Only 1 to 7 have labels; any other number returns an empty string.
		switch (num) {
		case 1:
			str = "周一";
			break;
		case 2:
			str = "周二";
			break;
		case 3:
			str = "周三";
			break;
		case 4:
			str = "周四";
			break;
		case 5:
			str = "周五";
			break;
		case 6:
			str = "周六";
			break;
		case 7:
			str = "周日";
			break;
		default:
			break;
		}
		return str;
	}

	/**
	 * 判断一个字符串是否含有文本
	 * 
	 * 如果字符串本身为 null ，或者为空（""），或者trim()去除前后空格后为空，则返回为 true
	 * 
	 * @param str
	 *            要判断的字符串
	 * @return 如果字符串是 null ，或者为空（""），或者trim()去除前后空格后也为空，则返回为 true ，
	 *         否则返回 false 。
	 */
	public static boolean isBlank(String str) {
		boolean isBlank = false;
		if (str == null || str.trim().length() == 0) {
			isBlank = true;
		}
		return isBlank;
	}

	/**
	 * 检测密码输入是否合法
	 * 
	 * @param min
	 *            最小长度
	 * @param max
	 *            最大长度
	 * @return true通过,false不通过
	 */
	public static boolean checkPassword(String passWord, int min, int max) {
		// Checks run blank, too short, too long, then the character range; the first failure shows
		// its toast and returns false, so one message appears per call.
		if (StringUtils.isBlank(passWord)) {
			ToastUtils.showShort("密码不能为空...");
			return false;
		} else if (passWord.length() < min) {
			ToastUtils.showShort("密码不能小于6位");
			return false;
		} else if (passWord.length() > max) {
			ToastUtils.showShort("密码不能大于16位");
			return false;
		} else if (containsChinese(passWord)) {
			ToastUtils.showShort("密码不能含有中文");
			return false;
		}
		return true;

	}

	/**
	 * 判断字符串中是否包含中文
	 * 
	 * @param str
	 *            待校验字符串
	 * @return 是否包含中文
	 */
	public static Boolean containsChinese(String str) {
		boolean temp = false;
		if (isBlank(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			String cel = str.substring(i, i + 1);
			if (cel.matches("[\u0391-\uffe5]")) {
				temp = true;
			}
		}
		return temp;
	}

	/**
	 * 根据时间区间获取描述，如上午、下午等
	 */
	public static String getDayPeriod(int time) {
		String str = "";
		// Hours 0-11, 12-17 and 18-23 get a label; anything outside 0-23 returns an empty string.
		if (time >= 0 && time < 12) {
			str = "上午";
		} else if (time >= 12 && time < 18) {
			str = "下午";
		} else if (time >= 18 && time < 24) {
			str = "晚上";
		}
		return str;
	}

	/**
	 * 根据返回的时间段字符串，格式化成固定格式
	 */
	public static String formatTimeRange(String str) {
		if (isBlank(str)) {
			return "";
		}
		String[] num = str.split(",");
		int[] intNum = new int[num.length];
		for (int i = 0; i < num.length; i++) {
			try {
				// Spaces around an hour are allowed; an unparsable entry is logged and left as -1,
				// which sorts first and is passed over.
				intNum[i] = Integer.parseInt(num[i].trim());
			} catch (NumberFormatException ne) {
				Logger.error("zcl", "NumberFormat Exception: str=" + str);
				intNum[i] = -1;
			}
		}
		// Sorting puts the earliest hour first and the latest last, so input order does not
		// matter; "11,9,10" becomes 9,10,11 and formats as "9:00-12:00".
		Arrays.sort(intNum);
		int start = 0;
		// Skips leading -1 entries but stops at the last index, keeping start in bounds.
		while (start < intNum.length - 1 && intNum[start] < 0) {
			start++;
		}
		int end = intNum[intNum.length - 1];
		// The range ends one hour after the last listed hour, so a last hour of 23 wraps to
		// midnight: "20,23" gives "20:00-00:00".
		if (end >= 23) {
			return intNum[start] + ":00-00:00";
		} else {
			return intNum[start] + ":00-" + (end + 1) + ":00";
		}
	}

	public static String getSubjectName(String str) {
		String name = "";
		// Switching on a String throws NullPointerException for null; values other than "1" to "4"
		// return an empty string.
		switch (str) {
		case "1":
			name = "科目一";
			break;
		case "2":
			name = "科目二";
			break;
		case "3":
			name = "科目三";
			break;
		case "4":
			name = "科目四";
			break;
		default:
			break;
		}
		return name;
	}

}// end
