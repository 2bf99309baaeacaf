/*
 * Callback pair for a file fetch: onFileReady receives the local path and onFileError receives a
 * message.
 */
package com.pelnoren.lib.download;

/**
 *
 * 文件下载回调
 * <br/>
 */
public interface DownloadCallback {

    void onFileReady(Object result);

    void onFileError(String error);
}
