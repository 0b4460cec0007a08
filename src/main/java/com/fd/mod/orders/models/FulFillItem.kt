/*
 * Holds an optional list of fill item entries, which may be null.
 */
package com.fd.mod.orders.models

data class FulFillItem(
    val infoV2: List<FillItemInfo>?
)
