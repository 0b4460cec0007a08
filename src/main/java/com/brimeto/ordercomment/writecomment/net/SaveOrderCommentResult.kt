/*
 * Holds the outcome of saving an order comment: main and secondary texts and icons, a dimension
 * number, an optional ClickDesc and an optional TotalCashBack, all carried through a Parcel. Each
 * nullable nested object is preceded by an int flag, 0 for absent and 1 for present. The creator
 * reads fields in exactly the order writeToParcel wrote them, so adding or moving a field means
 * changing both sides together.
 */
package com.brimeto.ordercomment.writecomment.net

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.brimeto.ordercomment.commentsuccess.net.TotalCashBack
import com.google.gson.annotations.SerializedName

data class SaveOrderCommentResult(
    @SerializedName("clickDesc")
    val clickDesc: ClickDesc?,
    @SerializedName("dimension")
    val dimension: Int,
    @SerializedName("mainDesc")
    val mainDesc: String?,
    @SerializedName("mainIcon")
    val mainIcon: String?,
    @SerializedName("subDesc")
    val subDesc: String?,
    @SerializedName("subIcon")
    val subIcon: String?,
    @SerializedName("totalCashBack")
    val totalCashBack: TotalCashBack? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // let only names the nullable value as it, and the check inside writes either 0 alone
            // or 1 followed by the ClickDesc body.
            clickDesc.let {
                if (it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    it.writeToParcel(dest,flags)
                }
            }
            writeInt(dimension)
            writeString(mainDesc)
            writeString(mainIcon)
            writeString(subDesc)
            writeString(subIcon)
            totalCashBack.let {
                if (it == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    it.writeToParcel(dest,flags)
                }
            }

        }

    }

    companion object {
        class SaveOrderCommentResultCreator : Parcelable.Creator<SaveOrderCommentResult> {
            override fun createFromParcel(parcel: Parcel): SaveOrderCommentResult {

                val clickDesc = if (parcel.readInt() == 0){
                    null
                }else{
                    ClickDesc.CREATOR.createFromParcel(parcel)
                }
                // Arguments are evaluated left to right, which keeps the reads in order:
                // dimension, the four strings, then the cash back flag, so a result written
                // without cash back reads 0 here and gets null.
                return SaveOrderCommentResult(
                    clickDesc,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0){
                        null
                    }else{
                        // parcelableCreator looks up TotalCashBack's creator, whose read must
                        // match the writeToParcel call above.
                        parcelableCreator<TotalCashBack>().createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<SaveOrderCommentResult?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SaveOrderCommentResult> = SaveOrderCommentResultCreator()
    }
}
