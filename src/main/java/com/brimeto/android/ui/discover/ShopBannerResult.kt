/*
 * Outcome of the banner fetch: a nullable banner list, or an error of any type.
 */
package com.brimeto.android.ui.discover

import com.brimeto.android.ui.discover.models.ShopBanner

sealed class ShopBannerResult {
    data class Success(val list: List<ShopBanner>?) : ShopBannerResult()
    data class Error(val e: Any? = null) : ShopBannerResult()
}
