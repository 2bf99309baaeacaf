/*
 * Holds one home-page banner's image address, title and link, and lets Android pass it between
 * components as a Parcelable. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package com.pelnoren.student.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner of the home page: its image, its title and the page it links to.
 */
public class BannerInfo implements Parcelable {
    private String imgUrl;
    private String title;
    private String link;

    /**
     * Reads imgUrl, title, link in that order. This must match writeToParcel, or the fields would
     * come back swapped.
     */
    protected BannerInfo(Parcel in) {
        imgUrl = in.readString();
        title = in.readString();
        link = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(title);
        dest.writeString(link);
    }
}
