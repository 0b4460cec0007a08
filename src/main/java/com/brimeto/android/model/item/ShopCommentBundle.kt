/*
 * Pairs an item and shop ID with optional shop recommendation and rating data.
 */
package com.brimeto.android.model.item

data class ShopCommentBundle(
    val itemId: String,
    val shopId: String, val ui: ShopRecommend?, val data: ShopTagAndGoodRate?
)
