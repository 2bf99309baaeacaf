/*
 * Response that wraps one StuCheckInfoBean holding a student's practice check-in and coach
 * details.
 */
package com.pelnoren.student.business.traincar.respond;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.student.business.traincar.bean.StuCheckInfoBean;

/**
 * Desc: 学员练车签到信息Respond
 */
public class StuCheckInfoRespond extends BaseRespond {

    public StuCheckInfoBean checkInfo;
}
