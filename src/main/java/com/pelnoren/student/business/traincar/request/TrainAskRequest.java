/*
 * Sends the student's answer on whether a booked session will be driven. The constructor sets the
 * URL, the reply type, the login requirement and studentId, and setTrainAsk adds the rest.
 */
package com.pelnoren.student.business.traincar.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.lib.base.app.view.BaseActivity;

/**
 * <p>描述:学员是否练车请求</p>
 */
public class TrainAskRequest extends BaseRequest<BaseRespond> {
    public TrainAskRequest(BaseActivity view) {
        super(view);
        setDataClass(BaseRespond.class);
        setUrl(UrlBuilder.buildFullUrl("stuTrainAsk.htm"));
        setLoginRequired(true);
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
    }

    public void setTrainAsk(String trainId,boolean isTrain,String cancelReason) {
        params.put("trainId", trainId);
        // The boolean is sent as "1" or "0", and cancelReason is passed as given.
        params.put("isTrain",isTrain?"1":"0");
        params.put("cancelReason",cancelReason);


    }

}
