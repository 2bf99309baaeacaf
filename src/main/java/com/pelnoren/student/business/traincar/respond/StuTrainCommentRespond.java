/*
 * Response to a training evaluation, returning the coach id, its encrypted form, and the app share
 * type and URL.
 */
package com.pelnoren.student.business.traincar.respond;

import com.pelnoren.lib.model.respond.BaseRespond;

/**
 * Desc: 用户训练评价Respond
 */
public class StuTrainCommentRespond extends BaseRespond {

    public String coachId;
    public String coachAesId;
    public String appShareType;
    public String appShareUrl;
}
