/*
 * Describes the bannerInfo.htm call, whose response is read as BannerInfoResult; the constructor
 * fixes the address and setStudentId adds the one parameter this class defines.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.BannerInfoResult;
import com.lib.base.app.view.BaseActivity;

public class BannerInfoRequest extends BaseRequest<BannerInfoResult>{

    public BannerInfoRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("bannerInfo.htm"));
    }

    public void setStudentId(String studentId){
        params.put("studentId",studentId);
    }
}
