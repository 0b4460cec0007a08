/*
 * Holds one SKU's review: ids, status fields, text, tag groups, photos and the SKU's details. Only
 * the nested SkuDetail is Parcelable. Its Parcel constructor and writeToParcel must handle the
 * same fields in the same order, so a new field has to be added at the same position in both.
 */
package com.brimeto.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentSkuData {
    public String skuId;
    public String cartId;
    public String orderId;
    public String status;       //评价状态
    public String approveStatus;//审核状态
    public String content;
    public List<CommentTagGroupData> tags;
    public List<PhotosBean> photos;
    public SkuDetail skuDetail;

    public static class PhotosBean {
        public String url;
    }

    public static class SkuDetail implements Parcelable {
        public String display_discount_price_text;
        public String skuId;
        public String skuPic;
        public String skuDetail;
        public String skuTitle;
        public String itemId;
        public String realItemId;
        public String createDate;
        public boolean isValued;
        public int num;
        public String price;
        public String currency;
        public String rebate;   //普通返利

        /**
         * Reads in writeToParcel's order, which ends with display_discount_price_text even though
         * that field is declared first; reading it earlier would give every later field the wrong
         * value.
         */
        public SkuDetail(Parcel in) {
            skuId = in.readString();
            skuPic = in.readString();
            skuDetail = in.readString();
            skuTitle = in.readString();
            itemId = in.readString();
            realItemId = in.readString();
            createDate = in.readString();
            // A boolean travels as a byte: writeToParcel writes 1 for true and 0 for false, and
            // any non-zero byte reads back as true.
            isValued = in.readByte() != 0;
            num = in.readInt();
            price = in.readString();
            currency = in.readString();
            rebate = in.readString();
            display_discount_price_text = in.readString();
        }

        public SkuDetail() {}

        /**
         * The system uses CREATOR to rebuild a SkuDetail from a Parcel.
         */
        public static final Creator<SkuDetail> CREATOR = new Creator<SkuDetail>() {
            @Override
            public SkuDetail createFromParcel(Parcel in) {
                return new SkuDetail(in);
            }

            @Override
            public SkuDetail[] newArray(int size) {
                return new SkuDetail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skuId);
            dest.writeString(skuPic);
            dest.writeString(skuDetail);
            dest.writeString(skuTitle);
            dest.writeString(itemId);
            dest.writeString(realItemId);
            dest.writeString(createDate);
            dest.writeByte((byte) (isValued ? 1 : 0));
            dest.writeInt(num);
            dest.writeString(price);
            dest.writeString(currency);
            dest.writeString(rebate);
            dest.writeString(display_discount_price_text);
        }
    }
}
