/*
 * Holds a search or category listing response that Gson fills from JSON, each annotated property
 * reading the key named in its annotation. The key sonCats lands in sons and resources lands in
 * resourceCat, while redirectUrl and nav have no annotation and read keys matching their own
 * property names.
 */
package com.brimeto.android.model.category

import com.brimeto.android.model.Banner
import com.brimeto.android.model.ItemDocsData
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys missing from the JSON keep these defaults, such as listType "0" and navStyle "1". Extending
 * ItemDocsData lets this result pass wherever that type is expected.
 */
data class SearchResult(
    @SerializedName("path")
    var path: String = "",
    @SerializedName("fcid")
    var fcid: String? = "",
    @SerializedName("keyword")
    var keyword: String? = "",
    @SerializedName("banner")
    var banner: Banner? = null,
    @SerializedName("mbook")
    var mbook: String? = "",
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("relatedCats")
    var relatedCats: List<SearchCat>? = null,
    @SerializedName("sonCats")
    var sons: List<SearchCat>? = null,
    @SerializedName("resources")
    var resourceCat: List<SearchCat>? = null,
    @SerializedName("sortList")
    val sortList: List<List<SearchSortParam>>? = emptyList(),
    @SerializedName("priceRange")
    val priceRange: PriceRangeDTO? = null,
    @SerializedName("sort")
    val sort: String = "",
    @SerializedName("expressButton")
    val expressButton: ExpressButton = ExpressButton(),
    @SerializedName("showNewerCoupon")
    val showNewerCoupon: Boolean? = false,
    @SerializedName("listType")
    val listType: String? = "0",
    @SerializedName("conEntrance")
    val conEntrance: ConEntrance? = null,
    @SerializedName("navStyle")
    val navStyle: String? = "1",
    val redirectUrl: String? = null,
    @SerializedName("itemLink")
    val itemLink: String? = null,
    val nav: List<List<NavFilter>>? = null,
) : ItemDocsData()
