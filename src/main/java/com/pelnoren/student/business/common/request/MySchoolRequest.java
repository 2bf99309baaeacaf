/*
 * Requests the student's school from mySchool.htm as MySchoolResponse and marks the request as
 * cacheable.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.respond.MySchoolResponse;
import com.lib.base.app.view.BaseActivity;

public class MySchoolRequest extends BaseRequest<MySchoolResponse> {

    public MySchoolRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("mySchool.htm"));
        setCacheable(true);
    }

    public void setStudentId(String studentId) {

        params.put("studentId",studentId);
        // type is fixed at "2" but is added only here, so a caller that never calls setStudentId
        // sends neither key.
        params.put("type","2");
    }
}
