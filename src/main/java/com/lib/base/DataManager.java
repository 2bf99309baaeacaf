package com.lib.base;

/**
 * Application-wide DataManager slot of BaseApplication; nothing in the app sets or reads one.
 */
public class DataManager {
}
