package com.lib.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics of the application, read once when the application starts.
 */
public class ScreenUtils extends ContextUtils {
    private static DisplayMetrics metrics;

    public static void init() {
        metrics = getApplication().getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getMetrics(Context context) {
        // Read at call time from the given context, unlike the metrics cached by init.
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        // init must run first; until then metrics is null and this throws.
        return metrics.widthPixels;
    }
}
