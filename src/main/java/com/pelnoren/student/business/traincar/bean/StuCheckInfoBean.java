/*
 * Carries a coach check-in record for a student as public strings, and implements Parcelable so it
 * can be passed in a Parcel. It is filled either by BookingCoachBean.toStuCheckInfoBean or by
 * deserializing StuCheckInfoRespond. The Parcel constructor and writeToParcel must use the same
 * field order.
 */
package com.pelnoren.student.business.traincar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教练信息对象
 */
public class StuCheckInfoBean implements Parcelable{

    public String coachId; // 教练Id
    public String coachName; // 教练名称
    public String mainPic; // 主图
    public String headImg; // 头像
    public String mobile; // 手机号
    public String coachSart; // 星级
    public String bookTime; // 约课时间
    public String bookTimePoint; // 约课时间段
    public String week; // 周
    public String period; // 周期（约课）
    public String status;
    public String trainId; // 预约id
    /**
     * When built by toStuCheckInfoBean, this holds the decimal text of an int, such as "1".
     */
    public String signStatus; // 签到状态
    public String bookNote; // 预约备注
    public String subClassName; // 子班型名称
    public String subjectName; // 科目名称

    public StuCheckInfoBean() {
    }

    /**
     * Reads 16 strings in writeToParcel's order. This order differs from BookingCoachBean's (for
     * example, trainId comes after status), so the two beans cannot read each other's parcels.
     */
    protected StuCheckInfoBean(Parcel in) {
        coachId = in.readString();
        coachName = in.readString();
        mainPic = in.readString();
        headImg = in.readString();
        mobile = in.readString();
        coachSart = in.readString();
        bookTime = in.readString();
        bookTimePoint = in.readString();
        week = in.readString();
        period = in.readString();
        status = in.readString();
        trainId = in.readString();
        signStatus = in.readString();
        bookNote = in.readString();
        subClassName = in.readString();
        subjectName = in.readString();
    }

    /**
     * Parcelable requires this static factory to rebuild the bean and to size arrays, whose slots
     * start null.
     */
    public static final Creator<StuCheckInfoBean> CREATOR = new Creator<StuCheckInfoBean>() {
        @Override
        public StuCheckInfoBean createFromParcel(Parcel in) {
            return new StuCheckInfoBean(in);
        }

        @Override
        public StuCheckInfoBean[] newArray(int size) {
            return new StuCheckInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor exactly, or every later field shifts.
        dest.writeString(coachId);
        dest.writeString(coachName);
        dest.writeString(mainPic);
        dest.writeString(headImg);
        dest.writeString(mobile);
        dest.writeString(coachSart);
        dest.writeString(bookTime);
        dest.writeString(bookTimePoint);
        dest.writeString(week);
        dest.writeString(period);
        dest.writeString(status);
        dest.writeString(trainId);
        dest.writeString(signStatus);
        dest.writeString(bookNote);
        dest.writeString(subClassName);
        dest.writeString(subjectName);
    }
}
