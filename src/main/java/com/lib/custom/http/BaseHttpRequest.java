/*
 * Each execute call sends one form POST. The params are encoded on the calling thread, the
 * connection runs on a new thread, and deliver posts the outcome back through a handler on the
 * main looper. The optional loading dialog is created before the thread starts and is dismissed in
 * deliver. A cacheable request stores each good body under a key made from the url and the body.
 */
package com.lib.custom.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.base.app.BaseApplication;
import com.lib.base.app.Logger;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.app.view.FragmentHost;
import com.lib.base.http.RequestParams;
import com.lib.base.util.Md5Utils;
import com.lib.base.util.SpUtils;
import com.lib.custom.callback.DetailCallback;
import com.lib.custom.view.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts its params as a form to its url on a background thread, and hands the answer to its
 * callback on the main thread: the body to onText, or a network failure (code -1) or an HTTP
 * error status to onResult, then onDone.
 */
public class BaseHttpRequest {
    private static final String TAG = "BaseHttpRequest";
    /**
     * When this code arrives no HTTP status was received, and it is the only code under which a
     * cached answer is used.
     */
    public static final int NETWORK_ERROR = -1;
    /**
     * All requests share this static handler, and posting to it runs the delivery on the main
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only one of activity and host is set, depending on which constructor was used; getContext
     * takes the activity when it is present, and otherwise the fragment's activity.
     */
    private BaseActivity activity;
    private FragmentHost host;
    protected RequestParams params = new RequestParams();
    private String url;
    private DetailCallback callback;
    private boolean showProgress = false;
    private boolean cacheable = false;
    private boolean loginRequired = false;

    public BaseHttpRequest(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseHttpRequest(FragmentHost host) {
        this.host = host;
    }

    public Context getContext() {
        return activity != null ? activity : host.getActivity();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setCallback(DetailCallback callback) {
        this.callback = callback;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * A cacheable request keeps its last good answer and hands it on when the network fails.
     */
    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    /**
     * A request that needs a login is not sent while no user is logged in.
     */
    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    public void execute() {
        // With no user the request is dropped with only a log line: no dialog appears and no
        // callback runs, not even onDone.
        if (loginRequired && BaseApplication.getInstance().user == null) {
            Logger.error(TAG, "not logged in, not sent: " + url);
            return;
        }
        final String body = params.toFormBody();
        // The key hashes the url and body together, so the same url with different params is
        // cached separately. For example, url u with body a=1 gives http_cache_ followed by the
        // md5 of u?a=1.
        final String cacheKey = "http_cache_" + Md5Utils.md5(url + "?" + body);
        // The dialog is built and shown on the caller's thread before the background thread
        // starts.
        final LoadingDialog dialog = showProgress ? LoadingDialog.create(getContext()) : null;
        if (dialog != null) {
            dialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // It starts as NETWORK_ERROR, so if the connection throws before a status arrives,
                // deliver gets -1.
                int code = NETWORK_ERROR;
                String text = null;
                // Assigned on both paths below: to the status text after a response, or to the
                // exception's text on IOException.
                String error;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    code = conn.getResponseCode();
                    error = "HTTP " + code;
                    // Only a 200 body is read. Any other status leaves text null, which deliver
                    // treats as an error with that status as its code.
                    if (code == HttpURLConnection.HTTP_OK) {
                        text = read(conn.getInputStream());
                    }
                    conn.disconnect();
                } catch (IOException e) {
                    error = e.toString();
                }
                deliver(code, text, error, cacheKey, dialog);
            }
        }).start();
    }

    /**
     * Runs on the main thread in a fixed order: dismiss the dialog, then one of onText or
     * onResult, then onDone.
     */
    private void deliver(final int code, final String text, final String error, final String cacheKey, final LoadingDialog dialog) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (text != null) {
                    // A fresh body overwrites the cached one before the callback sees it.
                    if (cacheable) {
                        SpUtils.putString(cacheKey, text);
                    }
                    callback.onText(text);
                } else if (cacheable && code == NETWORK_ERROR && !SpUtils.getString(cacheKey).isEmpty()) {
                    callback.onText(SpUtils.getString(cacheKey));
                } else {
                    Logger.error(TAG, url + ": " + error);
                    callback.onResult(code, error);
                }
                callback.onDone();
            }
        });
    }

    /**
     * Reads the stream to its end in 4 KB chunks and decodes everything as UTF-8 at once, so
     * multi-byte characters that are split across chunks still decode correctly.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] bytes = new byte[4096];
        int count;
        while ((count = in.read(bytes)) != -1) {
            buffer.write(bytes, 0, count);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
