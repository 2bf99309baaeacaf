/*
 * Response model that adds a single public TrainAskBean field to what BaseRespond carries.
 */
package com.pelnoren.student.business.common.model.respond;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.student.business.common.model.TrainAskBean;

/**
 * Description:学员申请应答实体
 */
public class StuTrainAskViewRespond extends BaseRespond {


    public TrainAskBean trainAsk;
}
