/*
 * Carries one non-null Long, userCartId, from a cart edit.
 */
package com.brimeto.android.ui.trade.model.cart

data class EditCartResp(
    val userCartId: Long
)
