/*
 * Holds a purchased item's four nullable strings and makes it Parcelable so it can pass between
 * Android components. The parcel constructor reads the fields in the same order writeToParcel
 * writes them, and changing either order moves values into the wrong fields.
 */
package com.brimeto.android.model

import android.os.Parcel
import android.os.Parcelable

data class PurchaseItem(val itemId: String?, val skuId: String?, val itemPrice: String?,val count: String?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(skuId)
        parcel.writeString(itemPrice)
        parcel.writeString(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when it rebuilds items from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseItem> {
        override fun createFromParcel(parcel: Parcel) = PurchaseItem(parcel)

        override fun newArray(size: Int): Array<PurchaseItem?> {
            return arrayOfNulls(size)
        }
    }

}
