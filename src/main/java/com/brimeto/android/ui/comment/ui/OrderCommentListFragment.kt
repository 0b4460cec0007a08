/*
 * Shows an order's skus, both those still to review and those already reviewed, as two tab pages,
 * and opens a sku's review form from a row. onCreateView builds the two-page adapter and titles
 * the tabs. It then observes both activity-scoped list models, turning each new list into rows
 * plus a load-state footer for unreviewedAdapter or reviewedAdapter. After that, fetch starts both
 * lists and the logistic review. The success page that follows a saved review also uses
 * createUnreviewedAdapter, and through it writeComment.
 */
package com.brimeto.android.ui.comment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.ui.trade.model.order.OrderType
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.model.OrderCommentDetail
import com.brimeto.ordercomment.writecomment.ui.OrderCommentReviewedSkuListFragment
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.AdapterFactory
import unnamed.AppEnvironment
import unnamed.BaseFragment
import unnamed.BindingInflater
import unnamed.BindingViewHolder4
import unnamed.BridgeRegistry
import unnamed.DataItem
import unnamed.ItemOrderCommentUnreviewedBinding
import unnamed.MetaData
import unnamed.MetaDataAdapter
import unnamed.OrderCommentListForOrder
import unnamed.OrderCommentTabBindingBase
import unnamed.QuadFunction
import unnamed.RemovableOrderCommentListModel
import unnamed.RenderedItemBuilder
import unnamed.ReviewArgs
import unnamed.createLoadMoreItem

/**
 * An order's review list: two pages (to review, reviewed) in a ViewPager2 under tabs, and the
 * logistic review entry above them. A row to review opens WriteSkuCommentFragment.
 */
class OrderCommentListFragment : BaseFragment() {

    /**
     * UNREVIEWED_PAGE and REVIEWED_PAGE are the page items' types and also their positions, since
     * they are submitted in that order. ROW and LOAD_STATE are the list adapters' item types,
     * shared with the success page, which adds HEADER as 2.
     */
    companion object {
        const val UNREVIEWED_PAGE = 0
        const val REVIEWED_PAGE = 1
        const val ROW = 0
        const val LOAD_STATE = 1

        /**
         * position picks the tab shown first: 0 for the list to review, 1 for the reviewed one.
         * orderType is stored by its name, which args turns back with OrderType.valueOf.
         */
        fun create(orderId: String, orderSn: String?, orderType: OrderType, position: Int): OrderCommentListFragment {
            return OrderCommentListFragment().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putString("order_sn", orderSn)
                    putString("order_type", orderType.name)
                    putInt("position", position)
                }
            }
        }

        fun getReviewedViewModelOf(fragment: OrderCommentListFragment) = fragment.reviewedViewModel
        fun getUnreviewedViewModelOf(fragment: OrderCommentListFragment) = fragment.unreviewedViewModel
        fun getReviewedAdapterOf(fragment: OrderCommentListFragment) = fragment.reviewedAdapter
        fun getUnreviewedAdapterOf(fragment: OrderCommentListFragment) = fragment.unreviewedAdapter

        /**
         * sameDetail and sameLoad answer false for any pair, while samePage compares page numbers,
         * so the page items are the only ones compared by value.
         */
        private fun sameDetail(old: OrderCommentDetail, new: OrderCommentDetail) = false
        private fun sameLoad(old: LiveData<*>, new: LiveData<*>) = false
        private fun samePage(old: Int, new: Int) = old == new
    }

    inner class ActionHandler {
        fun goBack() {
            activity?.onBackPressed()
        }

        fun showLogisticReview() {
            ReviewLogisticDialog.createDialog(args.orderId, args.orderSn, args.orderType)
                .showSafely(childFragmentManager, "ReviewLogisticDialog")
        }
    }

    private class Args(val orderId: String, val orderSn: String, val orderType: OrderType)

    /**
     * Missing values fall back instead of failing. A null orderSn passed to create is stored as
     * null, read back as null and becomes "". A missing order_type gives PHYSICAL_ORDER, while an
     * unknown name makes valueOf throw IllegalArgumentException.
     */
    private val args by lazy {
        Args(
            arguments?.getString("order_id") ?: "",
            arguments?.getString("order_sn") ?: "",
            OrderType.valueOf(arguments?.getString("order_type") ?: "PHYSICAL_ORDER")
        )
    }
    /**
     * One ReviewArgs creates all three models. The activity keeps one model per class, so the
     * factory runs only for a model not made yet, and an existing model keeps the order it was
     * made with.
     */
    private val factory by lazy { ReviewArgs(args.orderId, args.orderSn, args.orderType) }

    /** Shared with the host activity, as the write and reviewed pages use them. */
    private val viewModel: OrderCommentViewModel by activityViewModels { factory }
    private val unreviewedViewModel: RemovableOrderCommentListModel by activityViewModels { factory }
    private val reviewedViewModel: OrderCommentListForOrder by activityViewModels { factory }

    private val unreviewedAdapter: MetaDataAdapter by lazy { createUnreviewedAdapter(this) }

    /**
     * Reviewed rows use the reviewed cell factory with a binder that sets the detail, followed by
     * the same load-more footer type as the list to review.
     */
    private val reviewedAdapter: MetaDataAdapter by lazy {
        AdapterFactory.createFragmentAdapterFromArray(
            this,
            RenderedItemBuilder(
                ROW,
                OrderCommentReviewedSkuListFragment.SkuCellFactory(R.layout.item_order_comment_reviewed, null),
                QuadFunction<BindingViewHolder4<unnamed.ItemOrderCommentReviewedBinding>, MetaDataAdapter, Int, OrderCommentDetail, Unit> { holder, _, _, detail ->
                    holder.binding.setOrderCommentDetail(detail)
                    holder.binding.executePendingBindings()
                }
            ),
            createLoadMoreItem(LOAD_STATE, false)
        )
    }

    lateinit var binding: OrderCommentTabBindingBase

    override fun getLayoutResId() = R.layout.fragment_order_comment_list

    override fun getPageUrl() = "${BridgeRegistry.getInstance(AppEnvironment::class.java).getScheme()}://comment/order_sku_list"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderCommentTabBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setActionHandler(ActionHandler())
        binding.vp.adapter = AdapterFactory.createFragmentAdapterFromArray(
            this,
            RenderedItemBuilder<unnamed.UnreviewedListBinding, Int>(UNREVIEWED_PAGE,
                UnreviewedViewBuilder(R.layout.order_comment_unreview_list, null, this),
                QuadFunction { _, _, _, _ -> }),
            RenderedItemBuilder<unnamed.ReviewedListBinding, Int>(REVIEWED_PAGE,
                ReviewedViewBuilder(R.layout.order_comment_reviewed_list, null, this),
                QuadFunction { _, _, _, _ -> })
        ).apply {
            // Page 0 is submitted first so each page's position equals its constant, which the tab
            // titles and setCurrentItem rely on.
            submitList(listOf(DataItem(UNREVIEWED_PAGE, UNREVIEWED_PAGE, ::samePage), DataItem(REVIEWED_PAGE, REVIEWED_PAGE, ::samePage)))
        }
        // Attached after the adapter is set, since TabLayoutMediator needs one at attach time.
        // Position 0 gets the to-review title, and any other position gets the reviewed one.
        TabLayoutMediator(binding.tabLayout, binding.vp) { tab, position ->
            tab.setText(if (position == UNREVIEWED_PAGE) R.string.unreview else R.string.has_reviewed)
        }.attach()
        // false jumps without animation. A missing key makes getInt return 0, and null arguments
        // fall back to UNREVIEWED_PAGE, so both cases open the list to review.
        binding.vp.setCurrentItem(arguments?.getInt("position") ?: UNREVIEWED_PAGE, false)

        // The footer item carries the model's loadState LiveData itself, not a snapshot of its
        // value.
        unreviewedViewModel.getCommentsLiveData().observe(viewLifecycleOwner) {
            unreviewedAdapter.submitList(withLoadState(it, unreviewedViewModel.loadState))
        }
        reviewedViewModel.getCommentsLiveData().observe(viewLifecycleOwner) {
            reviewedAdapter.submitList(withLoadState(it, reviewedViewModel.loadState))
        }
        // The empty view follows the first page of the list to review.
        unreviewedViewModel.pageResult.observe(viewLifecycleOwner) {
            // A null result, or any status other than ERROR and SUCCESS, shows the waiting view.
            when (it?.status) {
                Status.ERROR -> binding.emptyView.showRetry()
                Status.SUCCESS -> binding.emptyView.hide()
                else -> binding.emptyView.showWaiting()
            }
        }
        // Keeps the load states observed, as loadMore reads their values.
        unreviewedViewModel.loadState.observe(viewLifecycleOwner) { _: LoadState? -> }
        reviewedViewModel.loadState.observe(viewLifecycleOwner) { _: LoadState? -> }
        // Retry repeats all three loads, including the reviewed list and the logistic review,
        // which the empty view does not follow.
        binding.emptyView.setOnRetryListener { fetch() }
        fetch()
        return binding.root
    }

    private fun fetch() {
        unreviewedViewModel.initFetchOrderComment()
        reviewedViewModel.initFetchOrderComment()
        viewModel.fetchLogisticReview()
    }

    /** The rows, then the load-state footer; an empty list shows no footer. */
    private fun withLoadState(list: List<OrderCommentDetail>, loadState: LiveData<LoadState?>): List<DataItem<*>>? {
        if (list.isEmpty()) return null
        // Three details become four items: three ROW items, one per detail, then one LOAD_STATE
        // item holding the loadState LiveData.
        return list.map { DataItem(ROW, it, ::sameDetail) } + DataItem(LOAD_STATE, loadState, ::sameLoad)
    }
}

/**
 * The rows to review (item_order_comment_unreviewed: the sku's title), each opening
 * WriteSkuCommentFragment for its sku, then the load-state footer; [header] adds a header row type.
 */
fun createUnreviewedAdapter(fragment: Fragment, vararg header: MetaData<*, *>): MetaDataAdapter {
    // The caller's header builders are spread in first, so one adapter renders their types beside
    // ROW and LOAD_STATE. The review list passes none, and the success page passes HEADER.
    return AdapterFactory.createFragmentAdapterFromArray(
        fragment,
        *header,
        RenderedItemBuilder<ItemOrderCommentUnreviewedBinding, OrderCommentDetail>(
            OrderCommentListFragment.ROW,
            { _, parent, inflater, _ ->
                BindingViewHolder4(BindingInflater.inflate<ItemOrderCommentUnreviewedBinding>(
                    inflater, R.layout.item_order_comment_unreviewed, parent, false)!!)
            },
            QuadFunction<BindingViewHolder4<ItemOrderCommentUnreviewedBinding>, MetaDataAdapter, Int, OrderCommentDetail, Unit> { holder, _, _, detail ->
                holder.binding.root.findViewById<TextView>(R.id.tv_title)?.text = detail.skuDetail.skuTitle
                // Each bind sets a new listener holding that bind's detail, so a recycled row
                // opens the sku it now shows. A layout without tv_title just leaves the title
                // unset.
                holder.binding.root.setOnClickListener { writeComment(fragment, detail) }
            }
        ),
        createLoadMoreItem(OrderCommentListFragment.LOAD_STATE, false)
    )
}

/** Opens the review form of one sku above [fragment], which Back shows again. */
fun writeComment(fragment: Fragment, detail: OrderCommentDetail) {
    // Using add with hide instead of replace keeps the list's view and state while the form shows,
    // and the back stack entry undoes both on Back. The form goes into fl_root of the fragment's
    // parent manager under WriteSkuCommentFragment.TAG.
    fragment.parentFragmentManager.beginTransaction()
        .add(R.id.fl_root, WriteSkuCommentFragment.newInstance(detail), WriteSkuCommentFragment.TAG)
        .hide(fragment)
        .addToBackStack(null)
        .commit()
}
