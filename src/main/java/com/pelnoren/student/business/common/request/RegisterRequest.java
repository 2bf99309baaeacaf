/*
 * Sends a new student's registration to stuRegister.htm and reads the plain BaseRespond, which the
 * constructor also sets explicitly as the data class.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.BaseRequest;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.util.Md5Utils;

public class RegisterRequest extends BaseRequest<BaseRespond>{

    public RegisterRequest(BaseActivity context) {
        super(context);
        setDataClass(BaseRespond.class);
        setUrl(UrlBuilder.buildFullUrl("stuRegister.htm"));
    }

    public void setRegisterParams(String schoolId,String mobile,String veriCode,String password, String token){
        params.put("schoolId",schoolId);
        params.put("mobile",mobile);
        params.put("veriCode",veriCode);
        // The password enters params only after Md5Utils.md5 has transformed it, so the text as
        // typed is not stored here.
        params.put("password", Md5Utils.md5(password));
        params.put("token",token);
        // terminal is fixed to "android" here, while StudentTokenRequest lets the caller supply
        // it.
        params.put("terminal","android");
    }
}
