/*
 * Lets a user reset a forgotten password by phone: a verification code is requested for the
 * entered number, then the code and a new password are checked and submitted. The two buttons
 * route through onClick to requestVerifyCode and submitReset. After a code is sent, the countdown
 * field and delayed main-handler messages handled in onSuccess(Message) keep the code button
 * disabled and counting down until it is re-enabled, and onDestroy stops that loop. The intent
 * flags read in initViews pick the button style and are passed on with the reset request.
 */
package com.pelnoren.lib.business;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelnoren.lib.R;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.PasswordResetRequest;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.lib.request.VerifyCodeRequest;
import com.lib.base.app.view.DelegateActivity;
import com.lib.base.util.StringUtils;
import com.lib.base.util.ValidUtils;
import com.lib.base.util.ViewUtils;

public class ForgetPasswordActivity extends DelegateActivity implements View.OnClickListener {
    private EditText phoneEdit;
    private EditText securityCodeEdit;
    private EditText newPasswordEdit;
    private EditText newPasswordAgainEdit;
    private Button securityCodeButton;
    private Button confirmButton;

    /**
     * Read from the launching intent's flags in initViews; 0 and 1 select button styles, and the
     * value is passed to PasswordResetRequest.
     */
    private int mode;

    /**
     * Seconds left before another code may be requested; set to 60 when a code is sent and to -1
     * in onDestroy, which stops the countdown loop in onSuccess.
     */
    private int countdown = 60;//验证码发送倒计时

    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Returns the trimmed text, or null after showing errorNull on the field when the text is
     * empty, so callers need only a null check.
     */
    private String getRequiredText(EditText editText, String errorNull) {
        String text = getTrimmedText(editText);
        if (!ValidUtils.isNotEmpty(text)) {
            editText.setError(errorNull);
            text = null;
        }
        return text;
    }

    /**
     * Adds a length floor to getRequiredText; e.g. a 7-character phone with minLength 11 gets the
     * formatted too-short message and null is returned.
     */
    private String getMinLengthText(EditText editText, String errorNull, int minLength) {
        String text = getRequiredText(editText, errorNull);
        if (text != null) {
            if (text.length() < minLength) {
                editText.setError(String.format(getResources().getString(R.string.forget_pwd_less_word), minLength));
                text = null;
            }
        }
        return text;
    }

    private void initViews() {
        getViewBinder().setTitle(getString(R.string.forget_pwd_find_pwd));
        phoneEdit = (EditText) ViewUtils.findView(this, R.id.phone_et);
        securityCodeEdit = (EditText) ViewUtils.findView(this, R.id.security_code_et);
        newPasswordEdit = (EditText) ViewUtils.findView(this, R.id.new_password_et);
        newPasswordAgainEdit = (EditText) ViewUtils.findView(this, R.id.new_password_again_et);
        securityCodeButton = (Button) ViewUtils.findView(this, R.id.security_code_btn);
        confirmButton = (Button) ViewUtils.findView(this, R.id.confirm_reset_btn);

        // Any flag value other than 0 or 1 leaves the button backgrounds as laid out.
        mode = getIntent().getFlags();
        if (mode == 0) {
            securityCodeButton.setBackgroundResource(R.drawable.btn_f_bg_selector);
            confirmButton.setBackgroundResource(R.drawable.btn_f_bg_selector);
        } else if (mode == 1) {
            securityCodeButton.setBackgroundResource(R.drawable.btn_g_bg_selector);
            confirmButton.setBackgroundResource(R.drawable.btn_g_bg_selector);
        }
        securityCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onSuccess(Message msg) {
        if (countdown >= 0) {
            if (countdown == 0) {
                securityCodeButton.setEnabled(true);
                securityCodeButton.setText(getString(R.string.forget_pwd_get_verify_code));
                securityCodeButton.setTextColor(getResources().getColor(R.color.btn_f_text_selector));
                securityCodeButton.setBackgroundResource(R.drawable.btn_f_bg_selector);
            } else {
                // Post-decrement: the label shows the current value while the field keeps one less
                // for the next tick.
                securityCodeButton.setText(String.format(getString(R.string.forget_pwd_has_send_verify),
                        countdown--));
                securityCodeButton.setTextColor(getResources().getColor(R.color.color_s));
                securityCodeButton.setBackgroundResource(R.color.color_b);
                sendMessageDelayed(getMainHandler(), 0, 1000L);
            }
        }
    }

    /**
     * Needs a phone of at least 11 characters; the button is disabled at once so repeated taps
     * cannot send again while the request is pending.
     */
    public void requestVerifyCode() {
        String phone = getMinLengthText(phoneEdit, getString(R.string.forget_pwd_phone_null), 11);
        if (phone != null) {
            securityCodeButton.setEnabled(false);
            new VerifyCodeRequest(this, new VerifyCodeRequest.VerifyCodeListener() {

                @Override
                public void onSent() {
                    // Restarting at 60 on each successful send gives every new countdown its full
                    // length.
                    countdown = 60;
                    sendMessageDelayed(getMainHandler(), 0, 1000L);
                }

                @Override
                public void onFailed() {
                    // On failure no countdown runs, so the button is re-enabled here to allow a
                    // retry.
                    securityCodeButton.setEnabled(true);
                }
            }).addParams(phone, "3").execute();
        }
    }

    /**
     * Checks in order: phone at least 11 characters, code at least 4, password 6 to 16 characters
     * with no Chinese characters, then a matching confirmation. It stops at the first failure, so
     * at most one field shows an error per tap. Both password entries are trimmed before they are
     * compared.
     */
    public void submitReset() {
        String phone = getMinLengthText(phoneEdit, getString(R.string.forget_pwd_phone_null), 11);
        if (phone != null) {
            String securityCode = getMinLengthText(securityCodeEdit, getString(R.string.forget_pwd_verify_null), 4);
            if (securityCode != null) {
                String password = getMinLengthText(newPasswordEdit, getString(R.string.forget_pwd_pwd_null), 6);
                if (password != null) {
                    if (password.length() > 16) {
                        newPasswordEdit.setError(getString(R.string.forget_pwd_pwd_max_length));
                    } else if (StringUtils.containsChinese(password)) {
                        newPasswordEdit.setError(getString(R.string.forget_pwd_contain_chinese));
                    } else {
                        String passwordAgain = getTrimmedText(newPasswordAgainEdit);
                        if (!password.equals(passwordAgain)) {
                            newPasswordAgainEdit.setError(getString(R.string.forget_pwd_pwd_different));
                        } else {
                            // Only the success path is handled here: a toast is shown and the
                            // screen closes.
                            PasswordResetRequest request = new PasswordResetRequest(this, mode);
                            request.addParams(phone, securityCode, password);
                            request.setSuccessCallback(new SuccessCallback<BaseRespond>() {
                                @Override
                                public void onSuccess(BaseRespond respond) {
                                    showToast(getString(R.string.forget_pwd_reset_success));
                                    finish();
                                }
                            });
                            request.execute();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.security_code_btn) {
            requestVerifyCode();
        } else if (vId == R.id.confirm_reset_btn) {
            submitReset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initViews();
    }

    @Override
    public void onDestroy() {
        // Setting countdown negative before teardown makes any tick still queued on the main
        // handler skip all its work.
        countdown = -1;
        super.onDestroy();
    }
}
