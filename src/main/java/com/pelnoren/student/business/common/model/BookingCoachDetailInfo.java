package com.pelnoren.student.business.common.model;

import com.pelnoren.lib.model.respond.BaseRespond;

/**
 * The coach's bookable periods of one day.
 */
public class BookingCoachDetailInfo extends BaseRespond {
    public String headImg;
}
