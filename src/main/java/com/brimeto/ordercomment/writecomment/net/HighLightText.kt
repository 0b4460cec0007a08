/*
 * Describes one highlighted piece of text with a colour and a url, parcelled as three strings in a
 * fixed order.
 */
package com.brimeto.ordercomment.writecomment.net

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HighLightText(
    @SerializedName("color")
    val color: String = "" ,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("url")
    val url: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No flag or count is written here, so ClickDesc can place several of these back to back
        // after its own count.
        dest.apply {
            writeString(color)
            writeString(text)
            writeString(url)
        }

    }

    companion object {
        class HighLightTextCreator : Parcelable.Creator<HighLightText> {
            override fun createFromParcel(parcel: Parcel): HighLightText {
                // Arguments are read as color, text, url, matching writeToParcel, and the non-null
                // assertions rely on the writer storing only these non-nullable fields.
                return HighLightText(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HighLightText?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HighLightText> = HighLightTextCreator()
    }
}
