/*
 * Suspends on CartApi.getCartList without switching dispatcher; the caller picks the context.
 */
package com.brimeto.android.ui.trade.viewmodels

import com.brimeto.android.ui.trade.api.CartApi

internal suspend fun fetchCartList() = CartApi.getCartList()
