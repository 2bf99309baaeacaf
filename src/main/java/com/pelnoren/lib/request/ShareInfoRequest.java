/*
 * Adds school, coach, unique-name and student parameters to the inherited params, which already
 * hold any access token, and parses the reply as ShareInfoParamsRespond.
 */
package com.pelnoren.lib.request;

import com.pelnoren.lib.model.respond.ShareInfoParamsRespond;
import com.lib.base.app.view.BaseActivity;

public class ShareInfoRequest extends BaseRequest<ShareInfoParamsRespond> {

    public ShareInfoRequest(BaseActivity activity) {
        super(activity);
    }

    public void addParams(String schoolId, String coachId, String uniqueName ,String studentId) {
        params.put("schoolId", schoolId);
        params.put("coachId", coachId);
        params.put("uniqueName", uniqueName);
        params.put("studentId", studentId);
    }
}
