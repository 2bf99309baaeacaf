/*
 * Holds one training booking entry and copies its fields into a BookingCoachBean.
 */
package com.pelnoren.student.business.common.model;

import com.pelnoren.student.business.traincar.bean.BookingCoachBean;

public class TrainAskBean {
    public String bookTime;
    public String coachName;
    public String mainPic;
    public String week;
    public String period;
    public String status;
    public String coachStart;
    public String effNote;
    public String effTime;

    /**
     * Builds a new bean on each call. trainId comes from the argument, coachStart is copied into
     * the field named coachSart, and the other eight values keep their names.
     */
    public BookingCoachBean toBookingCoachBean(String trainId) {
        BookingCoachBean bean = new BookingCoachBean();
        bean.trainId = trainId;
        bean.coachName = coachName;
        bean.mainPic = mainPic;
        bean.coachSart = coachStart;
        bean.bookTime = bookTime;
        bean.week = week;
        bean.period = period;

        bean.status = status;
        bean.effTime = effTime;
        bean.effNote = effNote;
        return bean;
    }
}
