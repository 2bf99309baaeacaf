/*
 * Fragment navigation helper and main-thread check; unlike NavigableActivity, navigateTo applies
 * no fast-click filter.
 */
package com.lib.base.app.view;

import android.app.Activity;
import android.content.Intent;

import com.lib.base.app.BaseApplication;

public class NavigableFragment extends HandlerFragment {

    public NavigableFragment() {
    }



    public void navigateTo(Class<? extends Activity> cls) {
        // Uses the host activity as the Intent context.
        final Intent intent = new Intent(getActivity(),cls);
        startActivity(intent);
    }


    protected boolean isMainThread() {
        return Thread.currentThread() == BaseApplication.getMainThread();
    }
}
