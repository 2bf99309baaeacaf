/*
 * Root activity that registers itself with ActivityTracker and runs ActivityInitializer on
 * creation. On destruction it undoes the registration and unregisters any network receiver a
 * subclass set. created is true from the end of onCreate until onDestroy begins.
 */
package com.lib.base.app.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lib.base.app.ActivityInitializer;
import com.lib.base.app.ActivityTracker;
import com.lib.base.broadcast.NetWorkStateBroadcast;

public class BaseActivity extends FragmentActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();

    private boolean created = false;

    protected NetWorkStateBroadcast networkReceiver;

    public boolean isCreated() {
        return created;
    }

    protected BaseActivity getSelf(){
        return this;
    }
    protected void onNetworkChanged() {}


    @Override
    protected  void onCreate(Bundle savedInstanceState) {

        // Both run before super.onCreate, so the activity is already tracked and initialized when
        // the framework restores state.
        ActivityTracker.getInstance().addActivity(this);
        ActivityInitializer.init(this);

        super.onCreate(savedInstanceState);

        created = true;
    }

    
    @Override
    protected void onDestroy() {
        created = false;
        // Skipped when networkReceiver was never assigned.
        if(networkReceiver!=null)
            unregisterReceiver(networkReceiver);
        ActivityTracker.getInstance().removeActivity(this);
        super.onDestroy();
    }




    /**
     * Forwards network change notifications to the onNetworkChanged hook.
     */
    private NetWorkStateBroadcast.NetworkStateListener networkListener = new NetWorkStateBroadcast.NetworkStateListener(){
        @Override
        public void onChange() {
            onNetworkChanged();
        }
    };
}
