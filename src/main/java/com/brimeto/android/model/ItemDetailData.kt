package com.brimeto.android.model

import java.io.Serializable

/** The item detail reply: the goods under its item field. */
data class ItemDetailData(val item: ItemDetailInfo? = null) : Serializable
