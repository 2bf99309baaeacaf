package com.lib.base;

/**
 * Application-wide ServiceClient slot of BaseApplication; nothing in the app sets or reads one.
 */
public class ServiceClient {
}
