/*
 * Requests the review details of one training session by trainId, parsed as
 * StuTrainCommentViewRespond. The constructor sets the URL and the login requirement, and
 * setTrainId adds the only parameter.
 */
package com.pelnoren.student.business.traincar.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.traincar.respond.StuTrainCommentViewRespond;
import com.lib.base.app.view.BaseActivity;

/**
 * <p>描述:学员评价信息查阅接口请求</p>
 */
public class TrainCommentViewRequest extends BaseRequest<StuTrainCommentViewRespond>{
    public TrainCommentViewRequest(BaseActivity view) {
        super(view);
        setUrl(UrlBuilder.buildFullUrl("stuTrainCommentView.htm"));
        setLoginRequired(true);
    }
    public void setTrainId(String trainId) {
        params.put("trainId", trainId);
    }
}
