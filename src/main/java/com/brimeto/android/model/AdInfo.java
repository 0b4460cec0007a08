/*
 * Carries one advertisement's id, style, links, images and display window, and can be passed
 * between Android components as a Parcelable.
 */
package com.brimeto.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfo implements Parcelable {

    public long id;
    public int style;
    public String url;
    public String ctm;
    public long end_time;
    public long begin_time;
    public int countdown;
    public String img;
    public String img_short;

    /**
     * Reads in exactly the sequence writeToParcel writes, which puts img_short before img, the
     * reverse of their declaration order. A mismatch would shift values into the wrong fields.
     */
    public AdInfo(Parcel in) {
        id = in.readLong();
        style = in.readInt();
        url = in.readString();
        ctm = in.readString();
        end_time = in.readLong();
        begin_time = in.readLong();
        countdown = in.readInt();
        img_short = in.readString();
        img = in.readString();
    }

    public AdInfo() {}

    /**
     * The system uses CREATOR to rebuild an AdInfo from a Parcel; newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: id, style, url, ctm, end_time, begin_time,
     * countdown, img_short, img.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(style);
        dest.writeString(url);
        dest.writeString(ctm);
        dest.writeLong(end_time);
        dest.writeLong(begin_time);
        dest.writeInt(countdown);
        dest.writeString(img_short);
        dest.writeString(img);
    }
}
