/*
 * Base class for typed HTTP requests. It registers itself as the response callback, puts the
 * logged-in user's access token into params, and parses the response text into a BaseRespond
 * subtype with Gson. onText routes the parsed result to the close, success or error callback.
 * DefaultErrorHandler is the error callback unless replaced. Subclasses set the URL and fill
 * params in their constructors, and the setters return this so calls can be chained.
 */
package com.pelnoren.lib.request;

import com.pelnoren.lib.helper.StringResources;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.lib.base.app.BaseApplication;
import com.lib.base.app.Logger;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.app.view.FragmentHost;
import com.lib.base.bean.BufData;
import com.lib.base.http.RequestParams;
import com.lib.base.util.GsonHelper;
import com.lib.base.util.ToastUtils;
import com.lib.base.util.ValidUtils;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.lib.custom.http.BaseHttpRequest;
import com.lib.custom.callback.DetailCallback;
import com.lib.custom.http.callback.ErrorListener;

import de.greenrobot.event.EventBus;

import java.lang.reflect.ParameterizedType;

public class BaseRequest<T extends BaseRespond> extends BaseHttpRequest implements DetailCallback {

    /**
     * This is the class Gson parses into. init derives it from the generic superclass, so it is
     * found only when a direct subclass fixes T, as in IntroRecordRequest extends
     * BaseRequest<IntroRecordRespond>.
     */
    private Class<T> dataClass;

    private SuccessCallback<T> successCallback;
    private ResultCallback errorCallback;
    private CloseCallback closeCallback;
    private ErrorListener errorListener;


    public BaseRequest(BaseActivity activity) {
        super(activity);
        init();
    }

    public BaseRequest(FragmentHost host) {
        super(host);
        init();
    }

    /**
     * Both constructors run this after the superclass is built. onInit is called last, so a
     * subclass hook already sees the callback, the default error handler, the data class and the
     * token.
     */
    private void init() {
        setCallback(this);
        errorCallback = new DefaultErrorHandler();

        try {
            // For a raw BaseRequest, or a subclass of a subclass, the generic superclass is a
            // plain Class rather than a ParameterizedType. The cast then throws, and dataClass
            // stays null until setDataClass is called.
            dataClass = (Class<T>)((ParameterizedType)this.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[0];
        } catch (Exception e) {
            // ignore
        }

        BufData user = BaseApplication.getInstance().user;
        if (user != null) {
            // With no logged-in user, no accessToken key is added.
            params.put("accessToken", user.accessToken);
        }

        onInit();
    }


    /**
     * This replaces DefaultErrorHandler entirely. Passing null silences parsed failures, because
     * onText checks for null before calling the error callback.
     */
    public BaseRequest<T> setErrorCallback(ResultCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    public BaseRequest<T> setSuccessCallback(SuccessCallback<T> successCallback) {
        this.successCallback = successCallback;
        return this;
    }

    public BaseRequest<T> setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
        return this;
    }

    public BaseRequest<T> setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }


    public BaseRequest<T> setDataClass(Class<T> dataClass) {
        this.dataClass = dataClass;
        return this;
    }

    protected void onInit() {
    }

    /**
     * Failures reported with an int code go only to errorListener, which is separate from
     * errorCallback. With no listener set, they are ignored.
     */
    @Override
    public void onResult(int code, String error) {
        if(errorListener != null){
            errorListener.onResult(code, error);
        }
    }

    @Override
    public void onRange(long start, long end) {
    }

    /**
     * IntroRecordRequest and VersionRequest pass a freshly built RequestParams here.
     * IntroRecordRequest puts its own accessToken into it.
     */
    @Override
    @Deprecated
    public void setParams(RequestParams params) {
        super.setParams(params);
    }

    @Override
    public void onText(String text) {
        Logger.info("dev","class = "+dataClass);
        T model = GsonHelper.getInstance().fromJson(text, dataClass);
        // A null model falls to the last branch, which reports onFailure(null, null).
        if (model != null) {
            // Routing on the result field works as follows. "closed" posts the close event and
            // calls closeCallback. "ok" or a missing result counts as success. Anything else goes
            // to errorCallback with the model's code and result. For example, a result of "fail"
            // with code "10001" reaches DefaultErrorHandler, which posts Logout.
            if ("closed".equals(model.getResult())) {
                // 系统关闭
                EventBus.getDefault().post(new Event(EventType.System_Close_APP));
                if (closeCallback != null) {
                    closeCallback.onClosed();
                }
            } else if ("ok".equals(model.getResult()) || model.getResult() == null) {
                // 返回成功
                if (successCallback != null) {
                    successCallback.onSuccess(model);
                }
            } else {
                // 其它错误
                if (errorCallback != null) {
                    errorCallback.onFailure(model.getCode(), model.getResult());
                }
            }
        } else if (errorCallback != null) {
            // 返回内容无法解析
            errorCallback.onFailure(null, null);
        }
    }

    @Override
    public void onDone() {
    }

    /**
     * Maps error codes to app-wide effects. VerifyCodeRequest also uses it directly for its own
     * retCode.
     */
    public static class DefaultErrorHandler implements ResultCallback {

        @Override
        public void onFailure(String errorCode, String errorDesc) {
            // The "closed" and "10001" codes only post bus events and show no toast.
            if ("closed".equals(errorCode)) {

                EventBus.getDefault().post(new Event(EventType.System_Close_APP));

            } else if ("10001".equals(errorCode)) {

                EventBus.getDefault().post(new Event(EventType.Logout));
            } else if("101".equals(errorCode)){

                // The static flag keeps repeated "101" failures from stacking toasts. The
                // background thread clears the flag after 500 ms and then posts User_No_Exist, so
                // the event is posted once per failure even when the toast is skipped.
                if (!BaseApplication.userNoExistToastShown) {
                    ToastUtils.showShort("\u7528\u6237\u4e0d\u5b58\u5728");
                    BaseApplication.userNoExistToastShown = true;
                }

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            BaseApplication.userNoExistToastShown = false;
                            EventBus.getDefault().post(new Event(EventType.User_No_Exist));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // A code with a local message from StringResources shows that message. Otherwise
                // the server's errorDesc is shown, which is null for a response that could not be
                // parsed.
                String errorMsg = StringResources.getErrorMessage(errorCode);

                if (ValidUtils.isNotEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                } else {
                    ToastUtils.showShort(errorDesc);
                }

            }
        }
    }
}
