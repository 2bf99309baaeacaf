/*
 * Builds the school-information screen: it binds the layout's progress bar and bridge web view,
 * sets up the web view through the base class's initWebView, and then requests the logged-in
 * student's school. When the answer arrives, the web address it carries is loaded into the view.
 * The url field of the base class keeps the loaded address.
 */
package com.pelnoren.student.business.common.activity;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lib.base.app.view.BaseWebActivity;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.model.respond.MySchoolResponse;
import com.pelnoren.student.business.common.request.MySchoolRequest;
import com.zsjx.mdsstudent.R;

/**
 * 驾校信息: asks the server for the student's school, then shows its web page.
 */
public class SchoolInfoActivity extends BaseWebActivity {

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schoolinfo);
        getViewBinder().setTitle(getString(R.string.mainpage_school_info_title));
        // progressBar and webView are fields of the base class, and both are bound here before
        // initWebView is called.
        progressBar = (ProgressBar) findViewById(R.id.pb);
        webView = (BridgeWebView) findViewById(R.id.webView);
        initWebView();
        loadSchoolPage();
    }

    private void loadSchoolPage() {
        MySchoolRequest request = new MySchoolRequest(getSelf());
        // The request is keyed by the student id of the logged-in user that StudentAPP holds.
        request.setStudentId(StudentAPP.getUserInfo().getStudentId());
        request.setSuccessCallback(new SuccessCallback<MySchoolResponse>() {
            @Override
            public void onSuccess(MySchoolResponse respond) {
                // No failure callback is set here, so only a successful answer loads a page.
                url = respond.webUrl;
                webView.loadUrl(url);
            }
        });
        request.execute();
    }
}
