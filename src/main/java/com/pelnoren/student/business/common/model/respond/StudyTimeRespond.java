/*
 * Response model that adds one StudyTimeBean, held in the public dataResult field, to BaseRespond.
 */
package com.pelnoren.student.business.common.model.respond;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.student.business.common.model.StudyTimeBean;

/**
 * Description: 培训时长返回实体
 */
public class StudyTimeRespond extends BaseRespond {
    public StudyTimeBean dataResult;
}
