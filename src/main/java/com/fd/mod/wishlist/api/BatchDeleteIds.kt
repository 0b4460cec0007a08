package com.fd.mod.wishlist.api

import androidx.annotation.Keep

/**
 * Api 请求类
 */
@Keep
data class BatchDeleteIds(
    val ids: List<Long>
)
