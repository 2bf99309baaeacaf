/*
 * Sends the logged-in user's id with MD5 hashes of the old and new passwords to one of two update
 * endpoints chosen by userType.
 */
package com.pelnoren.lib.request;

import com.pelnoren.lib.R;
import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.lib.base.app.BaseApplication;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.util.Md5Utils;

public class PasswordUpdateRequest extends BaseRequest<BaseRespond> {

    public PasswordUpdateRequest(BaseActivity activity, int userType) {
        super(activity);

        // A value of 0 picks updateStuPwd.htm, and any other value picks updateCoachPwd.htm.
        if (userType == 0) {
            setUrl(UrlBuilder.buildFullUrl("updateStuPwd.htm"));
        } else {
            setUrl(UrlBuilder.buildFullUrl("updateCoachPwd.htm"));
        }
        // The user is read at construction and its id is used directly, so BaseApplication's user
        // must be set before this request is built. The key name comes from a string resource.
        params.put(getContext().getString(R.string.key_id), BaseApplication.getInstance().user.id);
    }

    public void addParams(String oldPassword, String newPassword) {
        // Both passwords are hashed the same way before sending.
        params.put("oldPwd", Md5Utils.md5(oldPassword));
        params.put("newPwd", Md5Utils.md5(newPassword));
    }

}
