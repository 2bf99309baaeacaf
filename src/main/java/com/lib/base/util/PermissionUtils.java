/*
 * Checks and requests the camera permission, using the application context that ContextUtils
 * provides.
 */
package com.lib.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtils extends ContextUtils {
    /**
     * The request code comes back to the activity's onRequestPermissionsResult, so the activity
     * can tell this request from its others.
     */
    public static final int REQUEST_CAMERA = 1;

    public static boolean hasCameraPermission() {
        return getApplication().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCameraPermission(Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }
}
