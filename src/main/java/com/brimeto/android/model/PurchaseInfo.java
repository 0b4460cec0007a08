/*
 * Carries a purchase summary and its line items between Android components as a Parcelable. The
 * Parcel constructor must read the fields in the same order writeToParcel writes them. The item
 * list is written as a typed list and rebuilt through PurchaseItem's CREATOR.
 */
package com.brimeto.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PurchaseInfo implements Parcelable {
    public String orderId;
    public String fb_content;//商品名称
    public String pay_money_local;//订单数值
    public String cur;//货币符号
    public int product_num;
    public List<PurchaseItem> purchaseItems;

    public PurchaseInfo(Parcel in) {
        orderId = in.readString();
        fb_content = in.readString();
        pay_money_local = in.readString();
        cur = in.readString();
        product_num = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        purchaseItems = in.createTypedArrayList(PurchaseItem.CREATOR);
    }

    public PurchaseInfo() {
    }

    public static final Creator<PurchaseInfo> CREATOR = new Creator<PurchaseInfo>() {
        @Override
        public PurchaseInfo createFromParcel(Parcel in) {
            return new PurchaseInfo(in);
        }

        @Override
        public PurchaseInfo[] newArray(int size) {
            return new PurchaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(fb_content);
        dest.writeString(pay_money_local);
        dest.writeString(cur);
        dest.writeInt(product_num);
        dest.writeTypedList(purchaseItems);
    }
}
