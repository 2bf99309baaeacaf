/*
 * Activity that keeps a list of LifecycleCallback delegates and destroys them all before its own
 * teardown. By default it adds an EventBusHelper during onCreate and a TitleBarPage each time
 * setContentView runs. Subclasses opt out through shouldBindActivity and shouldBindView.
 */
package com.lib.base.app.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lib.base.app.delegate.LifecycleCallback;
import com.lib.custom.page.EventBusHelper;
import com.lib.custom.page.TitleBarPage;
import junit.framework.Assert;

public class DelegateActivity extends NavigableActivity {

    private EventBusHelper activityBinder;
    private TitleBarPage viewBinder;
    private DelegateManager delegates;

    protected void addDelegate(LifecycleCallback delegate){
        // Throws junit's AssertionFailedError when called from any thread other than the one
        // BaseApplication recorded.
        Assert.assertTrue("必须在主线程添加代理！", isMainThread());
        // Created lazily, so delegates stays null if nothing is ever added.
        if(delegates == null) delegates = new DelegateManager();
        delegates.add(delegate);
    }

    protected boolean shouldBindView(){
        return true;
    }

    protected boolean shouldBindActivity(){
        return true;
    }

    public TitleBarPage getViewBinder() {
        return viewBinder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the activity is already tracked and initialized when the
        // helper is built.
        if(shouldBindActivity()) {
            activityBinder = new EventBusHelper(this);
            addDelegate(activityBinder);
        }

    }

    @Override
    public void onDestroy(){
        // Delegates are destroyed before super.onDestroy, while the activity is still registered
        // with the tracker.
        if (delegates != null)
            delegates.destroyAll();

        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The title bar is built after the layout is set, so its views can be found. A second
        // setContentView call registers another TitleBarPage and replaces viewBinder.
        if(shouldBindView()) {
            viewBinder = new TitleBarPage(this);
            addDelegate(viewBinder);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if(shouldBindView()) {
            viewBinder = new TitleBarPage(this);
            addDelegate(viewBinder);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        if(shouldBindView()) {
            viewBinder = new TitleBarPage(this);
            addDelegate(viewBinder);
        }
    }
}
