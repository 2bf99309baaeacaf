/*
 * Share data for an exam result: title, description, icon id and URL, plus the school, student,
 * score and subject type. It has no custom icon field, unlike the other share beans. The object
 * can be written to an Android Parcel and rebuilt from it. writeToParcel writes eight values in a
 * fixed order, and the protected constructor reached through CREATOR reads them back in that
 * order. Nothing is validated, so unset strings stay null and the icon id stays 0.
 */
package com.pelnoren.student.business.common.model.shareBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 考试成绩分享bean
 */
public class ShareTestResultBean implements Parcelable {
    private String shareTitle;
    private String shareDescription;
    private int shareIconIds;
    private String shareUrl;

    private String schoolId;//驾校id
    private String studentId;//学员id
    /**
     * The score is stored as a String, so it is carried as text with no numeric parsing or range
     * check.
     */
    private String score;//成绩
    private String subjectType;//科目类型


    public ShareTestResultBean() {
    }

    /**
     * Reads title, description, icon id as an int, URL, school id, student id, score and subject
     * type. This matches writeToParcel exactly. The int is the third value, so reordering would
     * misread everything after it.
     */
    protected ShareTestResultBean(Parcel in) {
        shareTitle = in.readString();
        shareDescription = in.readString();
        shareIconIds = in.readInt();
        shareUrl = in.readString();
        schoolId = in.readString();
        studentId = in.readString();
        score = in.readString();
        subjectType = in.readString();
    }

    /**
     * Android uses this static field to recreate instances from a Parcel. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<ShareTestResultBean> CREATOR = new Creator<ShareTestResultBean>() {
        @Override
        public ShareTestResultBean createFromParcel(Parcel in) {
            return new ShareTestResultBean(in);
        }

        @Override
        public ShareTestResultBean[] newArray(int size) {
            return new ShareTestResultBean[size];
        }
    };

    public String getSchoolId() {
        return schoolId;
    }

    public String getScore() {
        return score;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public int getShareIconIds() {
        return shareIconIds;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public void setShareIconIds(int shareIconIds) {
        this.shareIconIds = shareIconIds;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * Returns 0 since none of the eight fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be written and read at the same position here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareTitle);
        dest.writeString(shareDescription);
        dest.writeInt(shareIconIds);
        dest.writeString(shareUrl);
        dest.writeString(schoolId);
        dest.writeString(studentId);
        dest.writeString(score);
        dest.writeString(subjectType);
    }
}
