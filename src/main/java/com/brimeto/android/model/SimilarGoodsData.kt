package com.brimeto.android.model

import androidx.annotation.Keep

/**
 * A page of similar goods (Pandora's similar calls): the wall's items, and on the first page the
 * goods they are similar to: the cart line (cart mode) or the item.
 */
@Keep
class SimilarGoodsData(
    @JvmField var cart: CartData? = null,
    @JvmField var itemInfo: ItemInfo? = null
) : ItemDocsData()
