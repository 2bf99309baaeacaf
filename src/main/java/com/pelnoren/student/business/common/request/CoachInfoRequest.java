/*
 * Wraps the coachInfo.htm call, typed as CoachInfoResult. Its only added parameter is the student
 * id passed to setStudentId, not a coach id.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.CoachInfoResult;
import com.lib.base.app.view.BaseActivity;

public class CoachInfoRequest extends BaseRequest<CoachInfoResult>{

    public CoachInfoRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("coachInfo.htm"));
    }

    public void setStudentId(String studentId){

        params.put("studentId",studentId);
    }
}
