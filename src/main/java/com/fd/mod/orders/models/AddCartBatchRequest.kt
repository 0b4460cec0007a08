/*
 * Bundles a list of AddCartReq items with an optional customerTrace.
 */
package com.fd.mod.orders.models

class AddCartBatchRequest(
    val addCartReqDTOList: List<AddCartReq>,
    val customerTrace: String? = "",
)
