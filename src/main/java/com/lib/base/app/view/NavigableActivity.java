/*
 * Adds toast, navigation and main-thread checks on top of HandlerActivity.
 */
package com.lib.base.app.view;

import android.app.Activity;
import android.content.Intent;

import com.lib.base.app.BaseApplication;
import com.lib.base.util.ClickFilter;
import com.lib.base.util.ToastUtils;

public class NavigableActivity extends HandlerActivity {

    public void showToast(String val) {
        ToastUtils.showShort(val);
    }

    public void navigateTo(Class<? extends Activity> cls) {
        // The start is skipped when ClickFilter.isFastClick reports a repeated tap.
        if (!ClickFilter.isFastClick(getApplicationContext())) {
            final Intent intent = new Intent(getSelf(),cls);
            startActivity(intent);
        }
 
    }

    protected boolean isMainThread() {
        // False until BaseApplication has recorded the main thread.
        return Thread.currentThread() == BaseApplication.getMainThread();
    }
}
