/*
 * Requests the training record of one session for the logged-in student from a fragment host.
 * onInit sets the URL and studentId, setTrainId picks the session, and the reply is parsed into
 * StuTrainRecordRespond.
 */
package com.pelnoren.student.business.traincar.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.traincar.respond.StuTrainRecordRespond;
import com.lib.base.app.view.FragmentHost;

/**
 * <p>描述:学员练车记录接口</p>
 */
public class TrainRecordRequest extends BaseRequest<StuTrainRecordRespond>{
    public TrainRecordRequest(FragmentHost view) {
        super(view);
    }
    @Override
    protected void onInit() {
        setUrl(UrlBuilder.buildFullUrl("stuTrainRecord.htm"));
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
    }

    public void setTrainId(String id){
        params.put("trainId", id);
    }

}
