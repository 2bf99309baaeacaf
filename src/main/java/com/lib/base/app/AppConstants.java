package com.lib.base.app;

import java.io.File;

/**
 * Where the app keeps downloaded files.
 */
public class AppConstants {
    /**
     * Built when this class is first used, which needs BaseApplication's instance to exist
     * already.
     */
    public static final File downloadDir = Constants.folder("download");
    public static final String apkName = "update.apk";
}
