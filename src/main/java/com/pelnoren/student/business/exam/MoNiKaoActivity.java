package com.pelnoren.student.business.exam;

import com.lib.base.app.view.EventActivity;

public class MoNiKaoActivity extends EventActivity {
}
