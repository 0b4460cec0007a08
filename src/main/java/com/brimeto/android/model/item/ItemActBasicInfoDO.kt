package com.brimeto.android.model.item

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 商品接口扩展信息
 */
@Keep
data class ItemActBasicInfoDO(
    val docConf: ItemActDocConf? = null,
    val bizType: Int? = null,
) : Serializable
