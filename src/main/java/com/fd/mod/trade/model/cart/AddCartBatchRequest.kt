/*
 * Batches several AddCartReq entries into one request; customerTrace is nullable but defaults to
 * an empty string.
 */
package com.fd.mod.trade.model.cart

class AddCartBatchRequest constructor(
    val addCartReqDTOList: List<AddCartReq>,
    val customerTrace: String? = ""
)
