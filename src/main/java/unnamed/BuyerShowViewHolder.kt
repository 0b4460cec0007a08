/*
 * Shows a product's reviews in one reusable section: text reviews are inflated one by one into a
 * container, while photos and videos feed a recycler backed by a two-type adapter. bindComments is
 * the entry point. It skips the very same bundle instance, lets bindReviewList store the bundle
 * and toggle the empty state, sizes the recycler, then submits video cells, image cells and an
 * optional view-more cell. A tap on either cell type opens the shop comments screen through
 * openShopComments, which reads shop and item ids from the hosting activity's view model. A tap on
 * the content area goes to the supplied listener instead, so the holder's context must be that
 * activity.
 */
package unnamed

import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.comment.GoodsReviewMetaInfo
import com.brimeto.android.model.comment.UICommentPhoto
import com.brimeto.android.model.item.ItemCommentBundle
import com.brimeto.android.ui.comment.ShopCommentActivity
import com.brimeto.android.ui.home.ItemDetailBinder
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.base.utils.appendWithSpans

class BuyerShowViewHolder(
    view: View,
) : BindingViewHolder7<BuyerShowSectionBinding>(view) {

    /**
     * Scoped to the hosting activity's ViewModelStore, so this is the same instance the activity
     * sees; the cast throws ClassCastException if itemView.context is not a ComponentActivity.
     */
    private val viewModel: ItemDetailActivityViewModel by ViewModelLazy(
        ItemDetailActivityViewModel::class,
        { (itemView.context as ComponentActivity).viewModelStore },
        { (itemView.context as ComponentActivity).defaultViewModelProviderFactory },
    )

    /**
     * Built on first use in bindComments, so the FragmentActivity cast and builder setup run once
     * per holder, and each later bind reuses this adapter.
     */
    private val buyerShowAdapter by lazy { createAdapter(view, this) }

    init {
        // Added once at construction, because adding it while binding would stack one more
        // decoration, with its extra spacing, on every rebind.
        binding.recyclerLayout.recyclerView.addItemDecoration(
            GridSpacingDecoration3(
                AppContext.isRtl(), spacing = 2f, spacingList = Rect(12, 0, 12, 0),
            )
        )
        // A fixed size fits here because the recycler's height comes from the ratio set in
        // bindComments, not from its items.
        binding.recyclerLayout.recyclerView.setHasFixedSize(true)
    }

    fun bindComments(comments: ItemCommentBundle, listener: ShopTagListener?) {
        // This compares identity, not equality: only the very same bundle object short-circuits.
        // Because bindReviewList stores the bundle in the binding, binding an unchanged bundle
        // again does no work.
        if (binding.getBundle() != null && comments === binding.getBundle()) {
            return
        }

        bindReviewList(comments, listener)

        val recyclerLayoutView = binding.recyclerLayout

        // Example: a 1080px screen where 28dp is 84px gives (1080 - 84) / 4.5 = 221.3, truncated
        // to 221. The ratio "h,1080:221" then makes the height 221/1080 of the width, so a
        // screen-wide recycler is exactly one item tall.
        val itemWidth = ((ScreenUtils2.screenWidth() - DensityUtils2.dp(28f)) / 4.5).toInt()
        val lp = recyclerLayoutView.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = "h," + ScreenUtils2.screenWidth() + ":" + itemWidth

        recyclerLayoutView.recyclerView.adapter = buyerShowAdapter

        // Display order is video covers first, then images, then a trailing view-more cell; both
        // photo kinds share the BUYER_SHOW type and differ only in the flag passed to
        // UICommentPhoto.
        val list = mutableListOf<DataItem<*>>()

        list.addAll(
            comments.buyerShow?.supportVideos?.map {
                // A null video entry or null cover becomes an empty string rather than being
                // dropped, so each entry still yields a cell.
                DataItem(BuyerShowViewHolder.BUYER_SHOW, UICommentPhoto(it?.cover ?: "", true))
            } ?: listOf()
        )

        list.addAll(
            comments.buyerShow?.images?.map {
                DataItem(BuyerShowViewHolder.BUYER_SHOW, UICommentPhoto(it ?: ""))
            } ?: listOf()
        )
        // Only the exact string "1" adds the view-more cell; null or any other value leaves it
        // out.
        if (comments.buyerShow?.haveViewMore == "1") {
            list.add(DataItem(BuyerShowViewHolder.VIEW_MORE, ""))
        }

        buyerShowAdapter.submitList(list)
    }


    /**
     * Registers one builder per view type. The BUYER_SHOW and VIEW_MORE keys must match the types
     * put on DataItems in bindComments, and owner lets cell clicks call back into this holder.
     */
    private fun createAdapter(
        view: View,
        owner: BuyerShowViewHolder,
    ): MetaDataAdapter {
        val host = view.context as FragmentActivity
        val buyerShowBuilder = RenderedItemBuilder<BindingViewHolder4<ItemBuyerShowBinding>>(
            BUYER_SHOW,
            cellFactory = BuyerShowCellFactory(
                R.layout.item_item_detail_item_buyer_show,
                AdapterFactory.createBinder { adapter, holder ->
                    createBuyerShowClickBinder(owner, adapter, holder)
                }),
            BindingHelpers.itemBinder<ItemBuyerShowBinding> {}
        )

        val viewMoreBuilder = RenderedItemBuilder<BindingViewHolder4<ViewMoreItemBinding>>(
            VIEW_MORE, cellFactory = ViewMoreCellFactory(
                R.layout.item_item_detail_item_buyer_show_view_more,
                AdapterFactory.createBinder { adapter, holder ->
                    createViewMoreClickBinder(owner, adapter, holder)
                })
        )
        return AdapterFactory.createActivityAdapterFromArray(
            host,
            buyerShowBuilder,
            viewMoreBuilder,
        )
    }

    /**
     * A missing item detail or item info gives empty-string ids instead of skipping the launch.
     */
    fun openShopComments() {
        ShopCommentActivity.start(
            itemView.context,
            viewModel.currentItemDetail?.itemDetail?.shop_id ?: "",
            viewModel.currentItemInfo?.id ?: "", null, true
        )
    }

    /**
     * Both visibilities are reset first because holders are reused. A bundle with no text reviews
     * and no images shows only the empty view and binds nothing else, even if it has videos.
     */
    fun bindReviewList(
        bundle: ItemCommentBundle,
        listener: ShopTagListener?,
    ) {
        binding.apply {
            this.setBundle(bundle)
            emptyView.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
            if (bundle.comment?.details.isNullOrEmpty() && bundle.buyerShow?.images.isNullOrEmpty()) {
                emptyView.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                return
            }
            if (bundle.comment?.details.isNullOrEmpty() && bundle.buyerShow?.images.isNullOrEmpty()) {
                gone(tipView)
            } else {
                visible(tipView)
            }
            val stat = bundle.stat
            // The click captures this bundle's stat; with a null listener the tap does nothing.
            contentLayout.setOnClickListener { onViewMoreClick(listener, stat, this@BuyerShowViewHolder, it) }

            commentContainer.apply {
                // Cleared on every bind so a reused holder does not append a second copy of the
                // reviews.
                removeAllViews()

                bundle.comment?.details?.forEach {
                    // The parent is passed only so layout params resolve; the view is attached
                    // once, by addView below.
                    val listItemBinding = DataBindingUtil.inflate<ExternalReviewCellBinding>(
                        layoutInflaterOf(this), R.layout.item_external_review_cell, commentContainer, false
                    )
                    listItemBinding.detail = it

                    ItemDetailBinder.bindCommentDetail(it, listItemBinding.header)

                    // review text followed by its tags: "#first · second · ..."
                    val content = SpannableStringBuilder().appendWithSpans(it?.content)
                    // For content "Great" and tags [soft, warm] this yields "Great#soft · warm",
                    // with the markers and tags in grey; a null tag list appends nothing.
                    it?.tagName?.forEachIndexed { index, tag ->
                        if (index > 0) {
                            content.appendWithSpans(" \u00b7 ", ForegroundColorSpan(Color.parseColor("#FF999999")))
                        } else {
                            content.appendWithSpans("#", ForegroundColorSpan(Color.parseColor("#FF999999")))
                        }
                        content.appendWithSpans(tag, ForegroundColorSpan(Color.parseColor("#FF999999")))
                    }
                    listItemBinding.contentView.text = content
                    commentContainer.addView(listItemBinding.root)
                }
            }
        }
    }


    /**
     * Each invoke builds a fresh BuyerShowCellCreator and delegates to it, so no state carries
     * over between cell creations.
     */
    internal class BuyerShowCellFactory(
        private val layoutId: Int,
        private val binder: BindingFactory?,
    ) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemBuyerShowBinding>> {

        /**
         * Inflates the cell and uses the DataBindingComponent only when one is given; the !!
         * throws if inflation returns null.
         */
        internal class BuyerShowCellCreator(
            private val layoutId: Int,
            private val binder: BindingFactory?,
        ) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemBuyerShowBinding>> {
            override fun invoke(
                adapter: MetaDataAdapter,
                parent: ViewGroup,
                inflater: LayoutInflater,
                component: DataBindingComponent?,
            ): BindingViewHolder4<ItemBuyerShowBinding> {
                val binding = if (component != null) {
                    BindingViewHolder4(
                        DataBindingUtil.inflate<ItemBuyerShowBinding>(
                            inflater,
                            layoutId,
                            parent,
                            false,
                            component
                        )!!
                    )
                } else {
                    BindingViewHolder4(
                        DataBindingUtil.inflate<ItemBuyerShowBinding>(
                            inflater,
                            layoutId,
                            parent,
                            false
                        )!!
                    )
                }

                // With a binder factory, the created binder is linked to the adapter and the
                // holder and exposed to the layout as its binder variable; without one, the cell
                // gets no click handling.
                binder?.createBinder(adapter, binding)?.also { viewBinder ->
                    viewBinder.attachAdapter(adapter)
                    viewBinder.attachHolder(binding)
                    binding.binding.setVariable(BindingConstants.binder, viewBinder)
                }

                (adapter as? FragmentInflaterHost)?.let {
                    binding.binding.lifecycleOwner = it.fragment
                }

                (adapter as? ActivityMetaDataAdapter)?.let {
                    // This runs after the fragment check, so when both casts succeed the activity
                    // becomes the lifecycle owner.
                    binding.binding.lifecycleOwner = it.activity
                }

                binding.binding
                // Flushes the bindings now so the returned holder already reflects its binder and
                // lifecycle owner.
                binding.binding.executePendingBindings()
                return binding
            }

        }

        override fun invoke(
            adapter: MetaDataAdapter,
            parent: ViewGroup,
            inflater: LayoutInflater,
            component: DataBindingComponent?,
        ): BindingViewHolder4<ItemBuyerShowBinding> {
            return BuyerShowCellCreator(layoutId, binder).invoke(adapter, parent, inflater, component)

        }

    }

    /**
     * Follows the same creation steps as BuyerShowCellFactory, but for the view-more layout's
     * binding type.
     */
    internal class ViewMoreCellFactory(
        private val layoutId: Int,
        private val binder: BindingFactory?,
    ) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewMoreItemBinding>> {

        internal class ViewMoreCellCreator(
            private val layoutId: Int,
            private val binder: BindingFactory?,
        ) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewMoreItemBinding>> {
            override fun invoke(
                adapter: MetaDataAdapter,
                parent: ViewGroup,
                inflater: LayoutInflater,
                component: DataBindingComponent?,
            ): BindingViewHolder4<ViewMoreItemBinding> {
                val binding = if (component != null) {
                    BindingViewHolder4(
                        DataBindingUtil.inflate<ViewMoreItemBinding>(
                            inflater,
                            layoutId,
                            parent,
                            false,
                            component
                        )!!
                    )
                } else {
                    BindingViewHolder4(
                        DataBindingUtil.inflate<ViewMoreItemBinding>(
                            inflater,
                            layoutId,
                            parent,
                            false
                        )!!
                    )
                }

                binder?.createBinder(adapter, binding)?.also { viewBinder ->
                    viewBinder.attachAdapter(adapter)
                    viewBinder.attachHolder(binding)
                    binding.binding.setVariable(BindingConstants.binder, viewBinder)
                }

                (adapter as? FragmentInflaterHost)?.let {
                    binding.binding.lifecycleOwner = it.fragment
                }

                (adapter as? ActivityMetaDataAdapter)?.let {
                    binding.binding.lifecycleOwner = it.activity
                }

                binding.binding
                binding.binding.executePendingBindings()
                return binding
            }

        }

        override fun invoke(
            adapter: MetaDataAdapter,
            parent: ViewGroup,
            inflater: LayoutInflater,
            component: DataBindingComponent?,
        ): BindingViewHolder4<ViewMoreItemBinding> {
            return ViewMoreCellCreator(layoutId, binder).invoke(adapter, parent, inflater, component)

        }

    }

    /**
     * These are view-type keys shared by the DataItems in bindComments and the builders in
     * createAdapter.
     */
    companion object {
        private const val BUYER_SHOW = 0
        private const val VIEW_MORE = 1

        /**
         * The adapter and holder are ignored, so every photo or video cell opens the same shop
         * comments screen.
         */
        fun createBuyerShowClickBinder(
            owner: BuyerShowViewHolder,
            adapter: RecyclerView.Adapter<*>,
            holder: BindingViewHolder4<*>,
        ): ItemBinder {
            return ClickActionHolder<ItemBuyerShowBinding> { _, _ ->
                owner.openShopComments()
            }
        }

        fun createViewMoreClickBinder(
            owner: BuyerShowViewHolder,
            adapter: RecyclerView.Adapter<*>,
            holder: BindingViewHolder4<*>,
        ): ItemBinder {
            return ClickActionHolder<ViewMoreItemBinding> { _, _ ->
                owner.openShopComments()
            }
        }

        /**
         * Does nothing without a listener. Otherwise it forwards the bundle's tag list with index
         * -1 and records a review-click trace, which needs the context to be the app's base
         * activity class.
         */
        private fun onViewMoreClick(listener: ShopTagListener?, info: GoodsReviewMetaInfo?, owner: BuyerShowViewHolder, view: View) {
            if (listener != null) {
                listener.onTagsSelected(info?.commentTagList, -1)
                ItemDetailBinder.traceReviewClick(owner.itemView.context as FordealBaseActivity, "3", "")
            }
        }
    }
}
