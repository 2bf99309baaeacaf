/*
 * Static wrapper over android.util.Log in which each level prints only if both the master switch
 * and that level's flag are set. With the shown defaults, debug and error print and info does not.
 */
package com.lib.base.app;

import android.util.Log;

public final class Logger {
    /**
     * Clearing enabled silences all three methods regardless of the per-level flags.
     */
    private static boolean enabled = true;
    private static boolean debugEnabled = true;

    private static boolean verboseEnabled = false;
    private static boolean infoEnabled = false;
    private static boolean warnEnabled = false;
    private static boolean errorEnabled = true;

    public static void debug(final String tag, final String message) {
        if (enabled && debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void info(final String tag, final String message) {
        if (enabled && infoEnabled) {
            Log.i(tag, message);
        }
    }

    public static void error(final String tag, final String message) {
        if (enabled && errorEnabled) {
            Log.e(tag, message);
        }
    }
}
