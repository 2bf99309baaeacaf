/*
 * Lists a student's payments from paymentList.htm, typed as PaymentResult, with the student id
 * passed in through setStudentId.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.PaymentResult;
import com.lib.base.app.view.BaseActivity;

public class PaymentListRequest extends BaseRequest<PaymentResult>{
    public PaymentListRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("paymentList.htm"));
    }

    public void setStudentId(String studentId){
        params.put("studentId",studentId);
    }
}
