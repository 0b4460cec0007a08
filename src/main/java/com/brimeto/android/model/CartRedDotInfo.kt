/*
 * Carries two non-null integer counts, count and skuCount, without defaults.
 */
package com.brimeto.android.model

data class CartRedDotInfo(val count: Int, val skuCount: Int)
