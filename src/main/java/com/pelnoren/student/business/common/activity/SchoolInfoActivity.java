package com.pelnoren.student.business.common.activity;

import com.lib.base.app.view.EventActivity;

public class SchoolInfoActivity extends EventActivity {
}
