/*
 * Sends a mobile number, a verification code and an MD5-hashed new password to one of two reset
 * endpoints chosen by userType, and parses the reply as BaseRespond.
 */
package com.pelnoren.lib.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.util.Md5Utils;

public class PasswordResetRequest extends BaseRequest<BaseRespond> {

    public PasswordResetRequest(BaseActivity activity, int userType) {
        super(activity);

        setDataClass(BaseRespond.class);

        // userType 0 selects stuResetPwd.htm. Any other value, for example 1 or -1, selects
        // coachResetPwd.htm.
        if (userType == 0) {
            setUrl(UrlBuilder.buildFullUrl("stuResetPwd.htm"));
        } else {
            setUrl(UrlBuilder.buildFullUrl("coachResetPwd.htm"));
        }
    }

    public void addParams(String mobile, String veriCode, String password) {
        params.put("mobile", mobile);
        params.put("veriCode", veriCode);
        // Only the hash goes into params, never the plain password.
        params.put("password", Md5Utils.md5(password));
    }

}
