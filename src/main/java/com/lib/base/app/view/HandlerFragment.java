/*
 * Fragment base mirroring HandlerActivity: send helpers forward to HandlerUtils, MessageListener
 * callbacks are empty defaults, and getMainHandler creates its handler on first use. Pending
 * callbacks are removed when the view is destroyed, not when the fragment is.
 */
package com.lib.base.app.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lib.base.app.handler.MessageHandler;
import com.lib.base.app.handler.MessageListener;
import com.lib.base.util.HandlerUtils;

public class HandlerFragment extends FragmentHost implements MessageListener {

    private MessageHandler mainHandler, backgroundHandler;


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
        if (mainHandler == null) {
            // Created once per fragment instance and kept across view recreation, because the
            // field is never reset.
            mainHandler = HandlerUtils.createUiTask(this);
        }
        return mainHandler;
    }


    @Override
    public void onDestroyView() {
        
        // Because this runs in onDestroyView, messages queued for the old views are cleared before
        // a new view can be created; either field may be null here.
        HandlerUtils.removeAllCallbacks(mainHandler, backgroundHandler);
        super.onDestroyView();
    }
}
