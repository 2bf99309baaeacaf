package com.pelnoren.student.business.common.model;

import com.pelnoren.lib.model.respond.BaseRespond;

import java.util.ArrayList;

/**
 * The coach's bookable days of a month.
 */
public class BookingCoachListInfo extends BaseRespond {
    /**
     * 可预约日期，如 2016-05-03
     */
    public ArrayList<String> bookDays;
}
