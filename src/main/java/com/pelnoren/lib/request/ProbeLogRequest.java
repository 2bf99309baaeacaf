/*
 * Posts student, coach, news and school ids, a probe name and an app type to a fixed web endpoint.
 * The reply is parsed only as BaseRespond.
 */
package com.pelnoren.lib.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.lib.base.app.view.BaseActivity;

public class ProbeLogRequest extends BaseRequest<BaseRespond> {

    public ProbeLogRequest(BaseActivity activity) {
        super(activity);

        setUrl(UrlBuilder.buildWebUrl("interface/weSchoolAction!sysProbeLog.htm"));
    }

    /**
     * The values are added to the inherited params, so any accessToken that init put there is sent
     * with them.
     */
    public void addParams(String studentId, String coachId, String newsId, String schoolId, String probeEnName,String appType) {
        params.put("studentId", studentId);
        params.put("coachId", coachId);
        params.put("newsId", newsId);
        params.put("schoolId", schoolId);
        params.put("probeEnName", probeEnName);
        params.put("appType", appType);
    }
}
