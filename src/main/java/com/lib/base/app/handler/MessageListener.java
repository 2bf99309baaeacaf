/*
 * Callback set for message-driven work, split into success, failure, start and progress, with code
 * variants that also pass the what value.
 */
package com.lib.base.app.handler;

import android.os.Message;

public interface MessageListener {

    /**
     * 成功消息
     */
    void onSuccess(Message res);

    /**
     * 成功消息码
     */
    void onSuccessCode(Message res, int what);

    /**
     * 失败消息
     */
    void onFailure(Message res);

    /**
     * 失败消息
     */
    void onFailureCode(Message res, int what);

    /**
     * 发送消息
     */
    void onStart(Message res);
    /**
     * 进度消息
     */
    void onProgress(Message res);
}
