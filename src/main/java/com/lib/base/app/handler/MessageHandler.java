package com.lib.base.app.handler;

import android.os.Looper;
import android.os.Message;

/**
 * Hands every message to its listener's onSuccess, on the thread of its looper; the mode names
 * which thread that is.
 */
public class MessageHandler<T extends MessageListener> extends WeakHandler<T> {

    public enum ThreadMode {
        UI, BackProcess
    }

    public MessageHandler(T listener, Looper looper, ThreadMode mode) {
        super(listener, looper);
    }

    @Override
    public void dispatchMessage(T ref, Message msg) {
        // Every message, whatever its what, goes to onSuccess; there is no failure path here.
        ref.onSuccess(msg);
    }
}
