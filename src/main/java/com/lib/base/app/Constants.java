package com.lib.base.app;

import java.io.File;

/**
 * Folders under the app's external storage; cacheRoot ends with a separator.
 */
public class Constants {
    /**
     * The trailing separator lets callers append a file name directly.
     */
    public static final String cacheRoot = folder("cache").getAbsolutePath() + File.separator;

    static File folder(String name) {
        // Needs BaseApplication's instance; the first use of either constants class creates its
        // folder.
        File dir = new File(BaseApplication.getInstance().getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir;
    }
}
