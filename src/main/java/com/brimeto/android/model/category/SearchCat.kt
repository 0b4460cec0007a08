/*
 * Gson model of a search category entry with image, title, url and display fields, implementing
 * ReportableItem through ctm.
 */
package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName
import unnamed.ReportableItem

data class SearchCat(
    @SerializedName("img")
    var img: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("client_url")
    var client_url: String? = "",
    @SerializedName("ctm")
    var ctm: String? = "",
    @SerializedName("path")
    var path: String = "",
    @SerializedName("sf")
    var sf: String = "",
    @SerializedName("background")
    var background: String? = "",
    @SerializedName("height")
    var height: Int = 0
) : ReportableItem {
    /**
     * Returns ctm directly, so a null ctm reports null.
     */
    override val ctmForReport: String?
        get() = ctm
}
