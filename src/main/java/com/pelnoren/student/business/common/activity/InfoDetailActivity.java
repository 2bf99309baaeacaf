/*
 * Web page opened from a banner. It reads the BannerInfo extra to set the title and load the link.
 * When "isShare" is "1" it adds a share button that opens ShareWCPopupWindow with the banner's
 * title, the loaded url and the banner's image.
 */
package com.pelnoren.student.business.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lib.base.app.view.BaseWebActivity;
import com.pelnoren.mdsstudent.ShareWCPopupWindow;
import com.pelnoren.student.business.common.model.BannerInfo;
import com.pelnoren.student.business.common.model.shareBean.ShareCoachHomePageBean;
import com.zsjx.mdsstudent.R;

/**
 * 资讯详情: the web page of a banner's link, titled by the banner; extra "isShare" "1" adds the
 * title bar's share button.
 */
public class InfoDetailActivity extends BaseWebActivity {

    private BannerInfo bannerInfo;

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schoolinfo);
        // progressBar and webView are fields of BaseWebActivity; they are assigned here before
        // initWebView runs and the url is loaded.
        progressBar = (ProgressBar) findViewById(R.id.pb);
        webView = (BridgeWebView) findViewById(R.id.webView);

        bannerInfo = getIntent().getParcelableExtra("bannerInfo");
        getViewBinder().setTitle(bannerInfo.getTitle());
        // "1".equals also handles a missing extra, which leaves the page without a share button.
        if ("1".equals(getIntent().getStringExtra("isShare"))) {
            getViewBinder().setRightDrawable(R.drawable.icon_share);
            getViewBinder().setRightText(getString(R.string.share));
            getViewBinder().setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openShareDialog();
                }
            });
        }

        initWebView();
        // Kept in url so openShareDialog shares the same address that was loaded.
        url = bannerInfo.getLink();
        webView.loadUrl(url);
    }

    private void openShareDialog() {
        Intent intent = new Intent(getSelf(), ShareWCPopupWindow.class);
        // No description is set, so the popup shares only the title, url and icon given here.
        ShareCoachHomePageBean bean = new ShareCoachHomePageBean();
        bean.setShareTitle(bannerInfo.getTitle());
        bean.setShareUrl(url);
        bean.setShareCostumIcon(bannerInfo.getImgUrl());
        intent.putExtra("shareBean", bean);
        startActivity(intent);
    }
}
