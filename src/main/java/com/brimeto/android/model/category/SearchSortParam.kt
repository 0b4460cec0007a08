/*
 * Gson fills a sort option from JSON keys such as "label" and "field". The two
 * RuntimeFieldAnnotation vars, selected and sortType, are changed after parsing. Equality and
 * hashing use only text, param and selected. So toggling selected changes the hash of an option
 * already held in a hash set or map. currentIcon and both analytics events read this state when
 * they are accessed.
 */
package com.brimeto.android.model.category

import com.brimeto.android.viewmodel.search.SortParamType
import com.google.gson.annotations.SerializedName
import unnamed.AnalyticsEvent2
import unnamed.ReportableItem
import unnamed.RuntimeFieldAnnotation

data class SearchSortParam(
    @SerializedName("label")
    val text: String = "",

    @SerializedName("ctm")
    val ctm: String = "",

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("selectIcon")
    val selectIcon: String = "",

    @SerializedName("field")
    val param: String = "",

    @SerializedName("order")
    val order: OrderParam = OrderParam.DESC,

    @SerializedName("position")
    val position: SearchSortParamUIPosition? = SearchSortParamUIPosition.LIST,

    @SerializedName("show")
    val show: Int = 1,

    @RuntimeFieldAnnotation
    var selected: Boolean = false,

    @RuntimeFieldAnnotation
    var sortType: SortParamType = SortParamType.NONE
) : ReportableItem {

    override val ctmForReport: String?
        get() = ctm

    /**
     * For example, with selected true this returns selectIcon, and with selected false it returns
     * icon.
     */
    val currentIcon: String?
        get() = if(selected) selectIcon else icon

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check is exact, so an instance of a subclass is never equal to an instance of
        // this class.
        if (other?.javaClass != SearchSortParam::class.java) return false

        other as SearchSortParam

        if (text != other.text) return false
        if (param != other.param) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * This hashes the same three fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + param.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchSortParam(text=$text, ctm=$ctm, icon=$icon, selectIcon=$selectIcon, param=$param, order=$order, position=$position, show=$show, selected=$selected, sortType=$sortType)"
    }


    /**
     * Each read of this property builds a new event, so the sortKey is the param value at that
     * moment.
     */
    val clickDot get() = AnalyticsEvent2("sort_click") { mapOf("sortKey" to param) }
    val addOnClickDot get() = AnalyticsEvent2("make_order_sortselect_clicked") { mapOf("sortKey" to param) }
}
