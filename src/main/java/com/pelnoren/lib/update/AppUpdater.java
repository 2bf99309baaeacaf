/*
 * Checks the server for a newer app version, then downloads and installs the APK. checkUpdate
 * sends a VersionRequest, compares the returned version code with the installed one and passes the
 * verdict to an UpdateListener. The default listener calls checkAndUpdate or shows a no-update
 * toast. checkAndUpdate asks the user first unless forceUpdate is set, then showDownloadDialog
 * opens a progress dialog and starts DownloadThread. The thread writes the file, stores progress
 * in a shared field, and sends the handler code 1 for progress, 2 for finished and 3 for failure.
 * One shared instance holds downloadUrl, the dialog and the cancel flag, so a successful
 * checkUpdate must come before a download.
 */
package com.pelnoren.lib.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import com.pelnoren.lib.R;
import com.pelnoren.lib.dialog.NumberProgressDialog;
import com.pelnoren.lib.dialog.SimpleDialog;
import com.pelnoren.lib.model.respond.VersionInfoRespond;
import com.pelnoren.lib.request.ResultCallback;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.lib.request.VersionRequest;
import com.lib.ab.util.AppUtils;
import com.lib.base.app.AppConstants;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.util.SpUtils;
import com.lib.base.util.ShareUtils;
import com.lib.base.util.ValidUtils;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.lib.custom.http.callback.ErrorListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AppUpdater {

    private File apkFile;
    private NumberProgressDialog progressDialog;
    private String downloadUrl;
    private boolean cancelled = false;
    /**
     * This defaults to true. Unless setForceUpdate(false) is called, the user is not asked first
     * and the dialog shows no cancel button.
     */
    private boolean forceUpdate = true;
    private UpdateListener updateListener;

    private static AppUpdater instance;

    /**
     * The instance is created lazily without locking. The handler field is created with it and
     * binds to the calling thread's Looper, so the first call must come from a thread that has a
     * Looper.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    private AppUpdater() {
    }

    /**
     * Returns true when a school id is set and the type is "2", or when no school id is set and
     * the type is "1". For example, no school id with type "2" posts App_Version_Error and returns
     * false.
     */
    public static boolean checkVersionType(String appVersionType, String schoolId) {
        if (
                ValidUtils.isNotEmpty(schoolId) && "2".equals(appVersionType)
                        || (!ValidUtils.isNotEmpty(schoolId) && "1".equals(appVersionType))
                ) {
            return true;
        }
        EventBus.getDefault().post(new Event(EventType.App_Version_Error));
        return false;
    }

    private void showDownloadDialog(Context context) {
        // A dialog left over from an earlier download is dismissed first, through cancelDownload.
        if (progressDialog != null) {
            cancelDownload();
            progressDialog = null;
        }

        progressDialog = new NumberProgressDialog(context);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallows Back key events whose repeat count is 0, so a plain Back press does not
                // close the dialog.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        progressDialog.setDialogTitle("\u66f4\u65b0\u4e2d\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");

        if (!forceUpdate) {
            progressDialog.setCancelText("\u7ec8\u6b62\u66f4\u65b0");
        } else {
            progressDialog.hideCancelButton();
        }
        // cancelDownload sets this flag to true, so it must be reset before the new thread starts,
        // or the loop would stop after its first chunk.
        cancelled = false;
        // Any dismissal sets cancelled through cancelDownload. The download loop checks that flag
        // after each chunk it writes.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelDownload();
            }
        });

        progressDialog.show();

        startDownload();
    }

    private void startDownload() {
        new DownloadThread().start();
    }

    /**
     * downloadUrl comes from the last successful checkUpdate. When forceUpdate is false, only the
     * confirm button starts the download.
     */
    public void checkAndUpdate(Context context) {
        // 强制更新直接下载，否则先询问
        if (!forceUpdate) {
            SimpleDialog
                    .create(context)
                    .setContents("\u8f6f\u4ef6\u66f4\u65b0", "\u68c0\u6d4b\u5230\u65b0\u7248\u672c\uff0c\u7acb\u5373\u66f4\u65b0\u5417\uff1f", "", "\u7a0d\u540e\u66f4\u65b0", "\u7acb\u5373\u66f4\u65b0")
                    .setListener(new SimpleDialog.ButtonClickListenerAdapter() {
                        @Override
                        public void onConfirm() {
                            showDownloadDialog(context);
                        }
                    })
                    .show();
        } else {
            showDownloadDialog(context);
        }

    }

    public void checkUpdate(BaseActivity activity) {
        checkUpdate(activity, "", null);
    }

    public void checkUpdate(final BaseActivity activity, final String appType, UpdateListener updateListener) {

        // A null listener is replaced by a default that calls checkAndUpdate when an update exists
        // and otherwise shows the no-update toast. Errors are ignored. The listener is stored on
        // the shared instance, so a later checkUpdate replaces it.
        if (updateListener == null) {
            this.updateListener = new UpdateListener() {
                @Override
                public void onResult(boolean needUpdate, VersionInfoRespond versionInfo) {
                    if (needUpdate) {
                        checkAndUpdate(activity);
                    } else {
                        Toast.makeText(activity, R.string.soft_update_no, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(String error) {
                }
            };
        } else {
            this.updateListener = updateListener;
        }

        PackageInfo info = AppUtils.getPackageInfo(activity);
        // When package info is missing, the current version is 0, so any server version code above
        // 0 counts as new.
        final int currentVersionCode = (info != null) ? info.versionCode : 0;

        VersionRequest request = new VersionRequest(activity);
        request.addParams("android", activity.getString(R.string.api_app_type));
        request.setShowProgress(false);
        request.setSuccessCallback(new SuccessCallback<VersionInfoRespond>() {
            @Override
            public void onSuccess(VersionInfoRespond model) {
                model.setAppType(appType);
                // For example, installed 12 and server 13 gives true, while 13 and 13 gives false.
                boolean hasNewVersion = model.getVersionCode() > currentVersionCode;
                downloadUrl = model.getUrl();

                String schoolId = SpUtils.getString("config_school_id");

                // The "no update" result needs both a matching version type and no newer code.
                // With a school id set but type "1", the update path runs even when the codes are
                // equal, as long as the URL is not empty. With an empty URL, onError is called
                // instead.
                if (checkVersionType(model.getAppVersionType(), schoolId) && !hasNewVersion) {
                    AppUpdater.this.updateListener.onResult(false, model);
                } else if (ValidUtils.isNotEmpty(downloadUrl)) {
                    // The release notes are saved under "app_update_content" before the listener
                    // runs.
                    SpUtils.putString("app_update_content", model.getNotes());
                    AppUpdater.this.updateListener.onResult(true, model);
                } else {
                    AppUpdater.this.updateListener.onError("apk \u4e0b\u8f7d\u5730\u5740\u4e3a\u7a7a\uff01");
                }
            }
        });
        // Failures with an int code post Login_Failure and do not reach updateListener.
        request.setErrorListener(new ErrorListener() {
            @Override
            public void onResult(int ret, String msg) {
                EventBus.getDefault().post(new Event(EventType.Login_Failure));
            }
        });
        // This replaces DefaultErrorHandler, so parsed error responses reach only
        // updateListener.onError, with no toast or logout event.
        request.setErrorCallback(new ResultCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                AppUpdater.this.updateListener.onError(errorMsg);
            }
        });

        request.execute();
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * progressDialog must be non-null here. The flag is set before the dismiss, so the loop exits
     * at its next check.
     */
    public void cancelDownload() {
        cancelled = true;
        progressDialog.dismiss();
    }

    public interface UpdateListener {
        void onError(String error);

        void onResult(boolean hasNewVersion, VersionInfoRespond versionInfo);
    }

    /**
     * Holds the percent of bytes received. For example, 512 of 2048 bytes gives 25. DownloadThread
     * writes it and the handler reads it on its own thread.
     */
    private int progress;

    /**
     * Runs only when external storage is mounted. It reads the stream in 1024-byte chunks into a
     * fixed file.
     */
    private class DownloadThread extends Thread {
        @Override
        public void run() {

            URL url;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                int DOWNLOAD = 1;
                int DOWNLOAD_FINISH = 2;
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {

                    // The path is fixed, and FileOutputStream truncates the file, so each download
                    // replaces the previous one.
                    apkFile = new File(AppConstants.downloadDir, AppConstants.apkName);
                    apkFile.deleteOnExit();

                    url = new URL(downloadUrl);
                    HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    is = conn.getInputStream();
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buf = new byte[1024];

                    // Each pass reads up to 1024 bytes, updates progress and sends code 1. A read
                    // of -1 at the end of the stream sends code 2 and breaks. If cancelled ends
                    // the loop, no code 2 is sent, so installing follows only a complete read.
                    do {
                        int numread = is.read(buf);
                        // Math.max keeps the -1 end-of-stream value from lowering count.
                        count += Math.max(numread, 0);
                        progress = (int)(((float)count / length) * 100);
                        // 更新进度
                        handler.sendEmptyMessage(DOWNLOAD);
                        if (numread <= 0) {
                            // 下载完成通知安装
                            handler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelled); //点击取消就停止下载.

                    fos.close();
                    is.close();

                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            }finally{
                if(fos != null){
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if(is != null){
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The case values match DownloadThread's DOWNLOAD and DOWNLOAD_FINISH, which are 1 and 2, plus
     * 3 for failure. All dialog work therefore runs on the handler's thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 更新进度条
                    progressDialog.setProgress(progress);
                    break;
                case 2:
                    // 安装文件
                    ShareUtils.installApk(apkFile);
                    EventBus.getDefault().post(new Event(EventType.DownLoad_App_Finish, null));
                    break;
                case 3:
                    // 下载失败
                    progressDialog.dismiss();
                    // The toast takes its context from the dialog that was just dismissed.
                    Toast.makeText(progressDialog.getContext(), R.string.soft_update_fail, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }

    };
}
