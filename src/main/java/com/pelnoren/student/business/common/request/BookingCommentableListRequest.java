/*
 * Calls bookingList.htm, the same endpoint as BookingListRequest, for the current student's
 * bookings, and adds one extra flag.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.traincar.respond.BookingListRespond;
import com.lib.base.app.view.BaseActivity;

/**
 * 请求可评论的预约列表
 */
public class BookingCommentableListRequest extends BaseRequest<BookingListRespond> {

    public BookingCommentableListRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("bookingList.htm"));
        // The student id is read from the app's user info when the object is built, so that info
        // must already exist then.
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
        params.put("isSearchCanComment","1"); // 1 表示搜索可评论的预约记录
    }
}
