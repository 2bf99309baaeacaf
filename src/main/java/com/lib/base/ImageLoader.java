package com.lib.base;

/**
 * Application-wide ImageLoader slot of BaseApplication; nothing in the app sets or reads one.
 */
public class ImageLoader {
}
