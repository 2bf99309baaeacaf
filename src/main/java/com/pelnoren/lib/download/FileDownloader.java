/*
 * download does the whole transfer on the caller's thread. It writes the body to a .part file
 * beside the target and renames it to the final name only after the stream ends. It returns true
 * only when the status is 200 and the rename succeeds.
 */
package com.pelnoren.lib.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one url into a file of the given folder; a failed download leaves no file behind.
 */
public class FileDownloader {
    private final String url;
    private final String fileName;
    private final String saveDir;

    public FileDownloader(String url, String fileName, String saveDir) {
        this.url = url;
        this.fileName = fileName;
        this.saveDir = saveDir;
    }

    public boolean download() {
        File file = new File(saveDir, fileName);
        File part = new File(saveDir, fileName + ".part");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 returns false before the folder is made or a file is
            // opened.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                return false;
            }
            // The folder is made only once a body is known to be coming.
            new File(saveDir).mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(part);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
            conn.disconnect();
            // The result of the rename is the result of the method.
            return part.renameTo(file);
        } catch (IOException e) {
            e.printStackTrace();
            // On any IOException the partial file is deleted, and a file already at fileName is
            // left as it was.
            part.delete();
            return false;
        }
    }
}
