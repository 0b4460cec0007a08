/*
 * Describes a product in a service chat. The item id is required, and the picture, price, title
 * and after-sales link may be null.
 */
package com.fd.mod.customservice.models

data class CsItemInfo(
    /**
     * 商品url
     */
    val headPics: String? = null,
    /**
     * 商品ID
     */
    val itemId: String,

    /**
     * 商品价格
     */
    val price: String? = null,
    /**
     * 商品名称
     */
    val title: String? = null,
    /**
     * 售后界面
     */
    val afterLink: String? = null
)
