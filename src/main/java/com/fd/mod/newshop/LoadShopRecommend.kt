/*
 * Fetches one shop's recommend level and good-rate data in parallel and returns both as a pair
 * whose halves are null when a response carries no data.
 */
package com.fd.mod.newshop

import com.brimeto.android.model.item.ItemDetailShopRecommendLevel
import com.brimeto.android.model.item.ShopTagAndGoodRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads the shop info and its good rate concurrently
internal suspend fun CoroutineScope.loadShopRecommend(shopId: String): Pair<ItemDetailShopRecommendLevel?, ShopTagAndGoodRate?> {
    val shop = async { loadShop(shopId) }
    val goodRate = async { loadGoodRate(shopId) }
    // Waiting on the shop request first does not hold up the good-rate request, which is already
    // running; an exception from either request is rethrown by its await.
    val shopRes = shop.await().data
    val goodRateRes = goodRate.await().data
    return Pair(shopRes, goodRateRes)
}
