/*
 * Holds an empty search result's state; the getters derive which optional sections to show from
 * the guess item and banner.
 */
package com.brimeto.android.model

data class NoResultData(
    val searchKeyword: String?,
    val hasRecommend: Boolean = false,
    val showHeader: Boolean = false,
    val guessItem: NoResultGuessItem? = null,
    val activityBanner: NoResultActivityBanner? = null,
    val hideEmptyChrome: Boolean = false,
) {
    fun isDealWeb(): Boolean = activityBanner?.kind == "deal_web"
    val showGuess: Boolean get() = guessItem != null
    /**
     * A deal_web banner goes to showDealWeb instead, so both never hold.
     */
    val showBanner: Boolean get() = activityBanner != null && !isDealWeb()
    val showDealWeb: Boolean get() = isDealWeb()
    val showExtra: Boolean get() = showGuess || showBanner || showDealWeb
    val showInterestTitle: Boolean get() = hideEmptyChrome && isDealWeb()
}
