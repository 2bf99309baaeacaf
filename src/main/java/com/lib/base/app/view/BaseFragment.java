/*
 * Fragment base that calls onViewReady only when the application has a user; otherwise the view is
 * created but left without setup.
 */
package com.lib.base.app.view;

import android.os.Bundle;
import android.view.View;

import com.lib.base.app.BaseApplication;

public class BaseFragment extends DelegateFragment {

    protected void onViewReady(View view, Bundle savedInstanceState){

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the running Application is a BaseApplication.
        BaseApplication app = BaseApplication.getInstance();
        if(app.user != null) onViewReady(view, savedInstanceState);
    }
}
