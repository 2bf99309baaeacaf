/*
 * Share data for a driving school: the common share fields plus one school id. It can be flattened
 * into an Android Parcel and restored from it. writeToParcel and the protected Parcel constructor
 * both walk the six fields in one shared order, and CREATOR ties a Parcel to that constructor.
 * Setters accept any value, including null, and an unset icon id reads as 0.
 */
package com.pelnoren.student.business.common.model.shareBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 驾校bean信息
 */
public class ShareSchoolBean implements Parcelable {
    private String shareTitle;
    private String shareDescription;
    private String shareCostumIcon;
    private int shareIconIds;
    private String shareUrl;

    private String schoolId;//驾校id

    public ShareSchoolBean() {
    }

    /**
     * Reads title, description, custom icon, icon id as an int, URL and school id, in the exact
     * order writeToParcel emits them. A mismatch would put strings into the wrong fields.
     */
    protected ShareSchoolBean(Parcel in) {
        shareTitle = in.readString();
        shareDescription = in.readString();
        shareCostumIcon = in.readString();
        shareIconIds = in.readInt();
        shareUrl = in.readString();
        schoolId = in.readString();
    }

    /**
     * Android reads this static CREATOR when unparcelling. newArray returns a null-filled array
     * sized by the caller.
     */
    public static final Creator<ShareSchoolBean> CREATOR = new Creator<ShareSchoolBean>() {
        @Override
        public ShareSchoolBean createFromParcel(Parcel in) {
            return new ShareSchoolBean(in);
        }

        @Override
        public ShareSchoolBean[] newArray(int size) {
            return new ShareSchoolBean[size];
        }
    };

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
     * Zero, because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the contract with the Parcel constructor, and both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareTitle);
        dest.writeString(shareDescription);
        dest.writeString(shareCostumIcon);
        dest.writeInt(shareIconIds);
        dest.writeString(shareUrl);
        dest.writeString(schoolId);
    }
}
