/*
 * Resolves a URL to a local file. It checks a fixed exam picture cache under Constants.cacheRoot
 * first, then savePath, and starts a DownloadTask only if both miss.
 */
package com.pelnoren.lib.download;

import com.lib.base.app.Constants;
import com.lib.base.util.FileUtils;

import java.io.File;

/**
 *
 * 文件下载管理器
 * <br/>
 */
public class FileLoader {

    public static void fetchFile(String savePath, String url, DownloadCallback callback) {
        String filename = FileUtils.getFileName(url);
        // savePath is joined to the name with no separator added; for example, /data/pics/ and
        // a.png give /data/pics/a.png.
        String filePath = savePath + filename;

        // On a hit, the callback fires synchronously on the caller's thread; otherwise it comes
        // later from the task. The callback must not be null here.
        if (new File(Constants.cacheRoot + "exam_picture_and_vedio/exam_picture/" + filename).exists()) {
            callback.onFileReady(Constants.cacheRoot + "exam_picture_and_vedio/exam_picture/" + filename);
        } else {
            FileUtils.makeDir(savePath);
            File file = new File(filePath);
            if (file.exists()) {
                callback.onFileReady(filePath);
            } else {
                new DownloadTask(url, savePath, callback).execute();
            }
        }
    }
}
