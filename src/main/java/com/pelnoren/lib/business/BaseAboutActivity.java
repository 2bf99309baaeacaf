/*
 * Base screen for an app's About page. It loads the shared about layout and fills in the title,
 * the version line and a QR code from abstract hooks. It also asks AppUpdater whether a newer
 * version exists for the app type passed in the launching Intent. Subclasses supply the app name,
 * the page content, the QR or link text and the share actions. Clicks on the share,
 * share-to-message, copy-link and update views all go through onClick. onCreate fixes the order:
 * layout first, then view lookup and content, then the asynchronous update check, then click
 * listeners.
 */
package com.pelnoren.lib.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnoren.lib.R;
import com.pelnoren.lib.model.respond.VersionInfoRespond;
import com.pelnoren.lib.update.AppUpdater;
import com.lib.ab.util.AppUtils;
import com.lib.base.app.view.DelegateActivity;
import com.lib.base.util.QrCodeUtils;
import com.lib.base.util.ShareUtils;
import com.lib.base.util.ToastUtils;

/**
 *
 * 关于app
 * <br/>
 */
public abstract class BaseAboutActivity extends DelegateActivity implements View.OnClickListener {

    protected TextView versionText;

    protected TextView updateText;

    protected LinearLayout updateLayout;

    protected LinearLayout shareLayout;
    protected LinearLayout shareToMessageLayout;
    protected LinearLayout copyLinkLayout;
    protected TextView scanDesText,updateHintText;
    protected String appType;
    protected ImageView qrImage;


    /**
     * Builds the launch Intent. onCreate reads the appType extra back through getExtras(), so
     * starting this screen with an Intent that carries no extras would fail there.
     */
    public static Intent createIntent(Activity activity, Class<? extends BaseAboutActivity> cls, String appType) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("appType",appType);
        return intent;
    }

    private void setUpdateLayoutVisible(boolean isVisible) {
        if (!isVisible) {
            updateLayout.setVisibility(View.GONE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after bindViews, because these fields stay null until findViewById has filled them.
     */
    private void bindClickListeners() {
        shareLayout.setOnClickListener(this);
        shareToMessageLayout.setOnClickListener(this);
        copyLinkLayout.setOnClickListener(this);
        updateText.setOnClickListener(this);
    }

    private void setupViews() {
        bindViews();
        setupContent();
        checkVersion();
    }


    private void bindViews() {
        getViewBinder().setTitle(getString(R.string.about_title) + getAppName());
        versionText = (TextView) findViewById(R.id.tv_version_info);
        updateText = (TextView) findViewById(R.id.tv_update);
        scanDesText = (TextView) findViewById(R.id.tv_scan_des);
        updateHintText = (TextView) findViewById(R.id.tv_update_hint);
        updateLayout = (LinearLayout) findViewById(R.id.ll_app_update);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        shareToMessageLayout = (LinearLayout) findViewById(R.id.ll_share_to_message);
        copyLinkLayout = (LinearLayout) findViewById(R.id.ll_copy_link);
        // The label is the scan-download string, then the app name, then a literal "app" suffix.
        scanDesText.setText(getString(R.string.about_scan_download)+getAppName()+"app");
        // 接口地址为调试地址时，额外显示接口地址
        if ("http://www.app-site.example/".contains("192.168.8.201:8080")) {
            versionText.setText(getAppName() + " V ".concat(getVersionName()).concat("\n").concat("http://www.app-site.example/"));
        } else {
            versionText.setText(getAppName() + " V ".concat(getVersionName()));
        }
        qrImage = (ImageView) findViewById(R.id.iv_qr);
        // getQrContent is a subclass hook and is called again for the image. When it returns null,
        // no code is drawn and a toast reports the failure instead.
        if (getQrContent() != null) {
            QrCodeUtils.showQrCodeOnImage(qrImage, getQrContent());
        } else {
            ToastUtils.showLong(getString(R.string.about_generate_code_error));
        }
    }

    /**
     * The check runs asynchronously. The update row is made visible only when a result reports an
     * update; errors leave it as the layout defines it.
     */
    private void checkVersion() {
        AppUpdater.getInstance().checkUpdate(this,appType, new AppUpdater.UpdateListener() {
            @Override
            public void onError(String errorCode) {
            }

            @Override
            public void onResult(boolean hasUpdate, VersionInfoRespond respond) {
                if (hasUpdate) {
                    setUpdateLayoutVisible(true);
                }
            }
        });
    }

    // 复制app下载链接
    private void copyLink() {
        // The same QR content doubles as the download link that gets copied.
        if (getQrContent() != null) {
            ShareUtils.copyText(getQrContent());
            ToastUtils.showLong(getString(R.string.about_link_has_copy));
        } else {
            ToastUtils.showLong(getString(R.string.abouit_invalid_link));
        }
    }


    /**
     * Keeps only the part before the first underscore, so a versionName of 2.3.1_beta shows as
     * 2.3.1. A name without an underscore is returned whole.
     */
    protected String getVersionName() {
        return AppUtils.getPackageInfo(this).versionName.split("_")[0];
    }

    @Override
    protected boolean shouldBindActivity() {
        return false;
    }

    // 获取app名称
    protected abstract String getAppName();

    // 设置页面关于内容
    protected abstract void setupContent();

    // 获取分享图标地址
    protected abstract String getShareIconUrl();

    // 获取二维码和链接内容
    protected abstract String getQrContent();

    // 获取公司名称
    protected abstract String getCompanyName();

    // 分享之前的操作
    protected abstract void onBeforeShare();

    // 分享
    protected abstract void onShare();

    //分享到短信
    protected abstract void onShareToMessage();

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Sharing calls onBeforeShare first, so subclasses can prepare before onShare runs.
        if (viewId == R.id.ll_share) {
            onBeforeShare();
            onShare();
        }else if (viewId == R.id.ll_share_to_message){
            onShareToMessage();
        } else if (viewId == R.id.ll_copy_link) {
            copyLink();
        } else if (viewId == R.id.tv_update) {
            // Tapping the update text hands a second check, this time through checkAndUpdate, to
            // AppUpdater.
            AppUpdater.getInstance().checkAndUpdate(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // appType must be read before setupViews, since checkVersion passes it to AppUpdater.
        appType = getIntent().getExtras().getString("appType");
        setupViews();
        bindClickListeners();
    }
}
