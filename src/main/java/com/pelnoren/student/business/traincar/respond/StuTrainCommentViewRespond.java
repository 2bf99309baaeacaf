/*
 * Response for viewing a training evaluation, pairing the comment ratings with the training
 * detail, whose times can be flattened into three-column rows.
 */
package com.pelnoren.student.business.traincar.respond;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.student.business.traincar.bean.TrainCommentBean;
import com.pelnoren.student.business.traincar.bean.TrainDetailBean;

/**
 * Desc: 用户评价展示Respond
 */
public class StuTrainCommentViewRespond extends BaseRespond {

    public TrainCommentBean trainComment;
    public TrainDetailBean trainDetail;
}
