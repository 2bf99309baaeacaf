/*
 * Holds the share fields used when sharing a coach's information, plus the school id and coach id.
 * All of these can be flattened into an Android Parcel and rebuilt from it. writeToParcel and the
 * protected Parcel constructor must agree on one field order. CREATOR connects the Parcel back to
 * that constructor. Nothing is validated, so unset strings travel as null and an unset icon id as
 * 0.
 */
package com.pelnoren.student.business.common.model.shareBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:教练信息参数,主要来进行分享的
 */
public class ShareCoachInfoBean  implements Parcelable {
    private String shareTitle;
    private String shareDescription;
    private int shareIconIds;
    private String shareUrl;

    private String schoolId;//驾校id
    private String coachId;//教练Id
    private String shareCostumIcon;

    public ShareCoachInfoBean() {
    }

    /**
     * The order here differs from the sibling beans. The icon id comes third, directly after the
     * description, and the custom icon comes last. readInt must therefore run at that third
     * position, matching writeToParcel.
     */
    protected ShareCoachInfoBean(Parcel in) {
        shareTitle = in.readString();
        shareDescription = in.readString();
        shareIconIds = in.readInt();
        shareUrl = in.readString();
        schoolId = in.readString();
        coachId = in.readString();
        shareCostumIcon = in.readString();
    }

    /**
     * The static CREATOR is what Android uses to turn a Parcel back into this class. newArray
     * returns an array of nulls for the framework to fill.
     */
    public static final Creator<ShareCoachInfoBean> CREATOR = new Creator<ShareCoachInfoBean>() {
        @Override
        public ShareCoachInfoBean createFromParcel(Parcel in) {
            return new ShareCoachInfoBean(in);
        }

        @Override
        public ShareCoachInfoBean[] newArray(int size) {
            return new ShareCoachInfoBean[size];
        }
    };

    public String getCoachId() {
        return coachId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getShareCostumIcon() {
        return shareCostumIcon;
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

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setShareCostumIcon(String shareCostumIcon) {
        this.shareCostumIcon = shareCostumIcon;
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

    /**
     * Zero, because none of the fields holds a file descriptor that would call for a special
     * content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven values: title, description, icon id as an int, URL, school id, coach id, custom
     * icon. Changing this sequence without changing the constructor corrupts rebuilt objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareTitle);
        dest.writeString(shareDescription);
        dest.writeInt(shareIconIds);
        dest.writeString(shareUrl);
        dest.writeString(schoolId);
        dest.writeString(coachId);
        dest.writeString(shareCostumIcon);
    }
}
