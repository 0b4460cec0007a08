package com.brimeto.android.model

/**
 * 无结果引导商品
 */
data class NoResultGuessItem(
    val itemId: String,
    val title: String,
    val imageUrl: String,
)
