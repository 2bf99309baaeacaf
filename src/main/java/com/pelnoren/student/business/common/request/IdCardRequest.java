/*
 * Fetches the student's id card data from stuIdCard.htm as StuIdCardRespond, with the student id
 * taken from the app's user info at construction.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.model.respond.StuIdCardRespond;
import com.lib.base.app.view.BaseActivity;

public class IdCardRequest extends BaseRequest<StuIdCardRespond> {

    public IdCardRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("stuIdCard.htm"));
        // Marks the request as cacheable in the base class, which decides how any cached data is
        // used.
        setCacheable(true);
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
    }
}
