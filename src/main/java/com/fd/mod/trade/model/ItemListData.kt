/*
 * Holds one page of item results parsed by Gson: the docs list, a display style, end and found
 * flags, a total count and a cparam string. @SerializedName binds each field to its JSON key, and
 * @Keep keeps the class through shrinking. @JvmField lets Java read the fields directly. isEnd and
 * total are var, so they can be changed after parsing.
 */
package com.fd.mod.trade.model

import androidx.annotation.Keep
import com.brimeto.android.model.ItemInfo
import com.google.gson.annotations.SerializedName

@Keep
open class ItemListData(

        /* 列表 */
        @SerializedName("docs")
        @JvmField
        val docs: List<ItemInfo> = arrayListOf(),
        /* 模板类型 */
        @SerializedName("displayStyle")
        @JvmField
        val displayStyle: String = "",
        /* 是否已经加载完全部 */
        @SerializedName("isEnd")
        @JvmField
        var isEnd: Boolean = false,
        /* 列表数据是否为空 */
        @SerializedName("found")
        @JvmField
        val found: Boolean = false,
        /* 列表可返回最大总数 */
        @SerializedName("total")
        @JvmField
        var total: Int = 0,
        /* 专用业务参数 */
        @SerializedName("cparam")
        @JvmField
        val cparam: String = ""
) {
    companion object {
        /**
         * Exposed to Java as a static field, so Java code can compare against it directly.
         */
        @JvmField
        val WATER_FALL: String = "water_fall";
    }

    /**
     * Exact, case-sensitive match; any other displayStyle, including the default, gives false.
     */
    fun waterFallEnable(): Boolean {
        return displayStyle == WATER_FALL
    }
};
