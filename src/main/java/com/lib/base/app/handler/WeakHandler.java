/*
 * Handler that holds its target only through a weak reference, so queued messages do not keep the
 * target reachable.
 */
package com.lib.base.app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Abstract WeakReference Handler
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> ref;

    public WeakHandler(T reference, Looper looper) {
        super(looper);
        ref = new WeakReference<T>(reference);
    }

    /**
     * Dispatch message to handler
     *
     * @param ref target
     * @param msg message
     */
    public abstract void dispatchMessage(T ref, Message msg);

    /**
     * The abstract dispatchMessage above takes the target as an extra argument, so it overloads
     * Handler.dispatchMessage(Message) instead of overriding it.
     */
    @Override
    public void handleMessage(Message msg) {
        T t = ref.get();
        // Messages that arrive after the target was collected are dropped silently.
        if (t == null)
            return;

        dispatchMessage(t, msg);
    }
}
