/*
 * Makes a message id and type Parcelable, plus an optional bound FAQ id and type. Fields are
 * written and read in one fixed order.
 */
package com.brimeto.android.ui.customservice.model

import android.os.Parcel
import android.os.Parcelable

class MessageParam(
    val messageId: Long,
    val messageType: Int,
    val bindFaqId:Long? = null,
    val bindFaqType:String? = null
) : Parcelable {
    /**
     * Reads in exactly writeToParcel's order. A null bindFaqId is restored as null, and the safe
     * cast also gives null for a non-Long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(messageId)
        parcel.writeInt(messageType)
        // writeValue, unlike writeLong, can record a null id.
        parcel.writeValue(bindFaqId)
        parcel.writeString(bindFaqType)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<MessageParam> {
        override fun createFromParcel(parcel: Parcel): MessageParam {
            return MessageParam(parcel)
        }

        override fun newArray(size: Int): Array<MessageParam?> {
            return arrayOfNulls(size)
        }
    }
}
