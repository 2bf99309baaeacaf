/*
 * Password change screen. It validates the old, new and confirmation fields and sends the old and
 * new passwords to the server through PasswordUpdateRequest. On success it stores the MD5 of the
 * new password and closes. The launching Intent's flags value is taken as the user type, which
 * both picks the confirm button style and is passed to the request.
 */
package com.pelnoren.lib.business;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnoren.lib.R;
import com.pelnoren.lib.request.PasswordUpdateRequest;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.lib.base.app.view.EventActivity;
import com.lib.base.util.ValidUtils;
import com.lib.base.util.Md5Utils;
import com.lib.base.util.SpUtils;
import com.lib.base.util.StringUtils;
import com.lib.base.util.ToastUtils;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends EventActivity implements View.OnClickListener {
    private int userType;
    private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    private TextView confirmButton;


    private void initViews() {
        // The flags field of the launching Intent is read as the user type, not an extra. A value
        // of 0 gives the f button style; any other value gives the g style.
        userType = getIntent().getFlags();
        getViewBinder().setTitle("修改密码");
        confirmButton = (TextView) findViewById(R.id.tv_confirm_modify);

        confirmButton.setOnClickListener(this);
        oldPasswordEdit = (EditText) findViewById(R.id.et_oldPassword);
        newPasswordEdit = (EditText) findViewById(R.id.et_newPassword1);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_newPassword2);
        // 按Intent标志选择按钮样式
        if(userType == 0) {
            confirmButton.setBackgroundResource(R.drawable.btn_f_bg_selector);
            confirmButton.setTextColor(getResources().getColorStateList(R.color.btn_f_text_selector));
        }else {
            confirmButton.setBackgroundResource(R.drawable.btn_g_bg_selector);
            confirmButton.setTextColor(getResources().getColorStateList(R.color.btn_g_text_selector));
        }
    }

    // 校验输入的密码，长度范围6到16位
    private boolean validateInputs() {
        // Fields are checked in the order old, new, confirm. The first failing field gets an error
        // and the rest are not examined, so the result is true only when every check passes and
        // the two new entries match exactly after trimming.
        boolean success = false;
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        // When StringUtils.checkPassword rejects a value, the method returns false at once without
        // putting an error on the field.
        if(!StringUtils.checkPassword(oldPassword, 6, 16))
            return success;

        if (!ValidUtils.isNotEmpty(oldPassword))
            oldPasswordEdit.setError("旧密码不能为空");
        else if (oldPassword.length() < 6)
            oldPasswordEdit.setError("旧密码至少为6位");
        else {
            String newPassword = newPasswordEdit.getText().toString().trim();
            if(!StringUtils.checkPassword(newPassword, 6, 16))
            return success;

            if (!ValidUtils.isNotEmpty(newPassword))
                newPasswordEdit.setError("新密码不能为空");
            else if (oldPassword.length() < 6)
                newPasswordEdit.setError("新密码至少为6位");
            else {
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                if(!StringUtils.checkPassword(confirmPassword, 6, 16))
                return success;

                if (!ValidUtils.isNotEmpty(confirmPassword))
                    confirmPasswordEdit.setError("确认密码不能为空");
                else if (confirmPassword.length() < 6)
                    confirmPasswordEdit.setError("确认密码至少为6位");
                else if (!newPassword.equals(confirmPassword))
                    confirmPasswordEdit.setError("两次密码输入不一致");
                else
                    success = true;
            }
        }
        return success;
    }

    //    上传修改密码至服务器
    public void modifyPasswordInService(String oldPassword, final String newPassword) {
    PasswordUpdateRequest request = new PasswordUpdateRequest(this,userType);
        request.addParams(oldPassword, newPassword);

        request.setShowProgress(false);
        // The stored MD5 goes under the same password key that LoginManager reads for auto login,
        // so a later auto login sends the new hash.
        request.setSuccessCallback(new SuccessCallback<BaseRespond>() {
            @Override
            public void onSuccess(BaseRespond bean) {
                ToastUtils.showShort("密码修改成功");
                // 本地存储新密码的md5
                SpUtils.putString("password", Md5Utils.md5(newPassword));
                finish();
            }
        });
    request.execute();
    }

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_password);
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Values are re-read and trimmed here rather than returned by validateInputs, matching
        // what was just validated.
        if (v.getId() == R.id.tv_confirm_modify && validateInputs()) {
            modifyPasswordInService(oldPasswordEdit.getText().toString().trim(),
                    newPasswordEdit.getText().toString().trim());
        }
    }

}
