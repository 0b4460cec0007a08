/*
 * Groups several AddCartReq entries with an optional customerTrace string.
 */
package com.brimeto.android.ui.trade.model.cart

/**
 * customerTrace defaults to empty text but may also be null.
 */
class AddCartBatchRequest(val addCartReqDTOList: List<AddCartReq>, val customerTrace: String? = "")
