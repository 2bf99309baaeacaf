/*
 * Builds the stuBookingList.htm request, answered as BookingCoachListInfo, which asks for a
 * coach's bookings by year and month.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.BookingCoachListInfo;
import com.lib.base.app.view.BaseActivity;

public class BookingCoachListRequest extends BaseRequest<BookingCoachListInfo>{

    public BookingCoachListRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("stuBookingList.htm"));
    }

    /**
     * Takes the same keys as the detail request except day, so the query is not narrowed below the
     * month; the values are stored unchecked.
     */
    public void setBookingListParams(String studentId,String coachId,String year,String month,String subject){

        params.put("studentId",studentId);
        params.put("coachId",coachId);
        params.put("year",year);
        params.put("month",month);
        params.put("subject",subject);
    }
}
