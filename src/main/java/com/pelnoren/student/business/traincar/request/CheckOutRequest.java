/*
 * Builds the check-out request for the logged-in student. onInit sets the URL and studentId, and
 * setTrainId adds the training record to close. Unlike check-in, no coordinates are sent.
 */
package com.pelnoren.student.business.traincar.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.lib.base.app.view.BaseActivity;

/**
 * <p>描述:学员签退接口</p>
 */
public class CheckOutRequest extends BaseRequest<BaseRespond>{
    public CheckOutRequest(BaseActivity view) {
        super(view);
    }

    @Override
    protected void onInit() {
        setUrl(UrlBuilder.buildFullUrl("stuCheckOut.htm"));
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
    }

    public void setTrainId(String id){
        params.put("trainId",id);
    }
}
