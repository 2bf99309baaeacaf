/*
 * Posts schoolId, introduceType, introduceId and accessToken to a fixed media endpoint and parses
 * the reply as IntroRecordRespond.
 */
package com.pelnoren.lib.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.IntroRecordRespond;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.http.RequestParams;

public class IntroRecordRequest extends BaseRequest<IntroRecordRespond> {
    public IntroRecordRequest(BaseActivity activity) {
        super(activity);
        setUrl(UrlBuilder.buildMediaUrl("stuPotentialAction!getIntroStuPotentialList.htm"));
    }

    public void addParams(String schoolId, String introduceType, String introduceId, String accessToken) {
        // A fresh RequestParams is built here, so the caller passes accessToken itself instead of
        // relying on the token init put into the inherited params.
        RequestParams params = new RequestParams();
        params.put("schoolId", schoolId);
        params.put("introduceType", introduceType);
        params.put("introduceId", introduceId);
        params.put("accessToken", accessToken);

        setParams(params);
    }
}
