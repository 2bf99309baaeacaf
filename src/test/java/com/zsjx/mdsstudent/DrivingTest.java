/*
 * Drives the student app through Robolectric against a stub server to check the training records
 * tab and the screens reached from it: the status texts and colours in the list, pull-to-refresh,
 * cancelling, confirming, signing in and out by button or by scanning a picture, and assessing a
 * coach. Each test logs in through records(), acts through the AppDriver in phone, and then checks
 * both the screen and the booking statuses held in the server's State. Tests also edit State
 * directly to set up a case. The scanning tests set the camera.picture system property, and
 * tearDown clears it.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelnoren.student.business.common.activity.MainActivity;
import com.pelnoren.student.business.common.activity.SimpleScannerActivity;
import com.pelnoren.student.business.traincar.AlreadyAssessActivity;
import com.pelnoren.student.business.traincar.DrivingAssessActivity;
import com.pelnoren.student.business.traincar.DrivingSignInActivity;
import com.pelnoren.student.business.traincar.DrivingWaitingOrCancelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.server.State;

/** The driving records and the training screens; NATIVE graphics so the scanner sees real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrivingTest {
    /**
     * A new driver is created for every test and stopped in tearDown.
     */
    private AppDriver phone;
    /**
     * The stub server's State: tests read booking statuses from it, and they change bookings or
     * statuses in it before a refresh or a tap.
     */
    private State state;

    @Before
    public void setUp() {
        phone = new AppDriver();
        state = phone.server.state;
        // A location is set before any screen opens; signInWithNoLocationSaysSoAndSendsNothing
        // replaces it with a null GPS fix.
        phone.gps(39.9, 116.4);
    }

    @After
    public void tearDown() {
        phone.stop();
        // System properties last for the whole JVM, so a picture path set by one scanning test
        // would otherwise still be set in the next.
        System.clearProperty("camera.picture");
    }

    private void records() {
        // The 100 ms wait lets the records list load before rows are read.
        phone.launch().login(State.PASSWORD);
        phone.tap("tab_record").waitFor(100);
    }

    /** The row of the records list at a position, as the list draws it. */
    private View row(int position) {
        ListView list = (ListView) phone.view("list_view");
        // Asking the adapter for a new view, with none to recycle, gives a row for any position,
        // whether or not the list has laid it out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private TextView rowStatus(int position) {
        return (TextView) row(position).findViewById(R.id.tv_record_status);
    }

    /** A finger drags down the list step by step, as on a screen. */
    private void pullDown(View layout) {
        // All events share the down time t, and each event's time is t plus its y, so the gesture
        // lasts 310 ms.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // 28 moves from y=30 to y=300 in 10-pixel steps give a gradual 280-pixel drag below the
        // down point at y=20.
        for (int y = 30; y <= 300; y += 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, 100, 300, 0));
        // Lets the refresh request and the list update finish before the caller asserts.
        phone.settle();
    }

    private String status(String trainId) {
        // Reads the status code the server holds for a booking, not the text the app shows.
        return state.booking(trainId).status;
    }

    @Test
    public void listShowsEveryStatusWithItsColourThenTheEmptyTip() {
        records();
        // Expected texts of rows 0 to 7; later tests rely on row 2 being booking 506 and row 5
        // being booking 503.
        String[] texts = {"在练车", "已评价", "可评价", "等评价", "可签到", "等练车", "已取消", "询问练车"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], rowStatus(i).getText().toString());
        }
        int red = phone.app().getResources().getColor(R.color.CAN_ASSESS);
        int grey = phone.app().getResources().getColor(R.color.OTHER_STATUS);
        // Row 2 has red text and a visible red point; row 7 has grey text and an INVISIBLE point,
        // which still takes its space.
        assertEquals(red, rowStatus(2).getCurrentTextColor());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.red_point).getVisibility());
        assertEquals(grey, rowStatus(7).getCurrentTextColor());
        assertEquals(View.INVISIBLE, row(7).findViewById(R.id.red_point).getVisibility());
        assertTrue(phone.shown("iv_qr"));
        assertFalse(phone.shown("train_tips_show"));

        // After the server's bookings are cleared and the list is pulled, the empty tip takes the
        // place of the refresh layout.
        state.bookings.clear();
        pullDown(phone.view("refresh_layout"));
        assertTrue(phone.shown("train_tips_show"));
        assertFalse(phone.shown("refresh_layout"));
    }

    @Test
    public void recordsTabHasARedPointWhileABookingCanBeAssessed() {
        records();
        assertTrue(phone.shown("iv_record_red_point"));
        // Moving booking 506 (row 2) to "7", the status it reaches after an assessment, leaves no
        // booking to assess, so the tab's red point goes after a refresh.
        state.booking("506").status = "7";
        pullDown(phone.view("refresh_layout"));
        assertFalse(phone.shown("iv_record_red_point"));
    }

    @Test
    public void eachStatusOpensItsScreen() {
        records();
        // pages[i] and titles[i] belong to row i for rows 0 to 6; rows 4 to 6 open the same
        // activity and are told apart by the title text.
        Class<?>[] pages = {DrivingSignInActivity.class, AlreadyAssessActivity.class, DrivingAssessActivity.class,
                DrivingSignInActivity.class, DrivingWaitingOrCancelActivity.class, DrivingWaitingOrCancelActivity.class,
                DrivingWaitingOrCancelActivity.class};
        String[] titles = {"签退", "我的评价", "评价教练", "签到", "可签到", "等练车", "已取消"};
        for (int i = 0; i < pages.length; i++) {
            phone.item("list_view", i);
            // asSubclass gives the Class<? extends Activity> that phone.top takes, and it throws
            // if an entry is not an Activity.
            phone.top(pages[i].asSubclass(Activity.class));
            assertTrue(titles[i], phone.describe().contains(titles[i]));
            phone.back();
        }
        // Row 7 opens no screen, so MainActivity stays on top.
        phone.item("list_view", 7);
        phone.top(MainActivity.class);
    }

    @Test
    public void cancelNeedsAReasonThenShowsWhoAndWhy() {
        records();
        // Booking 503 is at "3"; tapping cancel with an empty reason keeps the page open, sets an
        // error on the field and leaves the status as it was.
        phone.item("list_view", 5).tap("tv_cancel_train");
        phone.top(DrivingWaitingOrCancelActivity.class);
        assertNotNull(((EditText) phone.view("et_cancel_reason")).getError());
        assertEquals("3", status("503"));

        phone.type("et_cancel_reason", "临时有事").tap("tv_cancel_train");
        // With a reason, the server moves 503 to "2" and the app returns to the list with a toast.
        phone.top(MainActivity.class);
        assertEquals("已取消练车", phone.toast());
        assertEquals("2", status("503"));
        assertEquals("已取消", rowStatus(5).getText().toString());
        ListView list = (ListView) phone.waitFor(100).view("list_view");
        // The list is scrolled so that row 5 is still in view, not reset to the top.
        assertTrue(list.getFirstVisiblePosition() > 0 && list.getLastVisiblePosition() >= 5);

        phone.item("list_view", 5);
        assertEquals("取消人：李明", phone.text("tv_cancel_person"));
        assertEquals("取消原因：临时有事", phone.text("tv_cancel_reason"));
        assertFalse(phone.shown("tv_confirm_train"));
    }

    @Test
    public void confirmSignInAndSignOutMoveTheRecordAndAWrongStatusIsRefused() {
        records();
        // Each confirm tap on row 5 moves 503 one step: "3" to "4", then "4" to "5".
        phone.item("list_view", 5).tap("tv_confirm_train");
        assertEquals("4", status("503"));
        phone.item("list_view", 5).tap("tv_confirm_train");
        assertEquals("5", status("503"));

        phone.item("list_view", 5);
        assertEquals("签到", phone.text("tv_sign"));
        // The server's status is set back to "2" without the app knowing, so the sign tap is
        // refused with a toast and the page stays open.
        state.booking("503").status = "2";
        phone.tap("tv_sign");
        phone.top(DrivingSignInActivity.class);
        assertEquals("当前状态不能进行此操作", phone.toast());

        // At "5" sign-in succeeds: the status becomes "8" and the server stores a check-in time.
        state.booking("503").status = "5";
        phone.tap("tv_sign");
        phone.top(MainActivity.class);
        assertEquals("签到成功", phone.toast());
        assertEquals("8", status("503"));
        assertNotNull(state.booking("503").checkInTime);

        phone.item("list_view", 5);
        assertEquals("签退", phone.text("tv_sign"));
        // Signing out from "8" gives "6", which the list shows with the same text as row 2's
        // assessable status.
        phone.tap("tv_sign");
        assertEquals("签退成功", phone.toast());
        assertEquals("6", status("503"));
        assertEquals("可评价", rowStatus(5).getText().toString());
    }

    @Test
    public void assessmentIsSentThenShownWithTheTrainingTimes() {
        records();
        phone.item("list_view", 2);
        ((RatingBar) phone.view("rb_star")).setRating(4);
        // The hour and vehicle boxes are ticked and the teaching box is left unticked; the server
        // receives "1" and "0" for the latter two.
        phone.tap("cb_hour").tap("cb_vehicle").type("et_comment", "车很干净").tap("tv_submit");
        phone.top(MainActivity.class);
        assertEquals("评价成功", phone.toast());
        assertEquals("7", status("506"));
        Map<String, String> comment = state.booking("506").comment;
        assertEquals("4", comment.get("star"));
        assertEquals("1", comment.get("vehicle"));
        assertEquals("0", comment.get("teach"));

        // Row 2 now opens the read-only assessment page, which shows the comment, the two ticked
        // tags joined by two spaces, and the 4 stars.
        phone.item("list_view", 2);
        phone.top(AlreadyAssessActivity.class);
        assertEquals("车很干净", phone.text("tv_comment"));
        assertEquals("练车时长足  车辆状况好", phone.text("tv_tags"));
        assertEquals(4f, ((RatingBar) phone.view("rb_star")).getRating(), 0);
        ListView times = (ListView) phone.view("lv_train_times");
        // Row 1 of the five training-time rows carries the check-in time stored on the server and
        // a 50-minute figure; row 4 carries 15 minutes.
        assertEquals(5, times.getAdapter().getCount());
        View totals = times.getAdapter().getView(1, null, times);
        assertEquals(state.booking("506").checkInTime, ((TextView) totals.findViewById(R.id.tv_first)).getText().toString());
        assertEquals("50分钟", ((TextView) totals.findViewById(R.id.tv_third)).getText().toString());
        View action = times.getAdapter().getView(4, null, times);
        assertEquals("15分钟", ((TextView) action.findViewById(R.id.tv_third)).getText().toString());
    }

    @Test
    public void signInWithNoLocationSaysSoAndSendsNothing() {
        // A null last known GPS location replaces the coordinates set in setUp, so the app has no
        // position.
        shadowOf((LocationManager) phone.app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        state.booking("508").status = "6";
        // At "5" signing in is otherwise allowed, as the scan test shows, so the refusal comes
        // from the missing location.
        state.booking("503").status = "5";
        records();
        phone.item("list_view", 5).tap("tv_sign");
        phone.top(DrivingSignInActivity.class);
        assertEquals("未获取到位置，请打开定位后再签到", phone.toast());

        // Clears the toast from the button path, so the next assertion sees the toast raised by
        // the scanner path.
        ShadowToast.reset();
        shadowOf(phone.app()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("camera.picture", "steps/qr_503.png");
        phone.back().tap("iv_qr");
        phone.top(SimpleScannerActivity.class);
        // The scan is refused in the same way, and 503 stays at "5".
        assertEquals("未获取到位置，请打开定位后再签到", phone.toast());
        assertEquals("5", status("503"));
    }

    @Test
    public void scanOfTheCoachsCodeSignsInThenTheButtonLeadsToSignOut() {
        state.booking("508").status = "6";
        state.booking("503").status = "5";
        shadowOf(phone.app()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("camera.picture", "steps/qr_503.png");
        records();
        phone.tap("iv_qr");
        // With the camera granted and the code picture set, the scan signs 503 in and returns to
        // the main screen.
        phone.top(MainActivity.class);
        assertEquals("签到成功", phone.toast());
        assertEquals("8", status("503"));

        // Once signed in, a second scan brings up a dialog; confirming it opens the sign page
        // showing the sign-out button.
        phone.tap("iv_qr").tap("simple_dialog_confirm");
        phone.top(DrivingSignInActivity.class);
        assertEquals("签退", phone.text("tv_sign"));
        assertTrue(phone.text("tv_book_note").contains("练车3"));
    }

    @Test
    public void scannerNeedsTheCameraAndSaysWhenThePictureHasNoCode() {
        state.booking("508").status = "6";
        records();
        phone.tap("iv_qr");
        phone.top(MainActivity.class);
        // Without the camera permission the scanner does not open, and a toast asks for the
        // permission.
        assertEquals("请允许使用相机后再扫码", phone.toast());

        shadowOf(phone.app()).grantPermissions(Manifest.permission.CAMERA);
        // An app drawable with no QR code: the scanner opens and shows its retry tip, and booking
        // 505 keeps status "5".
        System.setProperty("camera.picture", "src/main/res/drawable-nodpi/ic_head_default.png");
        phone.tap("iv_qr");
        phone.top(SimpleScannerActivity.class);
        assertEquals("未识别到二维码，请重新扫描", phone.text("tv_scan_tip"));
        assertEquals("5", status("505"));
    }
}
