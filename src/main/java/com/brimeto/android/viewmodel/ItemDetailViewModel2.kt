/*
 * Builds and maintains the ordered list of sections for an item detail screen from live data held
 * by the activity-level view model. itemList is rebuilt whenever the main detail result succeeds.
 * It is then patched in place by type code when the secondary (shop) result and recommendation
 * pages arrive. displayList is derived from itemList and the fold flag, which trims the run of
 * detail images to ten. Wish toggles and activity receives run in viewModelScope and publish
 * through wishResult and receiveActResult, and wishState mirrors the wish status from both the
 * detail and the toggle result.
 */
package com.brimeto.android.viewmodel

import androidx.databinding.ObservableBoolean

import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.net.DetailNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.await
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.ActReceiveResult
import com.brimeto.android.model.item.DetailActInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import com.brimeto.android.model.item.ItemCommentBundle
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemDetailOther
import com.brimeto.android.model.item.ShopCommentBundle
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo

import kotlinx.coroutines.launch

import unnamed.AnalyticsService
import unnamed.BridgeRegistry
import unnamed.DataItem
import unnamed.DescImage
import unnamed.ItemDetailTextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.ShopDetailState
import androidx.lifecycle.ViewModel
import unnamed.traceIdFrom
import androidx.lifecycle.viewModelScope

/**
 * activityViewModel supplies the detail, secondary and recommendation results that all patches
 * read. It also provides the bottom bar signal and the price-state update used by the activity
 * methods.
 */
class ItemDetailViewModel2(private val activityViewModel: ItemDetailActivityViewModel) : ViewModel() {
    private val observableFlag = ObservableBoolean(false)
    /**
     * Holds the full, unfolded section list; every patch copies it with toMutableList and sets a
     * new value rather than editing the current one.
     */
    private val itemList = MediatorLiveData<List<DataItem<*>>>()
    /**
     * Starts true, so the first list shown is already folded when it has more than ten detail
     * images.
     */
    private val detailImgFoldState = MutableLiveData<Boolean>().apply { setValue(true) }
    private val displayList = MediatorLiveData<List<DataItem<*>>>()

    private val wishResult: MutableLiveData<Resource<ItemCommonSingleColumnInfo?>> = MutableLiveData()
    private val receiveActResult: MutableLiveData<Resource<ActReceiveResult?>> = MutableLiveData()

    /**
     * Fed from two places: item.wish on each successful detail rebuild, and the status of each
     * wishResult that carries data.
     */
    private val wishState: MediatorLiveData<Int> = MediatorLiveData()
    private val secondaryFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { setValue(false) }

    init {
        observeItemDetail()
        observeSecondarySource()

        itemList.addSource(activityViewModel.recommendDocs) {
            // The patch runs only once a non-empty list exists and both the recommendation and
            // detail results are successes; any other emission is ignored without touching the
            // list.
            if (!itemList.getValue().isNullOrEmpty() && it != null && it.isSuccess() && activityViewModel.itemDetailResult.getValue()?.isSuccess() == true) {
                //处理store
                it.data?.shopWindow?.takeIf { sdf ->
                    !sdf.isNullOrEmpty()
                }?.let { shopInfoList ->
                    val replaceItem = itemList.getValue()?.let { fList ->
                        fList.indexOfFirst { p ->
                            p.typeCode == TYPE_SHOP
                        }.takeIf {index -> index > -1}?.let {pos ->
                            val mShopState = fList[pos].dataValue as? ShopDetailState
                            // If the shop section's value is not a ShopDetailState, or there is no
                            // shop section, newState is null and the list is left as is.
                            val newState  = mShopState?.let { shopState ->
                                for ((index, value) in shopInfoList.withIndex()) {
                                    // Appends each entry's 1-based position to its ctm in place,
                                    // e.g. "a" at index 0 becomes "a.1", at index 1 "a.2".
                                    value.ctm = "${value.ctm}.${index+1}"
                                }
                                shopState.copy(recommendItems = shopInfoList)
                            }
                            newState?.let { state ->
                                fList.toMutableList().apply {
                                    this[pos] = DataItem(TYPE_SHOP, state, { _, _ -> false })
                                }.toList()
                            }
                        }
                    }
                    replaceItem?.let { newList -> itemList.setValue(newList) }
                }
                //增加或删除对比版块
                if (it.data?.curPage == 1){
                    val compareInfoList = it.data?.compareItems
                    val newList = itemList.getValue()?.let { fList ->
                        //1. 更新对比商品信息
                        if (!compareInfoList?.items.isNullOrEmpty()){
                            // A non-empty compare result replaces an existing compare section, or
                            // else is inserted right after the comment section. With no comment
                            // section the copied list is set back unchanged.
                            fList.indexOfFirst { p->
                                p.typeCode == TYPE_COMPARE
                            }.takeIf { index -> index > -1}?.let {pos ->
                                fList.toMutableList().apply {
                                    this[pos] = DataItem(TYPE_COMPARE, compareInfoList)
                                }
                            } ?: fList.toMutableList().apply {
                                fList.indexOfFirst { p ->
                                    p.typeCode == TYPE_COMMENT
                                }.takeIf {index -> index > -1}?.let {pos ->
                                    this.add(pos+1, DataItem(TYPE_COMPARE, compareInfoList))
                                }
                            }
                        }else {
                            //2. 删除空的对比商品版块信息
                            fList.toMutableList().apply {
                                // An empty or missing compare result removes every compare
                                // section, so an old block does not linger.
                                removeAll { p->
                                    p.typeCode == TYPE_COMPARE
                                }
                            }.toList()
                        }
                    }
                    itemList.setValue(newList)
                }
                //增加或删除Recommend版块
                if (it.data?.curPage == 1){
                    // A non-null result fills the placeholder that buildItemList puts at the end.
                    // If the placeholder was already removed, nothing is set, so a later non-null
                    // page cannot bring the section back.
                    val recommendItems = it.data?.recommendItems
                    itemList.getValue()?.let { fList ->
                        if (recommendItems != null){
                            fList.toMutableList().apply {
                                indexOfFirst {item ->
                                    item.typeCode == TYPE_RECOMMEND
                                }.takeIf { it > -1 }?.let { pos ->
                                    this[pos] = DataItem(TYPE_RECOMMEND, recommendItems)
                                    itemList.setValue(this)
                                }
                            }
                        }else{
                            // A null recommendation list removes the placeholder.
                            fList.toMutableList().apply {
                                removeAll { p->
                                    p.typeCode == TYPE_RECOMMEND
                                }
                            }.let { newList ->
                                itemList.setValue(newList)
                            }
                        }
                    }
                }
            }
        }

        // Any change to itemList is pushed through the current fold state before reaching
        // displayList.
        displayList.addSource(itemList) {
            updateFoldedList(it)
        }

        // Toggling the fold state refolds the current full list without rebuilding it.
        displayList.addSource(detailImgFoldState) { isFold ->
            displayList.setValue(foldDetailImages(itemList.getValue(), isFold))
        }

        // Loading or failed results carry no data here, so the previous wish state stays.
        wishState.addSource(wishResult) { res ->
            res?.data?.let { info ->
                wishState.setValue(info.status)
            }
        }
    }

    /**
     * Registered after observeItemDetail. Because buildItemList adds no shop section, a rebuilt
     * list only gets the shop block back on a new secondary emission.
     */
    private fun observeSecondarySource() {
        itemList.addSource(activityViewModel.itemDetailOtherResult) {
            updateSecondrList(it)
        }
    }

    /**
     * Inserts the shop section just after the compare section, or after the comment section when
     * there is no compare. For example, with a comment at 2 and no compare, the shop goes to index
     * 3. With a compare at 3, it goes to 4.
     */
    private fun updateSecondrList(res: Resource<ItemDetailOther>?) {
        val currentList = itemList.getValue()
        val itemDetailRes = activityViewModel.itemDetailResult.getValue()
        //异步数据回调
        if (res?.status != Status.LOADING) {
            // Loading emissions are skipped. Any other status sets a fresh copy of a non-empty
            // list even when no shop section is added.
            currentList?.toMutableList()?.apply {
                if (isNotEmpty()) {
                    val pos =
                        (indexOfFirst { it.typeCode == TYPE_COMPARE }.takeIf { it > -1 } ?: indexOfFirst {
                            it.typeCode == TYPE_COMMENT
                        }).takeIf { it > -1 }?.plus(1)
                    val detail = itemDetailRes?.data
                    if (detail != null && res?.data != null && pos != null) {
                        //添加shop信息
                        val shopInfo = res.data?.getShopInfo()
                        // Only an explicit false adds the shop; a null hidden value skips it.
                        // Missing item or shop ids fall back to "".
                        if (shopInfo?.hidden == false) {
                            val shopData = ShopDetailState(
                                shopInfo,
                                shopCommentBundle = ShopCommentBundle(
                                    detail.itemDetail?.id ?: "",
                                    shopInfo.id ?: "",
                                    detail.shopComment,
                                    detail.shopTag,
                                )
                            )

                            add(pos, DataItem(TYPE_SHOP, shopData) { _, _ -> false })
                        }
                    }
                    itemList.setValue(this)
                }
            }
        }
    }

    private fun observeItemDetail() {
        itemList.addSource(activityViewModel.itemDetailResult) {
            // Loading and failed results keep the previous list. Price state is updated before the
            // new list is set.
            if (it != null && it.isSuccess()) {
                val list = buildItemList(it)
                it.data?.itemDetail?.let { item ->
                    wishState.setValue(item.wish)
                }
                activityViewModel.updatePriceState()
                itemList.setValue(list)
            }
        }
    }

    /**
     * Setting this live data refolds displayList through the source registered in init.
     */
    fun getDetailFoldState() = detailImgFoldState

    /**
     * Returns the item ten positions after the first detail image, which is the first image the
     * fold hides. Returns null if that slot is out of range or not a DescImage.
     */
    fun findDescImage():DescImage?{
        return itemList.getValue()?.indexOfFirst { it.dataValue is DescImage }?.plus(10)?.let {
            itemList.getValue()?.getOrNull(it)?.dataValue as? DescImage
        }
    }

    private fun getDetailApi(): DetailNetApi {
        return ServiceProvider.createService(DetailNetApi::class.java)
    }

    fun getReceiveActResult() = receiveActResult

    fun getSecondaryFlag() = secondaryFlag

    fun getObservableFlag() = observableFlag

    /**
     * Produces sections in a fixed order: detail, extra, comment, the optional size chart and
     * media hint, images, the fold item, FAQ, and the recommendation placeholder. A null data
     * result yields an empty list.
     */
    fun buildItemList(it: Resource<ItemDetail>): List<DataItem<*>> {
        val result = mutableListOf<DataItem<*>>()

        it.data?.let { data ->
            // 基本信息
            result += DataItem(TYPE_ITEM_DETAIL, data, { _, _ -> false })
            // 尺码 + 商品咨询
            result += DataItem(
                TYPE_ITEM_EXTRA, data,
                { _, _ -> false }
            )

            // 评论
            val commentItem = ItemCommentBundle(
                comment = it.data?.comment,
                buyerShow = it.data?.buyerShowImgs,
                stat = it.data?.stat
            )
            result += DataItem(
                TYPE_COMMENT, commentItem,
                { _, _ -> false }
            )

            // 尺码表 或者 尺码说明
            data.itemDetail?.sizeChart?.sizeChartContent?.takeIf { it.isNotEmpty()  }?.let {
                result += DataItem(
                    TYPE_SIZE_CHART,
                    data,
                    { _, _ -> false }
                )
            }

            // VIDEOS_HINT 播放中心topic入口
            if (ItemDetailTextUtils.hasDescriptionMedia(data.itemDetail)) {
                result += DataItem(
                    TYPE_BRAND,
                    data,
                    { _, _ -> false }
                )
            }

            data.itemDetail?.descVideos?.forEachIndexed { _, s ->
                if (!s.isNullOrBlank()) {
                }
            }

            //品牌图
            data.itemDetail?.brandPic?.takeIf { it.isNotBlank() }?.let {
                // Image items use the URL's hashCode as their type code. The brand image gets pos
                // -1 so it is told apart from the indexed detail images.
                result += DataItem(it.hashCode(), DescImage(pos = -1, url = it, isBrand = true, itemId = data.itemDetail?.id ?: "", shopId = data.itemDetail?.shop_id?:""))

            }
            // 详情图
            data.itemDetail?.detailDescPics?.forEachIndexed { index, s ->
                if (s.isNullOrBlank().not()) {
                    result += DataItem(s.hashCode(), DescImage(pos = index, url = s),
                        { _, _ -> false })
                }
            }
            // The count includes the brand image, so a brand image plus ten detail images gives 11
            // and adds the fold item.
            val detailImgNum = result.count { item -> item.dataValue is DescImage }
            //详情图的size > 10时出现三角
            if (detailImgNum > 10) {
                // Added only when there are more than ten images, brand image included. The item carries the
                // fold-state live data itself, not a plain value.
                result += DataItem(TYPE_FOLD,detailImgFoldState,{ _, _ -> false })
            }
            //faq 有数据时出现
            data.itemDetail?.faq?.takeIf { it.isNotEmpty() }?.let {
                // The FAQ section is added only when the FAQ list is non-empty.
                result += DataItem(TYPE_FAQ, data, { _, _ -> false })
            }

            //推荐商品
            result += DataItem(TYPE_RECOMMEND, null)
        }
        return result
    }

    /**
     * Folding applies only when the state is true and the last image index exceeds the first by
     * more than 9. The first ten positions from the first image are kept, along with everything
     * after the last image. For example, with images at 5..19, items 0..14 and 20.. are kept. The
     * fold item follows the images, so it survives.
     */
    fun foldDetailImages(data: List<DataItem<*>>?, detailImgFoldState: Boolean?):List<DataItem<*>>?{
        data?.toMutableList()?.let {
            if (detailImgFoldState == true){
                val start = it.indexOfFirst { item-> item.dataValue is DescImage }
                val end = it.indexOfLast { item-> item.dataValue is DescImage }.takeIf { p->
                    p-start>9
                }?.let { index->
                    index
                }
                if (end!=null){
                    // Both subList views are copied with toList before clear. Clearing the backing
                    // list would otherwise invalidate them.
                    val list1 = it.subList(0,start+10).toList()
                    val list2 = it.subList(end+1,it.size).toList()
                    it.clear()
                    it.addAll(list1)
                    it.addAll(list2)
                }
            }
            return it
        }
        // A null input list gives null; when not folding, an unchanged copy is returned.
        return null
    }

    private fun updateFoldedList(list: List<DataItem<*>>?) {
        displayList.setValue(foldDetailImages(list,detailImgFoldState.getValue()))
    }

    /**
     * Only signals the bottom bar to refresh.
     */
    fun refreshAct(festivalAct: DetailTimeLimitAct1) {
        activityViewModel.bottomBarSignal.postTag()
    }

    fun getDisplayList() = displayList

    /**
     * Removal relies on DataItem equality. The list is set only when something was removed, so no
     * extra emission occurs.
     */
    fun removeItem(removedItem: DataItem<*>) {
        itemList.getValue()?.toMutableList()?.also {
            if (it.remove(removedItem)) {
                itemList.setValue(it)
            }
        }
    }

    fun getWishState(): MediatorLiveData<Int> = wishState

    fun getWishResult() = wishResult

    fun advanceAct(currentAct: DetailTimeLimitAct1) {
        advanceActStatus(currentAct)
        // Price state is refreshed even when the status did not advance.
        activityViewModel.updatePriceState()
    }

    /**
     * Applies only to DetailActInfo. The bottom bar is signalled only when next() gives a
     * different status.
     */
    fun advanceActStatus(currentAct: DetailTimeLimitAct1) {
        (currentAct as? DetailActInfo)?.let {
            val next = it.status?.next()
            if (next != it.status) {
                it.status = next
                activityViewModel.bottomBarSignal.postTag()
            }
        }
    }

    fun secKill(id: String, bizId: String) {
        // The call's result, including its loading and failure states, is published through
        // receiveActResult by awaitResource.
        viewModelScope.launch {
            getDetailApi()
                .receiveActCall(
                    itemId = id,
                    bizId = bizId
                )
                .awaitResource(receiveActResult)
        }
    }

    /** A sale's countdown has ended: the detail is fetched again, so that its price and state follow. */
    fun onActCountdownEnd(act: DetailTimeLimitAct1) {
        activityViewModel.refreshItemDetail(activityViewModel.itemId, activityViewModel.ctmParam)
    }

    fun toggleWishState(itemDetailInfo: ItemDetailInfo) {
        viewModelScope.launch {
            // await publishes to wishResult. Its block copies the returned status onto
            // itemDetailInfo.wish when data is present and passes the data through.
            val callX = getDetailApi().wishOrUnWishCall(itemDetailInfo.id)
            val newWish = callX.await(wishResult) {
                if (this != null) itemDetailInfo.wish = status
                this
            }
            // The add-wish event is tracked only when the returned status is 1.
            if (newWish.data?.status == 1) {
                BridgeRegistry.getInstance(AnalyticsService::class.java)
                    .trackAddWish(
                        traceIdFrom(newWish),
                        itemDetailInfo.id,
                        itemDetailInfo.display_discount_price,
                        itemDetailInfo.cur,
                        null
                    )
            }
        }
    }

    /**
     * Type codes used to find and place sections. Image items use URL hash codes instead of these
     * constants.
     */
    companion object {
        const val TYPE_ITEM_DETAIL = 0
        const val TYPE_ITEM_EXTRA = 1
        const val TYPE_COMMENT = 2
        const val TYPE_SIZE_CHART = 3
        const val TYPE_VIDEO_HINT = 4
        const val TYPE_SHOP = 5
        const val TYPE_SPACER = 6
        const val TYPE_BRAND = 7
        const val TYPE_FAQ = 9
        const val TYPE_FOLD = 10
        const val TYPE_UNUSED = 11
        const val TYPE_COMPARE = 12
        const val TYPE_RECOMMEND = 13
    }
}
