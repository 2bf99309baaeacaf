/*
 * Receives the parsed model when its result is "ok" or missing.
 */
package com.pelnoren.lib.request;

public interface SuccessCallback<T> {
    void onSuccess(T model);
}
