/*
 * Holds text formatting settings (a current text format, a placeholder and a separator) and
 * parcels them as three strings in a fixed order.
 */
package com.brimeto.ordercomment.writecomment.net

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("curTextFormat")
    val curTextFormat: String = "",
    @SerializedName("placeholder")
    val placeholder: String = "",
    @SerializedName("separator")
    val separator: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(curTextFormat)
            writeString(placeholder)
            writeString(separator)
        }

    }

    companion object {
        class TemplateCreator : Parcelable.Creator<Template> {
            override fun createFromParcel(parcel: Parcel): Template {
                // Reads curTextFormat, placeholder and separator in the order writeToParcel wrote
                // them; the non-null assertions hold because the writer stores only these
                // non-nullable strings.
                return Template(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Template?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Template> = TemplateCreator()
    }
}
