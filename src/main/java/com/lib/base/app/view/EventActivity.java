/*
 * Activity that closes itself when no user is set and otherwise hands control to onReady. On a
 * server-message click event it returns to the launcher activity.
 */
package com.lib.base.app.view;

import android.os.Bundle;

import com.lib.base.app.ActivityTracker;
import com.lib.base.app.BaseApplication;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import junit.framework.Assert;

public class EventActivity extends DelegateActivity {

    protected void onReady(Bundle savedInstanceState){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication app = BaseApplication.getInstance();
        if(app.user == null){
            // onReady is skipped entirely in this case.
            finish();
        }else{
            onReady(savedInstanceState);
        }
    }
    public void onEvent(Event event) {
        if (EventType.New_Server_Message_Click == event.type) {
            // launcherClass is set by LaunchCheckActivity's constructor, so one must have been
            // created first; otherwise this throws AssertionFailedError.
            Assert.assertNotNull("MainActivity must start before "+this.getClass().getSimpleName()+" !",LaunchCheckActivity.launcherClass);

            ActivityTracker.getInstance().backTo(LaunchCheckActivity.launcherClass);
        }
    }

}
