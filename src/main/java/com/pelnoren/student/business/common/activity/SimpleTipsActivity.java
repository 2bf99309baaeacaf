package com.pelnoren.student.business.common.activity;

import android.os.Bundle;

import com.lib.base.app.view.EventActivity;
import com.zsjx.mdsstudent.R;

/**
 * 签到提示: there is no training to sign in to.
 */
public class SimpleTipsActivity extends EventActivity {

    /**
     * Shows only a fixed layout and title, and reads no intent extras.
     */
    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_tips);
        getViewBinder().setTitle(getString(R.string.mainpage_sign_title));
    }
}
