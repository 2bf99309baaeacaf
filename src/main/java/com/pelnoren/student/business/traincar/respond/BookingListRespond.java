/*
 * Response listing a student's coach bookings as Parcelable BookingCoachBean objects, together
 * with an integer check-in field.
 */
package com.pelnoren.student.business.traincar.respond;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.student.business.traincar.bean.BookingCoachBean;

import java.util.ArrayList;

/**
 * 预约对象Respond
 */
public class BookingListRespond extends BaseRespond {

    public int isCheckIn;
    public ArrayList<BookingCoachBean> bookingCoachList;
}
