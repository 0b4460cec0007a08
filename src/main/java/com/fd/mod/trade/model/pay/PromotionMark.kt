/*
 * Carries a promotion mark with its text, code and id across Android components as a Parcelable;
 * CREATOR rebuilds instances through the parcel constructor, which reads fields back in the order
 * writeToParcel wrote them.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcel
import android.os.Parcelable

data class PromotionMark(
    val buyerResourceId: Long,//营销标
    val markStr: String?,//营销标文案
    val promotionCode: String?,//营销码
    val promotionId: Long//营销码在营销中台的id
) : Parcelable {
    /**
     * Read order must match writeToParcel: long, string, string, long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(buyerResourceId)
        parcel.writeString(markStr)
        parcel.writeString(promotionCode)
        parcel.writeLong(promotionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PromotionMark> {
        override fun createFromParcel(parcel: Parcel): PromotionMark {
            return PromotionMark(parcel)
        }

        override fun newArray(size: Int): Array<PromotionMark?> {
            return arrayOfNulls(size)
        }
    }
}
