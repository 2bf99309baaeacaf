/*
 * Web screen that loads the student's coach page into a BridgeWebView. The title bar's share
 * button records a probe log, then requests share text from the server. A successful reply is
 * posted to the main handler as message 3; onSuccess(Message) stores it in shareInfo and opens the
 * share popup with the loaded page url. A failed request shows a toast and opens nothing.
 */
package com.pelnoren.student.business.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.pelnoren.lib.helper.StringResources;
import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.bean.ProbeLogBean;
import com.pelnoren.lib.model.bean.ShareInfoParamsBean;
import com.pelnoren.lib.model.respond.ShareInfoParamsRespond;
import com.pelnoren.lib.request.ResultCallback;
import com.pelnoren.lib.request.ShareInfoRequest;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.lib.update.ProbeLogReporter;
import com.pelnoren.mdsstudent.ShareWCPopupWindow;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.model.shareBean.ShareCoachHomePageBean;
import com.lib.base.app.view.BaseWebActivity;
import com.lib.base.util.SpUtils;
import com.lib.base.util.ToastUtils;
import com.zsjx.mdsstudent.R;

public class CoachInfoActivity extends BaseWebActivity {


    /**
     * Stays null until a share request succeeds. It is set in onSuccess just before
     * openShareDialog reads it.
     */
    private ShareInfoParamsBean shareInfo = null;

    @Override
    protected void onReady(Bundle savedInstanceState) {
        initViews();
        initWebView();
        setupShareAction();
        loadCoachPage();
    }

    private void loadCoachPage() {
        // The resulting path is mobile/coachInfo!entry.htm?coachIdstr=<coach
        // id>&intru_id_str=<student id>&intru_type=3, and UrlBuilder turns it into the full url.
        String introducerParam = "&intru_id_str=" + StudentAPP.getUserInfo().getStudentAesId();
        String introTypeParam = "&intru_type=" + 3;
        String introParams = introducerParam + introTypeParam;
        // String.concat throws a NullPointerException if getCoachAesId returns null. String +
        // concatenation, as used on the lines above, would insert "null" instead.
        String requestUrl = "mobile/coachInfo!entry.htm?coachIdstr=".concat(StudentAPP.getUserInfo().getCoachAesId()).concat(introParams);

        // The url is kept in the inherited field, and openShareDialog later reuses it as the link
        // to share.
        url = UrlBuilder.buildWebUrl(requestUrl);
        webView.loadUrl(url);
    }

    private void initViews() {
        setContentView(R.layout.activity_schoolinfo);

        getViewBinder().setRightDrawable(R.drawable.icon_share);
        getViewBinder().setRightText(getString(R.string.share));
        getViewBinder().setTitle(getString(R.string.my_coach));

        progressBar = (ProgressBar) findViewById(R.id.pb);
        webView = (BridgeWebView) findViewById(R.id.webView);
    }

    private void setupShareAction() {
        getViewBinder().setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same probe fields as the about screen's share, but with type index 3 and the
                // coach share name.
                ProbeLogBean bean = new ProbeLogBean();
                bean.setProbeLogType(StringResources.getProbeLog(3));
                bean.setStudentId(StudentAPP.getUserInfo().getStudentId());
                bean.setCoachId(StudentAPP.getUserInfo().getCoachId());
                bean.setNewsId(null);
                bean.setSchoolId(StudentAPP.getUserInfo().getSchoolId());
                bean.setProbeEnName(StringResources.getShareCoachString(0));
                bean.setAppType("1");

                //上传自定义统计埋点
                ProbeLogReporter.getInstance(getSelf()).reportProbeLog(bean);
                StudentAPP.currentProbeLog = bean;

                fetchShareInfo();
            }
        });
    }

    private void fetchShareInfo() {
        ShareInfoRequest shareInfoReq = new ShareInfoRequest(getSelf());
        // 学练分享
        shareInfoReq.addParams(StudentAPP.getUserInfo().getSchoolId(), StudentAPP.getUserInfo().getCoachAesId(), "LEARN_ABOUT_COACH_SHARE", null);
        // The request carries the school id, the coach id and the LEARN_ABOUT_COACH_SHARE kind,
        // and goes to the media host's coachShare path. No progress indicator is shown.
        shareInfoReq.setUrl(UrlBuilder.buildMediaUrl("share!coachShare.htm"));
        shareInfoReq.setShowProgress(false);
        shareInfoReq.setSuccessCallback(new SuccessCallback<ShareInfoParamsRespond>() {
            @Override
            public void onSuccess(ShareInfoParamsRespond respond) {
                // The reply goes through the handler as message 3, not used here directly, so the
                // dialog opens from onSuccess(Message).
                sendMessageWithObject(getMainHandler(), 3, respond.dataResult);
            }
        });
        shareInfoReq.setErrorCallback(new ResultCallback() {
            @Override
            public void onFailure(String code, String message) {
                // A failure only shows a toast. shareInfo keeps its previous value and no dialog
                // opens.
                ToastUtils.showShort(getString(R.string.load_data_error));
            }
        });

        shareInfoReq.execute();
    }

    private void openShareDialog() {
        Intent intent = new Intent(getSelf(), ShareWCPopupWindow.class);
        ShareCoachHomePageBean bean = new ShareCoachHomePageBean();
        bean.setShareUrl(url);
        bean.setShareTitle(shareInfo.getTitle());
        bean.setShareDescription(shareInfo.getDescription());
        bean.setShareCostumIcon(shareInfo.getImgUrl());
        intent.putExtra("shareBean", bean);

        startActivity(intent);
    }

    @Override
    public void onSuccess(Message message) {
        // For message 2, String.valueOf stores obj as text under "coachHeadUrl", and a null obj is
        // saved as "null".
        switch (message.what) {
            case 2:
                SpUtils.putString("coachHeadUrl", String.valueOf(message.obj));
                break;
            case 3:
                shareInfo = (ShareInfoParamsBean) message.obj;
                openShareDialog();
                break;
            default:
                break;
        }
        // super.onSuccess runs for every message, after this class has handled it.
        super.onSuccess(message);
    }
}
