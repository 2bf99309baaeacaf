package com.lib.base.app;

import android.app.Activity;
import android.view.Window;

/**
 * Runs before an activity's onCreate: pages draw their own TitleBar, so the window has no title.
 */
public class ActivityInitializer {

    public static void init(Activity activity) {
        // Must run before setContentView; the platform rejects window features requested after
        // content is set.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
