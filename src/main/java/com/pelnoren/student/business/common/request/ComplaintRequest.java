/*
 * Submits a student complaint to addComplaint.htm and reads the reply as StudentResult.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.StudentResult;
import com.lib.base.app.view.BaseActivity;

public class ComplaintRequest extends BaseRequest<StudentResult> {
    public ComplaintRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("addComplaint.htm"));
    }

    public void setComplaint(String studentId, String message, boolean anon) {
        params.put("studentId", studentId);
        params.put("message", message);
        // The flag is sent as text because every value here is a string: true becomes "1" and
        // false becomes "0".
        params.put("anon", anon ? "1" : "0");
    }
}
