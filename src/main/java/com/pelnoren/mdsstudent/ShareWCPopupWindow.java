package com.pelnoren.mdsstudent;

import com.lib.base.app.view.EventActivity;

public class ShareWCPopupWindow extends EventActivity {
}
