/*
 * Response model that adds one public StuIdCardBean field to what BaseRespond carries.
 */
package com.pelnoren.student.business.common.model.respond;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.student.business.common.model.StuIdCardBean;

/**
 * Description:学员身份证信息返回结实体
 */
public class StuIdCardRespond extends BaseRespond {

    public StuIdCardBean stuIdCard;
}
