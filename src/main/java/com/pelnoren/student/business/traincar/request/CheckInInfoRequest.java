/*
 * Builds the check-in status query for the logged-in student and can be used from either an
 * activity or a fragment host. onInit sets the URL and the studentId parameter, and the reply is
 * parsed as StuCheckInfoRespond.
 */
package com.pelnoren.student.business.traincar.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.traincar.respond.StuCheckInfoRespond;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.app.view.FragmentHost;

public class CheckInInfoRequest extends BaseRequest<StuCheckInfoRespond>{
    public CheckInInfoRequest(BaseActivity view) {
        super(view);
    }

    public CheckInInfoRequest(FragmentHost view) {
        super(view);
    }

    @Override
    protected void onInit() {
        setUrl(UrlBuilder.buildFullUrl("stuCheckInfo.htm"));
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
    }
}
