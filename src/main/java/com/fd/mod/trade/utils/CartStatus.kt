package com.fd.mod.trade.utils

enum class CartStatus {
    //Available goods
    CART_VALID,
    // Time-limited activities invalid
    CART_ACTIVITY_INVALID,
    /**
     * Goods that cannot be bought because stock has run out.
     */
    OUT_OF_STOCK
}
