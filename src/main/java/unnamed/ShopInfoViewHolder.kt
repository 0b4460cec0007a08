/*
 * Binds the shop section of an item detail page: the shop header and card, shop comments, a review
 * button and a horizontally paged list of recommended items. The item detail view model is shared
 * with the hosting activity and supplies the item id for each logged event. Init wires the
 * recommend list once per holder, while bind may run repeatedly and reattaches the click listeners
 * for the given state. Clicks on the header and on the whole card both forward the shop info to
 * the listener.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.itemdetail.R
import com.fd.mod.newshop.ShopCardHelper
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel

class ShopInfoViewHolder(view: View) : BindingViewHolder7<ShopDetailBinding2>(view) {

    /**
     * Lazy, so the adapter is built when init attaches it; the context must be a LifecycleOwner.
     */
    private val adapter by lazy { createListAdapter(view) }

    /**
     * Resolves the activity-scoped view model, so itemView's context must be a ComponentActivity
     * or the cast throws on first access.
     */
    private val viewModel: ItemDetailActivityViewModel by ViewModelLazy(
        ItemDetailActivityViewModel::class,
        { (itemView.context as ComponentActivity).viewModelStore },
        { (itemView.context as ComponentActivity).defaultViewModelProviderFactory },
    )

    init {
        binding.recommendList.adapter = adapter
        // Snapping makes each page of three items settle as one unit, which the scroll listener
        // below counts.
        PagerSnapHelper().attachToRecyclerView(binding.recommendList)

        binding.recommendList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lp = recyclerView.layoutManager
                    if (lp is LinearLayoutManager) {
                        // Despite the name, this is the first visible position; the event is
                        // logged only when it moves to a higher page, e.g. 0→1 logs, while 1→0
                        // just records the new position.
                        val lastVisibleItem = lp.findFirstVisibleItemPosition()
                        if (binding.getScrollPosition() != lastVisibleItem) {
                            if (lastVisibleItem > binding.getScrollPosition()) {
                                EventCenter.getInstance().logEvent(null, "shop_billboard_slid", null)
                            }
                            binding.setScrollPosition(lastVisibleItem)
                        }
                    }
                }
            },
        )
    }

    fun bind(
        uiShopInfo: ShopDetailState,
        clickShopReview: (() -> Unit)? = null,
        detailAdapterInterface: ShopTagListener?,
    ) {
        binding.setUiShopInfo(uiShopInfo)
        binding.shopComment.setUi(uiShopInfo.shopCommentBundle?.ui)
        binding.shopComment.setData(uiShopInfo.shopCommentBundle?.data)
        binding.shopComment.setShowMore(true)

        binding.shopInfoLayout.setOnClickListener {
            EventCenter.getInstance().logEvent(
                logType = "detail_view_shop_btn_click",
                params = GsonHolder.getGson().toJson(
                    mapOf(
                        "itemId" to viewModel.itemId,
                    ),
                ),
            )
            onShopInfoClick(detailAdapterInterface, uiShopInfo, it)
        }

        val items = uiShopInfo.recommendItems
        // With two or fewer items nothing is submitted, so the list keeps any pages from an
        // earlier bind.
        if (items != null && items.size > 2) {
            // At most nine items, three per page
            adapter.submitList(
                (0 until 9.coerceAtMost(items.size) step 3).map {
                    items.subList(it, items.size.coerceAtMost(it + 3))
                },
            )
        }
        // A missing or non-numeric count becomes 0, and then the comments area gets no click
        // listener.
        val shopCommentCount = uiShopInfo.shopCommentBundle?.data?.shopCommentCount?.toIntOrNull() ?: 0
        if (shopCommentCount > 0) {
            binding.shopComment.root.setOnClickListener {
                onClickShopReview(clickShopReview, it)
            }
        }

        ShopCardHelper.bindShopContacts(binding.shopCard,
            "itemDetail",
            uiShopInfo.shopInfo,
            itemInfo = viewModel.currentItemInfo,
            showRating = true)
        itemView.setOnClickListener {
            onShopCardClick(detailAdapterInterface, uiShopInfo, it)
        }

        // The show event is logged on every bind, not once per holder.
        EventCenter.getInstance().logEvent(
            logType = "detail_vendor_review_btn_show",
            params = GsonHolder.getGson().toJson(
                mapOf(
                    "from" to "detail_shop",
                    "itemId" to viewModel.itemId,
                ),
            ),
        )
        binding.reviewButton.setOnClickListener {
            onReviewButtonClick(detailAdapterInterface, this, it)
        }
    }

    private fun onShopInfoClick(listener: ShopTagListener?, shopInfo: ShopDetailState, view: View) {
        listener?.onShopInfoChanged(shopInfo.shopInfo)
    }

    private fun onShopCardClick(listener: ShopTagListener?, shopInfo: ShopDetailState, view: View) {
        listener?.onShopInfoChanged(shopInfo.shopInfo)
    }

    private fun onClickShopReview(function: (() -> Unit)?, view: View) {
        function?.invoke()
    }

    private fun createListAdapter(view: View) = DataBoundListAdapter<List<ItemInfo>, ShopItemModel>(
        layoutId = R.layout.item_detail_shop_recommend,
        lifecycleOwner = view.context as LifecycleOwner,
    )

    /**
     * Notifies the listener first, then logs the click with the same from and itemId fields as the
     * show event.
     */
    private fun onReviewButtonClick(listener: ShopTagListener?, holder: ShopInfoViewHolder, view: View) {
        listener?.onDismissed()
        EventCenter.getInstance().logEvent(
            logType = "detail_vendor_review_btn_click",
            params = GsonHolder.getGson().toJson(
                mapOf(
                    "from" to "detail_shop",
                    "itemId" to holder.viewModel.itemId,
                ),
            ),
        )
    }
}
