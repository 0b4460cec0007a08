package com.fd.mod.orders.models

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * 批量添加商品到购物车
 */
@Keep
data class BatchAddCartDTO(val userCartIds:  ArrayList<Long>? = null)
