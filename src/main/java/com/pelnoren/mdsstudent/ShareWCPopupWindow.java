/*
 * Popup page that shares the page described by the ShareCoachHomePageBean it receives as the
 * "shareBean" extra. onReady reads that bean and wires the three buttons; onClick sends a WeChat
 * webpage share built from the bean's title, description, url and icon, then closes the popup.
 */
package com.pelnoren.mdsstudent;

import android.os.Bundle;
import android.view.View;

import com.lib.base.app.view.EventActivity;
import com.lib.base.util.ToastUtils;
import com.pelnoren.student.business.common.model.shareBean.ShareCoachHomePageBean;
import com.tencent.mm.opensdk.WXShare;
import com.zsjx.mdsstudent.R;

/**
 * 分享到微信: a popup offering WeChat friends, WeChat moments or cancel for the page in the
 * "shareBean" extra.
 */
public class ShareWCPopupWindow extends EventActivity implements View.OnClickListener {
    private ShareCoachHomePageBean bean;

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.popup_share_wc);
        bean = getIntent().getParcelableExtra("shareBean");
        findViewById(R.id.tv_share_friend).setOnClickListener(this);
        findViewById(R.id.tv_share_moments).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.tv_share_cancel) {
            // Only the three wired views reach here. tv_share_friend sends to a WeChat chat
            // (WXSceneSession) and tv_share_moments falls to the moments scene (WXSceneTimeline);
            // cancel skips the share, and all three end in finish.
            int scene = id == R.id.tv_share_friend ? WXShare.WXSceneSession : WXShare.WXSceneTimeline;
            WXShare.sendWebpage(scene, bean.getShareTitle(), bean.getShareDescription(), bean.getShareUrl(), bean.getShareCostumIcon());
            ToastUtils.showShort(getString(R.string.share_done));
        }
        finish();
    }
}
