/*
 * AsyncTask that fetches a URL into a directory unless the target file already exists. It then
 * reports the local path or an error to a DownloadCallback. The file name comes from the URL. The
 * work runs in doInBackground, while the callback runs in onPostExecute on the UI thread.
 */
package com.pelnoren.lib.download;

import android.os.AsyncTask;

import com.lib.base.util.FileUtils;

import java.io.File;

/**
 *
 * 文件下载任务
 * <br/>
 */
public class DownloadTask extends AsyncTask<String, Integer, Object> {

    private DownloadCallback callback = null;

    private String fileName;

    private String saveDir;

    private String url;

    public DownloadTask(String url, String saveDir, DownloadCallback callback) {
        this.url = url;
        this.callback = callback;
        this.saveDir = saveDir;
    }

    protected Object downloadFile(String... params) {
        if (fileName == null) {
            fileName = FileUtils.getFileName(url);
        }
        File file = new File(saveDir + "/" + fileName);
        // An existing file skips the download, and its path is returned as success.
        if (!file.exists()) {
            FileDownloader downloader = new FileDownloader(url, fileName, saveDir);
            if (downloader.download()) {
                return saveDir + "/" + fileName;
            } else {
                return null;
            }
        } else {
            return saveDir + "/" + fileName;
        }
    }

    @Override
    protected Object doInBackground(String... params) {
        return downloadFile(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A null result means FileDownloader reported failure. The callback may be null, in which
        // case the outcome is dropped.
        if (result != null) {
            if (callback != null) {
                callback.onFileReady(result);
            }
        } else {
            if (callback != null) {
                callback.onFileError("download error");
            }
        }
    }

}
