/*
 * Stand-in for the push service SDK (push service: plain stand-in). There is no push server here:
 * registering always fails with a message saying so, and nothing is ever pushed.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail(null, -1, "no push service in this build");
    }

    public static void unregisterPush(Context context) {
    }
}
