/*
 * Fetches the current student's bookings from bookingList.htm as BookingListRespond, without the
 * comment flag that BookingCommentableListRequest adds.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.traincar.respond.BookingListRespond;
import com.lib.base.app.view.BaseActivity;

public class BookingListRequest extends BaseRequest<BookingListRespond>{

    public BookingListRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("bookingList.htm"));
        // The id is read once here, so a change of user afterwards is not seen by this instance.
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
    }
}
