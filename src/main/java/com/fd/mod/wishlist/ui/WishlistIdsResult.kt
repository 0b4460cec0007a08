/*
 * Models a wishlist id load as an error whose cause must be passed but may be null, a stateless
 * empty singleton, or the ids as Long values.
 */
package com.fd.mod.wishlist.ui

/**
 * 描述：收藏ids
 */
sealed class WishlistIdsResult {
    data class WishlistError(val err: Any?) : WishlistIdsResult()
    object WishlistEmpty : WishlistIdsResult()
    data class WishlistIdsSuccess(val ids: List<Long>) : WishlistIdsResult()
}
