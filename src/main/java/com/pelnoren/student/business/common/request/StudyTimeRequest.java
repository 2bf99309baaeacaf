/*
 * Queries a student's study time from stuStudyTime.htm and reads the reply as StudyTimeRespond.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.model.respond.StudyTimeRespond;
import com.lib.base.app.view.BaseActivity;

public class StudyTimeRequest extends BaseRequest<StudyTimeRespond>{

    public StudyTimeRequest(BaseActivity context) {
        super(context);
        setUrl(UrlBuilder.buildFullUrl("stuStudyTime.htm"));
        // schoolId is read from the current user info at construction and converted with
        // String.valueOf. The other three query fields are left to setStudyQuery, which stores
        // them as given.
        params.put("schoolId", String.valueOf(StudentAPP.getUserInfo().schoolId));
    }

    public void setStudyQuery(String cityName,String stuName,String idCard){

        params.put("cityName",cityName);
        params.put("stuName",stuName);
        params.put("idCard",idCard);
    }
}
