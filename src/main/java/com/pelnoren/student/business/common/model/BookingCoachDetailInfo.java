package com.pelnoren.student.business.common.model;

import com.pelnoren.lib.model.respond.BaseRespond;

import java.util.ArrayList;

/**
 * The coach's bookable periods of one day.
 */
public class BookingCoachDetailInfo extends BaseRespond {
    public String headImg;
    /**
     * Has one PeriodBean per part of the day; its hours come as comma-separated text and must be
     * split.
     */
    public ArrayList<PeriodBean> periods;

    /**
     * One bookable period.
     */
    public static class PeriodBean {
        /**
         * 时段的小时，逗号分隔，如 9,10
         */
        public String timeQuantum;
        /**
         * 上午、下午、晚上
         */
        public String period;
    }
}
