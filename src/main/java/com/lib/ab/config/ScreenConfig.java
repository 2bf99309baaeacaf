package com.lib.ab.config;

/**
 * Size of the screen the layouts were designed for, in pixels.
 */
public class ScreenConfig {
    /**
     * Not final: any code may replace the design size, and later reads see the new value.
     */
    public static int designWidth = 720;
    public static int designHeight = 1280;
}
