/*
 * Called when a response's result is "closed", after the close event is posted.
 */
package com.pelnoren.lib.request;

public interface CloseCallback {
    void onClosed();
}
