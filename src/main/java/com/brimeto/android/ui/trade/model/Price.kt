/*
 * Carries a price as currency, display text, unit, raw amount and currency-labelled text, and can
 * be passed by Java serialization or through a Parcel.
 */
package com.brimeto.android.ui.trade.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Price(
    val currency: String? = "",            //币种
    val display: String? = "",             //显示文本
    val unit: String? = "",
    val value: Long = 0L,                  //原始金额数
    val displayWithCur : String?           //带有币种的文本
) : Serializable, Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, so changing either order shifts values into
     * the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(display)
        parcel.writeString(unit)
        parcel.writeLong(value)
        parcel.writeString(displayWithCur)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild Price objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return Price(parcel)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
