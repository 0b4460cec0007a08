/*
 * Holds a plain text with optional highlighted spans and carries it between Android components in
 * a Parcel. writeToParcel and ClickDescCreator must match field for field: the null flag, then the
 * span count and each span through HighLightText's own parcel code, then the text.
 */
package com.brimeto.ordercomment.writecomment.net

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClickDesc(
    @SerializedName("highLightText")
    val highLightText: List<HighLightText>?,
    @SerializedName("text")
    val text: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // 0 marks a null list, 1 is followed by the size and the items
            if (highLightText == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(highLightText.size)
                highLightText.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(text)
        }

    }

    companion object {
        class ClickDescCreator : Parcelable.Creator<ClickDesc> {
            override fun createFromParcel(parcel: Parcel): ClickDesc {
                // Reads in the same order as writeToParcel. For two spans the parcel holds 1, then
                // 2, then six span strings, then the text, and this loop consumes the spans before
                // readString takes the text.
                val highLightText: ArrayList<HighLightText>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<HighLightText>(size).apply {
                        repeat(size) {
                            this.add(HighLightText.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return ClickDesc(highLightText, parcel.readString())
            }

            override fun newArray(size: Int): Array<ClickDesc?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClickDesc> = ClickDescCreator()
    }
}
