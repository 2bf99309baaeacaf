/*
 * Response carrying one TrainDetailBean; its toSignUpActionResultVO hands the work to that bean to
 * build the three-column time rows.
 */
package com.pelnoren.student.business.traincar.respond;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.student.business.common.model.SignUpActionResultVO;
import com.pelnoren.student.business.traincar.bean.TrainDetailBean;

import java.util.ArrayList;

/**
 * Desc: 训练详情Respond
 */
public class StuTrainDetailRespond extends BaseRespond {

    public TrainDetailBean trainDetail;

    /**
     * 解析数据为 成绩详情样式：
     *      checkInTime     checkOutTime    trainTime
     *
     *      startTime       endTime         totalTime
     *      ...
     * @return 返回解析结果集合
     */
    public ArrayList<SignUpActionResultVO> toSignUpActionResultVO() {
        // trainDetail must be non-null before this call, or it throws NullPointerException; the
        // row building itself happens in TrainDetailBean.
        return trainDetail.toSignUpActionResultVO();
    }
}
