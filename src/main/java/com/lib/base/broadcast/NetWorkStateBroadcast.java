/*
 * Forwards each broadcast it receives to the listener given at construction. onReceive ignores the
 * intent's action and extras, so every broadcast the receiver is registered for counts as one
 * change.
 */
package com.lib.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives connectivity changes and tells its listener.
 */
public class NetWorkStateBroadcast extends BroadcastReceiver {

    public interface NetworkStateListener {
        void onChange();
    }

    private final NetworkStateListener listener;

    public NetWorkStateBroadcast(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onChange();
    }
}
