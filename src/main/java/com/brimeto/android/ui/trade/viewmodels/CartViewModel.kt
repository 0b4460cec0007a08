/*
 * Holds the shopping-cart screen's state and requests, publishing every outcome as one-shot Event
 * values through LiveData. Checkbox clicks build a new set of checked cart ids from
 * CartSelectManager and pass it to update. update maps an UPDATE_ code to two flags and loads cart
 * data on an IO dispatcher built from the shared ThreadPool. It then emits a loading event, a
 * refresh-complete event, and either a cart result or an error. The mCartDataLoading flag lets
 * only one cart load run at a time, and add and delete requests are also dropped while it is set.
 */
package com.brimeto.android.ui.trade.viewmodels

import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import com.brimeto.android.component.Event
import unnamed.Logger4 as Logger
import com.brimeto.android.component.ThreadPool
import com.brimeto.android.model.ItemPageData
import com.brimeto.android.ui.trade.promotions.PromotionPidMapping
import com.brimeto.android.ui.trade.utils.CartSelectManager
import com.brimeto.android.ui.trade.utils.PriceInfoUpdateManager
import com.brimeto.android.ui.trade.model.ErrorResult
import com.brimeto.android.ui.trade.model.cart.EditCartResp
import com.fd.mod.trade.model.pay.CheckoutItem
import com.brimeto.android.viewmodel.BaseViewModel
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartViewModel : BaseViewModel() {

    /**
     * Set inside update's coroutine and cleared in its finally block. While it is true, update,
     * addCart and deleteCart return at once, so a request made during a load is dropped rather
     * than queued.
     */
    private var mCartDataLoading = false
    /**
     * Blocking work in getCartData and getRecommend runs on this dispatcher. LiveData.value may
     * only be set on the main thread, so results are assigned after withContext returns.
     */
    private val mIODispatcher: ExecutorCoroutineDispatcher =
            ThreadPool.getInstance().executor.asCoroutineDispatcher()
    private val mPidMapping = PromotionPidMapping()

    /**
     * 刷新状态的 LiveData
     */
    val mLoadingLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * 刷新或者结算等操作请求购物车数据返回的 LiveData
     */
    val mCartLiveData = MutableLiveData<Event<ResultWrapper>>()
    /**
     * 修改购物车数量返回的 LiveData
     */
    val mEditCartLiveData = MutableLiveData<Event<Resource<EditCartResp>>>()
    /**
     * 删除购物车条目 LiveData
     */
    val mDeleteLiveData = MutableLiveData<Event<Resource<Any>>>()
    /**
     * 错误信息 LiveData
     */
    val mErrorLiveData = MutableLiveData<Event<ErrorResult>>()
    /**
     * 刷新完成的 LiveData
     */
    val mRefreshCompleteLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * 推荐商品信息 返回的 LiveData
     */
    val mRecommendLiveData = MutableLiveData<Event<ItemPageData>>()
    /**
     * Source of checked, selected and per-warehouse cart ids for every selection method below.
     */
    private val mCartSelectManager = CartSelectManager()
    /**
     * Holds the cart list info that createCheckoutItem walks. update clears it before a forced
     * reload.
     */
    private val priceInfoUpdateManager = PriceInfoUpdateManager()

    /**
     * TYPE_ values are passed to checkClick and UPDATE_ values to update. refresh defaults to 0,
     * which matches no UPDATE_ code, so it takes update's else branch and forces a full reload.
     */
    companion object {
        const val TYPE_NONE = 0 // 默认
        const val TYPE_CHECK_ITEM = 1 // 直接点的 item
        const val TYPE_CHECK_WAREHOUSE = 2 // 店铺全选
        const val TYPE_CHECK_NORMAL_ALL = 3 // 正常的全选
        const val TYPE_CHECK_ALL = 4 // 正常的全选 + 失效的全选
        const val TYPE_CHECK_CART = 5

        const val UPDATE_REFRESH = 101 // 下拉刷新
        const val UPDATE_CHECKOUT = 102 // 勾勾
        const val UPDATE_ADD_CART = 104 // 为了勾上加购的 cartId
    }

    /**
     * Sends every checked id, including ones filterSelectable would reject. If nothing is checked
     * or a load is running, deleteCart does nothing.
     */
    fun deleteSelectedCart() {
        deleteCart(mCartSelectManager.getCheckedIds().toList())
    }

    fun getSelectedCarts() = mCartSelectManager.getCheckedIds().toList()

    /**
     * 获取推荐商品
     */
    fun getRecommend() {
        // Exceptions are only printed, and a null result leaves mRecommendLiveData unchanged.
        coroutineScope.launch {
            try {
                val itemPageData = withContext(mIODispatcher) {
                    getRecommendResult()
                }
                if (itemPageData != null) {
                    mRecommendLiveData.value = Event(itemPageData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads getSelectedIds, which is a different set from the getCheckedIds used by the other
     * methods.
     */
    fun getInvalidList(): List<Long> {
        return mCartSelectManager.getSelectedIds().toList()
    }

    fun isAllChecked(): Boolean {
        return mCartSelectManager.isAllChecked()
    }

    fun isNormalAllChecked(): Boolean {
        return mCartSelectManager.isNormalAllChecked()
    }

    /**
     * Merges the new ids into a copy of the current checks, so the reload marks the new items as
     * checked. For example, checked {1, 2} plus [5, 2] gives {1, 2, 5}; the set drops the
     * duplicate.
     */
    fun refreshWithCartIdAdd(cartId: List<Long>) {
        val checkedIds = ArraySet<Long>(mCartSelectManager.getCheckedIds())
        checkedIds.addAll(cartId)
        update(UPDATE_ADD_CART, checkedIds)
    }

    fun canCheckout(): Boolean {
        // Checkout needs at least one checked id that passes filterSelectable, so checked invalid
        // items alone return false.
        val ids = mCartSelectManager.filterSelectable(mCartSelectManager.getCheckedIds())
        return ids.isNotEmpty()
    }

    fun clearInvalidItem() {
        // Deletes every id that filterSelectable rejects. For example, all {1, 2, 3} with
        // selectable {1, 3} deletes [2]. When every id is selectable, the empty list makes
        // deleteCart a no-op.
        val allIds = mCartSelectManager.getAllCartIds()
        val selectable = mCartSelectManager.filterSelectable(allIds)
        deleteCart(allIds.filterNot { selectable.contains(it) })
    }

    /**
     * Returns an empty list when nothing is checked, there is no cart info, or no checked id is
     * selectable. Otherwise it walks the warehouse, activity and item levels in cart order and
     * adds one CheckoutItem per item whose cart id is checked. Null level lists are skipped.
     */
    fun createCheckoutItem(): ArrayList<CheckoutItem> {
        val checkoutList = ArrayList<CheckoutItem>()
        if (mCartSelectManager.getCheckedIds().isEmpty() ||
                priceInfoUpdateManager.getCartListInfo() == null) {
            return checkoutList
        }
        val checkedIds = mCartSelectManager.filterSelectable(mCartSelectManager.getCheckedIds())
        if (checkedIds.isEmpty()) {
            return checkoutList
        }
        priceInfoUpdateManager.getCartListInfo()?.let {
            it.getWarehouseLevelCartResDTOList()?.forEach { dto ->
                dto.getActivityLevelCartResDTOList()?.forEach { activityLevelCartResDTO ->
                    activityLevelCartResDTO.getItemLevelCartResDTOList()?.forEach { itemList ->
                        if (checkedIds.contains(itemList.getCartId())) {
                            checkoutList.add(CheckoutItem(itemList.getCartId(),
                                    itemList.getSkuId(), itemList.getCartNum()))
                        }
                    }
                }
            }
        }
        return checkoutList
    }

    fun canSelect(): Boolean {
        val ids = mCartSelectManager.filterSelectable(mCartSelectManager.getAllCartIds())
        return ids.isNotEmpty()
    }

    /**
     * Every branch except TYPE_CHECK_CART edits a copy of the checked ids and hands it to update
     * with UPDATE_CHECKOUT, which reloads without refreshing the list. The copy is never written
     * back to mCartSelectManager here. An unknown type does nothing.
     */
    fun checkClick(
        type: Int,
        warehouseCode: String? = null,
        clickId: Long? = null,
    ) {
        Logger.log("  checkClick")
        val checkedIds = ArraySet<Long>(mCartSelectManager.getCheckedIds())
        when (type) {
            TYPE_CHECK_ITEM -> {
                if (checkedIds.contains(clickId)) {
                    checkedIds.remove(clickId)
                } else {
                    // clickId 为空时也原样加入
                    (checkedIds as MutableSet<Long?>).add(clickId)
                }
                update(UPDATE_CHECKOUT, checkedIds)
            }
            TYPE_CHECK_WAREHOUSE -> {
                // Acts as a toggle: if the whole warehouse is selected its ids are removed,
                // otherwise they are added. When no ids are found, the reload still runs with the
                // selection unchanged.
                val warehouseIds =
                    mCartSelectManager.getWarehouseCartIds(warehouseCode) // 对应仓库的 cartId list
                if (warehouseIds != null) {
                    if (isWarehouseSelected(warehouseCode!!)) { // 如果全部选中 => 都不选
                        checkedIds.removeAll(warehouseIds)
                    } else {
                        checkedIds.addAll(warehouseIds) // 反之，全选
                    }
                }
                update(UPDATE_CHECKOUT, checkedIds)
            }

            TYPE_CHECK_NORMAL_ALL -> {
                // Clears the set and refills it only when not everything is already checked, so a
                // second tap unchecks all. TYPE_CHECK_ALL below works the same way but tests
                // isAllChecked instead.
                checkedIds.clear()
                if (!isNormalAllChecked()) {
                    checkedIds.addAll(mCartSelectManager.getAllCartIds())
                }
                update(UPDATE_CHECKOUT, checkedIds)
            }

            TYPE_CHECK_ALL -> {
                checkedIds.clear()
                if (!isAllChecked()) {
                    checkedIds.addAll(mCartSelectManager.getAllCartIds())
                }
                update(UPDATE_CHECKOUT, checkedIds)
            }

            // The only branch that changes the manager directly, and it triggers no reload. A null
            // clickId is ignored.
            TYPE_CHECK_CART -> {
                clickId?.let {
                    mCartSelectManager.toggleCart(it)
                }
            }
        }
    }

    fun isWarehouseSelected(warehouseCode: String): Boolean {
        return mCartSelectManager.isWarehouseSelected(warehouseCode)
    }

    fun isCartChecked(cartId: Long): Boolean {
        return mCartSelectManager.isCartChecked(cartId);
    }

    // 加购
    fun addCart(cartId: Long, skuId: Long, finalNum: Int) {
        // Dropped silently while a cart load is running.
        if (mCartDataLoading) return
        coroutineScope.launch {
            addCartRequest(cartId, skuId, finalNum)
        }
    }

    // 删除购物车
    fun deleteCart(cartIds: List<Long>) {
        // Skipped when a load is running or the list is empty.
        if (!mCartDataLoading && cartIds.isNotEmpty()) {
            coroutineScope.launch {
                deleteCartRequest(cartIds)
            }
        }
    }

    /**
     * 在 IO 线程请求购物车数据
     * param refreshCartList 刷新购物车
     * param selectCartIdList 勾上的商品 cartId
     * param forceRefresh 是否强制刷新
     */
    private suspend fun getCartData(
        refreshCartList: Boolean,
        selectCartIdList: Set<Long>,
        forceRefresh: Boolean = false,
    ): Pair<ResultWrapper?, ErrorResult?> {
        // Exceptions from getCartDataBlock propagate to the try block in update.
        return withContext(mIODispatcher) {
            getCartDataBlock(refreshCartList, forceRefresh, selectCartIdList)
        }
    }

    fun refresh(type: Int = 0) {
        // Copies the current checks so the reload receives a snapshot rather than the manager's
        // live set.
        val checkedIds = ArraySet<Long>()
        checkedIds.addAll(mCartSelectManager.getCheckedIds())
        update(type, checkedIds)
    }

    private fun update(
        updateType: Int,
        selectCartIdList: Set<Long>,
    ) {
        Logger.log("cart update call")
        val refreshCartList: Boolean
        val forceRefresh: Boolean
        // Flags by code: UPDATE_REFRESH and UPDATE_ADD_CART reload the list without forcing;
        // UPDATE_CHECKOUT reloads neither; any other code reloads and forces.
        when (updateType) {
            UPDATE_REFRESH -> {
                refreshCartList = true
                forceRefresh = false
            }

            UPDATE_CHECKOUT -> {
                refreshCartList = false
                forceRefresh = false
            }

            UPDATE_ADD_CART -> {
                refreshCartList = true
                forceRefresh = false
            }

            else -> {
                refreshCartList = true
                forceRefresh = true
            }
        }
        if (mCartDataLoading) return
        coroutineScope.launch {
            Logger.log("cart update launch")
            mCartDataLoading = true
            // Pull-to-refresh emits no loading-true event, but the finally block still emits
            // loading false.
            if (updateType != UPDATE_REFRESH) {
                mLoadingLiveData.value = Event(true)
            }
            if (forceRefresh) {
                // Cached price info is cleared before the forced reload, so it does not hold the
                // previous cart's data during the load.
                priceInfoUpdateManager.clear()
            }
            var errorResult: ErrorResult?
            var resultWrapper: ResultWrapper?
            try {
                val cartDataPair = getCartData(refreshCartList, selectCartIdList, forceRefresh)
                resultWrapper = cartDataPair.first
                errorResult = cartDataPair.second
            } catch (e: Exception) {
                // The error code is 0 and the text is the exception message. Both results are then
                // set to null, so nothing more is posted after finally.
                mErrorLiveData.value = Event(ErrorResult(0, e.message))
                Logger.log("", "exception:${e.message}")
                errorResult = null
                resultWrapper = null
            } finally {
                mCartDataLoading = false
                mLoadingLiveData.value = Event(false)
                mRefreshCompleteLiveData.value = Event(true)
            }
            // A result takes precedence over an error. If both are null without an exception, only
            // the finally events are seen.
            if (resultWrapper != null) {
                mCartLiveData.value = Event(resultWrapper)
                Logger.log("cart ====post value")
            } else if (errorResult != null) {
                mErrorLiveData.value = Event(errorResult)
            }
        }
    }
}
