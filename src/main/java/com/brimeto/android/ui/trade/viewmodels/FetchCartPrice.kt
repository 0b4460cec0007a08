/*
 * Forwards forceRefresh and the selected cart ids, which may be null, to CartApi.getCartPrice on
 * the caller's context.
 */
package com.brimeto.android.ui.trade.viewmodels

import com.brimeto.android.ui.trade.api.CartApi

internal suspend fun fetchCartPrice(
    forceRefresh: Boolean,
    selectCartIdList: MutableSet<Long>?
) = CartApi.getCartPrice(forceRefresh, selectCartIdList)
