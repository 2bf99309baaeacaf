/*
 * Requests a verification code for a mobile number and reports the outcome to a
 * VerifyCodeListener. Unlike the BaseRequest subclasses, it parses the reply by hand as JSON,
 * reads retCode and errMsg, and borrows DefaultErrorHandler only for codes that come without a
 * message. The constructor calls send, which sets the URL, the progress display, the callback and
 * the token, so the caller only adds mobile and veriType.
 */
package com.pelnoren.lib.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.bean.BufData;
import com.lib.base.app.BaseApplication;
import com.lib.base.util.ToastUtils;
import com.lib.base.util.ValidUtils;
import com.lib.custom.http.BaseHttpRequest;
import com.lib.custom.callback.DetailCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeRequest extends BaseHttpRequest implements DetailCallback {

    private VerifyCodeListener listener;

    public VerifyCodeRequest(BaseActivity activity, VerifyCodeListener listener) {
        super(activity);

        // The listener is stored here, during construction, before any response callback can run.
        send(listener);
    }

    public VerifyCodeRequest addParams(String mobile, String veriType) {
        params.put("mobile", mobile);
        params.put("veriType", veriType);
        return this;
    }

    @Override
    public void onResult(int code, String error) {
        // Failures reported on this path reach the listener only as onFailed, with no toast.
        listener.onFailed();
    }

    @Override
    public void onRange(long start, long end) {
        // 不做处理
    }

    public void send(VerifyCodeListener listener) {

        this.listener = listener;

        setUrl(UrlBuilder.buildWebUrl("home/mobileVeriCode!resetVerifyCode.htm"));
        setShowProgress(true);
        setCallback(this);

        BufData user = BaseApplication.getInstance().user;
        if (user != null) {
            params.put("accessToken", user.accessToken);
        }

    }

    @Override
    public void onText(String text) {
        try {
            JSONObject json = new JSONObject(text);

            // optString returns "" for a missing key. A reply without retCode therefore counts as
            // a failure, and one without errMsg falls to DefaultErrorHandler.
            String retCode = json.optString("retCode");
            String errMsg = json.optString("errMsg");

            // Only a retCode of "1" counts as success. For example, {"retCode":"0","errMsg":""}
            // has no message, so DefaultErrorHandler looks up "0" and toasts either the found text
            // or "". Then onFailed fires.
            if ("1".equals(retCode)) {
                ToastUtils.showShort("\u77ed\u4fe1\u5df2\u53d1\u9001\uff0c\u8bf7\u7559\u610f\u624b\u673a\uff01");
                listener.onSent();
            } else {
                if (ValidUtils.isNotEmpty(errMsg)) {
                    ToastUtils.showShort(errMsg);
                } else {
                    new BaseRequest.DefaultErrorHandler().onFailure(retCode, "");
                }
                listener.onFailed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailed();
        }
    }

    @Override
    public void onDone() {

    }

    public interface VerifyCodeListener {
        void onSent();

        void onFailed();
    }
}
