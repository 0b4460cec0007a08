/*
 * Describes the activity banner for an empty search result; only jumpUrl has no default.
 */
package com.brimeto.android.model

/** 搜索空结果时展示的活动 banner。 */
data class NoResultActivityBanner(
    val imageUrl: String = "",
    val jumpUrl: String,
    val kind: String = KIND_HOT_SALE,
    val matchedWord: String? = null,
    val bucket: String? = null,
) {
    companion object {
        /**
         * The default value of kind.
         */
        const val KIND_HOT_SALE = "hot_sale"
        const val KIND_DEAL_WEB = "deal_web"
    }
}
