package com.fd.lib.wall.repository

/**
 * Entries carry no value, so renaming changes name() and reordering changes ordinal.
 */
enum class WallType {
    // personal account
    MYACCOUNT,

    // cart productlist
    CART,

    // payment success
    PAYMENT_SUCCESS,

    // search results
    SEARCH_RESULE,

    // similar goods
    SIMILAR_GOOD
}
