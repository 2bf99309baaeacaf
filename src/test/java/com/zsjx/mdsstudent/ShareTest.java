/*
 * Opens pages from the menu of a logged-in app running against the stub server, and checks what
 * each share hands out. The sharing paths checked are the static WXShare.last, the first intent in
 * phone.outside and the clipboard. It also checks the probe logs the server records and the app
 * update flow on the about page. WXShare.last is static, so setUp clears it before every test. The
 * forced-update flag lives on the AppUpdater singleton; the one test that turns it off restores it
 * in finally.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.lib.ext.widget.numberprogressbar.NumberProgressBar;
import com.pelnoren.lib.update.AppUpdater;
import com.pelnoren.mdsstudent.ShareWCPopupWindow;
import com.pelnoren.student.business.common.activity.AboutAppActivity;
import com.pelnoren.student.business.common.activity.CoachInfoActivity;
import com.tencent.mm.opensdk.WXShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import stub.server.State;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private AppDriver phone;
    private final List<EventType> events = new ArrayList<>();

    @Before
    public void setUp() {
        phone = new AppDriver();
        // Clearing the static last share keeps a share from an earlier test from satisfying these
        // assertions; the assertNull after a cancelled share relies on it.
        WXShare.last = null;
    }

    @After
    public void tearDown() {
        // Only the version-type test registers; the other tests do not register.
        EventBus.getDefault().unregister(this);
        phone.stop();
    }

    public void onEvent(Event event) {
        events.add(event.type);
    }

    /**
     * Launches the app, logs in with the stub password, opens the menu and taps the given entry.
     */
    private void openFromMenu(String entry) {
        phone.launch();
        phone.login(State.PASSWORD);
        phone.tap("tv_menu").tap(entry);
    }

    @Test
    public void coachPageLoadsAndSharesToWeChatFriends() throws Exception {
        openFromMenu("menu_coach");
        CoachInfoActivity page = phone.top(CoachInfoActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://www.web.example/mobile/coachInfo!entry.htm?coachIdstr=c11aes&intru_id_str=s1001aes&intru_type=3", url);
        // The coach page's URL is fetched directly from the stub server to check that the page
        // behind it names the coach.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>王建国</h1>"));
        }

        phone.tap("title_bar_right");
        // Tapping the title bar's right button records a STU_SHARE_COACH probe on the server and
        // opens the share popup.
        assertEquals("STU_SHARE_COACH", phone.server.state.probeLogs.get(0).get("probeEnName"));
        phone.top(ShareWCPopupWindow.class);
        phone.tap("tv_share_friend");
        // After sharing, the popup is gone and the coach page is on top again with a success
        // toast.
        phone.top(CoachInfoActivity.class);
        assertEquals("分享成功", phone.toast());
        assertEquals(WXShare.WXSceneSession, WXShare.last.scene);
        assertEquals("阳光驾校·王建国教练", WXShare.last.title);
        assertEquals("5星教练王建国，跟着学车更轻松", WXShare.last.description);
        assertEquals(url, WXShare.last.webpageUrl);
        assertEquals("http://www.media.example/img/coach_11.png", WXShare.last.thumbUrl);
    }

    @Test
    public void aboutSharesTheAppLinkToMomentsBySmsAndCopy() {
        openFromMenu("menu_about");
        phone.top(AboutAppActivity.class);
        assertEquals("学车宝 V 1.0.0", phone.text("tv_version_info"));
        String link = phone.server.state.student.appUrl;

        phone.tap("ll_share_to_message");
        // The first intent to leave the app is the SMS. It has the smsto: address and a body made
        // of a fixed prefix followed by the student's appUrl.
        Intent sms = phone.outside.get(0);
        assertEquals("smsto:", sms.getDataString());
        assertEquals("推荐你使用学车宝，下载地址:" + link, sms.getStringExtra("sms_body"));

        phone.tap("ll_copy_link");
        assertEquals("下载链接已复制", phone.toast());
        ClipboardManager clipboard = (ClipboardManager) phone.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        phone.tap("ll_share").tap("tv_share_cancel");
        phone.top(AboutAppActivity.class);
        // Cancelling the popup shares nothing but still leaves the STU_SHARE_APP probe on the
        // server.
        assertNull(WXShare.last);
        assertEquals("STU_SHARE_APP", phone.server.state.probeLogs.get(0).get("probeEnName"));

        phone.tap("ll_share").tap("tv_share_moments");
        phone.top(AboutAppActivity.class);
        assertEquals(WXShare.WXSceneTimeline, WXShare.last.scene);
        assertEquals("阳光驾校邀您使用学车宝", WXShare.last.title);
        assertEquals(link, WXShare.last.webpageUrl);
        assertEquals("http://www.media.example/img/school_logo.png", WXShare.last.thumbUrl);
    }

    @Test
    public void aboutWithoutAppUrlSaysTheLinkIsInvalid() {
        // Setting appUrl to null before launch means the about page opens without a link. Sharing,
        // SMS and copy each report it, and no intent leaves the app.
        phone.server.state.student.appUrl = null;
        openFromMenu("menu_about");
        assertEquals("二维码生成失败", phone.toast());
        phone.tap("ll_share");
        assertEquals("分享链接为空，无法分享", phone.toast());
        phone.top(AboutAppActivity.class);
        phone.tap("ll_share_to_message");
        assertEquals("下载链接无效", phone.toast());
        // The toast is reset so the next check sees the copy action's own toast, not the one left
        // by the SMS tap.
        ShadowToast.reset();
        phone.tap("ll_copy_link");
        assertEquals("下载链接无效", phone.toast());
        assertTrue(phone.outside.isEmpty());
    }

    @Test
    public void forcedUpdateDownloadsAtOnceAndHandsTheApkToTheInstaller() throws Exception {
        openFromMenu("menu_about");
        // With forced update, which is the singleton's setting outside the next test, tapping
        // update starts the download with no cancel button on the dialog.
        assertTrue(phone.shown("ll_app_update"));
        phone.tap("tv_update");
        assertFalse(phone.shown("simple_dialog_cancel"));

        // A full progress bar and an install intent mark a finished download. The APK the intent
        // points to must match the server's version file byte for byte.
        assertEquals(100, ((NumberProgressBar) phone.view("number_progress_bar")).getProgress());
        Intent install = phone.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] apk = Files.readAllBytes(new File(install.getData().getPath()).toPath());
        assertArrayEquals(new URL(phone.server.state.version.url).openStream().readAllBytes(), apk);

        // Under forced update, back leaves the dialog open.
        phone.back();
        assertNotNull(phone.dialog());
    }

    @Test
    public void updateNotForcedAsksFirstCanBeStoppedAndTellsOfAFailedDownload() {
        // The singleton keeps this flag for all later tests, so it is set back to true in finally
        // even if an assertion fails.
        AppUpdater.getInstance().setForceUpdate(false);
        try {
            openFromMenu("menu_about");
            phone.tap("tv_update");
            assertEquals("检测到新版本，立即更新吗？", phone.text("simple_dialog_content1"));
            phone.tap("simple_dialog_confirm").tap("simple_dialog_cancel");
            assertNull(phone.dialog());
            // Offline, confirming the download closes the dialog and shows the failure toast.
            phone.offline();
            phone.tap("tv_update").tap("simple_dialog_confirm");
            assertNull(phone.dialog());
            assertEquals("更新下载失败，请稍后重试", phone.toast());
        } finally {
            AppUpdater.getInstance().setForceUpdate(true);
        }
    }

    @Test
    public void noNewerVersionKeepsTheUpdateRowHidden() {
        // Version code 1 is not newer, so opening the page hides the update row and shows no
        // toast. An explicit checkUpdate, once settled, reports that the app is current.
        phone.server.state.version.versionCode = 1;
        openFromMenu("menu_about");
        assertFalse(phone.shown("ll_app_update"));
        assertNull(phone.toast());
        AppUpdater.getInstance().checkUpdate(phone.top(AboutAppActivity.class));
        phone.settle();
        assertEquals("已经是最新版本", phone.toast());
    }

    @Test
    public void versionOfTheOtherAppTypeIsReported() {
        EventBus.getDefault().register(this);
        // An appVersionType of "2" from the server posts App_Version_Error, yet the update row is
        // still shown.
        phone.server.state.version.appVersionType = "2";
        openFromMenu("menu_about");
        assertTrue(events.contains(EventType.App_Version_Error));
        assertTrue(phone.shown("ll_app_update"));
    }
}
