/*
 * Shows the order's already-reviewed items as a paged list, each row carrying its own nested photo
 * grid. Arguments written by newInstance become a ReviewArgs, which builds two view models scoped
 * to the host activity. The list view model's comment list flows through updateComments into one
 * adapter, and its page results pass through resultLiveData into updateStatus, which drives the
 * empty view. Scrolling near the end calls loadMore. onCreateView must assign binding before
 * registering observers, because updateStatus reads binding.emptyView.
 */
package com.brimeto.ordercomment.writecomment.ui

import androidx.databinding.ViewDataBinding
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.ui.comment.ui.OrderCommentViewModel
import com.brimeto.android.ui.trade.model.order.OrderType
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.model.OrderCommentDetail
import unnamed.ActivityMetaDataAdapter
import unnamed.AdapterFactory
import unnamed.AppEnvironment
import unnamed.BaseFragment
import androidx.databinding.DataBindingComponent
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingInflater
import unnamed.BindingViewHolder4
import unnamed.ClickActionHolder
import unnamed.FragmentInflaterHost
import unnamed.GridSpacingDecoration3
import unnamed.ItemBinder
import unnamed.ItemOrderCommentReviewedBinding
import unnamed.DataItem
import androidx.lifecycle.MediatorLiveData
import unnamed.OrderCommentBinding
import unnamed.OrderCommentListForOrder
import unnamed.PhotoCellBinding
import unnamed.ReviewArgs
import unnamed.LinkRouter
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.RenderedItemBuilder
import unnamed.Resource
import unnamed.BridgeRegistry
import unnamed.createLoadMoreItem

class OrderCommentReviewedSkuListFragment : BaseFragment() {
    companion object {
        /**
         * View-type ids shared by the adapter builders and the DataItems: FIRST marks
         * reviewed-item rows and SECOND marks the trailing load-more row.
         */
        const val FIRST = 0
        const val SECOND = 1
        const val TAG = "OrderCommentReviewedSkuListFragment"

        @JvmStatic
        fun newInstance(
            orderId: String?, orderSn: String?,
            orderType: OrderType
        ): OrderCommentReviewedSkuListFragment {
            return OrderCommentReviewedSkuListFragment().also {
                // The keys written here are the ones createArgs reads back. The order type is
                // stored by enum name so that OrderType.valueOf can restore it.
                it.arguments = Bundle().also { bundle ->
                    bundle.putString("order_id", orderId)
                    bundle.putString("order_sn", orderSn)
                    bundle.putString("order_type", orderType.name)
                }
            }
        }

        private fun sameDetail(oldItem: OrderCommentDetail, newItem: OrderCommentDetail): Boolean {
            return false
        }

        private fun sameText(oldItem: String, newItem: String): Boolean {
            return false
        }

        private fun sameLoad(oldItem: LiveData<*>, newItem: LiveData<*>): Boolean {
            return false
        }
    }

    /**
     * Builds view holders for reviewed-item rows. It inflates the row, attaches an optional click
     * binder, chooses a lifecycle owner and flushes bindings before the holder is returned.
     */
    class SkuCellFactory(
        private val layoutId: Int,
        private val binder: BindingFactory<ItemOrderCommentReviewedBinding>?,
    ) :
        QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemOrderCommentReviewedBinding>> {
        override fun invoke(
            adapter: MetaDataAdapter,
            group: ViewGroup,
            inflater: LayoutInflater,
            component: DataBindingComponent?,
        ): BindingViewHolder4<ItemOrderCommentReviewedBinding> {

            val holder = BindingViewHolder4(
                component?.let {
                    BindingInflater.inflate<ItemOrderCommentReviewedBinding>(
            inflater, layoutId, group, false, it
        )!!
                } ?: run {
                    BindingInflater.inflate<ItemOrderCommentReviewedBinding>(inflater, layoutId, group, false)
                }!!,
            )

            // The binder is given the adapter and holder before it is exposed as the itemHandler
            // variable, so click callbacks can reach holder.binding.
            binder?.createBinder(adapter, holder)?.let {
                it.adapter = adapter
                it.holder = holder
                holder.binding.setVariable(BindingConstants.itemHandler, it)
            }
            ((adapter as? FragmentInflaterHost))?.let {
                holder.binding.lifecycleOwner = it.fragment
            }
            ((adapter as? ActivityMetaDataAdapter))?.let {
                holder.binding.lifecycleOwner = it.activity
            }
            // Flushes pending bindings so the row's variables are applied before the holder is
            // used.
            holder.binding.executePendingBindings()
            return holder
        }
    }

    /**
     * Same construction as SkuCellFactory for photo cells. In this file it is always given a null
     * binder, so no itemHandler is set on photo cells.
     */
    class PhotoCellFactory(
        private val layoutId: Int,
        private val binder: BindingFactory<PhotoCellBinding>?,
    ) :
        QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<PhotoCellBinding>> {
        override fun invoke(
            adapter: MetaDataAdapter,
            group: ViewGroup,
            inflater: LayoutInflater,
            component: DataBindingComponent?,
        ): BindingViewHolder4<PhotoCellBinding> {

            val holder = BindingViewHolder4(
                component?.let {
                    BindingInflater.inflate<PhotoCellBinding>(
            inflater, layoutId, group, false, it
        )!!
                } ?: run {
                    BindingInflater.inflate<PhotoCellBinding>(inflater, layoutId, group, false)
                }!!,
            )

            binder?.createBinder(adapter, holder)?.let {
                it.adapter = adapter
                it.holder = holder
                holder.binding.setVariable(BindingConstants.itemHandler, it)
            }
            ((adapter as? FragmentInflaterHost))?.let {
                holder.binding.lifecycleOwner = it.fragment
            }
            ((adapter as? ActivityMetaDataAdapter))?.let {
                holder.binding.lifecycleOwner = it.activity
            }
            holder.binding.executePendingBindings()
            return holder
        }
    }

    /**
     * Set as the backHandler binding variable. It does nothing once the fragment has no activity.
     */
    inner class BackHandler {
        fun back() {
            activity?.onBackPressed()
        }
    }

    /**
     * Assigned at the end of the apply block in onCreateView. The observers registered afterwards
     * depend on it being initialised.
     */
    lateinit var binding: OrderCommentBinding

    /**
     * Lazy, so the arguments are read only when a view model or the adapter first needs them.
     */
    private val args: ReviewArgs by lazy { createArgs(this) }

    /** ViewModel 放在宿主 Activity 内，以共享数据 */
    private val orderCommentViewModel: OrderCommentViewModel by activityViewModels { args }
    /**
     * ReviewArgs serves as the factory for both activity-scoped view models.
     */
    private val listViewModel: OrderCommentListForOrder by activityViewModels { args }

    /** 只在尚无结果、仍在加载中或上次请求失败时接收新的请求状态 */
    private val resultLiveData: MediatorLiveData<Resource<*>> by lazy { createResultLiveData() }

    private val adapter: MetaDataAdapter by lazy { createAdapter(this) }

    private fun createArgs(args: OrderCommentReviewedSkuListFragment): ReviewArgs {
        return ReviewArgs(
            args.arguments?.getString("order_id"),
            args.arguments?.getString("order_sn"),
            OrderType.valueOf(
                args.arguments?.getString("order_type")
                    ?: "PHYSICAL_ORDER"
            )
        )
    }

    private fun createResultLiveData(): MediatorLiveData<Resource<*>> {
        return MediatorLiveData<Resource<*>>().apply {
            // Example: LOADING, then SUCCESS, then ERROR from a later page. SUCCESS is accepted
            // because the current value is LOADING, but the later ERROR is dropped. After the
            // first success, the empty view stays hidden.
            addSource(listViewModel.pageResult) { result ->
                if (value == null || value?.status == Status.LOADING || value?.status == Status.ERROR) {
                    value = result
                }
            }
        }
    }

    /**
     * One adapter with two row types: reviewed items bound through bindSku, and a load-more row
     * under SECOND.
     */
    private fun createAdapter(args: OrderCommentReviewedSkuListFragment): MetaDataAdapter {
        return AdapterFactory.createFragmentAdapterFromArray(
            args,
            RenderedItemBuilder<ItemOrderCommentReviewedBinding, OrderCommentDetail>(
                FIRST,
                SkuCellFactory(
                    R.layout.item_order_comment_reviewed,
                    AdapterFactory.createBinder { _, _ ->
                        ClickActionHolder { handler, view -> onItemClick(handler, view) }
                    }
                ),
                QuadFunction<BindingViewHolder4<ItemOrderCommentReviewedBinding>, MetaDataAdapter, Int, OrderCommentDetail, Unit> { holder, itemAdapter, position, detail ->
                    bindSku(holder, itemAdapter, position, detail)
                }
            ),
            createLoadMoreItem(SECOND, false)
        )
    }

    private fun onItemClick(handler: ItemBinder<*>, view: View) {
        // Only the after-sale view reacts. The cast holds because this click binder is attached
        // only to reviewed-item rows.
        if (view.id == R.id.tv_after_sale) {
            activity?.let { activity ->
                val url = (handler.holder.binding as ItemOrderCommentReviewedBinding).orderCommentDetail?.contactUrl
                // Uses the item's contact URL, or a fixed route when it is null or blank.
                LinkRouter.build(if (url.isNullOrBlank()) "customservice/txchat" else url).navigate(activity)
            }
        }
    }

    private fun bindSku(
        holder: BindingViewHolder4<ItemOrderCommentReviewedBinding>,
        itemAdapter: MetaDataAdapter,
        position: Int,
        detail: OrderCommentDetail,
    ) {
        holder.binding.setOrderCommentDetail(detail)
        // Rows are recycled, so the nested photo adapter is created once per holder and reused
        // afterwards.
        val photoAdapter = holder.binding.recyclerView.adapter as? MetaDataAdapter
        if (photoAdapter == null) {
            val recycler = holder.binding.recyclerView
            val newAdapter = AdapterFactory.createFragmentAdapterFromArray(
                this,
                RenderedItemBuilder<PhotoCellBinding, String>(0, PhotoCellFactory(R.layout.cell_review_comment_photo, null))
            )
            newAdapter.submitList(detail.photos.map { DataItem(0, it, ::sameText) })
            recycler.adapter = newAdapter
            // The decoration is added only when the adapter is first created, so rebinding a
            // recycled row does not stack spacing.
            holder.binding.recyclerView.addItemDecoration(
                GridSpacingDecoration3(isRtl(), padding = 2.5f, borderRectDp = Rect(0, 0, 0, 0))
            )
        } else {
            photoAdapter.submitList(detail.photos.map { DataItem(0, it, ::sameText) })
        }
        // Fires on every bind of a row with a contact URL, including when the row scrolls back
        // into view.
        if (!detail.contactUrl.isNullOrBlank()) {
            addTraceEvent("event_order_reviewed_showed", "")
        }
    }

    override fun getLayoutResId() = R.layout.order_comment_reviewed_sku_list_fragment

    /**
     * Scheme comes from the registered AppEnvironment bridge, followed by a fixed comment path.
     */
    override fun getPageUrl() = "${BridgeRegistry.getInstance(AppEnvironment::class.java).getScheme()}://comment/order_reviewed_skulist"


    /**
     * Called by the empty view's retry listener. It restarts the list fetch from the beginning.
     */
    fun fetchAgain() {
        listViewModel.initFetchOrderComment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = BindingInflater.inflate<OrderCommentBinding>(
        inflater,
        R.layout.order_comment_reviewed_sku_list_fragment,
        container,
        false
    ).apply {
        (lifecycleOwner) = this@OrderCommentReviewedSkuListFragment
        (backHandler) = BackHandler()
        (viewModel) = orderCommentViewModel
        reviewedSkuRv.adapter = adapter
        reviewedSkuRv.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                    val lastVisibleItemPosition: Int = manager.findLastVisibleItemPosition()
                    // Example: itemCount 30 and last visible 22 leave 8 rows. While dragging or
                    // settling, 8 < 10 triggers loadMore; at idle, 8 < 5 does not.
                    val itemCount: Int = manager.itemCount
                    // 加载更多阈值
                    val threshold: Int =
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                5
                            }
                            else -> {
                                10
                            }
                        }
                    // 要加载更多
                    if (itemCount - lastVisibleItemPosition < threshold) {
                        listViewModel.loadMore()
                    }
                }
            }
        })
        // Must come before the also block, whose observers and retry listener use binding.
        binding = this

    }.also {
        // Observed with viewLifecycleOwner so the observers are removed with the view.
        listViewModel.getCommentsLiveData().observe(viewLifecycleOwner, Observer(::updateComments))
        resultLiveData.observe(viewLifecycleOwner, Observer(::updateStatus))
        binding.emptyView.setOnRetryListener { fetchAgain() }

        // Runs on every view creation, so a recreated view fetches again. The logistic review is
        // requested alongside it.
        listViewModel.initFetchOrderComment()
        orderCommentViewModel.fetchLogisticReview()
        listViewModel.loadState.observe(viewLifecycleOwner) { _: LoadState? ->
        }

    }.root

    private fun updateComments(list: List<OrderCommentDetail>) {
            // An empty list becomes null, so submitList(null) clears the adapter and no load-more
            // row is shown. Three details become four items: the three rows plus a trailing
            // load-more row carrying the loadState LiveData.
            val newList = list.map { DataItem(FIRST, it, ::sameDetail) }.toMutableList<DataItem<*>>().let {
                it.takeIf { list -> list.isNotEmpty() }
            }
            newList?.add(
                DataItem(SECOND, listViewModel.loadState, ::sameLoad)
            )
            adapter.submitList(newList)
    }

    private fun updateStatus(it: Resource<*>) {
        // Any status other than ERROR or SUCCESS, such as LOADING, shows the waiting state.
        when (it.status) {
            Status.ERROR -> binding.emptyView.showRetry()
            Status.SUCCESS -> binding.emptyView.hide()
            else -> {
                binding.emptyView.showWaiting()
            }
        }
    }

    /**
     * Returns false when the fragment has no context.
     */
    fun isRtl(): Boolean {
        return context?.resources?.configuration?.layoutDirection ==
                View.LAYOUT_DIRECTION_RTL
    }
}
