/*
 * Fetches notices for a student from notice.htm as NoticeListResult. setStudentId adds the one
 * parameter this class defines.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.NoticeListResult;
import com.lib.base.app.view.BaseActivity;

public class NoticeListRequest extends BaseRequest<NoticeListResult>{

    public NoticeListRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("notice.htm"));
    }

    public void setStudentId(String studentId){
        params.put("studentId",studentId);
    }
}
