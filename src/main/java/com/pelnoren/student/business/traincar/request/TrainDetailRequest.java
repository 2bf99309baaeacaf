/*
 * Requests one booking's details for the logged-in student from a fragment host. onInit sets the
 * URL and studentId, setTrainId names the booking, and the reply is parsed as
 * StuTrainDetailRespond.
 */
package com.pelnoren.student.business.traincar.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.traincar.respond.StuTrainDetailRespond;
import com.lib.base.app.view.FragmentHost;

/**
 * <p>描述:学员预约详情</p>
 */
public class TrainDetailRequest extends BaseRequest<StuTrainDetailRespond>{

    public TrainDetailRequest(FragmentHost view) {
        super(view);
    }
    @Override
    protected void onInit() {
        setUrl(UrlBuilder.buildFullUrl("stuTrainDetail.htm"));
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
    }

    public void setTrainId(String id){
        params.put("trainId", id);
    }

}
