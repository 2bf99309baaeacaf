/*
 * Each method builds an implicit intent or a clip and passes it to the system. installApk and
 * copyText go through the application context; shareByMessage uses the caller's activity.
 */
package com.lib.base.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands files and text on to other apps: the package installer, the clipboard and SMS.
 */
public class ShareUtils extends ContextUtils {

    public static void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, and its text replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void shareByMessage(Activity activity, String phone, String message) {
        // smsto: with the number opens a messaging app addressed to it; the sms_body extra fills
        // in the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", message);
        activity.startActivity(intent);
    }
}
