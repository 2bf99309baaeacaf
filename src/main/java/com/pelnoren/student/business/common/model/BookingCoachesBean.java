/*
 * Carries the booking settings of the student's class and its list of coaches, as a server answer
 * that can also travel in an Intent as a Parcelable. Parcelling writes the scalar fields and then
 * the coach list in one fixed order, and the Parcel constructor reads them back in that same
 * order. Each CoachInfosBean is nested with its own CREATOR so the list can be written and read as
 * a typed list.
 */
package com.pelnoren.student.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnoren.lib.model.respond.BaseRespond;

import java.util.ArrayList;

/**
 * The student's class and the coaches it may book.
 */
public class BookingCoachesBean extends BaseRespond implements Parcelable {
    /**
     * 预约标识：1 开启
     */
    public int bookStatus;
    /**
     * 1: booking follows the stage's own opening time
     */
    public int stageOpenType;
    /**
     * Comma-separated subject codes open for booking
     */
    public String openBookSubject;
    public String className;
    public String subClassName;
    /**
     * Sent by the server separately from coachInfos; nothing in this class keeps it equal to the
     * list's size.
     */
    public int coachNum;
    public ArrayList<CoachInfosBean> coachInfos;

    /**
     * Declaring the Parcel constructor removes Java's default constructor, so a no-argument one is
     * written out explicitly.
     */
    public BookingCoachesBean() {
    }

    /**
     * Reads bookStatus, stageOpenType, openBookSubject, className, subClassName, coachNum and then
     * the coach list, exactly in writeToParcel's order. Any change to one method must be mirrored
     * in the other.
     */
    protected BookingCoachesBean(Parcel in) {
        bookStatus = in.readInt();
        stageOpenType = in.readInt();
        openBookSubject = in.readString();
        className = in.readString();
        subClassName = in.readString();
        coachNum = in.readInt();
        // createTypedArrayList builds each coach through CoachInfosBean.CREATOR, and a list that
        // was written as null comes back as null.
        coachInfos = in.createTypedArrayList(CoachInfosBean.CREATOR);
    }

    public static final Creator<BookingCoachesBean> CREATOR = new Creator<BookingCoachesBean>() {
        @Override
        public BookingCoachesBean createFromParcel(Parcel in) {
            return new BookingCoachesBean(in);
        }

        @Override
        public BookingCoachesBean[] newArray(int size) {
            return new BookingCoachesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookStatus);
        dest.writeInt(stageOpenType);
        dest.writeString(openBookSubject);
        dest.writeString(className);
        dest.writeString(subClassName);
        dest.writeInt(coachNum);
        // Pairs with createTypedArrayList in the constructor; each coach is written through its
        // own writeToParcel.
        dest.writeTypedList(coachInfos);
    }

    /**
     * One coach of the class.
     */
    public static class CoachInfosBean implements Parcelable {
        public String id;
        public String name;
        public String mobile;
        public String headImg;

        public CoachInfosBean() {
        }

        /**
         * The order id, name, mobile, headImg must match writeToParcel below.
         */
        protected CoachInfosBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            mobile = in.readString();
            headImg = in.readString();
        }

        public static final Creator<CoachInfosBean> CREATOR = new Creator<CoachInfosBean>() {
            @Override
            public CoachInfosBean createFromParcel(Parcel in) {
                return new CoachInfosBean(in);
            }

            @Override
            public CoachInfosBean[] newArray(int size) {
                return new CoachInfosBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(mobile);
            dest.writeString(headImg);
        }
    }
}
