/*
 * Launcher activity that records its concrete class for EventActivity to return to. When no user
 * is set, it starts getRedirectActivity and finishes; otherwise it routes server message events to
 * subclass hooks. resumed tracks whether the activity is in the foreground, so new-message notices
 * are acted on only then.
 */
package com.lib.base.app.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lib.base.app.BaseApplication;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;

public abstract class LaunchCheckActivity extends DelegateActivity {
    public static Class<? extends LaunchCheckActivity> launcherClass;

    protected boolean resumed = false;

    public LaunchCheckActivity(){
        // Static, so the most recently constructed subclass instance wins.
        launcherClass = this.getClass();
    }

    protected abstract void onServerMessage(int type, String message);

    protected void onReady(Bundle savedInstanceState){
    }

    protected abstract Class<? extends Activity> getRedirectActivity();

    protected void onMessageClick(){

    }

    protected void onMessageNew(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication app = BaseApplication.getInstance();
        // onReady runs only when a user exists; otherwise the redirect target is started first and
        // then this activity finishes.
        if(app.user == null){
            startActivity(new Intent(this,getRedirectActivity()));
        	finish();
        }else{
            onReady(savedInstanceState);
        }
    }

    public void onEventMainThread(Event event) {
        if (EventType.New_Server_Message ==  event.type){
            // Only arg1 of 0 counts as a new-message notice, and only between onResume and
            // onPause.
            if(resumed && event.arg1 == 0)
                onMessageNew();
        }else if (EventType.New_Server_Message_Click ==  event.type){
            // A non-zero arg1 is passed on as the message type, and obj is cast to String, so it
            // must be null or a String.
            if(event.arg1 == 0)
                onMessageClick();
            else
                onServerMessage(event.arg1,(String) event.obj);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
