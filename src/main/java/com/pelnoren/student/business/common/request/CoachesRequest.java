/*
 * Requests the coach list from getCoachs.htm as BookingCoachesBean. The only parameter is the
 * student id that the caller passes to setStudentId.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.BookingCoachesBean;
import com.lib.base.app.view.BaseActivity;

public class CoachesRequest extends BaseRequest<BookingCoachesBean>{

    public CoachesRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("getCoachs.htm"));
    }

    public void setStudentId(String studentId){
        params.put("studentId",studentId);
    }
}
