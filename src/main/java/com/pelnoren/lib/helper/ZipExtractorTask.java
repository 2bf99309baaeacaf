/*
 * Extracts every file entry of a zip archive into a target directory on an AsyncTask background
 * thread, and on success posts an unzip-success event and stores the "isDownloadResource" flag.
 * extractAll makes two passes over the entries: the first sums the declared uncompressed sizes,
 * and the second copies each file through copyStream into a ProgressFileOutputStream. That stream
 * adds each write to the shared bytesWritten counter and publishes the running total. A failure
 * ends extraction with -1, which onPostExecute treats as failure.
 */
package com.pelnoren.lib.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lib.base.util.SpUtils;
import com.lib.custom.event.EventType;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipExtractorTask extends AsyncTask<Void, Integer, Long> {
    private final String tag = "ZipExtractorTask";
    private final Context context;
    private final File targetDir;
    private final File zipFile;
    private boolean overwrite;
    /**
     * Running count of bytes written across all entries, not per file; only
     * ProgressFileOutputStream updates it, on the background thread.
     */
    private int bytesWritten = 0;




    public ZipExtractorTask(String src, String dest, Context context, boolean overwrite) {
        this.zipFile = new File(src);
        this.targetDir = new File(dest);
        if (!targetDir.exists() && !targetDir.mkdirs()) {
                Log.e(tag, "Failed to make directories:" + targetDir.getAbsolutePath());

        }
        this.context = context;
        this.overwrite = overwrite;

    }

    /**
     * Returns the bytes copied, or throws the read or write error. Both streams are closed even on
     * failure, which also closes the caller's streams.
     */
    private int copyStream(InputStream is, OutputStream os) throws IOException {
        final int buffer_size = 8192;
        byte[] bytes = new byte[buffer_size];
        int size = 0;
        BufferedInputStream in = new BufferedInputStream(is, buffer_size);
        BufferedOutputStream out = new BufferedOutputStream(os, buffer_size);
        try {
            while (true) {
                int count = in.read(bytes, 0, buffer_size);
                if (count == -1) {
                    break;
                }
                out.write(bytes, 0, count);
                size += count;
            }
            // Flushing inside the try lets a failed final write be rethrown; an error from close
            // below is only printed.
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    private long extractAll() {
        long extractedSize = 0L;
        Enumeration<? extends ZipEntry> entries;
        ZipFile zip = null;
        File file = null;

        try {
            zip = new ZipFile(zipFile);
            long uncompressedSize = totalUncompressedSize(zip);
            // This first progress call carries two values, the start and the total; later calls
            // from ProgressFileOutputStream carry only the running byte count.
            this.publishProgress(0, (int) (uncompressedSize));
            entries = zip.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directory entries write nothing; their folders are created as parents of the
                // files inside them.
                if (entry.isDirectory()) {

                } else {
                    file = new File(targetDir, entry.getName());
                    // Example: with target /data/out, an entry "../x.png" resolves to /data/x.png,
                    // fails the check and is skipped with a log line while the other entries
                    // continue.
                    if (!isInsideTargetDir(file)) {
                        Log.e(tag, "entry outside target directory: " + entry.getName());
                        continue;
                    }
                    if (!file.getParentFile().exists()) {
                        Log.e(tag, "make=" + file.getParentFile().getAbsolutePath());
                        // If the folder still does not exist, opening the output stream throws
                        // FileNotFoundException, an IOException that fails the whole extraction.
                        file.getParentFile().mkdirs();
                    }
                    // existing files are overwritten whatever the flag says
                    if (file.exists()) {
                        if (context != null) {
                            if (!overwrite) {

                            }
                        }
                    }
                    InputStream inZip = zip.getInputStream(entry);
                    OutputStream out = new ProgressFileOutputStream(file);
                    // If an IOException occurs, copyStream has closed both streams, and the outer
                    // catch ends the whole extraction as failed.
                    extractedSize += copyStream(inZip, out);
                    out.close();

                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
            extractedSize = -1L;
        } catch (IOException e) {
            e.printStackTrace();
            extractedSize = -1L;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return extractedSize;
    }

    private boolean isInsideTargetDir(File file) throws IOException {
        // A separator is appended so a sibling such as /data/outside does not pass as inside
        // /data/out through a shared prefix; canonical paths resolve ".." first. An IOException
        // from getCanonicalPath reaches extractAll's catch and fails the run.
        String base = targetDir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    private long totalUncompressedSize(ZipFile zip) {
        long size = 0;
        Enumeration<? extends ZipEntry> entries = zip.entries();

        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            long entrySize = entry.getSize();
            // getSize returns -1 when the archive does not record an entry's size; such entries
            // are left out, so sizes 100, -1 and 50 total 150.
            if (entrySize >= 0) {
                size += entrySize;
            }
        }
        return size;
    }

    @Override
    protected Long doInBackground(Void... params) {
        return extractAll();
    }


    @Override
    protected void onPostExecute(Long size) {
        // 解压失败时不标记资源已下载，下次重新获取
        if (size < 0) {
            return;
        }
        // Zero extracted bytes, as from an archive holding no files, still counts as success here.
        EventBus.getDefault().post(new com.lib.custom.event.Event(EventType.EXAM_IMAGE_AND_VEDIO_UNZIP_SUCCESS));
        SpUtils.putBoolean("isDownloadResource", true);
        if (isCancelled()) {
            return;
        }
    }


    /**
     * The BufferedOutputStream in copyStream hands its data to this write method in chunks, so
     * progress advances per chunk rather than per entry.
     */
    private final class ProgressFileOutputStream extends FileOutputStream {

        public ProgressFileOutputStream(File file) throws FileNotFoundException {
            super(file);
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            super.write(buffer, offset, length);
            bytesWritten += length;
            ZipExtractorTask.this.publishProgress(bytesWritten);
        }
    }
}
