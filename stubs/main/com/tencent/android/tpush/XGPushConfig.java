/*
 * Stand-in for the push service SDK's settings (push service: plain stand-in): without a push
 * service there is no device token.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static String getToken(Context context) {
        return "";
    }
}
