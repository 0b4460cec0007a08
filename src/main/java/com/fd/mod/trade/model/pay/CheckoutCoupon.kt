/*
 * Carries one coupon offered at checkout and flattens it to and from an Android Parcel by hand. A
 * Parcel stores no field names, so the secondary constructor must read values in exactly the order
 * writeToParcel writes them. Adding, removing or reordering a property means changing both lists
 * together.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcel
import android.os.Parcelable

data class CheckoutCoupon(
    val curAmountDtoList: MutableList<CurAmount>?,
    val endTime: Long,
    val id: Long,
    val num: Int,
    val promCode: String?,
    val promotionMark: PromotionMark?,//促销标记
    val rangeType: Int,// 范围类型
    val resourceType: Int,
    val scope: Int,//作用范围
    val scopeText: String?,//品类描述，
    val startTime: Long,
    val status: Int,
    val code:String?,
    val toEndTime: Long
) : Parcelable{
    /**
     * Arguments follow the constructor's property order, which matches the write order below; a
     * mismatch would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CurAmount.CREATOR),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable<PromotionMark>(PromotionMark::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a marker, which createTypedArrayList reads back as null.
        parcel.writeTypedList(curAmountDtoList)
        parcel.writeLong(endTime)
        parcel.writeLong(id)
        parcel.writeInt(num)
        parcel.writeString(promCode)
        // Read back with PromotionMark's class loader, so PromotionMark must itself be Parcelable.
        parcel.writeParcelable(promotionMark, flags)
        parcel.writeInt(rangeType)
        parcel.writeInt(resourceType)
        parcel.writeInt(scope)
        parcel.writeString(scopeText)
        parcel.writeLong(startTime)
        parcel.writeInt(status)
        parcel.writeString(code)
        parcel.writeLong(toEndTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild coupons from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CheckoutCoupon> {
        override fun createFromParcel(parcel: Parcel): CheckoutCoupon {
            return CheckoutCoupon(parcel)
        }

        /**
         * Slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<CheckoutCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
