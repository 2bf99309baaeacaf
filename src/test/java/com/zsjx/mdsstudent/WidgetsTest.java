/*
 * Exercises base library widgets, adapters, dialogs and utilities on a bare Activity that
 * Robolectric builds and sets up. Native graphics mode lets bitmaps and canvases hold real pixels.
 * The test class is itself the listener for the letter bar and both dialogs, and every callback
 * appends a word to heard, so each test compares heard with the expected order. The drag helper
 * turns a list of heights into one down, move and up sequence. The tap helper re-shows a dialog
 * and clicks each button in turn.
 */
package com.zsjx.mdsstudent;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lib.base.adapter.*;
import com.lib.base.util.*;
import com.lib.custom.widget.*;
import com.pelnoren.lib.dialog.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.*;

/** Controls, adapters, dialogs and utilities of the base library; heard records callbacks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest implements LetterListView.OnLetterChangedListener, SimpleDialog.ButtonClickListener,
        VersionUpdateDialog.VersionUpdateListener {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and an empty
     * heard list.
     */
    private final ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = page.get();
    private final List<String> heard = new ArrayList<>();

    public void onLetterSelected(String s) { heard.add(s); }
    public void onTouchReleased() { heard.add("released"); }
    public void onConfirm() { heard.add("confirm"); }
    public void onCancel() { heard.add("cancel"); }
    public void onClose() { heard.add("close"); }

    /** Down at the first height, moves, up at the last. */
    private static void drag(View view, float x, float... ys) {
        // The first height is always a down, the last an up, and any in between are moves. For
        // example, ys {30, 30} sends down then up; a single height sends only a down, because the
        // first check wins.
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, ys[i], 0));
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void qrCodesBitmapsAndStoredObjectsKeepTheirContents() throws Exception {
        // The code is encoded into a 240 by 240 bitmap and read back with ZXing from its raw
        // pixels.
        Bitmap qr = QrCodeUtils.createQrCode("QR 1001", 240, 240);
        int[] pixels = new int[240 * 240];
        qr.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(240, 240, pixels)));
        assertEquals("QR 1001", new QRCodeReader().decode(binary).getText());
        // The source is 400 by 200, red with a green 200 by 200 block at x 100 to 299. Cropping it
        // to 100 by 100 halves the height and keeps the centre, so both edge pixels of the output
        // are green. The source bitmap is recycled afterwards.
        Bitmap src = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        Arrays.fill(pixels, Color.GREEN);
        src.setPixels(pixels, 0, 200, 100, 0, 200, 200);
        Bitmap out = BitmapUtils.scaleAndCrop(src, 100, 100);
        assertEquals(100, out.getHeight());
        assertEquals(Color.GREEN, out.getPixel(0, 50));
        assertEquals(Color.GREEN, out.getPixel(99, 50));
        assertTrue(src.isRecycled());
        File file = new File(activity.getCacheDir(), "big.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(file.toPath(), png.toByteArray());
        // A 400 by 400 PNG decoded for 50 by 50 comes back 50 wide.
        assertEquals(50, BitmapUtils.decodeScaled(file, 50, 50).getWidth());
        SpUtils.putObject("rows", new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), SpUtils.getObject("rows"));
        // Storing null under a key makes a later read of that key return null.
        SpUtils.putObject("rows", null);
        assertNull(SpUtils.getObject("rows"));
    }

    @Test
    public void letterBarPicksTheLetterAtTheTouchedHeight() {
        LetterListView bar = new LetterListView(activity);
        bar.layout(0, 0, 30, 540);
        bar.setOnTouchingLetterChangedListener(this);
        // The down at 270 reports N; the move to 275 stays on the same letter and reports nothing
        // new. In the second drag, height 1 gives A and a height past the 540-pixel bar gives #.
        // heard expects a single released, at the end.
        drag(bar, 5, 270, 275, 275);
        drag(bar, 5, 1, 900, 900);
        assertEquals(Arrays.asList("N", "A", "#", "released"), heard);
        // untouched, the letters show
        LetterListView rest = new LetterListView(activity);
        // This bar is only measured, never laid out or touched. The drawing passes if any pixel is
        // not fully transparent.
        rest.measure(makeMeasureSpec(30, EXACTLY), makeMeasureSpec(540, EXACTLY));
        Bitmap shot = Bitmap.createBitmap(30, 540, Bitmap.Config.ARGB_8888);
        rest.draw(new Canvas(shot));
        int[] pixels = new int[30 * 540];
        shot.getPixels(pixels, 0, 30, 0, 0, 30, 540);
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> Color.alpha(pixel) > 0));
    }

    private void waitUntil(ListView list, int visibility) throws Exception {
        // Filtering finishes on a later pass of the main looper, so this idles it and sleeps 10 ms
        // up to 200 times, about two seconds, before the final check.
        for (int i = 0; i < 200 && list.getVisibility() != visibility; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(visibility, list.getVisibility());
    }

    @Test
    public void clearableTextFiltersItsListAndClearsOnTheIcon() throws Exception {
        ClearableAutoCompleteTextView edit = new ClearableAutoCompleteTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.drawableRight, "@android:drawable/ic_delete").build());
        activity.setContentView(edit, new ViewGroup.LayoutParams(200, 60));
        page.windowFocusChanged(true);
        edit.getViewRootImpl().dispatchAppVisibility(true);
        ListView list = new ListView(activity);
        edit.setListView(list);
        edit.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("ab", "ac", "bc")));
        edit.requestFocus();
        // "x" matches no entry, so the list goes away. "a" matches ab and ac, so it shows, and the
        // clear icon appears once there is text.
        edit.setText("x");
        waitUntil(list, View.GONE);
        edit.setText("a");
        assertFalse(edit.getCompoundDrawables()[2] == null);
        waitUntil(list, View.VISIBLE);
        // A touch at x 198 in the 200-wide field lands on the right-hand icon. It empties the text
        // and removes the icon.
        drag(edit, 198, 30, 30);
        assertEquals("", text(edit));
        assertNull(edit.getCompoundDrawables()[2]);
        edit.setOnDeleteClickListener(v -> heard.add("delete"));
        edit.setText("a");
        // With a delete listener set, the same touch calls the listener and leaves the text as it
        // was.
        drag(edit, 198, 30, 30);
        assertEquals("a", text(edit));
        assertEquals(Arrays.asList("delete"), heard);
    }

    @Test
    public void squareLayoutAndGridViewMeasure() {
        SquareLayout square = new SquareLayout(activity);
        square.measure(makeMeasureSpec(120, EXACTLY), makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        // The height follows the exact width of 120, even though the height spec allows up to 300.
        assertEquals(120, square.getMeasuredHeight());
        AdaptiveHeightGridView grid = new AdaptiveHeightGridView(activity);
        grid.setNumColumns(3);
        grid.setVerticalSpacing(5);
        grid.setPadding(0, 5, 0, 5);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, "1234567".split("")));
        grid.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(100, EXACTLY));
        // Seven items in three columns make three rows of 90 each. Add two vertical gaps of 5 and
        // top and bottom padding of 5 each: 270 + 10 + 10 = 290, even though the height spec is
        // exactly 100.
        assertEquals(90 * 3 + 5 * 2 + 10, grid.getMeasuredHeight());
        assertEquals(300, grid.getMeasuredWidthAndState());
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(100);
        grid.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(100, EXACTLY));
        // AUTO_FIT with 100-pixel columns in 300 pixels again makes three columns, so the height
        // stays 290.
        assertEquals(90 * 3 + 5 * 2 + 10, grid.getMeasuredHeight());
    }

    @Test
    public void adapterKeepsItsRowsAndAnswersNullOutOfRange() {
        ViewHolderAdapter<String> adapter = new ViewHolderAdapter<String>(activity, R.layout.version_note_item) {
            @Override
            public void convert(ViewHolder helper, String item, int pos) {
                helper.setText(R.id.tv_version_note, item);
            }
        };
        adapter.setItems(Arrays.asList("a"));
        // setItems replaces the rows and addItems appends, leaving c, d, e. Position 3 is past the
        // end, so getItem gives null.
        adapter.setItems(Arrays.asList("c", "d"));
        adapter.addItems(Arrays.asList("e"));
        assertEquals(3, adapter.getCount());
        assertNull(adapter.getItem(3));
        View row = adapter.getView(1, null, new ListView(activity));
        assertEquals("d", text(row));
        // A row passed back in is reused and refilled for the new position. A position out of
        // range leaves its text empty.
        assertEquals(row, adapter.getView(0, row, null));
        assertEquals("c", text(row));
        adapter.getView(5, row, null);
        assertEquals("", text(row));
        adapter.clear();
        assertEquals(0, adapter.getCount());
    }

    private static void tap(Dialog dialog, int... ids) {
        for (int id : ids) {
            // Each button gets a freshly shown dialog, and every click must dismiss it.
            dialog.show();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void dialogsShowTheirLinesAndAnswerTheirButtons() {
        // The notes are split at the full-width semicolons and the empty piece is dropped, leaving
        // two rows. With true, the tips line gets the must-update sentence in front of the package
        // size.
        VersionUpdateDialog update = VersionUpdateDialog.create(activity).setVersionNotes("A；；B").setTips("12M", true).setListener(this);
        ViewGroup notes = update.findViewById(R.id.ll_version_notes);
        assertEquals(2, notes.getChildCount());
        assertEquals("B", text(notes.getChildAt(1)));
        assertEquals("该版本有重要内容更新，您必须更新后才能继续使用，软件安装包大小:12M", text(update.findViewById(R.id.tv_version_tips)));
        assertEquals("软件安装包大小:12M", text(update.setTips("12M", false).findViewById(R.id.tv_version_tips)));
        tap(update, R.id.dialog_cancel, R.id.dialog_confirm);
        SimpleDialog simple = SimpleDialog.create(activity).setContents("t", "c", "", "no", "yes").setListener(this);
        // An empty second content is hidden, just as the cancel button and the area are hidden by
        // their calls.
        simple.setContent2("").setContent1("d").showClose().hideCancel().hideArea();
        assertEquals("d", text(simple.findViewById(R.id.simple_dialog_content1)));
        for (int id : new int[]{R.id.simple_dialog_content2, R.id.simple_dialog_cancel, R.id.simple_dialog_area}) {
            assertEquals(View.GONE, simple.findViewById(id).getVisibility());
        }
        // Clicking the cancel button still calls onCancel although it is hidden. With the update
        // dialog's two clicks first, heard ends as cancel, confirm, cancel, confirm, close.
        tap(simple, R.id.simple_dialog_cancel, R.id.simple_dialog_confirm, R.id.simple_dialog_close);
        assertEquals(Arrays.asList("cancel", "confirm", "cancel", "confirm", "close"), heard);
    }
}
