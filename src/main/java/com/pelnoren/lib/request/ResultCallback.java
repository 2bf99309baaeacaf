/*
 * Receives a failure's code and description, both null when parsing failed.
 */
package com.pelnoren.lib.request;

public interface ResultCallback {
    void onFailure(String errorCode, String errorDesc);
}
