/*
 * Handles login and logout state for an app whose login response type is supplied as a Class at
 * construction. A manual login hashes the password with MD5, while an auto login reuses the stored
 * hash. Both go through doLogin, which blocks a second login while one is running, registers XG
 * push and sends the request built in performLogin. Results are published on EventBus as
 * Login_Success or Login_Failure events. Credentials, the user object and the login flag are kept
 * in SpUtils.
 */
package com.pelnoren.lib.update;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.pelnoren.lib.R;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.lib.request.CloseCallback;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.AbsLoginRespond;
import com.pelnoren.lib.helper.StringResources;
import com.lib.ab.util.AppUtils;
import com.lib.base.app.BaseApplication;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.bean.BufData;
import com.lib.base.http.RequestParams;
import com.lib.base.util.Md5Utils;
import com.lib.base.util.SpUtils;
import com.lib.base.util.ToastUtils;
import com.lib.base.util.ValidUtils;
import com.lib.custom.http.callback.ErrorListener;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.lib.custom.view.LoadingDialog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;

import de.greenrobot.event.EventBus;

/**
 *
 * 登录管理类
 * <br/>
 */
public class LoginManager<Bean extends BufData, LoginRespond extends AbsLoginRespond<Bean>> {

    /**
     * 登录数据返回Class
     */
    private Class<LoginRespond> loginRespondClass;
    /**
     * 登录中标志位
     */
    private boolean loginInProgress = false;

    /**
     * 构造方法
     */

    public LoginManager( Class<LoginRespond> loginRespondClass) {
        this.loginRespondClass = loginRespondClass;
    }


    public static String getSavedLoginName() {
        return SpUtils.getString("loginName");
    }

    /**
     * The saved password is the MD5 hash written by performLogin, not the plain text.
     */
    public static String getSavedPassword() {
        return SpUtils.getString("password");
    }

    /**
     * 注销
     */

    public static void logout() {
        // Clearing the saved password makes the next autoLogin post a failure instead of logging
        // in.
        SpUtils.putString("password", "");
        SpUtils.putBoolean("login", false);
        SpUtils.putString("token", "");
        XGPushManager.unregisterPush(BaseApplication.getInstance());
    }

    public static void clearSession() {
        // Unlike logout, this keeps the saved name and hash, so autoLogin can still sign in again
        // later.
        SpUtils.putBoolean("login", false);
        SpUtils.putString("token", "");
        XGPushManager.unregisterPush(BaseApplication.getInstance());
    }

    /**
     * 获取app版本号
     */
    private String getAppVersion(Context context) {
        String versionName = "1.0.0.0";
        PackageInfo info = AppUtils.getPackageInfo(context);
        if (null != info) {
            versionName = info.versionName;
        }
        return versionName;
    }

    /**
     * 关闭Dialog
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Each of the four request callbacks ends here, which clears the in-progress flag so
        // doLogin accepts the next attempt. A null dialog is allowed for logins without UI.
        loginInProgress = false;
    }

    /**
     * 登录；password为密码的md5，本地只保存它
     */
    private void performLogin( final BaseActivity activity, final String mobile,
                               final String password, String token, final LoadingDialog dialog) {
        // The response is parsed into the Class given to the constructor, so getBean returns the
        // app's own user type.
        BaseRequest<LoginRespond> request = new BaseRequest<>(activity);
        request.setDataClass(loginRespondClass);
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("token", token);
        params.put("terminal", "android");
        params.put("version", getAppVersion(activity));
        params.put("schoolId", SpUtils.getString("app_school_id"));
        request.setParams(params);
        request.setUrl(UrlBuilder.buildFullUrl(activity.getString(R.string.url_login)));

        request.setSuccessCallback(new SuccessCallback<LoginRespond>() {
            @Override
            public void onSuccess(LoginRespond data) {
                Bean bean = data.getBean();
                // The name and hash are saved for autoLogin. The bean is cached under the key
                // name_hash, which loginFromCache reads back when the request itself fails.
                SpUtils.putString("loginName", mobile);
                SpUtils.putString("password", password);

                // 本地缓存登录信息
                SpUtils.putObject(mobile + "_" + password, bean);
                onLoginSuccess(bean);
                dismissDialog(dialog);
            }
        });

        // A server-side rejection shows the mapped error text and posts Login_Failure with no
        // message.
        request.setErrorCallback(new BaseRequest.DefaultErrorHandler() {
            @Override
            public void onFailure(String errorCode, String message) {
                super.onFailure(errorCode, message);
                ToastUtils.showLong(StringResources.getErrorMessage(errorCode));
                postLoginFailure(null);
                dismissDialog(dialog);
            }
        });

        // When the request fails, login falls back to the bean cached for this name and hash. If
        // that lookup yields null, onLoginSuccess posts a failure.
        request.setErrorListener(new ErrorListener() {
            @Override
            public void onResult(int resultCode, String message) {
                loginFromCache(mobile, password);
                dismissDialog(dialog);
            }
        });

        request.setCloseCallback(new CloseCallback() {
            @Override
            public void onClosed() {
                dismissDialog(dialog);
            }
        });

        request.execute();
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(Bean bean) {
        // A null bean counts as failure, so success is signalled only when a user object can be
        // stored in BaseApplication.
        if (bean != null) {
            BaseApplication.getInstance().setUser(bean);
            SpUtils.putBoolean("login", true);
            EventBus.getDefault().post(new Event(EventType.Login_Success));
        } else {
            postLoginFailure("获取信息为空！请联系官方人员进行修复！");
        }
    }

    /**
     * 登录失败
     */
    private void postLoginFailure(String errorMessage) {
        EventBus.getDefault().post(new Event(EventType.Login_Failure, errorMessage));

    }

    /**
     * 从缓存登录
     */
    private void loginFromCache(String username, String password) {
        Bean data = SpUtils.getObject(username + "_" + password);
        onLoginSuccess(data);
    }

    /**
     * 执行登录
     */
    private void doLogin(boolean hasUI, BaseActivity activity, String username,
                         String password) {
        // Guards against overlapping logins; the flag is cleared only by dismissDialog.
        if (loginInProgress) {
            ToastUtils.showShort("正在登陆中...");
            return;
        }

        loginInProgress = true;
        // The login flag is reset before the request, so it stays false unless onLoginSuccess sets
        // it.
        SpUtils.putBoolean("login", false);

        LoadingDialog ld = null;
        if (hasUI) {
            ld = LoadingDialog.create(activity);
            ld.setTip(activity.getString(R.string.login_logining));
            ld.show();
        }

        registerPush();
        // The current XG push token is sent with the login request, and the user name is tagged in
        // Bugly crash reports.
        String token = XGPushConfig.getToken(BaseApplication.getInstance());
        CrashReport.setUserId(username);
        performLogin(activity, username, password, token, ld);
    }

    // 注册信鸽推送
    private void registerPush() {
        XGPushManager.registerPush(BaseApplication.getInstance(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.i("XGPush", "信鸽注册成功");
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.i("XGPush", "信鸽注册失败" + msg + ", " + errCode);
            }
        });
    }

    /**
     * 手动登录接口
     */
    public void login(BaseActivity activity, String username, String password) {
        // The typed password is hashed here, so performLogin and the stored copy see only the MD5.
        doLogin(true, activity, username, Md5Utils.md5(password));
    }

    /**
     * 自动登录接口
     */

    public void autoLogin(boolean hasUI, BaseActivity activity) {
        String savedLoginName = getSavedLoginName();
        String savedPassword = getSavedPassword();
        // The stored value is already a hash, so it is passed on without hashing again. A missing
        // name or hash posts Login_Failure without contacting the server.
        if (ValidUtils.isNotEmpty(savedLoginName) && ValidUtils.isNotEmpty(savedPassword)) {
            doLogin(hasUI, activity, savedLoginName, savedPassword);
        } else {
            postLoginFailure(null);
        }
    }


}
