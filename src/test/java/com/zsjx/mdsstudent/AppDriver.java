package com.zsjx.mdsstudent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.lib.base.app.BaseApplication;
import com.lib.base.util.ClickFilter;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stub.server.State;
import stub.server.StubServer;

/**
 * Plays the phone for tests and the Phone driver: starts the stub server, launches the app's
 * launcher, runs the activities the app starts and finishes as a task stack, and touches, types
 * and reads the screen.
 */
public class AppDriver {
    public final StubServer server;
    /**
     * Activities in start order; the last one is the page on top.
     */
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public AppDriver() {
        try {
            server = new StubServer().start();
            // The app's code sees external storage as mounted.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as the launcher does, and waits for it to settle. */
    public AppDriver launch() {
        push(new Intent(app(), MainActivity.class));
        settle();
        return this;
    }

    /** Starts one page directly, as another page of the app would, and waits for it. */
    public AppDriver open(Intent intent) {
        push(intent);
        settle();
        return this;
    }

    /** Closes every page, as the system does when the app's task ends, and stops the server. */
    public void stop() {
        closeAll();
        server.stop();
    }

    private void closeAll() {
        // Closes top down and skips pages the app already destroyed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        stack.clear();
    }

    /**
     * The app's process restarts: every page closes, the app's memory (the logged-in user, its
     * config and banners) is cleared while preferences and files stay, then the launcher starts.
     */
    public AppDriver relaunch() {
        closeAll();
        // These statics survive between tests in the same JVM, so they are reset by hand as a
        // process restart would.
        StudentAPP.config = null;
        StudentAPP.bannerList = null;
        StudentAPP.currentProbeLog = null;
        BaseApplication.getInstance().setUser(null);
        return launch();
    }

    /** The phone loses its network: the stub server stops. */
    public AppDriver offline() {
        // Only the server stops; its State object is kept for online().
        server.stop();
        return settle();
    }

    /** The network comes back: the stub server starts again on its port, with its state. */
    public AppDriver online() {
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        Activity top = top();
        if (!cls.isInstance(top)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " on top, found " + name(top));
        }
        return (T) top;
    }

    private static String name(Activity activity) {
        return activity == null ? "nothing" : activity.getClass().getSimpleName();
    }

    private void push(Intent intent) {
        if (!stack.isEmpty()) {
            // The old top pauses before the new page is created, in the order the system uses.
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        stack.add(controller);
        controller.setup();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name its component class; open() takes no implicit intents.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, the activities the app starts and finishes, and waits for answers of
     * the stub server, until nothing has changed for a while.
     */
    public AppDriver settle() {
        // The loop gives up after 20 s of wall time and returns normally, so a page that never
        // settles shows up only through later assertions.
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = moveActivities();
            // Three passes in a row must see no page started or finished, no app or server thread
            // running, and an idle looper. Any change resets the count.
            quiet = changed || appThreadsBusy() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** Whether a thread other than this one runs code of the app or of the stub server. */
    private static boolean appThreadsBusy() {
        // Any thread with an app, library or stub-server frame anywhere on its stack counts as
        // busy, even one that is blocked. Such a thread keeps settle() running until the 20 s
        // limit.
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : e.getValue()) {
                String cls = frame.getClassName();
                if (cls.startsWith("com.lib.") || cls.startsWith("com.pelnoren.") || cls.startsWith("stub.server.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets time pass on the phone's clock, running what was delayed. */
    public AppDriver waitFor(long millis) {
        // Only the main looper's clock moves forward. Background threads still run in real time,
        // which settle() then waits for.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        return settle();
    }

    private boolean moveActivities() {
        boolean changed = false;
        Intent next;
        // Every started intent is drained. Those without a component or for another package are
        // recorded in outside and never run.
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !isOwnActivity(next)) {
                outside.add(next);
                continue;
            }
            push(next);
            changed = true;
        }
        // Finishing pages are destroyed top down. The page below resumes only when the one removed
        // was the top.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                controller.pause().stop().destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private boolean isOwnActivity(Intent intent) {
        return intent.getComponent().getPackageName().equals(app().getPackageName());
    }

    /** Intents the app handed to other apps (installer, SMS, browser), oldest first. */
    public final ArrayList<Intent> outside = new ArrayList<>();

    /**
     * The view of the given id name, in the showing dialog if there is one, else in the page; of
     * several (the pages of a pager), the one on screen.
     */
    public View view(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        // getIdentifier returns 0 for an unknown name.
        if (id == 0) {
            throw new AssertionError("no id " + idName);
        }
        // The dialog is searched first, so an id present in both resolves to the dialog's view.
        Dialog dialog = dialog();
        View view = null;
        if (dialog != null) {
            view = seen(dialog.getWindow().getDecorView(), id);
        }
        if (view == null && top() != null) {
            view = seen(top().getWindow().getDecorView(), id);
        }
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + name(top()));
        }
        return view;
    }

    /** The first view of the id that is on screen, else the first of the id. */
    private static View seen(View root, int id) {
        ArrayList<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View view : found) {
            // On screen means shown and with a non-empty visible area. When none qualifies, the
            // first match is returned so hidden views can still be checked.
            if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                return view;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, int id, ArrayList<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public boolean shown(String idName) {
        return view(idName).isShown();
    }

    /** Taps the view; one that is not enabled or not shown takes no tap, as on a phone. */
    public AppDriver tap(String idName) {
        // With the last click time at zero, taps the driver makes in quick succession are not held
        // back by the click filter's interval.
        ClickFilter.lastClickTime = 0;
        View view = view(idName);
        // A disabled or hidden view is not an error; the test checks what did or did not happen
        // next.
        if (!view.isEnabled() || !view.isShown()) {
            return settle();
        }
        // performClick returns false when no listener ran. Checkable views still toggle without
        // one, so they are accepted.
        if (!view.performClick() && !(view instanceof Checkable)) {
            throw new AssertionError(idName + " does not react to a tap");
        }
        return settle();
    }

    /** Logs in on the login screen as the seeded student, with the given password. */
    public AppDriver login(String password) {
        return type("et_mobile", State.MOBILE).type("et_password", password).tap("btn_login");
    }

    public AppDriver type(String idName, String text) {
        EditText edit = (EditText) view(idName);
        // Focus comes first, so the field is edited the way a user would edit it.
        edit.requestFocus();
        edit.setText(text);
        return settle();
    }

    /** Taps the row of a list at the given position (the row's own listener if it has one). */
    public AppDriver item(String idName, int position) {
        ClickFilter.lastClickTime = 0;
        AdapterView<?> list = (AdapterView<?>) view(idName);
        if (list instanceof AbsListView) {
            // the user scrolls the row into sight first
            list.setSelection(position);
            settle();
        }
        // A fresh row is built from the adapter rather than taken from the screen. Its own click
        // listener wins; without one, the list's item click runs.
        View row = list.getAdapter().getView(position, null, list);
        if (!row.performClick()) {
            list.performItemClick(row, position, position);
        }
        return settle();
    }

    /** Presses the Back key (down, then up) on the showing dialog, else on the page if one is left. */
    public AppDriver back() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.dispatchKeyEvent(down);
            dialog.dispatchKeyEvent(up);
        } else if (top() != null) {
            top().dispatchKeyEvent(down);
            top().dispatchKeyEvent(up);
        }
        return settle();
    }

    /** The phone gets a GPS fix. */
    public AppDriver gps(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Application.LOCATION_SERVICE))
                .simulateLocation(location);
        // No settle here; the caller's next action settles.
        return this;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private int toastsSeen;

    /**
     * What the screen shows: the page, the visible texts by id with the fields' errors and the web
     * views' addresses, the dialog, the toast shown since the last look and the last intent handed
     * to another app.
     */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("page: ").append(name(top())).append('\n');
        if (top() != null) {
            texts(top().getWindow().getDecorView(), sb, "  ");
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            sb.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), sb, "  ");
        }
        // The count, not the text, tells whether a new toast appeared, so a repeat of the same
        // text is still reported.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            sb.append("toast: ").append(toast()).append('\n');
        }
        if (!outside.isEmpty()) {
            sb.append("handed to another app: ").append(outside.get(outside.size() - 1).toUri(0)).append('\n');
        }
        return sb.toString();
    }

    private void texts(View view, StringBuilder sb, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // NO_ID is -1, so views without an id print as "-".
            String id = view.getId() > 0 ? app().getResources().getResourceEntryName(view.getId()) : "-";
            if (text.getText().length() > 0) {
                sb.append(indent).append(id).append(": ").append(text.getText()).append('\n');
            }
            if (text.getError() != null) {
                sb.append(indent).append(id).append(" error: ").append(text.getError()).append('\n');
            }
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            sb.append(indent).append("web: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        }
        // Adapter views list only the rows laid out, each indented under its row number.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), sb, indent);
            }
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                sb.append(indent).append("row ").append(i).append(":\n");
                texts(list.getChildAt(i), sb, indent + "  ");
            }
        }
    }

    /** Saves a picture of the page (black with no page left), with the showing dialog drawn over it. */
    public void picture(File file) throws IOException {
        DisplayMetrics screen = app().getResources().getDisplayMetrics();
        View decor = top() == null ? null : top().getWindow().getDecorView();
        // createBitmap rejects a zero size, which an unmeasured page would give.
        int width = decor == null ? screen.widthPixels : Math.max(1, decor.getWidth());
        int height = decor == null ? screen.heightPixels : Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (decor == null) {
            canvas.drawARGB(255, 0, 0, 0);
        } else {
            decor.draw(canvas);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            // The page is dimmed to about 38% black and the dialog centred on it. For example, a
            // 1080-wide page and an 800-wide dialog give a left offset of 140.
            canvas.drawARGB(96, 0, 0, 0);
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
