/*
 * Declares a single callback that delivers an integer code and a response string.
 */
package com.lib.custom.callback;

public interface ResultCallback {
    void onResult(int code, String response);
}
