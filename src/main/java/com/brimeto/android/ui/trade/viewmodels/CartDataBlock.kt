/*
 * Builds the cart screen's flat row list from a cart list and a price response, and returns
 * exactly one of a ResultWrapper or an ErrorResult. When either refresh flag is set, both requests
 * run concurrently on the view model's IO dispatcher. Otherwise only the price is fetched, and the
 * cart list is taken from priceInfoUpdateManager's cache. It then walks warehouses, activities and
 * items, attaching prices and promotion handlers, appending DataHolder rows and collecting gifts.
 * At the end it writes the selection, the invalid ids and the cart list back into the view model's
 * managers.
 */
package com.brimeto.android.ui.trade.viewmodels

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import unnamed.Logger4 as Logger
import com.brimeto.android.ui.trade.api.CartApi
import com.brimeto.android.ui.trade.handler.FreeShipHandler
import com.brimeto.android.ui.trade.handler.PromotionHandler
import com.brimeto.android.ui.trade.handler.PromotionInfoFactory
import com.fd.mod.trade.model.DataHolder
import com.brimeto.android.ui.trade.model.ErrorResult
import com.fd.mod.trade.model.GiftItemDTO
import com.fd.mod.trade.model.SpaceData
import com.fd.mod.trade.model.cart.CartListInfo
import com.fd.mod.trade.model.cart.CartPriceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.cartDataBlock(
    cartViewModel: CartViewModel,
    refreshCartList: Boolean,
    forceRefresh: Boolean,
    selectCartIdList: Set<Long>
): Pair<ResultWrapper?, ErrorResult?> {
    Logger.log("cart getCartData call")
    // Errors carry 1 only when the list refresh was requested; a forced refresh without it reports
    // 0.
    val errorType = if (refreshCartList) 1 else 0
    val cartListInfo: CartListInfo
    val cartPriceInfo: CartPriceInfo
    if (refreshCartList || forceRefresh) {
        // Both requests start before either is awaited, so they overlap. This branch sends the
        // caller's selection unfiltered.
        val listHandler = async(cartViewModel.iODispatcher) {
            CartApi.requestCartList()
        }

        val priceHandler = async(cartViewModel.iODispatcher) {
            CartApi.requestCartPrice(selectIds = selectCartIdList)
        }

        val cartListRes = listHandler.await()
        val cartPriceRes = priceHandler.await()

        // The list result is checked first, so when both calls fail, the list's message is the one
        // reported.
        if (!cartListRes.isSuccess() || cartListRes.data == null) {
            return null to ErrorResult(errorType, cartListRes.msg)
        }

        if (!cartPriceRes.isSuccess() || cartPriceRes.data == null) {
            return null to ErrorResult(errorType, cartPriceRes.msg)
        }
        cartListInfo = cartListRes.data!!
        cartPriceInfo = cartPriceRes.data!!
    } else {
        // The price-only path narrows the selection through filterSelectIds before requesting
        // prices.
        val selectCartIds = cartViewModel.cartSelectManager.filterSelectIds(selectCartIdList)
        Logger.log("", "select ids:$selectCartIds")
        val cartPriceRes = CartApi.requestCartPrice(selectIds = selectCartIds)
        if (!cartPriceRes.isSuccess()) {
            return null to ErrorResult(errorType, cartPriceRes.msg)
        }
        cartPriceInfo = cartPriceRes.data ?: return null to ErrorResult(errorType, cartPriceRes.msg)
        // price-only refresh reuses the cached cart list
        cartListInfo = cartViewModel.priceInfoUpdateManager.getCartList()!!
    }
    // The price snapshot is replaced only on a forced refresh, and only after both fetches
    // succeeded.
    if (forceRefresh) {
        Logger.log("", "update snapshot price")
        cartViewModel.priceInfoUpdateManager.updatePriceSnapshot(cartPriceInfo)
    }
    // Gifts accumulate in order: global gifts, then each warehouse's gifts, then deferred
    // cross-warehouse activity gifts at the end.
    val freeGiftList = ArrayList<GiftItemDTO>()

    val freeGiftDTO = cartPriceInfo.freeGiftDTO
    freeGiftDTO?.giftItemDTOList?.let {
        freeGiftList.addAll(it)
    }
    val donFreeGiftListMap = ArrayMap<String, List<GiftItemDTO>>()
    val list = ArrayList<DataHolder>()
    // Selection state is cleared before rebuilding; selectIds gathers the new selection as items
    // are visited.
    cartViewModel.cartSelectManager.clear()
    val selectIds = mutableSetOf<Long>()
    // Either global handler stays null when the price info lacks the matching data.
    val globalFreeShipHandler =
        cartPriceInfo.freeShipResDTO?.let { FreeShipHandler(it, cartViewModel.pidMapping) }
    val result = PromotionInfoFactory.from(cartPriceInfo)
    val globalPriceHandler = result?.let {
        PromotionHandler.create(result, cartViewModel.pidMapping)
    }
    cartListInfo.warehouseLevelCartResDTOList?.forEach { warehouse ->
        val warehouseCode = warehouse.warehouseCode

        val warehousePrice = cartViewModel.priceInfoUpdateManager.findWarehousePrice(
            warehouseCode,
            cartPriceInfo
        )
        warehousePrice?.freeGiftDTO?.giftItemDTOList?.let {
            freeGiftList.addAll(it)
        }
        // A warehouse header row always comes first. A warehouse promotion row and a spacer follow
        // only when PromotionInfoFactory yields info for the warehouse price.
        list.add(
            DataHolder(
                1,
                warehouse
            )
        )

        val warehousePriceInfo = PromotionInfoFactory.from(warehousePrice)
        if (null != warehousePriceInfo) {
            val warehousePriceHandler = PromotionHandler.create(
                warehousePriceInfo, cartViewModel.pidMapping
            )
            list.add(
                DataHolder(
                    7,
                    warehousePriceHandler
                )
            )

            list.add(
                DataHolder(
                    100,
                    SpaceData.createTransparentSpace(12F)
                )
            )
        }
        // The list is handed to bindWarehouseCartIds while still empty and is filled afterwards as
        // this warehouse's items are visited.
        val selectList = ArrayList<Long>()
        cartViewModel.cartSelectManager.bindWarehouseCartIds(warehouseCode, selectList)

        warehouse.activityLevelCartResDTOList?.forEach { promotionSet ->
            Logger.log(
                "", "遍历活动:${warehouseCode},${
                    promotionSet.promotionCode
                }"
            )
            val promotionCode = promotionSet.promotionCode

            val promotionPair = cartViewModel.priceInfoUpdateManager.findActivityPrice(
                warehouseCode, promotionCode, cartPriceInfo
            )
            val promotionPriceInfo = promotionPair.first
            val isFoldPromotion = promotionPair.second
            // Activity-level gifts are shown only when an activity price was found and the
            // activity is not folded.
            val isDonGiftEnable =
                promotionPair.first?.run {
                    !promotionPair.second
                } ?: false

            val activityHandler = PromotionInfoFactory.from(promotionPriceInfo)?.let { pr ->
                PromotionHandler.create(
                    pr, cartViewModel.pidMapping
                ).apply {
                    setFolded(isFoldPromotion)
                }
            }
            activityHandler?.let {
                list.add(DataHolder(6, it))
            }

            // Every item's cartId goes into the warehouse list, whether or not a price was found
            // for it.
            promotionSet.itemLevelCartResDTOList?.forEach { skuDTO ->
                selectList.add(skuDTO.cartId)

                val skuPair = cartViewModel.priceInfoUpdateManager.findSkuPrice(
                    warehouseCode,
                    promotionCode,
                    skuDTO.skuId.toString(),
                    cartPriceInfo
                )
                val skuPrice = skuPair.first
                // The price field is overwritten on every rebuild, so it becomes null when no SKU
                // price matches.
                skuDTO.skuPriceDTO = skuPrice
                list.add(DataHolder(4, skuDTO))
                skuPrice?.let {
                    // Only unfolded priced items are preselected, and the id is taken from the
                    // price object, not from the item.
                    if (!skuPair.second) {
                        selectIds.add(it.cartId)
                    }
                    it.promotionHandler = PromotionInfoFactory.from(it)?.run {
                        PromotionHandler.create(this, cartViewModel.pidMapping).apply {
                            setFolded(skuPair.second)
                        }
                    }
                    // Each item's gift rows follow its row and share the item's promotion handler.
                    it.freeGiftDTO?.giftItemDTOList?.forEach { gift ->
                        gift.promotionHandler = it.promotionHandler
                        list.add(DataHolder(8, gift))
                    }
                }
                // The activity gift list is handled once, after the last item in the activity.
                if (isDonGiftEnable && skuDTO === promotionSet.itemLevelCartResDTOList?.lastOrNull()) {
                    promotionPriceInfo?.freeGiftDTO?.let {
                        if (!it.giftItemDTOList.isNullOrEmpty()) {
                            // Cross-warehouse gifts are deferred into the map keyed by promotion
                            // code. Other gifts become rows here, using the activity handler. For
                            // example, an activity with items A and B yields rows: activity, A,
                            // A's gifts, B, B's gifts, activity gifts, spacer.
                            if (it.crossWarehouseTag) {
                                donFreeGiftListMap.put(
                                    promotionPriceInfo.promotionCode, it.giftItemDTOList
                                )
                            } else {
                                it.giftItemDTOList.forEach {
                                    it.promotionHandler = activityHandler
                                    list.add(
                                        DataHolder(
                                            8,
                                            it
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Every activity ends with a spacer, even when it has no items.
            list.add(
                DataHolder(
                    100,
                    SpaceData.createTransparentSpace(12F)
                )
            )
        }
    }
    // Deferred cross-warehouse gifts join freeGiftList only after all warehouses are processed, so
    // they come after the per-warehouse gifts.
    donFreeGiftListMap.forEach {
        freeGiftList.addAll(it.value)
    }
    Logger.log("", "夸仓赠品:${freeGiftList.toString()}")
    //无库存、已删除
    val selectInvalidIds = ArraySet<Long>()
    // The invalid section appears only when non-empty: a header row holding the whole list, one
    // row per item, then a spacer. Every invalid id is collected for selection.
    cartListInfo.invalidItemDTOList?.let {
        if (it.isNotEmpty()) {
            list.add(DataHolder(5, it))
            it.forEach {
                list.add(DataHolder(12, it))
                selectInvalidIds.add(it.cartId)
            }
            list.add(
                DataHolder(
                    100,
                    SpaceData.createTransparentSpace(12F)
                )
            )
        }
    }
    cartPriceInfo.zebraIdKeyDataMap?.let {
        cartViewModel.pidMapping.updateZebraData(it)
    }
    // The final selection is unfolded priced items plus invalid ids plus the caller's ids. For
    // example, {1,2} + {9} + {3} gives {1,2,3,9}.
    selectIds.addAll(selectInvalidIds + selectCartIdList)
    cartViewModel.cartSelectManager.setSelectedIds(selectIds)
    cartViewModel.cartSelectManager.setInvalidIds(selectInvalidIds)
    // The list is cached only after the rows are built, and a later price-only call reuses this
    // list.
    cartViewModel.priceInfoUpdateManager.updateCartList(cartListInfo)
    Logger.log("cart ====success")


    return ResultWrapper(
        globalFreeShipHandler,
        globalPriceHandler,
        freeGiftList,
        cartPriceInfo,
        list
    ) to null
}
