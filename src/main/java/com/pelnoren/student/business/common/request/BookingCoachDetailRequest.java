/*
 * Requests booking detail from coCoachBookingInfo.htm for a given student, coach, date and
 * subject, and reads the response as BookingCoachDetailInfo.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.BookingCoachDetailInfo;
import com.lib.base.app.view.BaseActivity;

public class BookingCoachDetailRequest extends BaseRequest<BookingCoachDetailInfo>{

    public BookingCoachDetailRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("coCoachBookingInfo.htm"));
    }

    /**
     * All six values go into params exactly as given, so the caller must format year, month and
     * day; nothing is checked or converted here.
     */
    public void setBookingParams(String studentId,String coachId,String year,String month,String day,String subject){

        params.put("studentId",studentId);
        params.put("coachId",coachId);
        params.put("year",year);
        params.put("month",month);
        params.put("day",day);
        params.put("subject",subject);
    }
}
