package com.lib.base.util.text;

/**
 * Formats text for display: surrounding whitespace is removed.
 */
public class TextFormatter {

    public static String format(String text) {
        // A null text throws NullPointerException; whitespace-only text gives an empty string.
        return text.trim();
    }
}
