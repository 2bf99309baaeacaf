/*
 * Login screen. onCreate fills the mobile field from LoginManager's saved name and starts an
 * automatic login when a password is saved; the button starts a manual login. The outcome comes
 * back as events: success opens MainActivity and closes this page, failure with a message shows it
 * as a toast, and System_Close_APP returns to this page and closes it.
 */
package com.pelnoren.student.business.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lib.base.app.ActivityTracker;
import com.lib.base.app.view.DelegateActivity;
import com.lib.base.util.ValidUtils;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.pelnoren.lib.business.ForgetPasswordActivity;
import com.pelnoren.lib.update.LoginManager;
import com.pelnoren.student.business.common.model.Student;
import com.pelnoren.student.business.common.model.StudentResult;
import com.zsjx.mdsstudent.R;

/**
 * 登录: mobile number and password; saved credentials log in by themselves. The school's service
 * closed at login closes the pages.
 */
public class LoginActivity extends DelegateActivity implements View.OnClickListener {
    /**
     * StudentResult is the class LoginManager is given for the login answer, with Student as the
     * user type.
     */
    private final LoginManager<Student, StudentResult> loginManager = new LoginManager<Student, StudentResult>(StudentResult.class);
    private EditText mobileEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getViewBinder().setTitle(getString(R.string.login_title));
        getViewBinder().hideLeftButton();
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        mobileEdit.setText(LoginManager.getSavedLoginName());
        // An automatic login runs only when a non-empty password was saved; otherwise the user
        // types it in.
        if (ValidUtils.isNotEmpty(LoginManager.getSavedPassword())) {
            loginManager.autoLogin(true, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            // The mobile number is trimmed but the password is passed exactly as typed.
            loginManager.login(this, mobileEdit.getText().toString().trim(), passwordEdit.getText().toString());
        } else if (v.getId() == R.id.tv_forget_password) {
            navigateTo(ForgetPasswordActivity.class);
        }
    }

    public void onEventMainThread(Event event) {
        if (event.type == EventType.Login_Success) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (event.type == EventType.Login_Failure && event.obj != null) {
            showToast((String) event.obj);
        } else if (event.type == EventType.System_Close_APP) {
            // Goes back to this page in the activity stack, then finishes it as well, so the app's
            // pages close.
            ActivityTracker.getInstance().backTo(LoginActivity.class);
            finish();
        }
    }
}
