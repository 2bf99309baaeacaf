/*
 * Requests the school list from getSchools.htm as SchoolListBean and sends the device's position
 * when one is known.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.model.SchoolListBean;
import com.lib.base.app.view.BaseActivity;

public class SchoolListRequest extends BaseRequest<SchoolListBean> {
    public SchoolListRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("getSchools.htm"));

    }

    @Override
    protected void onInit() {

        String longitude="";
        String latitude="";

        if (StudentAPP.getLocation()!=null){
            longitude=""+ StudentAPP.getLocation().getLongitude();
            latitude=""+StudentAPP.getLocation().getLatitude();
        }

        params.put("longitude",longitude);
        params.put("latitude",latitude);

    }
}
