/*
 * Covers the login and session lifecycle against the stub server. The cases are: launch with no
 * user, good and wrong passwords, login from a cached profile when the network fails, logout, a
 * token changed on the server, a closed service and remembered credentials. Results are read both
 * from the screen and from StudentAPP's static user, config and banner list. The stored password
 * is checked through SpUtils.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.activity.LoginActivity;
import com.pelnoren.student.business.common.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.State;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver phone;

    @Before
    public void setUp() {
        phone = new AppDriver();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    @Test
    public void launchWithNoUserOpensLogin() {
        phone.launch();
        phone.top(LoginActivity.class);
    }

    @Test
    public void goodLoginShowsHomeWithConfigAndBanners() {
        phone.launch();
        // A good login puts student 1001 into StudentAPP, loads the config and two banners, and
        // the home page shows the current subject.
        phone.login(State.PASSWORD);
        phone.top(MainActivity.class);
        assertEquals("1001", StudentAPP.getUserInfo().getStudentId());
        assertEquals("1", StudentAPP.config.getIsOpenExamOne());
        assertEquals(2, StudentAPP.bannerList.size());
        assertTrue(phone.shown("rl_banner"));
        assertEquals("当前科目：科目二", phone.text("tv_current_subject"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        phone.launch();
        phone.login("654321");
        phone.top(LoginActivity.class);
        // The server's error message is shown as a toast, and no user is kept.
        assertEquals("手机号或密码错误", phone.toast());
        assertNull(StudentAPP.getUserInfo());
    }

    @Test
    public void networkFailureLogsInFromTheCachedProfile() {
        phone.launch();
        phone.login(State.PASSWORD);
        // Logging out after a good login leaves a profile that the second login falls back on once
        // the server is stopped.
        phone.tap("tv_menu").tap("menu_logout");
        phone.top(LoginActivity.class);
        phone.server.stop();
        phone.login(State.PASSWORD);
        phone.top(MainActivity.class);
        assertEquals("李明", StudentAPP.getUserInfo().getName());
    }

    @Test
    public void logOutClearsThePasswordAndReturnsToLogin() {
        phone.launch();
        phone.login(State.PASSWORD);
        phone.tap("tv_menu").tap("menu_logout");
        phone.top(LoginActivity.class);
        // Logout keeps the mobile number in its field but empties the password, both on screen and
        // in stored preferences.
        assertEquals(State.MOBILE, phone.text("et_mobile"));
        assertEquals("", phone.text("et_password"));
        assertEquals("", com.lib.base.util.SpUtils.getString("password"));
        assertNull(StudentAPP.getUserInfo());
    }

    @Test
    public void expiredSessionEndsAtLoginLoggedOut() {
        phone.launch();
        phone.login(State.PASSWORD);
        // The student's token on the server no longer matches the app's, so the next request from
        // the school info tap ends at login with the user and password cleared. Back then leaves
        // no page at all.
        phone.server.state.student.accessToken = "signed-in-elsewhere";
        phone.tap("ll_main_school_info");
        phone.top(LoginActivity.class);
        assertNull(StudentAPP.getUserInfo());
        assertEquals("", com.lib.base.util.SpUtils.getString("password"));
        phone.back();
        assertNull(phone.top());
    }

    @Test
    public void closedServiceClosesThePagesAtLoginAndAfter() {
        phone.launch();
        phone.login(State.PASSWORD);
        // With the service marked closed, the next request closes every page, so nothing is on
        // top.
        phone.server.state.closed = true;
        phone.tap("ll_main_school_info");
        assertNull(phone.top());

        // The user and stored password are cleared by hand so the relaunch stops at login, and the
        // login then meets the closed service.
        StudentAPP.getInstance().setUser(null);
        com.lib.base.util.SpUtils.putString("password", "");
        phone.launch();
        phone.login(State.PASSWORD);
        assertNull(phone.top());
        assertNull(StudentAPP.getUserInfo());
    }

    @Test
    public void savedCredentialsLogInByThemselves() {
        phone.launch();
        phone.login(State.PASSWORD);
        // The whole Constant preferences file is dumped as text; the plain password must not
        // appear in any stored value.
        String saved = phone.app().getSharedPreferences("Constant", 0).getAll().toString();
        assertFalse(saved, saved.contains(State.PASSWORD));
        // The driver and the in-memory user are dropped, so the new launch reaches the home page
        // only from what was saved.
        phone.stop();
        StudentAPP.getInstance().setUser(null);
        phone = new AppDriver();
        phone.launch();
        phone.top(MainActivity.class);
    }
}
