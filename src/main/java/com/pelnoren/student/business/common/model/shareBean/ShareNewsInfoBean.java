/*
 * Share data for a news or information item: the common share fields plus the school id and news
 * id. It can be written to and rebuilt from an Android Parcel. writeToParcel writes the seven
 * fields in a fixed sequence. CREATOR hands a Parcel to the protected constructor, which reads
 * them back in the same sequence. Getters and setters just store and return values, so a missing
 * string remains null and the icon id defaults to 0.
 */
package com.pelnoren.student.business.common.model.shareBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 资讯新闻信息的分享bean
 */
public class ShareNewsInfoBean implements Parcelable {
    private String shareTitle;
    private String shareDescription;
    private String shareCostumIcon;
    private int shareIconIds;
    private String shareUrl;

    private String schoolId;//驾校id
    private String newsId;//新闻id

    public ShareNewsInfoBean() {
    }

    /**
     * The read order mirrors writeToParcel: title, description, custom icon, icon id, URL, school
     * id, news id. Only the fourth value is an int, so moving it would misalign all the string
     * reads after it.
     */
    protected ShareNewsInfoBean(Parcel in) {
        shareTitle = in.readString();
        shareDescription = in.readString();
        shareCostumIcon = in.readString();
        shareIconIds = in.readInt();
        shareUrl = in.readString();
        schoolId = in.readString();
        newsId = in.readString();
    }

    /**
     * Android locates this field reflectively to rebuild instances. newArray just allocates an
     * empty array of the given length.
     */
    public static final Creator<ShareNewsInfoBean> CREATOR = new Creator<ShareNewsInfoBean>() {
        @Override
        public ShareNewsInfoBean createFromParcel(Parcel in) {
            return new ShareNewsInfoBean(in);
        }

        @Override
        public ShareNewsInfoBean[] newArray(int size) {
            return new ShareNewsInfoBean[size];
        }
    };

    public String getNewsId() {
        return newsId;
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

    public void setNewsId(String newsId) {
        this.newsId = newsId;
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
     * Returns 0 since no field is a file descriptor needing a content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding it at the same position in both this method and the Parcel
     * constructor. Otherwise every following value is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareTitle);
        dest.writeString(shareDescription);
        dest.writeString(shareCostumIcon);
        dest.writeInt(shareIconIds);
        dest.writeString(shareUrl);
        dest.writeString(schoolId);
        dest.writeString(newsId);
    }
}
