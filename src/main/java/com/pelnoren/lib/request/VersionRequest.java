/*
 * Asks a fixed media endpoint for the latest version for a terminal and app type, adding the
 * school id saved under "app_school_id". The reply is parsed as VersionInfoRespond.
 */
package com.pelnoren.lib.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.VersionInfoRespond;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.http.RequestParams;
import com.lib.base.util.SpUtils;

public class VersionRequest extends BaseRequest<VersionInfoRespond> {
    public VersionRequest(BaseActivity activity) {
        super(activity);
        setUrl(UrlBuilder.buildMediaUrl("weSchoolAction!appVersion.htm"));
    }

    public void addParams(String terminal, String appType) {
        // Builds its own RequestParams, and no accessToken is put into it here.
        RequestParams params = new RequestParams();
        params.put("terminal", terminal);
        params.put("appType", appType);

        params.put("schoolId", SpUtils.getString("app_school_id"));
        setParams(params);
    }
}
