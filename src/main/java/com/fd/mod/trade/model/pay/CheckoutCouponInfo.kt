/*
 * A hand-written Parcelable that holds two nullable coupon lists, always written and read unvalid
 * first, then valid.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcel
import android.os.Parcelable

class CheckoutCouponInfo(val unvalid: MutableList<CheckoutCoupon>?, val valid: MutableList<CheckoutCoupon>?) : Parcelable {
    /**
     * Reads the lists in the same order writeToParcel writes them; swapping either order would mix
     * the two lists up.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CheckoutCoupon.CREATOR),
        parcel.createTypedArrayList(CheckoutCoupon.CREATOR)
    ) {
    }

    /**
     * writeTypedList writes a marker for a null list, which createTypedArrayList reads back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(unvalid)
        parcel.writeTypedList(valid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android can find it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<CheckoutCouponInfo> {
        override fun createFromParcel(parcel: Parcel): CheckoutCouponInfo {
            return CheckoutCouponInfo(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutCouponInfo?> {
            return arrayOfNulls(size)
        }
    }


}
