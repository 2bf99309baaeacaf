/*
 * Holds a training session's check-in, check-out and actual practice time, plus a list of
 * individual teaching actions. toSignUpActionResultVO flattens these into rows of three strings: a
 * header row and a value row for the session, then, only when actions exist, a header row and one
 * row per action.
 */
package com.pelnoren.student.business.traincar.bean;

import com.pelnoren.student.business.common.model.SignUpActionResultVO;
import com.lib.base.util.ValidUtils;

import java.util.ArrayList;

/**
 * Desc: TrainDetailBean
 */
public class TrainDetailBean {

    public String checkInTime; // 签到时间
    public String checkOutTime; // 签退时间
    public String trainTime; // 实际练车时间
    /**
     * May be null or empty; in that case only the first two rows are produced.
     */
    public ArrayList<TrainActionBean> trainActionList; // 每次教学行为


    /**
     * 解析数据为 成绩详情样式：
     *      checkInTime     checkOutTime    trainTime
     *
     *      startTime       endTime         totalTime
     *      ...
     * @return 返回解析结果集合
     */
    public ArrayList<SignUpActionResultVO> toSignUpActionResultVO() {
        ArrayList<SignUpActionResultVO> resultVOList = new ArrayList<>();
        // The static reset runs before the first newInstance call for this list; keep that order
        // when adding rows.
        SignUpActionResultVO.reset();

        // 解析 “签到时间”、“签退时间”、“实际练车时间”
        resultVOList.add(SignUpActionResultVO.newInstance("签到时间", "签退时间", "实际练车时间"));
        // Values are passed through as they are, so a null time reaches the row unchanged.
        resultVOList.add(SignUpActionResultVO.newInstance(checkInTime, checkOutTime, trainTime));

        // With two actions the result has 2 + 1 + 2 = 5 rows; with no actions it has 2.
        if (ValidUtils.hasItems(trainActionList)) {
            resultVOList.add(SignUpActionResultVO.newInstance("开始时间", "结束时间", "单次时长"));
            for (TrainActionBean trainBean : trainActionList) {
                resultVOList.add(SignUpActionResultVO.newInstance(trainBean.startTime, trainBean.endTime, trainBean.totalTime));
            }
        }
        return resultVOList;
    }
}
