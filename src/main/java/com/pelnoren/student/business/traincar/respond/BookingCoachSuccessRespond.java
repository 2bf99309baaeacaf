/*
 * Response to a successful coach booking, carrying how many bookings the student can still make.
 */
package com.pelnoren.student.business.traincar.respond;

import com.pelnoren.lib.model.respond.BaseRespond;

/**
 * Desc: 预约成功返回Respond
 */
public class BookingCoachSuccessRespond extends BaseRespond {

    public int canBookTimes; // 剩余可约课次数

}
