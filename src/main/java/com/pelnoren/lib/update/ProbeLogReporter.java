/*
 * Sends a probe log entry built from a ProbeLogBean to the server, without a progress indicator
 * and without acting on the response.
 */
package com.pelnoren.lib.update;

import com.pelnoren.lib.model.bean.ProbeLogBean;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.ResultCallback;
import com.pelnoren.lib.request.ProbeLogRequest;
import com.pelnoren.lib.request.SuccessCallback;
import com.lib.base.app.view.BaseActivity;

/**
 *
 * 探针日志上报
 * <br/>
 */
public class ProbeLogReporter {

    /**
     * 单例
     */
    private static ProbeLogReporter instance;

    private BaseActivity context;



    public ProbeLogReporter(BaseActivity context) {
        this.context = context;
    }

    // 获取单例，上报用当前页面
    public static ProbeLogReporter getInstance(BaseActivity context) {
        // The shared instance is created once, but each call replaces its context, so reports are
        // tied to the activity passed most recently.
        if (instance == null) {
            instance = new ProbeLogReporter(context);
        }
        instance.context = context;
        return instance;
    }

    public void reportProbeLog(ProbeLogBean bean) {
        // Fields are passed in a fixed order: student, coach, news, school, probe name and app
        // type.
        ProbeLogRequest request = new ProbeLogRequest(context);
        request.setShowProgress(false);
        request.addParams(bean.getStudentId(),bean.getCoachId(),bean.getNewsId()
        ,bean.getSchoolId(),bean.getProbeEnName(),bean.getAppType());
        request.setSuccessCallback(new SuccessCallback<BaseRespond>(){
            @Override
            public void onSuccess(BaseRespond data) {

            }
        });
        request.setErrorCallback(new ResultCallback() {
            @Override
            public void onFailure(String errorCode, String message) {

            }
        });

        request.execute();
    }

}
