/*
 * Fetches view settings from viewConTrol.htm as ViewInfoResult. setStudentId adds the student id,
 * the only parameter this class sets.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.ViewInfoResult;
import com.lib.base.app.view.BaseActivity;

public class ViewControlRequest extends BaseRequest<ViewInfoResult>{

    public ViewControlRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("viewConTrol.htm"));
    }

    public void setStudentId(String studentId){
        params.put("studentId",studentId);
    }
}
