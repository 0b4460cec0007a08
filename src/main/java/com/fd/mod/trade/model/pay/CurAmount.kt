/*
 * Parcelable amount entry holding a currency, a discount, a full money value, a sort number and
 * display texts. The Parcel constructor reads the fields in the same fixed order that
 * writeToParcel writes them, because Parcel reads go by position. CREATOR rebuilds each instance
 * through that constructor.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcel
import android.os.Parcelable

data class CurAmount(
    val currency: String?,
    val discountAmount: Long,
    val fullMoney: Long,
    val lanText: String?,
    val sortNum: Int,
    val discountAmountText:String?
):Parcelable{
    /**
     * Reads must match the order of writeToParcel exactly, so a new field has to be added to both
     * in the same place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null strings survive the round trip, because readString returns null for a written null.
        parcel.writeString(currency)
        parcel.writeLong(discountAmount)
        parcel.writeLong(fullMoney)
        parcel.writeString(lanText)
        parcel.writeInt(sortNum)
        parcel.writeString(discountAmountText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurAmount> {
        override fun createFromParcel(parcel: Parcel): CurAmount {
            return CurAmount(parcel)
        }

        override fun newArray(size: Int): Array<CurAmount?> {
            return arrayOfNulls(size)
        }
    }
}
