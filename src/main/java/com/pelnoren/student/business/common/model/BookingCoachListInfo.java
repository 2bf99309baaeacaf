package com.pelnoren.student.business.common.model;

import com.pelnoren.lib.model.respond.BaseRespond;

/**
 * The coach's bookable days of a month.
 */
public class BookingCoachListInfo extends BaseRespond {
}
