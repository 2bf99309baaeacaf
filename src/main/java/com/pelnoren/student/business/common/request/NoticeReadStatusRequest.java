/*
 * Reports a notice as read to updateNoticeReadStatus.htm and reads the plain BaseRespond.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.BaseRequest;
import com.lib.base.app.view.BaseActivity;

public class NoticeReadStatusRequest extends BaseRequest<BaseRespond>{

    public NoticeReadStatusRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("updateNoticeReadStatus.htm"));
    }

    /**
     * A single call names both the student and the notice, so both ids must be supplied together.
     */
    public void setNoticeRead(String studentId,String noticeId){

        params.put("studentId",studentId);
        params.put("noticeId",noticeId);
    }
}
