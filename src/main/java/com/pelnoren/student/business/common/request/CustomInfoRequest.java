/*
 * Describes the customInfo.htm call, parsed as CustomInfoResult. Its single added parameter is the
 * student id given to setStudentId.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.CustomInfoResult;
import com.lib.base.app.view.BaseActivity;

public class CustomInfoRequest extends BaseRequest<CustomInfoResult>{

    public CustomInfoRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("customInfo.htm"));
    }

    public void setStudentId(String studentId){

        params.put("studentId",studentId);
    }
}
