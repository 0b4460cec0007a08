/*
 * Carries the quick sign-in texts, the source, two optional buttons and optional sign-in entries,
 * and writes and reads its own parcel form by hand. writeToParcel and createFromParcel must stay
 * in the same order: two strings, one nullable string, a 0/1 flag before each button, then a flag,
 * a count and each SignInfo. If one side changes and the other does not, later reads shift and
 * misparse.
 */
package com.fd.mod.login.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class QuickSignInfo(
    var welcomeTip: String = "",  //  欢迎语
    var selectTip: String = "",     //  提示信息 使用以下方式开始使用
    var quickSignFrom: String? = null,
    var quickSignButtonLeft: SignBtn? = null,
    var quickSignButtonRight: SignBtn? = null,
    var signIns: List<SignInfo>? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickSignInfo> = QuickSignInfoCreator()
    }

    class QuickSignInfoCreator :
        Parcelable.Creator<QuickSignInfo> {

        override fun createFromParcel(parcel: Parcel): QuickSignInfo {
            // The !! on the first two reads throws if null was stored there, but writeToParcel
            // only writes non-null strings for them.
            return QuickSignInfo(
                welcomeTip = parcel.readString()!!,
                selectTip = parcel.readString()!!,
                quickSignFrom = parcel.readString(),
                quickSignButtonLeft = if (parcel.readInt() == 0) null else parcelableCreator<SignBtn>().createFromParcel(
                    parcel
                ),
                quickSignButtonRight = if (parcel.readInt() == 0) null else parcelableCreator<SignBtn>().createFromParcel(
                    parcel
                ),
                signIns = if (parcel.readInt() == 0) null else {
                    // For example, two entries arrive as flag 1, size 2, then two SignInfo bodies.
                    val size = parcel.readInt()
                    val list = ArrayList<SignInfo>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<SignInfo>().createFromParcel(parcel))
                    }
                    list
                }

            )
        }

        override fun newArray(size: Int): Array<QuickSignInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(welcomeTip)
            writeString(selectTip)
            writeString(quickSignFrom)

            // Nested values are written inline without a class name, so they are read back through
            // SignBtn's creator directly.
            if (quickSignButtonLeft == null) {
                writeInt(0)
            } else {
                writeInt(1)
                quickSignButtonLeft!!.writeToParcel(parcel, flags)
            }
            if (quickSignButtonRight == null) {
                writeInt(0)
            } else {
                writeInt(1)
                quickSignButtonRight!!.writeToParcel(parcel, flags)
            }

            if (signIns == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes first so the reader knows how many entries follow.
                writeInt(signIns!!.size)
                signIns!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }
}
