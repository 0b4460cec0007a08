/*
 * Request body carrying the item ids for the user-trace edit call.
 */
package com.fd.mod.recentlyviewed.api

import androidx.annotation.Keep

@Keep
data class UserTraceEditItemIds(
    val itemIds: List<Long>
)
