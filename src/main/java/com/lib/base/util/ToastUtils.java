/*
 * Shows short or long toasts through one shared Toast, so a new message replaces the text and
 * duration of the last one instead of queuing another.
 */
package com.lib.base.util;

import android.widget.Toast;

public class ToastUtils extends ContextUtils {

	private static Toast toast;

	public static void showShort(String message) {
		// Messages that ValidUtils.isNotEmpty rejects show nothing; exceptions while showing are
		// ignored.
		if (ValidUtils.isNotEmpty(message)) {
			try {
				if (toast != null) {
					// A reused toast takes the duration of the method called now.
					toast.setText(message);
					toast.setDuration(Toast.LENGTH_SHORT);
				} else {
					toast = Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT);
				}
				toast.show();
			} catch (Exception e) {
			}
		}
	}

	public static void showLong(String message) {
		if (ValidUtils.isNotEmpty(message)) {
			try {
				if (toast != null) {
					toast.setText(message);
					toast.setDuration(Toast.LENGTH_LONG);
				} else {
					toast = Toast.makeText(getApplication(), message, Toast.LENGTH_LONG);
				}
				toast.show();
			} catch (Exception e) {
			}
		}
	}

}
