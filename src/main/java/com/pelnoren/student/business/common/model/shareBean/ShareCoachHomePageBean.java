/*
 * Carries the data for sharing a coach's home page: the common share fields plus a coach id
 * string. It can be written to and rebuilt from an Android Parcel. writeToParcel flattens the six
 * fields in a fixed order. CREATOR rebuilds an object through the protected Parcel constructor,
 * which reads the fields back in that same order. The accessors do no checks, so null strings and
 * a zero icon id pass through unchanged.
 */
package com.pelnoren.student.business.common.model.shareBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 分享教练主页所需要的数据
 */
public class ShareCoachHomePageBean implements Parcelable {
    private String shareTitle;
    private String shareDescription;
    private String shareCostumIcon;
    private int shareIconIds;
    private String shareUrl;
    private String coachIdstr;

    public String getCoachIdstr() {
        return coachIdstr;
    }

    public void setCoachIdstr(String coachIdstr) {
        this.coachIdstr = coachIdstr;
    }

    public ShareCoachHomePageBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: title, description, custom
     * icon, icon id as an int, URL, coach id. Swapping any two reads would shift values into the
     * wrong fields or misread the int.
     */
    protected ShareCoachHomePageBean(Parcel in) {
        shareTitle = in.readString();
        shareDescription = in.readString();
        shareCostumIcon = in.readString();
        shareIconIds = in.readInt();
        shareUrl = in.readString();
        coachIdstr = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels the class. newArray only allocates
     * a null-filled array of the requested size.
     */
    public static final Creator<ShareCoachHomePageBean> CREATOR = new Creator<ShareCoachHomePageBean>() {
        @Override
        public ShareCoachHomePageBean createFromParcel(Parcel in) {
            return new ShareCoachHomePageBean(in);
        }

        @Override
        public ShareCoachHomePageBean[] newArray(int size) {
            return new ShareCoachHomePageBean[size];
        }
    };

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
     * Returns 0 because no field is a file descriptor or any other object that would need a
     * content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor, or
     * every later value is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareTitle);
        dest.writeString(shareDescription);
        dest.writeString(shareCostumIcon);
        dest.writeInt(shareIconIds);
        dest.writeString(shareUrl);
        dest.writeString(coachIdstr);
    }
}
