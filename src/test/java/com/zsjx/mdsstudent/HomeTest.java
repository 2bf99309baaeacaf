/*
 * Tests the home screen after login against the stub server. It covers the banner carousel and its
 * dots, the banner and school web pages, and the red points on the exam tiles, which come from
 * SpUtils values and the server's view settings. It also checks where the sign and appointment
 * tiles lead for different booking and subject settings. Tests set State fields or SpUtils values
 * before the launch or tap they concern, then assert the screen that results.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.lib.base.util.SpUtils;
import com.pelnoren.mdsstudent.ShareWCPopupWindow;
import com.pelnoren.student.business.common.activity.BookingCoachActivity;
import com.pelnoren.student.business.common.activity.InfoDetailActivity;
import com.pelnoren.student.business.common.activity.MainActivity;
import com.pelnoren.student.business.common.activity.SchoolInfoActivity;
import com.pelnoren.student.business.common.activity.SimpleTipsActivity;
import com.pelnoren.student.business.common.model.BannerInfo;
import com.pelnoren.student.business.common.model.shareBean.ShareCoachHomePageBean;
import com.pelnoren.student.business.exam.MoNiKao4Activity;
import com.pelnoren.student.business.exam.MoNiKaoActivity;
import com.pelnoren.student.business.traincar.DrivingSignInActivity;
import com.pelnoren.student.business.traincar.DrivingWaitingOrCancelActivity;
import com.pelnoren.student.business.traincar.bean.BookingCoachBean;
import com.pelnoren.student.business.traincar.bean.StuCheckInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.State;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppDriver phone;
    private State state;

    @Before
    public void setUp() {
        phone = new AppDriver();
        state = phone.server.state;
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    private void login() {
        // Also asserts that MainActivity is on top after login.
        phone.login(State.PASSWORD).top(MainActivity.class);
    }

    private View titleBar(int child) {
        // bannerTapOpensItsPageWhichShares reads the page title from child 1 and clicks child 2 to
        // share.
        return ((ViewGroup) phone.view("title_bar_layout")).getChildAt(child);
    }

    private String loadedUrl() {
        // The shadow WebView records the last URL it was asked to load.
        return shadowOf((WebView) phone.view("webView")).getLastLoadedUrl();
    }

    private int dotResource(int dot) {
        View point = ((ViewGroup) phone.view("gallery_point_linear")).getChildAt(dot);
        // Dots are compared by the drawable resource id that the shadow records as their source.
        return shadowOf(point.getBackground()).getCreatedFromResId();
    }

    @Test
    public void bannersCycleWithTheirDots() {
        phone.launch();
        login();
        assertTrue(phone.shown("rl_banner"));
        // Two banners give two dots, and dot 0 starts with qiehuan.
        assertEquals(2, ((ViewGroup) phone.view("gallery_point_linear")).getChildCount());
        assertEquals(R.drawable.qiehuan, dotResource(0));
        // After 5 s of looper time the carousel has moved on: dot 0 changes to qiehuanbai and dot
        // 1 takes qiehuan.
        phone.waitFor(5000);
        assertEquals(R.drawable.qiehuanbai, dotResource(0));
        assertEquals(R.drawable.qiehuan, dotResource(1));
    }

    @Test
    public void bannerHiddenWhenTheSchoolTurnsItOff() {
        // Set before launch, so the banner is off from the first screen, while the sign tile still
        // shows.
        state.viewInfo.put("isOpenbanner", "0");
        phone.launch();
        login();
        assertFalse(phone.shown("rl_banner"));
        assertTrue(phone.shown("ll_main_sign"));
    }

    @Test
    public void bannerTapOpensItsPageWhichShares() {
        phone.launch();
        login();
        phone.tap("iv_banner");
        InfoDetailActivity page = phone.top(InfoDetailActivity.class);
        BannerInfo banner = page.getIntent().getParcelableExtra("bannerInfo");
        // The intent carries the first banner and flag 1; the banner's title and link must reach
        // the title bar and the web view.
        assertEquals(1, page.getIntent().getIntExtra("flag", 0));
        assertEquals(state.banners.get(0).get("title"), banner.getTitle());
        assertEquals(banner.getTitle(), ((TextView) titleBar(1)).getText().toString());
        assertEquals(state.banners.get(0).get("link"), loadedUrl());

        // The share popup's bean must copy the banner's title, link and image.
        titleBar(2).performClick();
        phone.settle();
        ShareCoachHomePageBean bean = phone.top(ShareWCPopupWindow.class).getIntent().getParcelableExtra("shareBean");
        assertEquals(banner.getTitle(), bean.getShareTitle());
        assertEquals(banner.getLink(), bean.getShareUrl());
        assertEquals(banner.getImgUrl(), bean.getShareCostumIcon());
    }

    @Test
    public void schoolTileShowsTheSchoolsWebPage() {
        phone.launch();
        login();
        phone.tap("ll_main_school_info");
        phone.top(SchoolInfoActivity.class);
        assertEquals(state.school.webUrl, loadedUrl());
    }

    @Test
    public void theoryExamDotFollowsItsStoredFlag() {
        // An empty stored flag makes the subject-one tile show its red point.
        SpUtils.putString("isOpenExamOne", "");
        phone.launch();
        login();
        assertTrue(phone.shown("iv_main_subject1_red_point"));
        phone.tap("ll_main_subject1");
        phone.top(MoNiKaoActivity.class);
        // After the exam is visited the point is gone; storing "0" and reselecting home brings it
        // back and leaves "0" in the status key.
        phone.back().tap("tab_home");
        assertFalse(phone.shown("iv_main_subject1_red_point"));
        SpUtils.putString("isOpenExamOne", "0");
        phone.tap("tab_home");
        assertTrue(phone.shown("iv_main_subject1_red_point"));
        assertEquals("0", SpUtils.getString("isOpenExamOneStatus"));
    }

    @Test
    public void civilisedEntryClosedThenReopenedShowsItsDotAgain() {
        // The local flags mark the entry as open, but the server closes it, so the tile is hidden
        // after login.
        SpUtils.putString("isOpenCivilization", "1");
        SpUtils.putString("isOpenCivilizationStatus", "1");
        state.viewInfo.put("isOpenCivilization", "0");
        phone.launch();
        login();
        assertFalse(phone.shown("ll_main_civilized"));

        state.viewInfo.put("isOpenCivilization", "1");
        // Logging out and in again picks up the reopened entry, which shows its red point until it
        // is visited.
        phone.tap("tv_menu").tap("menu_logout");
        login();
        assertTrue(phone.shown("iv_main_civilized_red_point"));
        phone.tap("ll_main_civilized");
        phone.top(MoNiKao4Activity.class);
        phone.back();
        assertFalse(phone.shown("iv_main_civilized_red_point"));
    }

    /** Drops the bookings whose status is one of the given ones. */
    private void drop(String... statuses) {
        // removeIf runs once per status, so one call can drop several statuses.
        for (String status : statuses) {
            state.bookings.removeIf(b -> b.status.equals(status));
        }
    }

    /** The waiting page's flag; it shows the student's booking in the given status. */
    private int waitingFlag(String status) {
        Activity page = phone.top(DrivingWaitingOrCancelActivity.class);
        BookingCoachBean bean = page.getIntent().getParcelableExtra("BookingCoachBean");
        // Also checks that the booking in the page's intent has the expected status on the server;
        // the flag defaults to -1 when the intent has none.
        assertEquals(status, state.booking(bean.trainId).status);
        return page.getIntent().getIntExtra("flag", -1);
    }

    @Test
    public void signTileOpensThePageOfTheTrainingAtHand() {
        phone.launch();
        login();
        phone.tap("ll_main_sign");
        StuCheckInfoBean info = phone.top(DrivingSignInActivity.class).getIntent().getParcelableExtra("check_info");
        // With all bookings present the sign tile opens the sign page with signStatus "2".
        assertEquals("2", info.signStatus);
        // With no bookings at "8" or "5" the tile opens the waiting page with flag 2 for the
        // booking at "4"; once "4" is dropped too, it gives flag 0 for the one at "3".
        drop("8", "5");
        phone.back().tap("ll_main_sign");
        assertEquals(2, waitingFlag("4"));
        drop("4");
        phone.back().tap("ll_main_sign");
        assertEquals(0, waitingFlag("3"));
    }

    @Test
    public void signTileWithoutRecordOrOnFailureShowsTips() {
        phone.launch();
        login();
        state.bookings.clear();
        phone.tap("ll_main_sign");
        phone.top(SimpleTipsActivity.class);
        // With no bookings, the tips page says there is no sign-in information.
        assertEquals("暂无签到信息", phone.text("tv_tips"));
        // After the server's access token is replaced, the tile still ends on the tips page.
        state.student.accessToken = "signed-in-elsewhere";
        phone.back().tap("ll_main_sign");
        phone.top(SimpleTipsActivity.class);
    }

    @Test
    public void appointmentTileOpensBookingOnlyForAnOpenSubject() {
        phone.launch();
        login();
        phone.tap("ll_main_appointment");
        phone.top(BookingCoachActivity.class);
        // openBookSubject "23,2" brings a toast that the subject is not open for booking;
        // stageOpenType 1 lets booking open again, and bookStatus 0 keeps the main screen.
        state.openBookSubject = "23,2";
        phone.back().tap("ll_main_appointment");
        phone.top(MainActivity.class);
        assertEquals("当前科目暂未开放预约", phone.toast());
        state.stageOpenType = 1;
        phone.tap("ll_main_appointment");
        phone.top(BookingCoachActivity.class);
        state.bookStatus = 0;
        phone.back().tap("ll_main_appointment");
        phone.top(MainActivity.class);
    }
}
