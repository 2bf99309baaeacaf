package com.lib.custom.http.callback;

/**
 * Told when a request could not get an answer: a network failure or an HTTP error status.
 */
public interface ErrorListener {
    /**
     * code is -1 when the connection failed, otherwise the status the server answered with;
     * message holds the error text.
     */
    void onResult(int code, String message);
}
