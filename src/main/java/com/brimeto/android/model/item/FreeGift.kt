package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

import unnamed.CtmReportable

data class FreeGift(
    @SerializedName("num") val num: Int = 0,
    @SerializedName("picurl") val picurl: String = "",
    @SerializedName("title") val title: List<String> = emptyList(),
    @SerializedName("text") var text: String = "",
    @SerializedName("itemId") var itemId: String = "",
    @SerializedName("ctm") var ctm: String = "",
    @SerializedName("detailUrl") var detailUrl: String = ""
) : CtmReportable {
    /**
     * Declared outside the constructor, so these are left out of equals, hashCode, toString and
     * copy.
     */
    override val ctmForReport: String
        get() = ctm

    var actId: String = ""
    var actItemId: String? = ""

    fun getTitleString(): String {
        // Words are joined with single spaces, e.g. ["Free", "Mug"] gives "Free Mug"; an empty
        // title gives "".
        return title.joinToString(
            separator = " ",
            transform = { it }
        )
    }

    override fun getCtmForReport(): String = ctm
}
