/*
 * Fetches a student's schedule from stuSchedule.htm as ScheduleResult, taking the student id
 * through setStudentId.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.ScheduleResult;
import com.lib.base.app.view.BaseActivity;

public class ScheduleRequest extends BaseRequest<ScheduleResult>{

    public ScheduleRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("stuSchedule.htm"));
    }

  public void setStudentId(String studentId){
        params.put("studentId",studentId);
    }
}
