/*
 * Ordered list of lifecycle delegates that are torn down together.
 */
package com.lib.base.app.view;

import com.lib.base.app.delegate.LifecycleCallback;

import java.util.ArrayList;

/**
 * 代理事件管理器
 *
 */
public class DelegateManager {
    private ArrayList<LifecycleCallback> delegates = new ArrayList<LifecycleCallback>();

    public DelegateManager(){
    }

    public void destroyAll(){
        // onDestroy runs in registration order; the list is then emptied, so a second destroyAll
        // does nothing.
        for(LifecycleCallback delegate : delegates){
            delegate.onDestroy();
        }
        delegates.clear();
    }

    public void add(LifecycleCallback delegate){
        // Duplicates are not checked, so a delegate added twice is destroyed twice.
        delegates.add(delegate);
    }

}
