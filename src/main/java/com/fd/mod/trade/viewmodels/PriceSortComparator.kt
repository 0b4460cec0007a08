package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.cart.Price

/** Orders the add-on price tiers from the cheapest up: by lower bound, then by upper bound. */
class PriceSortComparator : Comparator<Price> {
    override fun compare(o1: Price, o2: Price): Int =
        compareValuesBy(o1, o2, { it.minPriceNoCur }, { it.maxPriceNoCur })
}
