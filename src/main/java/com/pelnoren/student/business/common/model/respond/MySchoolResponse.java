/*
 * Response model exposing the school's website address and type as public strings.
 */
package com.pelnoren.student.business.common.model.respond;

import com.pelnoren.lib.model.respond.BaseRespond;

public class MySchoolResponse extends BaseRespond{

    public String webUrl;//驾校官网

    public String webType;//驾校类型
}
