/*
 * Submits the student's review of a training session. The constructor sets only the URL and the
 * login requirement, so every review field comes from setCommentParams.
 */
package com.pelnoren.student.business.traincar.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.traincar.respond.StuTrainCommentRespond;
import com.lib.base.app.view.BaseActivity;

/**
 * <p>描述:学员练车评论</p>
 */
public class TrainCommentRequest extends BaseRequest<StuTrainCommentRespond> {
    public TrainCommentRequest(BaseActivity view) {
        super(view);
        setUrl(UrlBuilder.buildFullUrl("stuTrainComment.htm"));
        setLoginRequired(true);
    }

    public void setCommentParams(String trainId, String comment,
                                 String star, boolean coachHour, boolean coachVehicle, boolean teach, boolean attitude) {
        params.put("trainId", trainId);
        params.put("comment", comment);
        params.put("star", star);
        // Each of the four boolean flags is sent as "1" when true and "0" when false, under the
        // short keys hour, vehicle, teach and attitude; star is sent as the caller's string.
        params.put("hour", coachHour ? "1" : "0");
        params.put("vehicle", coachVehicle? "1" : "0");
        params.put("teach", teach ? "1" : "0");
        params.put("attitude", attitude ? "1" : "0");
    }
}
