/*
 * Turns a BookingCoachBean into a practice-record row: from calls the private constructor, which
 * keeps the source bean, copies display fields, builds a short booking-time label and parses the
 * status string into one of eight int codes. getTrainCarStatus then maps that code to its Chinese
 * label.
 */
package com.pelnoren.student.business.traincar.bean;

import com.lib.base.util.StringUtils;
import com.lib.base.util.ValidUtils;

/**
 * Desc: 练车记录VO
 */
public class DrivingRecordVO {
    /**
     * 状态1，询问练车
     */
    public static final int DRIVING_ASK = 1;
    /**
     * 状态2，已取消
     */
    public static final int HAS_CANCEL = 2;
    /**
     * 状态3，等练车
     */
    public static final int WAITING_DRIVING = 3;
    /**
     * 状态4，可签到
     */
    public static final int CAN_SIGN_IN = 4;
    /**
     * 状态5，等评价
     */
    public static final int WAIT_ASSESS = 5;
    /**
     * 状态6，可评价
     */
    public static final int CAN_ASSESS = 6;
    /**
     * 状态7，已评价
     */
    public static final int HAS_ASSESS = 7;
    /**
     * 状态8，在练车
     */
    public static final int TRAINING_CAR = 8;

    public String coachHead;	// 教练头像
    public String coachName;	// 教练姓名
    public String recordTime1;	// 约课时间1 -> 05-03 周二 14:00~16:00
    public String recordTime2;	// 约课时间2 -> 2016-05-03 14:00
    /**
     * Meant to hold one of the constants 1 to 8; any other number gives an empty label in
     * getTrainCarStatus.
     */
    public int recordStatus;

    /**
     * getBookTimeStr reads its booking date, week and time range from this reference.
     */
    public BookingCoachBean bookingCoachBean;

    // 以下字段 复制自 BookingCoachBean
    public String bookNote;
    public String addTime;
    public String className;
    public String subClassName;
    public String subjectName;


    /**
     * The bean must not be null, because the constructor reads bean.headImg straight away and
     * would throw NullPointerException.
     */
    private DrivingRecordVO(BookingCoachBean bean) {
        bookingCoachBean = bean;

        coachHead = bean.headImg;
        coachName = bean.coachName;
        // This must run after bookingCoachBean is assigned; otherwise getBookTimeStr returns ""
        // and the label is lost.
        recordTime1 = getBookTimeStr();
        // Unlike recordTime1, this is the raw addTime text with no formatting.
        recordTime2 = bean.addTime;
        recordStatus = ValidUtils.isNotEmpty(bean.status) ? Integer.parseInt(bean.status) : DRIVING_ASK; // 若状态为空，则设置为 询问练车 状态

        bookNote = bean.bookNote;
        addTime = bean.addTime;
        className = bean.className;
        subClassName = bean.subClassName;
        subjectName = bean.subjectName;
    }

    /**
     * 由 预约教练bean 生成
     */
    public static DrivingRecordVO from(BookingCoachBean bcb) {
        return new DrivingRecordVO(bcb);
    }

    /**
     * Builds "date week range". For example, bookTime "2016-05-03" and week "周二" give "05-03 周二 "
     * followed by the text from StringUtils.formatTimeRange. substring(5) drops the first five
     * characters ("2016-"), so bookTime must be non-null and at least five characters long.
     */
    public String getBookTimeStr() {
        String btStr = "";
        if (null != bookingCoachBean) {
            // 格式化预约时间段 bookTimePoint
            String btPtStr = StringUtils.formatTimeRange(bookingCoachBean.bookTimePoint);

            // 预约时间 bookTime => 2016-05-03
            btStr = String.format("%s %s %s",
                    bookingCoachBean.bookTime.substring(5), // 去掉 bookTime 前面的 年份
                    bookingCoachBean.week,
                    btPtStr);
        }
        return btStr;
    }

    /** 返回练车状态（String） */
    public String getTrainCarStatus() {
        String resStr = "";

        // A code that matches no case leaves resStr as "".
        switch (recordStatus) {
            // 1	询问
            case DRIVING_ASK:
                resStr = "询问练车";
                break;
            // 2	取消
            case HAS_CANCEL:
                resStr = "已取消";
                break;
            // 3	等练车
            case WAITING_DRIVING:
                resStr = "等练车";
                break;
            // 4	可签到
            case CAN_SIGN_IN:
                resStr = "可签到";
                break;
            // 5	等评价
            case WAIT_ASSESS:
                resStr = "等评价";
                break;
            // 6	可评价
            case CAN_ASSESS:
                resStr = "可评价";
                break;
            // 7	已评价
            case HAS_ASSESS:
                resStr = "已评价";
                break;
            // 8	正在练
            case TRAINING_CAR:
                resStr = "在练车";
                break;
        }
        return resStr;
    }
}
