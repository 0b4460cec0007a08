package com.brimeto.android.model

/** The item-detail reply's data: the goods under its item field. */
class ItemDetailData {
    @JvmField
    var item: ItemDetailInfo? = null
}
