/*
 * Sends a booking change to updateBookingInfo.htm and reads the reply as
 * BookingCoachSuccessRespond, a type from the traincar package rather than a common model.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.traincar.respond.BookingCoachSuccessRespond;
import com.lib.base.app.view.BaseActivity;

public class BookingCoachUpdateRequest extends BaseRequest<BookingCoachSuccessRespond>{

    public BookingCoachUpdateRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("updateBookingInfo.htm"));
    }

    /**
     * Takes the detail request's six keys plus timeQuantum and period. All eight are stored as
     * given, so the caller is responsible for their format and for leaving none null.
     */
    public void setUpdateParams(String studentId,String coachId,String year,String month,String day,String subject,String timeQuantum,String period){

        params.put("studentId",studentId);
        params.put("coachId",coachId);
        params.put("year",year);
        params.put("month",month);
        params.put("day",day);
        params.put("subject",subject);
        params.put("timeQuantum",timeQuantum);
        params.put("period",period);
    }
}
