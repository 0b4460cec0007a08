/*
 * Keeps invalid items apart from per-warehouse cart lists; the empty button defaults to null.
 */
package com.fd.mod.trade.model.cart

data class CartListInfo(
    val invalidItemDTOList: List<ItemLevelCartResDTO>?,
    val warehouseLevelCartResDTOList: List<WarehouseLevelCartResDTO>?,
    val emptyButton: EmptyBtn? = null,
)
