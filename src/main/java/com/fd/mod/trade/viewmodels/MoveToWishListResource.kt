/*
 * Suspending wrapper that moves the given cart entries to the wishlist through CartApi.
 */
package com.fd.mod.trade.viewmodels

import unnamed.CartApi

suspend fun moveToWishListResource(cartIds: List<Long>) =
    CartApi.moveToWishlist2(cartIds)
