/*
 * Shows a shop's or item's reviews in one RecyclerView: a header row with tags, good-rate
 * percentages and a fold toggle, then comment rows, then either a notice plus a
 * folded-default-comments row or a load-state footer. The ViewModel is built from the shop, item
 * and tag ids in the arguments; onActivityCreated starts the first fetch and the recommend
 * request, and every change to its items rebuilds the adapter list. Paging is triggered by
 * scrolling, by touches, and by a delayed call while fewer than 20 items are loaded. Comment rows
 * handle buy clicks and like toggles, and each bound comment with an id is collected so onDestroy
 * can report what was shown.
 */
package com.brimeto.android.ui.comment.ui

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.model.item.CommentSkuInfo
import com.brimeto.android.model.item.ShopCommentDetail
import com.brimeto.android.model.item.ShopTagAndGoodRate
import com.brimeto.android.ui.home.bindCommentHeader
import com.brimeto.android.util.Navigator
import com.brimeto.base.utils.appendWithSpans
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import androidx.core.view.children
import unnamed.BaseFragment
import unnamed.BindingListAdapter
import androidx.lifecycle.MutableLiveData
import unnamed.AdapterFactory.createBinder
import unnamed.AdapterFactory.createFragmentAdapterFromArray
import unnamed.BindingHelpers
import unnamed.ClickActionHolder
import unnamed.CommentJsonSerializer
import unnamed.CommentViewHelper
import unnamed.DataItem
import unnamed.ItemShopCommentAllReviewsTagBinding
import unnamed.ShopCommentBinding
import unnamed.ItemTagPercentBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.RenderedItemBuilder
import unnamed.Router
import unnamed.ShopCommentFragmentBinding
import unnamed.SpacingItemDecoration
import unnamed.UITagPercent
import unnamed.UITagPercentMapper
import unnamed.ViewHolderCreator
import unnamed.ViewModelFactory
import unnamed.BindingViewHolder4
import unnamed.bindingListAdapter
import unnamed.createLoadMoreItem
import unnamed.isRtlLayout
import androidx.lifecycle.viewModelScope

class ShopCommentFragment: BaseFragment() {

    companion object {
        const val ARG_SHOP_ID = "shop_id"
        const val ARG_ITEM_ID = "item_id"
        const val ARG_TAG_ID = "tag_id"
        const val ARG_IS_ORIGIN_ITEM = "isOriginItem"

        /**
         * The three strings are read back with "" fallbacks by the ViewModel factory, and the
         * boolean becomes filterEnabled in onCreate.
         */
        fun newInstance(shopId: String, itemId: String, tagId: String, originItemTag: Boolean = false) = ShopCommentFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SHOP_ID, shopId)
                putString(ARG_ITEM_ID, itemId)
                putString(ARG_TAG_ID, tagId)
                putBoolean(ARG_IS_ORIGIN_ITEM, originItemTag)
            }
        }
    }

    private lateinit var binding: ShopCommentFragmentBinding
    /**
     * Keyed by itemCommentId; an entry exists while a like toggle for that comment is running, so
     * further taps on the same vote view are ignored until the launched job removes it.
     */
    internal val loadingJobs = mutableMapOf<String, Job>()
    /**
     * Records header bindings that already observe shopRecommend, so rebinding the same holder
     * does not add a second observer; weak keys let discarded bindings be collected.
     */
    private val recommendObserved = WeakHashMap<ItemShopCommentAllReviewsTagBinding, Boolean>()

    internal val commentClickSubject = MutableLiveData<String>()

    /**
     * View types are 0 for the tag header, 1 for a comment, 2 for a notice holding an Int, 3 for
     * folded default comments holding a String, plus the load-more item; observeViewModel appends
     * either types 2 and 3 or a type -100 item after the comments.
     */
    private val adapter = lazy {
        createFragmentAdapterFromArray(
            this,
            RenderedItemBuilder<ViewDataBinding, ShopTagAndGoodRate>(
                0,
                ViewHolderCreator(
                    R.layout.item_shop_comment_all_reviews_tag,
                    createBinder { _, _ ->
                        ClickActionHolder<ViewDataBinding> { click, view ->
                            if (view.id == (click.holder.binding as ItemShopCommentAllReviewsTagBinding).expandView.id) {
                                // Fold state lives on the ViewModel rather than the row, so
                                // notifyItemChanged re-runs the binder below, which reads it back
                                // into the binding.
                                viewModelValue.fold = !viewModelValue.fold
                                click.adapter.notifyItemChanged(click.holder.layoutPosition)
                            }
                        }
                    }
                ),
                QuadFunction { holder, _, _, tagAndGoodRate ->
                    val itemBinding = holder.binding as ItemShopCommentAllReviewsTagBinding
                    itemBinding.tagAndGoodRate = tagAndGoodRate
                    itemBinding.fold = viewModelValue.fold
                    // put returns null only the first time this binding is seen, so each binding
                    // gets at most one observer.
                    if (recommendObserved.put(itemBinding, true) == null) {
                        viewModelValue.shopRecommend.observe(viewLifecycleOwner) { recommend ->
                            itemBinding.shopRecommend = recommend
                        }
                    }
                    // The chosen index is mapped back into shopTagList; an index with no tag sends
                    // an empty tag id.
                    itemBinding.tagLayout.setOnSelectTagListener { index ->
                        viewModelValue.updateTag(itemBinding.tagAndGoodRate?.shopTagList?.getOrNull(index)?.commentTagId ?: "")
                    }
                    // The preselected tag is the one whose commentTagId equals the ViewModel's
                    // current tagId, or null when none matches.
                    itemBinding.tagLayout.setData(
                        itemBinding.tagAndGoodRate?.shopTagList,
                        viewModelValue.tagId.value?.let { tagId ->
                            itemBinding.tagAndGoodRate?.shopTagList?.firstOrNull { it.commentTagId == tagId }
                        }
                    )
                    // Posted so the flex layout has already split the tags into lines. With more
                    // than 3 lines and fold on, every child from the first view of the fourth line
                    // onward is removed; for example, 20 tags whose fourth line starts at child 12
                    // lose 8 views and keep 12.
                    itemBinding.tagLayout.post {
                        val flexLines = itemBinding.tagLayout.flexLines
                        // 标签超过3行时显示展开按钮，折叠状态下只保留前3行
                        val overflow = !flexLines.isNullOrEmpty() && flexLines.size > 3
                        itemBinding.expandView.visibility = if (overflow) View.VISIBLE else View.GONE
                        if (overflow && itemBinding.fold) {
                            val firstIndex = flexLines[3].firstIndex
                            itemBinding.tagLayout.removeViews(firstIndex, itemBinding.tagLayout.childCount - firstIndex)
                            binding.rv.scrollToPosition(0)
                        }
                    }
                    // Every header row shares one percent adapter, and each bind resubmits the
                    // mapped percentage list to it.
                    itemBinding.percentList.adapter = tagPercentAdapterValue
                    tagPercentAdapterValue.submitList(UITagPercentMapper.map(itemBinding.tagAndGoodRate?.percentageList?.toList()))
                }
            ),
            RenderedItemBuilder<ViewDataBinding, ShopCommentDetail>(
                1,
                ViewHolderCreator(
                    R.layout.item_shop_reviews_comment,
                    createBinder { _, _ ->
                        ClickActionHolder<ViewDataBinding> { click, view ->
                            val id = view.id
                            val rowBinding = click.holder.binding as ShopCommentBinding
                            // Either the sku layout or the cl_sku view starts a purchase, but only
                            // when itemStatus is "1"; any other status does nothing.
                            if (id == rowBinding.skuLayout.id || id == R.id.cl_sku) {
                                val skuInfo = rowBinding.shopComment?.skuInfo
                                if (skuInfo?.itemStatus == "1") {
                                    onBuyClick(skuInfo)
                                }
                            } else if (id == rowBinding.voteInclude.root.id) {
                                rowBinding.shopComment?.let { detail ->
                                    val itemCommentId = detail.itemCommentId
                                    // A toggle starts only for a comment with an id and no toggle
                                    // already running for that id.
                                    if (itemCommentId != null && loadingJobs[itemCommentId] == null) {
                                        // Launched in the ViewModel's scope, so the job is not
                                        // tied to the fragment's view; the map entry is cleared
                                        // after toggleLike returns.
                                        loadingJobs[itemCommentId] = viewModelValue.viewModelScope.launch {
                                            toggleLike(detail, itemCommentId, this@ShopCommentFragment, detail)
                                            loadingJobs.remove(itemCommentId)
                                        }
                                    }
                                }
                            }
                        }
                    }
                ),
                QuadFunction { holder, _, position, detail ->
                    val itemBinding = holder.binding as ShopCommentBinding
                    itemBinding.shopComment = detail
                    itemBinding.position = position
                    val builder = StringBuilder()
                    // Tag names become one grey suffix after the content: ["a", "b"] gives "#a ·
                    // b", and no tags give an empty suffix.
                    if (!itemBinding.shopComment?.tagName.isNullOrEmpty()) {
                        itemBinding.shopComment?.tagName?.forEachIndexed { index, tag ->
                            if (index > 0) {
                                builder.append(" \u00b7 ")
                            } else {
                                builder.append("#")
                            }
                            builder.append(tag)
                        }
                    }
                    val text = SpannableStringBuilder()
                        .appendWithSpans(itemBinding.shopComment?.content)
                        .appendWithSpans(builder.toString(), ForegroundColorSpan(Color.parseColor("#FF999999")))
                    // The content view is hidden only when both the content and the tag suffix are
                    // empty.
                    if (text.isEmpty()) {
                        itemBinding.tvContent.visibility = View.GONE
                    } else {
                        itemBinding.tvContent.visibility = View.VISIBLE
                        itemBinding.tvContent.text = text
                    }
                    CommentViewHelper.populatePhotos(itemBinding.shopComment, itemBinding.flexPhoto, PhotoClickListener(this@ShopCommentFragment))
                    CommentViewHelper.populateSpecs(
                        itemBinding.flexSku,
                        itemBinding.shopComment?.skus,
                        itemBinding.shopComment?.height,
                        itemBinding.shopComment?.weight,
                        itemBinding.shopComment?.beforeText
                    )
                    bindCommentHeader(itemBinding.shopComment, itemBinding.userInfoInclude)
                    // The like animation is set straight to its end or start frame from liked,
                    // without playing.
                    itemBinding.voteInclude.animationView.progress = if (itemBinding.shopComment?.liked == true) 1f else 0f
                    // Binding a row at position 20 or beyond shows the up-to-top button; the
                    // scroll listener uses a first visible position above 20 instead.
                    binding.upTopIv.visibility = if (itemBinding.position >= 20) View.VISIBLE else View.GONE
                    // Only comments with a non-blank id are counted; because exposedDetails is a
                    // set, an equal comment bound again is not added twice.
                    itemBinding.shopComment?.takeIf { !it.itemCommentId.isNullOrBlank() }?.let {
                        exposedDetails.add(it)
                    }
                }
            ),
            RenderedItemBuilder<ViewDataBinding, Int>(2, ViewHolderCreator(R.layout.item_shop_reviews_notice, null)),
            RenderedItemBuilder<ViewDataBinding, String>(3, ViewHolderCreator(R.layout.item_all_reviews_default_comment_fold, null)),
            createLoadMoreItem()
        )
    }
    private val tagPercentAdapter = lazy {
        bindingListAdapter<UITagPercent, ItemTagPercentBinding>(R.layout.item_tag_percent)
    }
    internal val adapterValue: MetaDataAdapter get() = adapter.value
    val tagPercentAdapterValue: BindingListAdapter<UITagPercent, ItemTagPercentBinding> get() = tagPercentAdapter.value

    // 用于保存当期store页面已经被曝光了的评论信息
    private val exposedDetails = mutableSetOf<CommentDetailInfo>()
    /**
     * Missing arguments fall back to empty ids.
     */
    private val viewModel = viewModels<ShopCommentViewModel> {
        ViewModelFactory {
            ShopCommentViewModel(
                arguments?.getString(ARG_SHOP_ID) ?: "",
                arguments?.getString(ARG_ITEM_ID) ?: "",
                arguments?.getString(ARG_TAG_ID) ?: ""
            )
        }
    }
    val viewModelValue: ShopCommentViewModel get() = viewModel.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelValue.fetchInitData()
        viewModelValue.requestShopRecommend()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing flag reads as false.
        viewModelValue.filterEnabled = arguments?.getBoolean(ARG_IS_ORIGIN_ITEM) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopCommentFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModelValue
            // The view lifecycle owner keeps data binding updates from outliving the view.
            it.lifecycleOwner = viewLifecycleOwner
            it.back.setOnClickListener { activity?.onBackPressed() }
            it.upTopIv.setOnClickListener {
                scrollToTop()
            }
            it.retry.setOnRetryListener {
                viewModelValue.fetchInitData()
            }
            it.refresh.setOnRefreshListener {
                viewModelValue.fetchInitData()
            }
            it.rv.adapter = adapterValue
            // Rows after position 0 get 4.5f spacing with 12-unit side insets; the next decoration
            // gives only the header at position 0 4f spacing with no insets.
            it.rv.addItemDecoration(SpacingItemDecoration(requireActivity().isRtlLayout(), { _, position -> position > 0 }, 4.5f, Rect(12, 0, 12, 0)))
            it.rv.addItemDecoration(SpacingItemDecoration(requireActivity().isRtlLayout(), { _, position -> position == 0 }, 4f, Rect(0, 0, 0, 0)))

            it.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The layout position of the first attached child stands for the first visible
                    // row; it is 0 when nothing is attached.
                    val firstVisiblePosition = recyclerView.children.firstOrNull()
                        ?.let { view -> recyclerView.findContainingViewHolder(view) }?.layoutPosition ?: 0
                    binding.upTopIv.visibility = if (firstVisiblePosition <= 20) View.GONE else View.VISIBLE
                    loadMoreIfNeeded(recyclerView)
                }
            })

            // Returning false leaves the touch unconsumed, so the list still scrolls; the paging
            // check runs on every touch event.
            it.rv.setOnTouchListener { _, _ ->
                loadMoreIfNeeded(binding.rv)
                false
            }

            // The default title stays unless the ViewModel reports a shop review.
            if (viewModelValue.isShopReview) {
                it.title.text = getString(R.string.review_shop_title)
            }
        }
        observeViewModel()
        return binding.root
    }

    fun observeViewModel() {
        viewModelValue.items.observe(viewLifecycleOwner) { list ->
            val items = list.toMutableList()
            val totalCount = viewModelValue.totalCount ?: 0
            val realCount = viewModelValue.realCount ?: 0
            val commentCount = list.count { it.viewType == 1 }
            // If realCount lies from commentCount + 1 through totalCount, the footer is replaced
            // by a notice with the number of comments not listed and a fold row with defaultCount.
            // For example, totalCount 50, realCount 30 and 25 comment rows give a notice of 5; any
            // other case appends the load-state item.
            if (realCount in (commentCount + 1)..totalCount) {
                items.add(DataItem(2, realCount - commentCount))
                items.add(DataItem(3, viewModelValue.defaultCount))
            } else {
                items.add(DataItem(-100, viewModelValue.loadState))
            }
            adapterValue.submitList(items)
            // list.size counts every item, header included. Each update with fewer than 20 items
            // and totalCount at most 400 schedules loadMore after 500 ms, so small lists keep
            // paging on their own.
            if (list.size < 20 && (viewModelValue.totalCount ?: 0) <= 400) {
                binding.root.postDelayed({ viewModelValue.loadMore() }, 500L)
            }
        }
        // The pull-to-refresh indicator stops on any state other than LOADING.
        viewModelValue.loadState.observe(viewLifecycleOwner) { state ->
            if (state != LoadState.LOADING) {
                binding.refresh.completeRefresh()
            }
        }
    }

    private fun scrollToTop() {
        binding.rv.scrollToPosition(0)
    }

    /**
     * Loads when the last attached child sits within the last 10 positions: with 40 items,
     * position 31 loads because 31 > 30. With no attached children the position is 0, so a list of
     * 5 items loads since 0 > -5.
     */
    fun loadMoreIfNeeded(recyclerView: RecyclerView) {
        val lastVisiblePosition = recyclerView.children.lastOrNull()
            ?.let { recyclerView.findContainingViewHolder(it) }?.layoutPosition ?: 0
        val itemCount = adapterValue.itemCount
        if (lastVisiblePosition > itemCount - 10) {
            viewModelValue.loadMore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On destroy, the count of exposed comments and their serialized details are sent as two
        // trace events.
        val map = HashMap<String, Any>()
        map["count"] = exposedDetails.size
        addTraceEvent("event_allReviews_scanAllReviewsCount", GsonHolder.getGson().toJson(map))
        addTraceEvent("review_show_detail",  CommentJsonSerializer.serializeComments(exposedDetails))
    }

    /**
     * The click is always traced; a non-blank deep link is routed first, otherwise a non-blank
     * item id opens the item, and nothing opens when both are blank.
     */
    fun onBuyClick(skuInfo: CommentSkuInfo?) {
        val gson = GsonHolder.getGson()
        addTraceEvent("ShopReview_Buy_click", gson.toJson(mapOf("itemId" to skuInfo?.itemId, "shopId" to viewModelValue.shopId)))
        val deepLink = skuInfo?.deepLink
        if (!deepLink.isNullOrBlank()) {
            Router.build(deepLink).navigate(requireActivity())
        } else {
            skuInfo?.itemId?.takeIf { it.isNotBlank() }?.let {
                Navigator.openItem(requireActivity(), it)
            }
        }
    }
}
