/*
 * Tests the exam resource helpers without the UI. FileLoader should return a file that is already
 * unzipped or downloaded, or else fetch it from the stub server. ZipExtractorTask should unpack a
 * zip while reporting progress, skip an entry whose path leaves the target folder, and send no
 * success on a corrupt archive. Callback results and EventBus event types all go into the results
 * list. JUnit makes a new instance for every test, so results starts empty.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lib.base.app.Constants;
import com.lib.base.util.SpUtils;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.pelnoren.lib.download.DownloadCallback;
import com.pelnoren.lib.download.FileLoader;
import com.pelnoren.lib.helper.ZipExtractorTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ExamFilesTest {
    /**
     * Holds Files from onFileReady, error strings from onFileError and EventType values from
     * onEvent, in the order they arrive.
     */
    private final ArrayList<Object> results = new ArrayList<>();
    private final DownloadCallback callback = new DownloadCallback() {
        @Override
        public void onFileReady(Object result) {
            // The loader hands back a path string; wrapping it in a File lets the tests compare
            // results with File.equals.
            results.add(new File((String) result));
        }

        @Override
        public void onFileError(String error) {
            results.add(error);
        }
    };

    private static File folder(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }

    @Test
    public void fileLoaderTakesCachedFilesAndDownloadsTheRest() throws Exception {
        AppDriver phone = new AppDriver();
        try {
            final byte[] picture = {1, 2, 3};
            phone.server.on("/exam/road.png", request -> picture);
            String savePath = folder("pictures").getPath() + File.separator;
            // A file placed in the unzipped resource folder; fetching sign.png must return this
            // file, not download it.
            File unzipped = new File(Constants.cacheRoot + "exam_picture_and_vedio/exam_picture/sign.png");
            unzipped.getParentFile().mkdirs();
            unzipped.createNewFile();
            FileLoader.fetchFile(savePath, "http://school.example/exam/sign.png", callback);
            FileLoader.fetchFile(savePath, "http://school.example/exam/road.png", callback);
            FileLoader.fetchFile(savePath, "http://school.example/exam/none.png", callback);
            phone.settle();
            File road = new File(savePath, "road.png");
            // The cached file is reported before settle, so it is first; the other two results may
            // arrive in either order, so they are checked with contains.
            assertEquals(unzipped, results.get(0));
            assertTrue(results.contains("download error"));
            // savePath already ends in a separator, so this path has a doubled one; File
            // normalises it, so it equals road.
            assertTrue(results.contains(new File(savePath + "/road.png")));
            assertArrayEquals(picture, Files.readAllBytes(road.toPath()));
            assertFalse(new File(savePath, "none.png").exists());
            // a second fetch finds the downloaded file without the network
            phone.server.stop();
            FileLoader.fetchFile(savePath, "http://school.example/exam/road.png", callback);
            // The fourth result is the saved road.png, found while the server is stopped.
            assertEquals(road, results.get(3));
        } finally {
            phone.stop();
        }
    }

    /**
     * EventBus calls this while extract has this instance registered.
     */
    public void onEvent(Event event) {
        results.add(event.type);
    }

    /** Runs the task to its end, its events heard in results; gives its extracted size. */
    private long extract(ZipExtractorTask task) throws Exception {
        EventBus.getDefault().register(this);
        try {
            // get() blocks until the background work ends; idling the main looper then runs the
            // posted callbacks and events before unregistering, and the finally block unregisters
            // even if the task throws.
            long size = task.execute().get();
            shadowOf(Looper.getMainLooper()).idle();
            return size;
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void zipExtractorUnpacksWithProgressAndRefusesEntriesOutsideItsFolder() throws Exception {
        File zip = folder("resource.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("exam_picture/sign.png"));
        out.write("sign".getBytes(StandardCharsets.UTF_8));
        // This entry would resolve to the cache folder itself, which is where the later assertion
        // looks for evil.txt.
        out.putNextEntry(new ZipEntry("../evil.txt"));
        out.write("evil".getBytes(StandardCharsets.UTF_8));
        out.close();
        final ArrayList<Integer> progress = new ArrayList<>();
        ZipExtractorTask task = new ZipExtractorTask(zip.getPath(), folder("unzipped").getPath(), RuntimeEnvironment.getApplication(), true) {
            @Override
            protected void onProgressUpdate(Integer... values) {
                // Keeps the last value of every update.
                progress.add(values[values.length - 1]);
            }
        };
        // Only the 4 bytes of "sign" are counted; the refused entry adds nothing, and the last
        // progress value is the same 4.
        assertEquals(4L, extract(task));
        assertEquals("sign", new String(Files.readAllBytes(new File(folder("unzipped"), "exam_picture/sign.png").toPath()), StandardCharsets.UTF_8));
        assertFalse(folder("evil.txt").exists());
        assertEquals(4, (int) progress.get(progress.size() - 1));
        assertTrue(results.contains(EventType.EXAM_IMAGE_AND_VEDIO_UNZIP_SUCCESS));
    }

    @Test
    public void damagedZipIsNeitherReportedNorMarkedAsDownloaded() throws Exception {
        File zip = folder("damaged.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("exam_picture/road.png"));
        out.write(new byte[20000]);
        out.close();
        // The entry name has 21 characters, so byte 51 is overwritten with 0xff, which breaks the
        // compressed data.
        byte[] bytes = Files.readAllBytes(zip.toPath());
        // the entry's compressed data follows its 30-byte local header and its name
        bytes[30 + "exam_picture/road.png".length()] = (byte) 0xff;
        Files.write(zip.toPath(), bytes);
        extract(new ZipExtractorTask(zip.getPath(), folder("damaged").getPath(), RuntimeEnvironment.getApplication(), true));
        // A failed extraction must neither send the success event nor set the isDownloadResource
        // flag.
        assertFalse(results.contains(EventType.EXAM_IMAGE_AND_VEDIO_UNZIP_SUCCESS));
        assertFalse(SpUtils.getBoolean("isDownloadResource"));
    }
}
