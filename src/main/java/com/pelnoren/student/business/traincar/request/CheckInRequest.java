/*
 * Builds the check-in upload. The constructor fixes the URL, the reply type and studentId, and
 * setTrainId then adds the training id along with the device's coordinates.
 */
package com.pelnoren.student.business.traincar.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.lib.base.app.view.BaseActivity;

/**
 * <p>描述:学员签到上传接口请求</p>
 */
public class CheckInRequest extends BaseRequest<BaseRespond> {
    public CheckInRequest(BaseActivity view) {
        super(view);
        setUrl(UrlBuilder.buildFullUrl("stuCheckIn.htm"));
        setDataClass(BaseRespond.class);
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
    }
    public void setTrainId(String trainId){
        params.put("trainId", trainId);
        // The location is read when setTrainId is called, not when the request is sent; the
        // doubles are sent as decimal strings.
        params.put("signinLongitude", "" + StudentAPP.getLocation().getLongitude());
        params.put("signinLatitude", "" + StudentAPP.getLocation().getLatitude());
    }
}
