/*
 * Parcelable carrier of five SKU strings so they can be written into and rebuilt from a Parcel.
 */
package com.brimeto.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuDetailParam implements Parcelable {
    public String skuId;
    public String skuPic;
    public String skuDetail;
    public String skuTitle;
    public String itemId;

    public SkuDetailParam() {
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order; the Parcel constructor must read them in exactly
        // this order, or values land in the wrong fields.
        dest.writeString(this.skuId);
        dest.writeString(this.skuPic);
        dest.writeString(this.skuDetail);
        dest.writeString(this.skuTitle);
        dest.writeString(this.itemId);
    }

    /**
     * Reads the five strings back in the order writeToParcel wrote them.
     */
    protected SkuDetailParam(Parcel in) {
        this.skuId = in.readString();
        this.skuPic = in.readString();
        this.skuDetail = in.readString();
        this.skuTitle = in.readString();
        this.itemId = in.readString();
    }

    /**
     * The static CREATOR field is what Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SkuDetailParam> CREATOR = new Creator<SkuDetailParam>() {
        @Override
        public SkuDetailParam createFromParcel(Parcel source) {
            return new SkuDetailParam(source);
        }

        @Override
        public SkuDetailParam[] newArray(int size) {
            return new SkuDetailParam[size];
        }
    };
}
