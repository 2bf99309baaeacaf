/*
 * Helper bound to exactly one host, a BaseActivity or a FragmentHost; whichever constructor is
 * used leaves the other field null. isActivity picks the host for view lookup, context and
 * resources, and both constructors call onInit before returning.
 */
package com.lib.base.app.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.lib.base.app.view.BaseActivity;
import com.lib.base.app.view.FragmentHost;

public abstract class ViewDelegate implements LifecycleCallback {
    private BaseActivity activity;
    private FragmentHost fragment;

 
    public ViewDelegate(BaseActivity activity){
        this.activity = activity;
        this.fragment = null;
        onInit();
    }

    public ViewDelegate(FragmentHost fragment){
        this.activity = null;
        this.fragment = fragment;
        onInit();
    }

    public  <T extends View> T findView(int id) {
        // In the fragment case the fragment's view must already exist, since the lookup goes
        // through getView().
        return isActivity() ? (T)activity.findViewById(id) :(T)fragment.getView().findViewById(id);
    }

    public String getString(int resId){
        return getResources().getString(resId);
    }


    public FragmentHost getFragment() {
        return this.fragment;
    }

    public BaseActivity getActivity() {
        // The fragment's activity is cast to BaseActivity, so a fragment hosted by another
        // activity type fails here.
        return isActivity() ? activity : (BaseActivity) fragment.getActivity();
    }

    public boolean isActivity(){
        return activity != null;
    }

    public Context getContext(){
        return getActivity();
    }

    public Resources getResources(){
        return getContext().getResources();
    }
}
