package com.pelnoren.student.business.common.activity;

import android.app.Activity;
import android.content.Intent;

import com.lib.base.app.view.EventActivity;

public class SimpleScannerActivity extends EventActivity {

    public static Intent createIntent(Activity activity, int type) {
        Intent intent = new Intent(activity, SimpleScannerActivity.class);
        intent.putExtra("type", type);
        return intent;
    }
}
