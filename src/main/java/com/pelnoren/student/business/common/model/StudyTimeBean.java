/*
 * Carries one student's study-time record as ten public strings and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together.
 */
package com.pelnoren.student.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyTimeBean implements Parcelable {

    public String name;
    public String id_num;
    public String school;
    public String sex;
    public String car_type;
    public String join_data;
    public String study_status;
    public String frist_study;
    public String second_study;
    public String thrid_study;

    /**
     * Parcel strings are read by position, not by name. Moving or adding a readString here without
     * a matching writeString at the same spot shifts every later value into the wrong field.
     */
    protected StudyTimeBean(Parcel in) {
        name = in.readString();
        id_num = in.readString();
        school = in.readString();
        sex = in.readString();
        car_type = in.readString();
        join_data = in.readString();
        study_status = in.readString();
        frist_study = in.readString();
        second_study = in.readString();
        thrid_study = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<StudyTimeBean> CREATOR = new Creator<StudyTimeBean>() {
        @Override
        public StudyTimeBean createFromParcel(Parcel in) {
            return new StudyTimeBean(in);
        }

        @Override
        public StudyTimeBean[] newArray(int size) {
            return new StudyTimeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id_num);
        dest.writeString(school);
        dest.writeString(sex);
        dest.writeString(car_type);
        dest.writeString(join_data);
        dest.writeString(study_status);
        dest.writeString(frist_study);
        dest.writeString(second_study);
        dest.writeString(thrid_study);
    }
}
