package com.fd.mod.orders.models

/**
 * 添加商品到购物车
 */
class AddCartReq(val skuId: Long, val num: Int)
