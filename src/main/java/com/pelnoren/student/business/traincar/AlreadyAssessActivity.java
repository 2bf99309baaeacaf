package com.pelnoren.student.business.traincar;

import com.lib.base.app.view.EventActivity;

public class AlreadyAssessActivity extends EventActivity {
}
