/*
 * Sends a student's device token to updateStudentToken.htm and reads the plain BaseRespond.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.BaseRequest;
import com.lib.base.app.view.BaseActivity;

public class StudentTokenRequest extends BaseRequest<BaseRespond>{

    public StudentTokenRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("updateStudentToken.htm"));
    }

    /**
     * The caller chooses terminal here, whereas RegisterRequest fixes the same key to "android".
     */
    public void setTokenParams(String studentId,String token,String terminal){

        params.put("studentId",studentId);
        params.put("token",token);
        params.put("terminal",terminal);
    }
}
