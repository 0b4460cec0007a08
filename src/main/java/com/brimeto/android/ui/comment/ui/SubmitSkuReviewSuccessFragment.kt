/*
 * Confirms a saved sku review and lists the order's skus that are still to review, each opening
 * its form through createUnreviewedAdapter. That adapter gets one extra HEADER row type here. Each
 * time the shared list model publishes, a header item carrying the saved detail is submitted, then
 * the rows, then a load-state footer. The model is scoped to the activity, so it is the review
 * list's own instance when one already exists.
 */
package com.brimeto.android.ui.comment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.ui.trade.model.order.OrderType
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.model.OrderCommentDetail
import unnamed.BaseFragment
import unnamed.BindingInflater
import unnamed.BindingViewHolder4
import unnamed.DataItem
import unnamed.ItemSubmitSkuReviewHeaderBinding
import unnamed.OrderCommentItem
import unnamed.QuadFunction
import unnamed.RemovableOrderCommentListModel
import unnamed.RenderedItemBuilder
import unnamed.ReviewArgs
import unnamed.SubmitSkuReviewSuccessFragmentBinding

/**
 * Shown after one sku's review is saved (WriteSkuCommentFragment): a header, then the order's skus
 * still to review, each opening its review form; Back returns to the review list.
 */
class SubmitSkuReviewSuccessFragment : BaseFragment() {

    companion object {
        /**
         * HEADER is 2 so it stays apart from ROW (0) and LOAD_STATE (1), the types this adapter
         * shares with the review list.
         */
        const val HEADER = 2

        fun newInstance(
            orderDetail: OrderCommentDetail,
            contactDisabled: Boolean,
            contactUrl: String?,
            contactText: String?,
            desc: String?
        ): SubmitSkuReviewSuccessFragment {
            return SubmitSkuReviewSuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("order_comment_detail", orderDetail)
                    putBoolean("contact_disabled", contactDisabled)
                    putString("contactUrl", contactUrl)
                    putString("contactText", contactText)
                    putString("desc", desc)
                }
            }
        }

        /**
         * Answers false for any pair, for the header, the rows and the footer alike.
         */
        private fun same(old: Any, new: Any) = false
    }

    inner class BackClickHandler {
        fun onBackClick() {
            activity?.onBackPressed()
        }
    }

    /**
     * With no arguments or no parcel, an empty OrderCommentDetail is used, so the page still
     * builds.
     */
    private val detail by lazy { arguments?.getParcelable<OrderCommentDetail>("order_comment_detail") ?: OrderCommentDetail() }

    /** The list of skus to review that the host activity shares with the review list. */
    private val presenter: RemovableOrderCommentListModel by activityViewModels {
        // The factory runs only when the activity has no such model yet. Otherwise the existing
        // instance, made for the review list's order, is returned and these values go unused.
        ReviewArgs(detail.orderId, null, OrderType.PHYSICAL_ORDER)
    }

    private val adapter by lazy {
        createUnreviewedAdapter(
            this,
            RenderedItemBuilder<ItemSubmitSkuReviewHeaderBinding, Any>(HEADER,
                { _, parent, inflater, _ ->
                    BindingViewHolder4(BindingInflater.inflate<ItemSubmitSkuReviewHeaderBinding>(
                        inflater, R.layout.item_submit_sku_review_header, parent, false)!!)
                },
                QuadFunction { _, _, _, _ -> })
        )
    }

    override fun getLayoutResId() = R.layout.submit_sku_review_success_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SubmitSkuReviewSuccessFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setCallback(BackClickHandler())
        // A review that needs no after-sale contact is a positive one.
        binding.setViewModel(OrderCommentItem(detail, arguments?.getBoolean("contact_disabled") == true))
        binding.setPresenter(presenter)
        binding.rv.adapter = adapter
        // Unlike the review list, an empty list still submits the header and the footer, so the
        // header shows even when no sku is left.
        presenter.getCommentsLiveData().observe(viewLifecycleOwner) { list ->
            adapter.submitList(listOf<DataItem<*>>(DataItem(HEADER, detail, ::same)) +
                list.map { DataItem(OrderCommentListFragment.ROW, it, ::same) } +
                DataItem(OrderCommentListFragment.LOAD_STATE, presenter.loadState as LiveData<LoadState?>, ::same))
        }
        return binding.root
    }
}
