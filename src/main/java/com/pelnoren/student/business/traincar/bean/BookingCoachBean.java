/*
 * Holds one coach booking as public strings and implements Parcelable, so a booking can travel
 * inside an Android Parcel. The Parcel constructor and writeToParcel must handle the fields in the
 * same order, because the stream carries no field names. toStuCheckInfoBean copies a subset of the
 * fields, plus a caller-supplied sign status, into a StuCheckInfoBean.
 */
package com.pelnoren.student.business.traincar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预约教练bean
 */
public class BookingCoachBean implements Parcelable {

    public String coachId; // 教练id
    public String trainId; // 预约id
    public String coachName; // 教练名称
    public String mainPic; // 教练主图
    public String headImg; // 头像图片
    public String mobile; // 电话
    public String coachSart; // 星级
    public String bookTime; // 预定日期
    public String bookTimePoint; // 预定时间
    public String addTime; // 预订时间
    public String week; // 预订周
    public String period; // 预订周期
    /**
     * DrivingRecordVO parses this as an integer status code from 1 to 8; a value ValidUtils treats
     * as empty becomes 1, and non-numeric text makes Integer.parseInt throw.
     */
    public String status;
    public String effTime; // 生效时间
    public String effNote;
    public String bookNote;
    public String cancelPerson;
    public String cancelReason;
    public String className;
    public String subClassName;
    public String subjectName;

    /**
     * Leaves every field null for the caller to assign.
     */
    public BookingCoachBean() {
    }

    /**
     * Reads 21 strings in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on one side only shifts every later value into the wrong field.
     */
    protected BookingCoachBean(Parcel in) {
        coachId = in.readString();
        trainId = in.readString();
        coachName = in.readString();
        mainPic = in.readString();
        headImg = in.readString();
        mobile = in.readString();
        coachSart = in.readString();
        bookTime = in.readString();
        bookTimePoint = in.readString();
        addTime = in.readString();
        week = in.readString();
        period = in.readString();
        status = in.readString();
        effTime = in.readString();
        effNote = in.readString();
        bookNote = in.readString();
        cancelPerson = in.readString();
        cancelReason = in.readString();
        className = in.readString();
        subClassName = in.readString();
        subjectName = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR so a Parcel can be turned back into a bean; newArray
     * returns an array of the given size with every slot null.
     */
    public static final Creator<BookingCoachBean> CREATOR = new Creator<BookingCoachBean>() {
        @Override
        public BookingCoachBean createFromParcel(Parcel in) {
            return new BookingCoachBean(in);
        }

        @Override
        public BookingCoachBean[] newArray(int size) {
            return new BookingCoachBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * @return 返回学员签到教练信息bean
     */
    public StuCheckInfoBean toStuCheckInfoBean(int signStatus) {
        // Copies 12 fields and sets signStatus; addTime, period, status, effTime, effNote,
        // cancelPerson, cancelReason, className and subjectName are not copied, so the target's
        // period, status and subjectName stay null.
        StuCheckInfoBean bean = new StuCheckInfoBean();

        bean.coachId = this.coachId;
        bean.coachName = this.coachName;
        bean.mainPic = this.mainPic;
        bean.headImg = this.headImg;
        bean.mobile = this.mobile;
        bean.coachSart = this.coachSart;
        bean.bookTime = this.bookTime;
        bean.bookTimePoint = this.bookTimePoint;
        bean.trainId = this.trainId;
        bean.week = this.week;
        // The int becomes its decimal text, so a signStatus of 1 becomes "1".
        bean.signStatus = String.valueOf(signStatus);
        bean.bookNote = bookNote;
        bean.subClassName = subClassName;

        return bean;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor field for field.
        dest.writeString(coachId);
        dest.writeString(trainId);
        dest.writeString(coachName);
        dest.writeString(mainPic);
        dest.writeString(headImg);
        dest.writeString(mobile);
        dest.writeString(coachSart);
        dest.writeString(bookTime);
        dest.writeString(bookTimePoint);
        dest.writeString(addTime);
        dest.writeString(week);
        dest.writeString(period);
        dest.writeString(status);
        dest.writeString(effTime);
        dest.writeString(effNote);
        dest.writeString(bookNote);
        dest.writeString(cancelPerson);
        dest.writeString(cancelReason);
        dest.writeString(className);
        dest.writeString(subClassName);
        dest.writeString(subjectName);
    }
}
