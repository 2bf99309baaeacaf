/*
 * Fragment counterpart of DelegateActivity with the same lazily created delegate list, but both
 * bindings are off by default. Subclasses turn them on by overriding shouldBindFragment and
 * shouldBindView.
 */
package com.lib.base.app.view;

import android.os.Bundle;
import android.view.View;

import com.lib.base.app.delegate.LifecycleCallback;
import com.lib.custom.page.EventBusHelper;
import com.lib.custom.page.TitleBarPage;
import junit.framework.Assert;

public class DelegateFragment extends NavigableFragment{

    private EventBusHelper fragmentBinder;
    private TitleBarPage viewBinder;
    private DelegateManager delegates;

    protected void addDelegate(LifecycleCallback delegate){
        // Throws AssertionFailedError when called off the thread BaseApplication recorded as main.
        Assert.assertTrue("必须在主线程添加代理！", isMainThread());
        if(delegates == null) delegates = new DelegateManager();
        delegates.add(delegate);
    }


    protected boolean shouldBindView() {
        return false;
    }

    protected boolean shouldBindFragment(){
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(shouldBindFragment()) {
            fragmentBinder = new EventBusHelper(this);
            addDelegate(fragmentBinder);
        }

    }

    @Override
    public void onDestroy(){
        // Runs in onDestroy, which the framework calls after the fragment's view has already been
        // destroyed.
        if (delegates != null)
            delegates.destroyAll();

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built in onViewCreated, after the view exists, so the title bar can look up its views.
        if(shouldBindView()) {
            viewBinder = new TitleBarPage(this);
            addDelegate(viewBinder);
        }
    }
}
