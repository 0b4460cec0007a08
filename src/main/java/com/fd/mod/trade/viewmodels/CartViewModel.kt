/*
 * Drives the shopping cart screen. It keeps item selection in a CartSelectionManager and refreshes
 * the cart from CartApi on a TaskExecutor-backed dispatcher. It turns each response into a flat
 * list of DataHolder rows tagged with integer types and publishes results through LiveData as
 * SingleEvent values. Checkbox clicks go through handleCheckClick, then refreshCart, then
 * updateCart, which runs fetchCartData off the main thread and posts state or error back on it. A
 * shared loading flag makes refreshes, quantity changes, deletes and wish-list moves return early
 * while a refresh runs. The last successful response, cartRefresh, is what buildCheckoutItems
 * later walks.
 */
package com.fd.mod.trade.viewmodels

import android.util.Log
import com.fd.lib.utils.LifeScopeTask
import com.fd.lib.wall.model.WallParam
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.ErrorResult
import com.fd.mod.trade.model.GiftItemDTO
import com.fd.mod.trade.model.SpaceData
import com.fd.mod.trade.model.cart.CartCheckRes
import com.fd.mod.trade.model.cart.CartRefreshResDTO
import com.fd.mod.trade.model.cart.ForbidCheckoutResDTO
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.serviceapi.PandoraApi
import com.fd.mod.trade.utils.CartStatus
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.item.LevelBrandGoodsData
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.cart.EditCartResp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityPromotionItem
import androidx.collection.ArraySet
import unnamed.CartApi
import unnamed.CartRefreshState
import unnamed.CartSelectionManager
import unnamed.CartSelectionManager.CartItem
import unnamed.FreeShipTipHelper
import unnamed.ItemListMap
import unnamed.LifecycleBoundData
import unnamed.LocalAddressStore
import unnamed.Logger4
import androidx.lifecycle.MutableLiveData
import unnamed.OrderPromotionHandler
import unnamed.PriceResult
import unnamed.PriceResultFactory
import unnamed.ProductCache
import unnamed.Resource
import unnamed.SingleEvent
import unnamed.TaskExecutor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class CartViewModel : ViewModel() {

    /**
     * All network work runs through withContext on this dispatcher: refresh, wish-list move,
     * delete and quantity change.
     */
    private val dispatcher: CoroutineDispatcher =
        TaskExecutor.getInstance().getExecutor().asCoroutineDispatcher()
    /**
     * The same cache instance is handed to every promotion handler, free-ship helper and activity
     * item built during a refresh, and zebra item data is merged into it.
     */
    private val cartRepo = ProductCache()

    /**
     * True while updateCart's coroutine is running. It is cleared in a finally block, so a failed
     * or throwing refresh cannot leave later calls blocked.
     */
    private var loading: Boolean = false
    /**
     * Stays true until the first successful refresh. It is sent to refreshCart2, and it makes a
     * failed refresh report error code 1 instead of 0.
     */
    private var firstLoad: Boolean = true
    /**
     * refreshCart sets this from its type argument before each update, and fetchCartData reads it
     * for the API call. Calling updateCart directly keeps the previous value.
     */
    private var isDirectUpdate = false

    /**
     * Emits true when an operation starts and false when it ends. updateCart skips the true for
     * TYPE_UPDATE_FROM_CLICK but still sends the false.
     */
    val loadingLiveData = MutableLiveData<SingleEvent<Boolean>>()
    /**
     * Receives a value only when a refresh succeeds with non-null state.
     */
    val cartDataLiveData = MutableLiveData<SingleEvent<CartRefreshState>>()
    val editCartLiveData = MutableLiveData<SingleEvent<Resource<EditCartResp>>>()
    /**
     * Carries delete and wish-list results; a null resource posts nothing.
     */
    val cartOpResultLiveData = MutableLiveData<SingleEvent<Resource<Any>>>()
    /**
     * Receives refresh failures and exceptions thrown by changeCartNum; exceptions use code 0.
     */
    val errorLiveData = MutableLiveData<SingleEvent<ErrorResult>>()

    // 刷新完成事件
    val updateDoneLiveData = MutableLiveData<SingleEvent<Boolean>>()

    /**
     * Holds the summed quantity of selected valid items from the last refresh. It uses postValue
     * because it is computed on the dispatcher thread.
     */
    val cartCountLiveData = MutableLiveData<Int>()
    /**
     * Holds the selection state. Each successful refresh replaces its contents through
     * replaceCarts.
     */
    private val cartSelection = CartSelectionManager()

    /**
     * Ids added to the selection on the next refresh, since they are refreshCart's default
     * additions. They are cleared only after a successful refresh, so a failed one keeps them for
     * the next try.
     */
    private var pendingCartIds: List<Long> = ArrayList()

    val levelBrandGoodsLiveData = MutableLiveData<LevelBrandGoodsData>()

    /**
     * Overwritten from each successful refresh response.
     */
    var forbidCheckout: ForbidCheckoutResDTO? = null
    /**
     * The last successful refresh response. Only fetchCartData replaces it.
     */
    var cartRefresh: CartRefreshResDTO? = null
        private set

    fun getPendingCartIds(): List<Long> = pendingCartIds

    fun setPendingCartIds(list: List<Long>) {
        this.pendingCartIds = list
    }

    /**
     * 处理 Checkbox 点击逻辑
     */
    fun handleCheckClick(type: Int, warehouseCode: String? = null, clickId: Long? = null) {
        // Copies the current selection, edits the copy according to type and sends it to
        // refreshCart. The manager's own selection is left as is until the refresh result replaces
        // it; only TYPE_TOGGLE_ALL and TYPE_TOGGLE_SINGLE write to it directly.
        Logger4.log("  checkClick")
        val ids = cartSelection.getSelectedCartIds()
        val newSet = ArraySet(ids)

        when (type) {
            TYPE_TOGGLE_ITEM -> {
                // For example, with selection {1,2}, clicking 2 gives {1} and clicking 3 gives
                // {1,2,3}. A null clickId changes nothing, but the refresh still runs.
                if (newSet.contains(clickId)) {
                    newSet.remove(clickId)
                } else if (clickId != null) {
                    newSet.add(clickId)
                }
                refreshCart(selectIds = newSet, isFromClick = true)
            }

            TYPE_TOGGLE_WAREHOUSE -> {
                val whIds = cartSelection.getWarehouseCarts(warehouseCode)
                if (whIds != null) {
                    // If the warehouse's valid items count as selected, all its cart ids are
                    // removed; otherwise they are added. For an unknown warehouse the set is
                    // unchanged but still refreshed.
                    if (isWarehouseSelected(warehouseCode!!)) {
                        newSet.removeAll(whIds)
                    } else {
                        newSet.addAll(whIds)
                    }
                }
                refreshCart(selectIds = newSet, isFromClick = true)
            }

            TYPE_CLEAR_SELECTION -> {
                newSet.clear()
                // Starts from an empty set. If every valid item is already selected the result
                // stays empty; otherwise every cart id is added. For example, with 2 of 3 valid
                // items selected, every id ends up selected.
                val selected = !isAllItemsSelected
                if (selected) {
                    newSet.addAll(cartSelection.getAllCartIds())
                }
                refreshCart(selectIds = newSet, isFromClick = true)
            }

            TYPE_TOGGLE_ALL -> {
                newSet.clear()
                // Works like the case above but decides with isAllSelected, and flips the
                // manager's invalid-carts flag before the refresh.
                val isAll = isAllSelected()
                cartSelection.setInvalidCartsSelected(!isAll)
                if (!isAll) {
                    newSet.addAll(cartSelection.getAllCartIds())
                }
                refreshCart(selectIds = newSet, isFromClick = true)
            }

            TYPE_TOGGLE_SINGLE -> {
                // Changes local selection only; no refresh is requested.
                if (clickId != null) {
                    cartSelection.toggleCartSelection(clickId)
                }
            }
        }
    }

    /**
     * 一些问题商品，一键删除清空操作
     */
    fun deleteInvalidCarts() {
        // deleteCart ignores an empty list, so with no such items no request is made.
        val ids = cartSelection.deleteInvalidSet
        deleteCart(ids.toList())
    }

    val hasSelectedItems: Boolean
        get() = cartSelection.getValidCartIds().isNotEmpty()

    /**
     * Delegates to the manager, as the selection queries below do.
     */
    fun isAllSelected(): Boolean = cartSelection.isAllSelected()

    /**
     * 获取仓库选中状态
     *
     */
    fun isWarehouseSelected(warehouseCode: String): Boolean {
        return cartSelection.isWarehouseValidSelected(warehouseCode)
    }

    /**
     * 获取商品选中状态
     */
    fun isCartSelected(cartId: Long): Boolean = cartSelection.isCartSelected(cartId)

    /**
     * 获取仓库下的商品
     */
    fun getWarehouseCartItems(warehouseCode: String): List<CartItem> =
        cartSelection.getCartsByWarehouse(warehouseCode)

    /**
     * 获取选中的商品
     */
    val selectedCartIds: List<Long>
        get() = cartSelection.getSelectedCartIds().toList()

    /**
     * 可一键删除的问题商品
     *
     */
    val invalidCartIds: List<Long>
        get() = cartSelection.deleteInvalidSet.toList()

    /**
     * 选中商品中的有效商品
     *
     */
    val relatedCartIds: List<Long>
        get() = cartSelection.filterValidCartsAgain(cartSelection.getSelectedCartIds()).toList()

    /**
     * 有效商品是否全部选中
     *
     */
    val isAllItemsSelected: Boolean
        get() = cartSelection.isAllValidSelected()

    // ==================== Data Fetching ====================

    fun fetchItemDocs(param: WallParam): Resource<ItemDocsData> {
        // Runs synchronously on the caller's thread and returns the Resource directly, without
        // going through the dispatcher.
        val ser = ServiceProvider
        val host = ser.createService(PandoraApi::class.java)
        return host.getCartRecommendList(page = param.page, cparam = param.cparam)
    }

    /**
     * 全量商品列表刷新（主要逻辑）
     *
     * @param type           刷新方式
     * @param selectIds      是否需要选中某些商品
     * @param additions      追加到选中集合的商品
     * @param isFromClick    是否来自点击
     */
    fun refreshCart(
        type: Int = 0,
        selectIds: Set<Long> = cartSelection.getSelectedCartIds(),
        additions: List<Long>? = pendingCartIds,
        isFromClick: Boolean = false
    ) {
        // Default arguments read the current selection and pendingCartIds at call time.
        // isDirectUpdate must be set before updateCart, because fetchCartData reads it for the
        // request.
        if (loading) return
        this.isDirectUpdate = (type == TYPE_UPDATE_FROM_CLICK)
        updateCart(type, selectIds, additions, isFromClick)
    }

    /**
     * @param cartId cartId
     */
    fun refreshCartIds(cartId: List<Long>) {
        // Keeps the current selection and sends the given ids as additions in place of
        // pendingCartIds.
        val ids = cartSelection.getSelectedCartIds()
        refreshCart(0, ids, cartId, false)
    }

    /**
     * 统一数据更新
     */
    fun updateCart(
        updateType: Int,
        selectCartIdList: Set<Long>,
        additions: List<Long>?,
        editTag: Boolean
    ) {
        // Checks loading again because updateCart is public and can be called without refreshCart.
        Logger4.log("cart update call")
        if (loading) return

        viewModelScope.launch {
            Logger4.log("cart update launch")
            // viewModelScope starts on the main dispatcher, so this flag and every setValue below
            // run on the main thread.
            loading = true

            // Click-driven direct updates show no spinner at start; the finally block still sends
            // false.
            if (updateType != TYPE_UPDATE_FROM_CLICK) {
                loadingLiveData.setValue(SingleEvent(true))
            }

            val pair: Pair<CartRefreshState?, ErrorResult?>? = try {
                // Example: selection {1,2,3} filtered to {1,3}, with additions [5,1], is sent as
                // [1,3,5]. The LinkedHashSet keeps insertion order and drops the duplicate.
                val validCartIds =
                    cartSelection.filterValidCartsAgain(selectCartIdList)
                val mutableSet: MutableSet<Long> = LinkedHashSet()
                mutableSet.addAll(validCartIds)
                if (additions != null) {
                    mutableSet.addAll(additions.toSet())
                }

                // IO 线程：获取数据
                fetchCartData(mutableSet, editTag)
            } catch (e: Exception) {
                // An exception from filtering or fetching is reported here with code 0, and pair
                // becomes null.
                errorLiveData.setValue(SingleEvent(ErrorResult(0, e.message)))
                Logger4.logWithTag("", "exception:" + e.message)
                null
            } finally {
                // Runs on success and failure alike. So the spinner-off and done events are always
                // sent, and they come before cartDataLiveData receives the new state.
                loading = false
                loadingLiveData.setValue(SingleEvent(false))
                updateDoneLiveData.setValue(SingleEvent(true))
            }

            // Null only on the exception path, whose error has already been posted.
            if (pair == null) {
                return@launch
            }
            val stateData = pair.first
            val errorMsg = pair.second

            // Null state means the API failed, and the paired ErrorResult carries code 1 on the
            // first load or 0 afterwards.
            if (stateData == null) {
                if (errorMsg != null) {
                    errorLiveData.setValue(SingleEvent(errorMsg))
                }
            } else {
                (pendingCartIds as MutableList<Long?>).clear()
                cartDataLiveData.setValue(SingleEvent(stateData))
                Logger4.log("cart ====post value")
            }
        }
    }

    /**
     * IO 线程：执行网络请求和数据处理
     * 返回 CartRefreshState 供 UI 使用
     */
    private suspend fun fetchCartData(
        selectCartIdList: Set<Long>,
        editTag: Boolean
    ): Pair<CartRefreshState?, ErrorResult?> {
        // Runs on the dispatcher and changes firstLoad, cartRefresh, forbidCheckout and
        // cartSelection from that thread.
        return withContext(dispatcher) {
            Logger4.log("cart getCartData call")
            var errorCode = 0
            if (firstLoad) {
                errorCode = 1
            }

            // Sends the merged selection, first-load flag, direct-update flag, local address id
            // and edit tag.
            val resource = CartApi.refreshCart2(
                selectCartIdList.toList(),
                firstLoad,
                isDirectUpdate,
                LocalAddressStore.getLocalAddressId(),
                editTag
            )

            val data = resource.data
            // On failure it returns before touching any state, so firstLoad, cartRefresh and the
            // selection keep their old values.
            if (!resource.isStatusSuccess || data == null) {
                return@withContext null to ErrorResult(errorCode, resource.message)
            }

            firstLoad = false
            cartRefresh = data
            forbidCheckout = data.forbidCheckoutResDTO

            // Starts with order-level gifts; each free-ship group's gifts are appended in the loop
            // below.
            val giftItemDTOList: MutableList<GiftItemDTO> = ArrayList()
            data.freeGiftDTO?.giftItemDTOList?.let {
                giftItemDTOList.addAll(it)
            }

            val skuIdGiftListMap: Map<Long, List<GiftItemDTO>> = ItemListMap()
            // UI rows by type. Type 1 is a group with non-empty shipFromText, 6 an activity, 4 a
            // valid item, 13 an invalid activity item, 8 a gift list, 5 the invalid section, 12 an
            // invalid item and 100 a spacer.
            val list = ArrayList<DataHolder<*>>()
            // Only selected valid items add their num; invalid and out-of-stock items never count.
            var count = 0

            // Warehouse-to-cart mapping is rebuilt from scratch on every successful refresh.
            cartSelection.clearWarehouseCarts()
            // A LinkedHashSet, so display order is kept. Invalid activity items go in here too,
            // with status CART_ACTIVITY_INVALID.
            val validSet = LinkedHashSet<CartItem>()
            val outOfStockSet = ArraySet<CartItem>()
            // The order-level handler exists only when the factory produces a price result;
            // otherwise null goes into the state.
            val orderPriceResult =
                PriceResultFactory.fromCartRefresh(data)
            val orderPromotionHandler =
                if (orderPriceResult == null) null else OrderPromotionHandler.create(
                    orderPriceResult,
                    cartRepo
                )

            data.freeShipGroupCartInfoList?.let { list1 ->
                list1.forEach { freeShipGroup ->
                    val freeGift = freeShipGroup.freeGiftDTO
                    freeGift?.giftItemDTOList?.let { giftList ->
                        val newGifts = mutableListOf<GiftItemDTO>().apply {
                            addAll(giftList)
                        }
                        giftItemDTOList.addAll(newGifts)
                    }

                    // 运费提示
                    freeShipGroup.freeShipHandler =
                        freeShipGroup.freeShipResDTO?.let { FreeShipTipHelper(it, cartRepo) }
                    // 仓库 Header
                    freeShipGroup.freeShipGroupHeader?.let { header ->
                        val shipFromText = header.shipFromText
                        // The header row appears only for a non-empty shipFromText. Groups without
                        // one still contribute their items.
                        if (shipFromText != null && shipFromText.isNotEmpty()) {
                            list.add(DataHolder(1, freeShipGroup))
                        }
                    }

                    // The list is registered while empty and filled in the loop below. The
                    // warehouse's ids are therefore complete only if the manager keeps this same
                    // list.
                    val cartIds = mutableListOf<Long>()
                    cartSelection.setWarehouseCarts(freeShipGroup.freeShipGroupCode, cartIds)

                    // 活动列表
                    freeShipGroup.activityCartInfoList?.let { activityList ->
                        val activityArray = activityList.toTypedArray()
                        // The index is needed to tell the last activity, which gets no trailing
                        // 10f spacer.
                        for (i in activityArray.indices) {
                            val skuCartPriceDTO = activityList[i]
                            val priceResult: PriceResult? =
                                PriceResultFactory.fromActivityPrice(skuCartPriceDTO)
                            // Without a price result there is no activity row, and that activity's
                            // gifts get a null promotionHandler.
                            val item = if (priceResult != null) {
                                ActivityPromotionItem(skuCartPriceDTO, priceResult, cartRepo)
                            } else {
                                null
                            }
                            if (item != null) {
                                list.add(DataHolder(6, item))
                            }

                            // 活动下的商品
                            skuCartPriceDTO.itemCartInfoList?.let { itemList ->
                                for (cartItem in itemList) {
                                    // Every item id, valid or invalid, is recorded under its
                                    // warehouse.
                                    cartIds.add(cartItem.cartId)
                                    val skuPriceResult =
                                        PriceResultFactory.fromSkuLevelPrice(cartItem)
                                    val skuPromotionHandler =
                                        if (skuPriceResult == null) null else OrderPromotionHandler.create(
                                            skuPriceResult,
                                            cartRepo
                                        )
                                    // The same per-item handler is also attached to that item's
                                    // gifts below.
                                    cartItem.promotionHandler = skuPromotionHandler
                                    Log.e("jdoe", "id====" + cartItem.cartId)

                                    // Invalid items keep their previous local selection flag,
                                    // while valid items take the server's selected flag.
                                    if (cartItem.isInvalidItemType) {
                                        // 失效商品
                                        list.add(
                                            DataHolder(
                                                13,
                                                cartItem
                                            )
                                        )
                                        validSet.add(
                                            CartItem(
                                                cartItem.cartId,
                                                CartStatus.CART_ACTIVITY_INVALID,
                                                cartSelection.isCartSelected(cartItem.cartId)
                                            )
                                        )
                                    } else {
                                        // 有效商品
                                        list.add(DataHolder(4, cartItem))
                                        validSet.add(
                                            CartItem(
                                                cartItem.cartId,
                                                CartStatus.CART_VALID,
                                                cartItem.selected
                                            )
                                        )
                                        // For example, two selected valid items with num 2 and 3
                                        // give count 5.
                                        if (cartItem.selected) {
                                            count += cartItem.num
                                        }
                                    }

                                    // 商品内赠品
                                    cartItem.freeGiftDTO?.giftItemDTOList?.let { gifts ->
                                        gifts.forEach { gift ->
                                            gift.promotionHandler = skuPromotionHandler
                                        }
                                        // Handlers are set on every gift, but a row is added only
                                        // for a non-empty list.
                                        if (gifts.isNotEmpty()) {
                                            list.add(DataHolder(8, gifts))
                                        }
                                    }
                                }
                            }

                            // 活动级赠品
                            skuCartPriceDTO.freeGiftDTO?.giftItemDTOList?.let { gifts ->
                                if (gifts.isNotEmpty()) {
                                    // Activity-level gifts share the activity's item as handler,
                                    // which is null when it had no price result.
                                    gifts.forEach { gift ->
                                        gift.promotionHandler = item
                                    }
                                    list.add(DataHolder(8, gifts))
                                }
                            }

                            // Activities in a group are separated by 10f spacers, and each group
                            // ends with a 20f spacer.
                            if (i < activityArray.size - 1) {
                                list.add(DataHolder(100, SpaceData.createTransparentSpace(10f)))
                            }
                        }
                    }
                    list.add(DataHolder(100, SpaceData.createTransparentSpace(20f)))
                }
            }

            // 汇总所有礼品
            for (entry in skuIdGiftListMap.entries) {
                giftItemDTOList.addAll(entry.value)
            }
            Logger4.logWithTag("", "夸仓赠品:$giftItemDTOList")

            // 失效商品列表
            data.invalidItemDTOList?.let { invalid ->
                if (invalid.isNotEmpty()) {
                    // Adds one section row holding the whole list, one row per item, then a 12f
                    // spacer.
                    list.add(DataHolder(5, invalid))
                    invalid.forEach { item ->
                        list.add(DataHolder(12, item))
                        // Out-of-stock items keep the selection flag they had before this refresh.
                        outOfStockSet.add(
                            CartItem(
                                item.cartId,
                                CartStatus.OUT_OF_STOCK,
                                cartSelection.isCartSelected(item.cartId)
                            )
                        )
                    }
                    list.add(DataHolder(100, SpaceData.createTransparentSpace(12f)))
                }
            }

            // 合并 zebra 数据
            data.zebraIdKeyDataMap?.let { cartRepo.mergeItems(it) }

            // Out-of-stock entries go last. Because replaceCarts receives the full set, ids
            // missing from the response drop out of the manager.
            validSet.addAll(outOfStockSet)
            cartSelection.replaceCarts(validSet)

            // Posted from the background thread, so observers may see the count before
            // cartDataLiveData delivers the state.
            cartCountLiveData.postValue(count)
            Logger4.log("cart ====success")
            // Only the success path returns a null error; every failure above returns null state
            // instead.
            return@withContext CartRefreshState(
                null,
                orderPromotionHandler,
                giftItemDTOList,
                data,
                list
            ) to null
        }
    }

    // ==================== Other Operations ====================

    fun moveSelectedToWishList() {
        // Uses the full selected id list, including invalid items.
        moveToWishList(selectedCartIds)
    }

    fun moveToWishList(cartIds: List<Long>) {
        // An empty list or a running refresh makes this return with no request and no events.
        if (loading || cartIds.isEmpty()) return
        viewModelScope.launch {
            loadingLiveData.setValue(SingleEvent(true))
            val resource = withContext(dispatcher) {
                moveToWishListResource(cartIds)
            }
            loadingLiveData.setValue(SingleEvent(false))
            if (resource != null) cartOpResultLiveData.setValue(SingleEvent(resource))
        }
    }

    fun deleteSelectedCart() {
        deleteCart(selectedCartIds)
    }

    fun deleteCart(cartIds: List<Long>) {
        if (loading || cartIds.isEmpty()) return
        viewModelScope.launch {
            loadingLiveData.setValue(SingleEvent(true))
            // Any Throwable is printed and swallowed. The spinner is still cleared, but no error
            // event is sent.
            val resource = try {
                withContext(dispatcher) {
                    deleteCartResource(cartIds)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            loadingLiveData.setValue(SingleEvent(false))
            if (resource != null) cartOpResultLiveData.setValue(SingleEvent(resource))
        }
    }

    fun changeCartNum(cartId: Long, skuId: Long, finalNum: String) {
        if (loading) return

        viewModelScope.launch {
            loadingLiveData.setValue(SingleEvent(true))
            val resource = try {
                // 将请求放入 IO 线程
                withContext(dispatcher) {
                    return@withContext changeCartNumResource(cartId, skuId, finalNum)
                }
            } catch (e: Throwable) {
                // Unlike deletion, quantity-change exceptions are reported to errorLiveData with
                // code 0.
                errorLiveData.setValue(SingleEvent(ErrorResult(0, e.message)))
                null
            }
            loadingLiveData.setValue(SingleEvent(false))

            // 回到主线程中处理
            if (resource != null) {
                // Quantity results go to editCartLiveData, not cartOpResultLiveData.
                editCartLiveData.setValue(SingleEvent(resource))
            }
        }
    }

    fun clearCartCache() {
        // Only calls markGuideShown; isCartCacheValid below reads the matching isGuideShown.
        CartApi.markGuideShown()
    }

    val isCartCacheValid: Boolean
        get() = CartApi.isGuideShown()

    val canCheckout: Boolean
        get() {
            Log.e("canCheckout", "canCheckout invoke")
            // Delegates to hasSelectedValidCart; the log line runs on every read.
            return cartSelection.hasSelectedValidCart()
        }

    // ==================== Checkout Logic ====================

    fun buildCheckoutItems(): ArrayList<CheckoutItem> {
        val result = ArrayList<CheckoutItem>()
        // Walks the last refresh response in server order and keeps selected ids that pass
        // filterValidCarts. With no selection or no response the result is empty.
        if (selectedCartIds.isNotEmpty()) {
            val selectValidCartIds = cartSelection.filterValidCarts(cartSelection.getSelectedCartIds())
            if (selectValidCartIds.isNotEmpty()) {
                val refresh = cartRefresh

                refresh?.freeShipGroupCartInfoList?.forEach { warehouse ->
                    val shipGroupCode = warehouse.freeShipGroupCode
                    warehouse.activityCartInfoList?.forEach { activity ->
                        activity.itemCartInfoList?.forEach { itemCartDTO ->
                            if (selectValidCartIds.contains(itemCartDTO.cartId)) {
                                // With the single-item discount code, the flag is true and
                                // discountPrice is parsed as a Long (null if it is not an integer
                                // string). Otherwise both fields are null.
                                val hasDiscount = itemCartDTO.promotionDTOList?.any {
                                    it.promotionCode == singleItemDiscountCode
                                } ?: false

                                val checkoutItem = CheckoutItem(
                                    itemCartDTO.cartId,
                                    itemCartDTO.skuId,
                                    itemCartDTO.num,
                                    shipGroupCode,
                                    if (hasDiscount) true else null,
                                    if (hasDiscount) itemCartDTO.discountPrice.toLongOrNull() else null
                                )

                                result.add(checkoutItem)
                            }
                        }
                    }
                }

                // Removes duplicate cartIds and keeps the first. For example, id 7 listed under
                // two activities gives one item, from the first activity.
                val cartIds = HashSet<String>()
                val cartIdsFiltered = ArrayList<CheckoutItem>()
                for (item in result) {
                    if (cartIds.add(item.cartId.toString())) {
                        cartIdsFiltered.add(item)
                    }
                }
                return ArrayList<CheckoutItem>(cartIdsFiltered)
            }
        }
        return result
    }

    fun checkOutOfStock(lifeScopeCallback: LifecycleBoundData<CartCheckRes>) {
        val checkoutItems = buildCheckoutItems()
        // Nothing to check means no task starts, so the callback is never invoked.
        if (checkoutItems.isEmpty()) return
        LifeScopeTask(lifeScopeCallback).startTask { it.checkOutOfStockTask(checkoutItems) }
    }

    fun getAddressList(callback: LifecycleBoundData<List<Address>>) {
        LifeScopeTask(callback).startTask { it.getAddressListTask() }
    }
    companion object {
        /**
         * Promotion code buildCheckoutItems matches to turn on a line's discount fields.
         */
        const val singleItemDiscountCode = "singleItemDiscount"

        // Check Types
        const val TYPE_NONE = 0
        /**
         * Values for handleCheckClick's type; 101 is read by refreshCart and updateCart.
         */
        const val TYPE_TOGGLE_ITEM = 1
        const val TYPE_TOGGLE_WAREHOUSE = 2
        const val TYPE_CLEAR_SELECTION = 3
        const val TYPE_TOGGLE_ALL = 4
        const val TYPE_TOGGLE_SINGLE = 5 // 切换单个商品的选中状态，不刷新
        const val TYPE_UPDATE_FROM_CLICK = 101 // 特殊点击更新标志
    }
}
