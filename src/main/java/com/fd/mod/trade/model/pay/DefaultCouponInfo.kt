/*
 * Parcelable default coupon holding an amount, a start and end time, and identifiers. Fields are
 * written and read in one fixed order, and CREATOR rebuilds each instance through the Parcel
 * constructor. The nested Price is written in its own Parcelable form.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcel
import android.os.Parcelable

import com.brimeto.android.ui.trade.model.Price

data class DefaultCouponInfo(
    val amount: Price?,
    val endTime: Long,
    val groupId: String?,
    val promotionMark: String?,
    val startTime: Long,
    val zebraId: Long?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Price::class.java.classLoader),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readValue(Long::class.java.classLoader) as?  Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(amount, flags)
        parcel.writeLong(endTime)
        parcel.writeString(groupId)
        parcel.writeString(promotionMark)
        parcel.writeLong(startTime)
        parcel.writeValue(zebraId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultCouponInfo> {
        override fun createFromParcel(parcel: Parcel): DefaultCouponInfo {
            return DefaultCouponInfo(parcel)
        }

        override fun newArray(size: Int): Array<DefaultCouponInfo?> {
            return arrayOfNulls(size)
        }
    }
}
