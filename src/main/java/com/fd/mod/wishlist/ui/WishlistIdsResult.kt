package com.fd.mod.wishlist.ui

/**
 * 描述：收藏ids
 */
sealed class WishlistIdsResult {
    /**
     * err has no default, so callers must pass one, even null.
     */
    data class Error(val err: Any?) : WishlistIdsResult()
    object WishlistEmpty : WishlistIdsResult()
    data class Success(val ids: List<Long>) : WishlistIdsResult()
}
