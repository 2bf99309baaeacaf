/*
 * Robolectric tests of the account flows, driven through AppDriver against the stub server. They
 * cover resetting a forgotten password with an SMS code, changing the password while logged in,
 * and the introduced-students list. Each test gets a fresh driver and server, launched before and
 * stopped after. Tests check what the screen shows and the server's State, and they also edit that
 * State directly to set up cases.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.base.util.SpUtils;
import com.pelnoren.lib.business.ForgetPasswordActivity;
import com.pelnoren.lib.business.IntroduceStudentRecordActivity;
import com.pelnoren.lib.business.ModifyPasswordActivity;
import com.pelnoren.student.business.common.activity.LoginActivity;
import com.pelnoren.student.business.common.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.State;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver phone;
    private State state;

    @Before
    public void setUp() {
        phone = new AppDriver();
        // The server's live state: reading it shows what requests changed, and writing it changes
        // what later requests receive.
        state = phone.server.state;
        phone.launch();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Logs in and asserts that the home page is on top, so a failed login fails the test here.
     */
    private void login(String password) {
        phone.login(password);
        phone.top(MainActivity.class);
    }

    private String error(String idName) {
        // Null when the field shows no error, which lets rows expecting no error compare against
        // null.
        CharSequence error = ((EditText) phone.view(idName)).getError();
        return error == null ? null : error.toString();
    }

    /** Fills the reset form: mobile, code, new password, repeated password. */
    private void fill(String mobile, String code, String password, String again) {
        phone.type("phone_et", mobile).type("security_code_et", code)
                .type("new_password_et", password).type("new_password_again_et", again);
    }

    @Test
    public void codeIsSentAndTheCountdownRunsThenEnds() {
        phone.tap("tv_forget_password").type("phone_et", State.MOBILE).tap("security_code_btn");
        assertEquals("短信已发送，请留意手机！", phone.toast());
        assertTrue(state.verifyCodes.containsKey(State.MOBILE));
        assertFalse(phone.view("security_code_btn").isEnabled());
        // Counting from the tap: at 1.5 s the button reads 60 seconds, and at 2.5 s it reads 59.
        // At 58.5 s it is still disabled. By 62.5 s the original label is back and the button
        // accepts taps again.
        phone.waitFor(1500);
        assertEquals("60秒后重发", phone.text("security_code_btn"));
        phone.waitFor(1000);
        assertEquals("59秒后重发", phone.text("security_code_btn"));
        phone.waitFor(56000);
        assertFalse(phone.view("security_code_btn").isEnabled());
        phone.waitFor(4000);
        assertEquals("获取验证码", phone.text("security_code_btn"));
        assertTrue(phone.view("security_code_btn").isEnabled());
    }

    @Test
    public void resetFormShowsEachErrorInOrder() {
        phone.tap("tv_forget_password");
        // Each row holds mobile, code, password and repeat, then the field expected to carry the
        // error and its text. Each row fixes the previous row's fault and breaks only a later
        // rule, so the order of the checks is what gets tested.
        String[][] cases = {
                {"", "", "", "", "phone_et", "手机号不能为空"},
                {"1380000", "", "", "", "phone_et", "至少输入11位"},
                {State.MOBILE, "", "", "", "security_code_et", "验证码不能为空"},
                {State.MOBILE, "12", "", "", "security_code_et", "至少输入4位"},
                {State.MOBILE, "1234", "", "", "new_password_et", "新密码不能为空"},
                {State.MOBILE, "1234", "abc", "", "new_password_et", "至少输入6位"},
                {State.MOBILE, "1234", "abcdefghijklmnopq", "", "new_password_et", "密码不能超过16位"},
                {State.MOBILE, "1234", "abc密码123", "", "new_password_et", "密码不能含有中文"},
                {State.MOBILE, "1234", "abc12345", "abc1234", "new_password_again_et", "两次输入的密码不一致"},
        };
        for (String[] c : cases) {
            for (String field : new String[]{"phone_et", "security_code_et", "new_password_et", "new_password_again_et"}) {
                ((EditText) phone.view(field)).setError(null);
            }
            fill(c[0], c[1], c[2], c[3]);
            phone.tap("confirm_reset_btn");
            assertEquals(c[5], error(c[4]));
        }
        // No row got past validation: the page is still showing and the stored password is still
        // the seeded one.
        phone.top(ForgetPasswordActivity.class);
        assertEquals(State.md5(State.PASSWORD), state.student.password);
    }

    @Test
    public void resetThenLoginWithTheNewPassword() {
        phone.tap("tv_forget_password").type("phone_et", State.MOBILE).tap("security_code_btn");
        // Reads the code the stub server stored for the number, so the reset uses a valid code.
        fill(State.MOBILE, state.verifyCodes.get(State.MOBILE), "abc12345", "abc12345");
        phone.tap("confirm_reset_btn");
        phone.top(LoginActivity.class);
        assertEquals("密码重置成功", phone.toast());
        login("abc12345");
    }

    @Test
    public void unknownMobileAndWrongCodeAreRefused() {
        phone.tap("tv_forget_password").type("phone_et", "13900000099").tap("security_code_btn");
        assertEquals("该手机号尚未注册", phone.toast());
        // Still enabled, because a refused number starts no countdown.
        assertTrue(phone.view("security_code_btn").isEnabled());
        phone.type("phone_et", State.MOBILE).tap("security_code_btn");
        // One more than the real code, so it always differs; for example, 4821 gives 4822.
        String wrong = String.valueOf(Integer.parseInt(state.verifyCodes.get(State.MOBILE)) + 1);
        fill(State.MOBILE, wrong, "abc12345", "abc12345");
        phone.tap("confirm_reset_btn");
        phone.top(ForgetPasswordActivity.class);
        assertEquals("验证码错误或已失效", phone.toast());
        assertEquals(State.md5(State.PASSWORD), state.student.password);
    }

    private void modify(String oldPassword, String newPassword) {
        phone.type("et_oldPassword", oldPassword).type("et_newPassword1", newPassword)
                .type("et_newPassword2", newPassword).tap("tv_confirm_modify");
    }

    @Test
    public void modifyRefusesAWrongOldPasswordThenSavesTheNewOne() {
        login(State.PASSWORD);
        phone.tap("tv_menu").tap("menu_password");
        // The first try uses an old password other than the seeded one, so the server must refuse
        // it.
        modify("111111", "654321");
        phone.top(ModifyPasswordActivity.class);
        assertEquals("原密码错误", phone.toast());
        assertEquals(State.md5(State.PASSWORD), state.student.password);
        modify(State.PASSWORD, "654321");
        phone.top(MainActivity.class);
        assertEquals("密码修改成功", phone.toast());
        assertEquals(State.md5("654321"), state.student.password);
        // The app also keeps the new password in preferences under "password", in the same form as
        // State.md5 gives.
        assertEquals(State.md5("654321"), SpUtils.getString("password"));
    }

    @Test
    public void introducedStudentsShowTheirStatusTextAndColour() {
        login(State.PASSWORD);
        phone.tap("tv_menu").tap("menu_introduce");
        phone.top(IntroduceStudentRecordActivity.class);
        android.view.ViewGroup list = (android.view.ViewGroup) phone.view("recyclerView");
        // The three rows come from the seeded introduced students. Each is checked for name,
        // status text and text colour, with the colour compared as the int that Color.parseColor
        // returns.
        assertEquals(3, list.getChildCount());
        String[][] rows = {{"张伟", "已推荐", "#FB8C00"}, {"刘洋", "跟进中", "#1E88E5"}, {"陈静", "已报名", "#43A047"}};
        for (int i = 0; i < rows.length; i++) {
            TextView status = (TextView) list.getChildAt(i).findViewById(R.id.tv_status);
            assertEquals(rows[i][0], ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            assertEquals(rows[i][1], status.getText().toString());
            assertEquals(Color.parseColor(rows[i][2]), status.getCurrentTextColor());
        }
        assertEquals("电话：13700000021", ((TextView) list.getChildAt(0).findViewById(R.id.tv_mobile)).getText().toString());
        assertFalse(phone.shown("tv_no_data"));
    }

    @Test
    public void aStatusThePageDoesNotKnowStillShowsTheRow() {
        login(State.PASSWORD);
        // Set before opening the page, so the list request returns a status value the page has no
        // text for; the row must still appear.
        state.introStudents.get(0).status = "9";
        phone.tap("tv_menu").tap("menu_introduce");
        android.view.ViewGroup list = (android.view.ViewGroup) phone.view("recyclerView");
        assertEquals(3, list.getChildCount());
        assertEquals("张伟", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void emptyListShowsNoDataAndAFailureCloses() {
        login(State.PASSWORD);
        state.introStudents.clear();
        phone.tap("tv_menu").tap("menu_introduce");
        assertTrue(phone.shown("tv_no_data"));
        assertFalse(phone.shown("recyclerView"));
        // Back returns to the home page before the second try.
        phone.back();
        // With this token the list load is expected to fail: the page closes back to home with a
        // toast and leaves no dialog.
        state.student.accessToken = "expired";
        phone.tap("tv_menu").tap("menu_introduce");
        phone.top(MainActivity.class);
        assertEquals("数据加载失败", phone.toast());
        assertNull(phone.dialog());
    }
}
