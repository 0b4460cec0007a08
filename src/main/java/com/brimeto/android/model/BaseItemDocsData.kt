/*
 * Generic page-of-results payload whose Gson-mapped fields carry the docs list, paging flags, a
 * total and cparam. It reports a waterfall layout when displayStyle matches the companion
 * constant.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ApiField

open class BaseItemDocsData<T : ItemInfo>(
    @SerializedName("docs")
    @ApiField
    @JvmField
    val docs: List<T> = ArrayList(),
    @SerializedName("displayStyle")
    @ApiField
    @JvmField
    val displayStyle: String = "",
    @SerializedName("isEnd")
    @ApiField
    @JvmField
    var isEnd: Boolean = false,
    @SerializedName("found")
    @ApiField
    @JvmField
    val found: Boolean = false,
    @SerializedName("total")
    @ApiField
    @JvmField
    var total: Int = 0,
    @SerializedName("cparam")
    @ApiField
    @JvmField
    val cparam: String = ""
) : Serializable {

    companion object {
        @ApiField
        @JvmField
        val WATER_FALL = "water_fall"//瀑布流
    }

    /**
     * The comparison is exact and case-sensitive, so the default empty displayStyle yields false.
     */
    fun waterFallEnable() = displayStyle == WATER_FALL
}
