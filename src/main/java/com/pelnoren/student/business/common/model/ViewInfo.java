/*
 * Holds nine string switches, one per feature area named in the fields, and lets Android pass them
 * between components as a Parcelable. The no-argument constructor gives an instance with every
 * switch null. The Parcel constructor, reached through CREATOR, fills all nine by reading strings
 * in the same order writeToParcel writes them. The getters and setters only read and overwrite
 * single fields; no code here interprets the string values.
 */
package com.pelnoren.student.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewInfo implements Parcelable {
    private String isOpenbanner;
    private String isOpenStudentCard;
    private String isOpenExamCourse;
    private String isOpenCoachInfo;
    private String isOpenFinancial;
    private String isOpenComplaint;
    private String isOpenEnterprise;
    private String isOpenExamOne;
    private String isOpenCivilization;

    /**
     * Reads by position. isOpenCivilization comes last here and in writeToParcel even though its
     * accessors sit first, and a field added on one side only would shift every later value.
     */
    protected ViewInfo(Parcel in) {
        isOpenbanner = in.readString();
        isOpenStudentCard = in.readString();
        isOpenExamCourse = in.readString();
        isOpenCoachInfo = in.readString();
        isOpenFinancial = in.readString();
        isOpenComplaint = in.readString();
        isOpenEnterprise = in.readString();
        isOpenExamOne = in.readString();
        isOpenCivilization = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public and static and keep
     * exactly that name.
     */
    public static final Creator<ViewInfo> CREATOR = new Creator<ViewInfo>() {
        @Override
        public ViewInfo createFromParcel(Parcel in) {
            return new ViewInfo(in);
        }

        @Override
        public ViewInfo[] newArray(int size) {
            return new ViewInfo[size];
        }
    };

    public String getIsOpenCivilization() {
        return isOpenCivilization;
    }

    public void setIsOpenCivilization(String isOpenCivilization) {
        this.isOpenCivilization = isOpenCivilization;
    }

    public ViewInfo() {
    }

    public String getIsOpenbanner() {
        return isOpenbanner;
    }

    public void setIsOpenbanner(String isOpenbanner) {
        this.isOpenbanner = isOpenbanner;
    }

    public String getIsOpenStudentCard() {
        return isOpenStudentCard;
    }

    public void setIsOpenStudentCard(String isOpenStudentCard) {
        this.isOpenStudentCard = isOpenStudentCard;
    }

    public String getIsOpenExamCourse() {
        return isOpenExamCourse;
    }

    public void setIsOpenExamCourse(String isOpenExamCourse) {
        this.isOpenExamCourse = isOpenExamCourse;
    }

    public String getIsOpenCoachInfo() {
        return isOpenCoachInfo;
    }

    public void setIsOpenCoachInfo(String isOpenCoachInfo) {
        this.isOpenCoachInfo = isOpenCoachInfo;
    }

    public String getIsOpenFinancial() {
        return isOpenFinancial;
    }

    public void setIsOpenFinancial(String isOpenFinancial) {
        this.isOpenFinancial = isOpenFinancial;
    }

    public String getIsOpenComplaint() {
        return isOpenComplaint;
    }

    public void setIsOpenComplaint(String isOpenComplaint) {
        this.isOpenComplaint = isOpenComplaint;
    }

    public String getIsOpenEnterprise() {
        return isOpenEnterprise;
    }

    public void setIsOpenEnterprise(String isOpenEnterprise) {
        this.isOpenEnterprise = isOpenEnterprise;
    }

    public String getIsOpenExamOne() {
        return isOpenExamOne;
    }

    public void setIsOpenExamOne(String isOpenExamOne) {
        this.isOpenExamOne = isOpenExamOne;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors that would need the
        // CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. writeString accepts null, so unset switches travel
        // as null and readString returns them as null.
        dest.writeString(isOpenbanner);
        dest.writeString(isOpenStudentCard);
        dest.writeString(isOpenExamCourse);
        dest.writeString(isOpenCoachInfo);
        dest.writeString(isOpenFinancial);
        dest.writeString(isOpenComplaint);
        dest.writeString(isOpenEnterprise);
        dest.writeString(isOpenExamOne);
        dest.writeString(isOpenCivilization);
    }
}
