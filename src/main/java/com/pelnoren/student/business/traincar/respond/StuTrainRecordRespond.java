/*
 * Response listing a student's training records, each an action name with its time.
 */
package com.pelnoren.student.business.traincar.respond;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.student.business.traincar.bean.TrainRecordBean;

import java.util.ArrayList;

/**
 * Desc: 学员训练记录respond
 */
public class StuTrainRecordRespond extends BaseRespond {

    public ArrayList<TrainRecordBean> trainRecordList;

}
