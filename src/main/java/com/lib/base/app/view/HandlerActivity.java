/*
 * Activity base offering two lazily created MessageHandlers, one for UI work and one for
 * background tasks, each created from this activity. The send helpers forward to HandlerUtils, and
 * the listener callbacks are no-ops for subclasses to override. onDestroy removes pending
 * callbacks before the activity goes away.
 */
package com.lib.base.app.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lib.base.app.handler.MessageHandler;
import com.lib.base.app.handler.MessageListener;
import com.lib.base.util.HandlerUtils;

public abstract class HandlerActivity extends BaseActivity implements MessageListener {
    private MessageHandler mainHandler, backgroundHandler;


    public void sendMessage(Handler handler, int what) {
        // Unlike the three helpers below, this goes through HandlerUtils.replaceMessage.
        HandlerUtils.replaceMessage(handler, what);
    }
    public void sendMessageDelayed(Handler handler, int what, long delay){
        HandlerUtils.postDelayedMessage(handler, what, delay);
    }

    public void sendMessageWithBundle(Handler handler,int what, Bundle bundle){
        HandlerUtils.postMessageWithBundle(handler,what, bundle);
    }

    public void sendMessageWithObject(Handler handler,int what, Object obj){
        HandlerUtils.postMessageWithObject(handler, what, obj);
    }
    //MessageListener

    /**
     * 成功消息
     */
    @Override
    public void onSuccess(Message res){

    }

    /**
     * 成功消息码
     */
    @Override
    public void onSuccessCode(Message res, int what){

    }

    /**
     * 失败消息
     */
    @Override
    public void onFailure(Message res){

    }

    /**
     * 失败消息
     */
    @Override
    public void onFailureCode(Message res, int what){

    }

    /**
     * 发送消息
     */
    @Override
    public void onStart(Message res){

    }
    /**
     * 进度消息
     */
    @Override
    public void onProgress(Message res){

    }



    /**
     * Use mainHandler to UI work
     */
    public MessageHandler getMainHandler() {
        // Created on first request and reused afterward, so no handler exists until a getter is
        // called.
        if (mainHandler == null) {
            mainHandler = HandlerUtils.createUiTask(this);
        }
        return mainHandler;
    }

    @Override
    public void onDestroy() {
        
        // Either handler may still be null here if its getter was never called. This runs before
        // super.onDestroy, so callbacks are removed while the activity is still intact.
        HandlerUtils.removeAllCallbacks(mainHandler, backgroundHandler);
        super.onDestroy();
    }

    /**
     * Use background to time-consuming task
     */
    public MessageHandler getBackgroundHandler() {
        if (backgroundHandler == null) {
            // Same lazy creation as getMainHandler, through HandlerUtils.createBackTask.
            backgroundHandler = HandlerUtils.createBackTask(this);

        }
        return backgroundHandler;
    }

}
