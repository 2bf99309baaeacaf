/*
 * Holds a record of a type code, timestamp, title, subtitle, link, count and remark that Android
 * can pass between components as a Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, with matching read and write methods, because a Parcel stores no
 * field names. CREATOR is the entry point the platform uses to rebuild instances and arrays.
 */
package com.pelnoren.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelBean implements Parcelable {

    /**
     * There is no setter for this field, so it gets a value only when an instance is rebuilt from
     * a Parcel.
     */
    private Integer typeCode;
    private Long timestamp;
    private String title;
    private String subtitle;
    private String link;
    private int count;
    private String remark;

    public ParcelBean() {
    }

    public void setCount(int count){
        this.count=count;
    }

    public void setTimestamp(Long timestamp){
        this.timestamp=timestamp;
    }

    public void setTitle(String title){
        this.title=title;
    }

    public void setSubtitle(String subtitle){
        this.subtitle=subtitle;
    }

    public void setRemark(String remark){
        this.remark=remark;
    }

    public void setLink(String link){
        this.link=link;
    }


    protected ParcelBean(Parcel in) {
        // The boxed fields go through readValue and writeValue so that a null survives the round
        // trip. This order must match writeToParcel exactly, or every later field would read the
        // wrong bytes.
        typeCode = (Integer)in.readValue(Integer.class.getClassLoader());
        timestamp = (Long)in.readValue(Long.class.getClassLoader());
        title = in.readString();
        subtitle = in.readString();
        link = in.readString();
        count = in.readInt();
        remark = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(typeCode);
        dest.writeValue(timestamp);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(link);
        dest.writeInt(count);
        dest.writeString(remark);
    }

    public static final Parcelable.Creator<ParcelBean> CREATOR = new Parcelable.Creator<ParcelBean>() {
        @Override
        public ParcelBean createFromParcel(Parcel in) {
            return new ParcelBean(in);
        }

        @Override
        public ParcelBean[] newArray(int size) {
            return new ParcelBean[size];
        }
    };
}
