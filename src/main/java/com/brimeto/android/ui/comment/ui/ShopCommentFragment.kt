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
import com.drabebex.android.base.netclient.util.GsonUtils
import com.fd.mod.itemdetail.R
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.model.item.CommentSkuInfo
import com.brimeto.android.ui.home.bindCommentHeader
import com.brimeto.base.utils.appendSpan
import com.brimeto.base.utils.appendText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BindingListAdapter
import androidx.lifecycle.MutableLiveData
import unnamed.ItemClickListener
import unnamed.ItemShopCommentAllReviewsTagBinding
import unnamed.ShopCommentBinding as ItemShopReviewsCommentBinding
import unnamed.ItemService
import unnamed.ItemTagPercentBinding
import unnamed.ItemType
import unnamed.ListItem
import unnamed.MultiTypeAdapter
import unnamed.ReviewTrace
import unnamed.Router
import unnamed.ServiceManager
import unnamed.ShopCommentFragmentBinding
import unnamed.SpacingItemDecoration
import unnamed.TagPercentUiItem
import unnamed.ViewModelFactory
import unnamed.adapterOptions
import unnamed.bindCommentImages
import unnamed.bindCommentSkus
import unnamed.bindingDelegate
import unnamed.bindingListAdapter
import unnamed.childViews
import unnamed.clickHandler
import unnamed.isRtl
import unnamed.multiTypeAdapter
import unnamed.onBind
import unnamed.tagPercentUiItems
import androidx.lifecycle.viewModelScope

class ShopCommentFragment: BaseFragment() {

    companion object {
        const val ARG_SHOP_ID = "shop_id"
        const val ARG_ITEM_ID = "item_id"
        const val ARG_TAG_ID = "tag_id"
        const val ARG_IS_ORIGIN_ITEM = "isOriginItem"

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
    private val loadingJobs = mutableMapOf<String, Job>()

    private val commentClickSubject = MutableLiveData<String>()

    private val adapter = lazy {
        multiTypeAdapter(
            ItemType(
                0,
                bindingDelegate<ItemShopCommentAllReviewsTagBinding>(
                    R.layout.item_shop_comment_all_reviews_tag,
                    clickHandler { _, _ ->
                        ItemClickListener<ItemShopCommentAllReviewsTagBinding> { click, view ->
                            if (view.id == click.holder.binding.expandView.id) {
                                // Flipping fold and rebinding this row makes onBind lay the tags
                                // out again in the new state.
                                viewModelValue.fold = !viewModelValue.fold
                                click.adapter.notifyItemChanged(click.holder.layoutPosition)
                            }
                        }
                    }
                ),
                onBind<ItemShopCommentAllReviewsTagBinding> { itemBinding ->
                    itemBinding.fold = viewModelValue.fold
                    viewModelValue.shopRecommend.observe(viewLifecycleOwner) { recommend ->
                        itemBinding.shopRecommend = recommend
                    }
                    itemBinding.tagLayout.setData(
                        itemBinding.tagAndGoodRate?.shopTagList,
                        viewModelValue.selectedTagId.value?.let { tagId ->
                            itemBinding.tagAndGoodRate?.shopTagList?.firstOrNull { it.commentTagId == tagId }
                        }
                    )
                    // flexLines is read inside post so that it reflects the tag layout after
                    // layout has run.
                    itemBinding.tagLayout.post {
                        val flexLines = itemBinding.tagLayout.flexLines
                        // 标签超过3行时显示展开按钮，折叠状态下只保留前3行
                        val overflow = !flexLines.isNullOrEmpty() && flexLines.size > 3
                        itemBinding.expandView.visibility = if (overflow) View.VISIBLE else View.GONE
                        // When folded, the child views from the fourth line onward are removed, so
                        // only the first three lines stay visible. Expanding rebinds the row,
                        // which sets the full tag list again.
                        if (overflow && itemBinding.fold) {
                            val firstIndex = flexLines[3].b()
                            itemBinding.tagLayout.removeViews(firstIndex, itemBinding.tagLayout.childCount - firstIndex)
                            binding.rv.scrollToPosition(0)
                        }
                    }
                    tagPercentAdapterValue.submitList(tagPercentUiItems(itemBinding.tagAndGoodRate?.percentageList?.x2()))
                }
            ),
            ItemType(
                1,
                bindingDelegate<ItemShopReviewsCommentBinding>(
                    R.layout.item_shop_reviews_comment,
                    clickHandler { _, _ ->
                        ItemClickListener<ItemShopReviewsCommentBinding> { click, view ->
                            val id = view.id
                            if (id == click.holder.binding.skuView.id || id == R.id.cl_sku) {
                                val skuInfo = click.holder.binding.detail?.skuInfo
                                // The buy action runs only when the SKU's itemStatus is "1"; any
                                // other status ignores the tap.
                                if (skuInfo?.itemStatus == "1") {
                                    onBuyClick(skuInfo)
                                }
                            } else if (id == click.holder.binding.likeLayout.likeButton.id) {
                                click.holder.binding.detail?.let { detail ->
                                    val itemCommentId = detail.itemCommentId
                                    // Only one like toggle per comment can run at a time. A second
                                    // tap is ignored until the running job removes its id from the
                                    // map.
                                    if (itemCommentId != null && loadingJobs[itemCommentId] == null) {
                                        loadingJobs[itemCommentId] = viewModelValue.viewModelScope.launch(Dispatchers.IO) {
                                            viewModelValue.toggleLike(detail)
                                            loadingJobs.remove(itemCommentId)
                                        }
                                    }
                                }
                            }
                        }
                    }
                ),
                onBind<ItemShopReviewsCommentBinding> { itemBinding ->
                    val builder = StringBuilder()
                    // Tags are joined as "#first · second · third" and appended after the content
                    // in grey.
                    if (!itemBinding.detail?.tagName.isNullOrEmpty()) {
                        itemBinding.detail?.tagName?.forEachIndexed { index, tag ->
                            if (index > 0) {
                                builder.append(" \u00b7 ")
                            } else {
                                builder.append("#")
                            }
                            builder.append(tag)
                        }
                    }
                    val text = SpannableStringBuilder()
                        .appendText(itemBinding.detail?.content)
                        .appendSpan(builder.toString(), ForegroundColorSpan(Color.parseColor("#FF999999")))
                    // The content view is hidden only when both the content and the tag text are
                    // empty.
                    if (text.isEmpty()) {
                        itemBinding.content.visibility = View.GONE
                    } else {
                        itemBinding.content.visibility = View.VISIBLE
                        itemBinding.content.text = text
                    }
                    bindCommentImages(itemBinding.detail, itemBinding.images, this@ShopCommentFragment::addTraceEvent)
                    bindCommentSkus(
                        itemBinding.skuLayout,
                        itemBinding.detail?.skus,
                        itemBinding.detail?.height,
                        itemBinding.detail?.weight,
                        itemBinding.detail?.beforeText
                    )
                    bindCommentHeader(itemBinding.detail, itemBinding.header)
                    itemBinding.likeLayout.likeAnimation.progress = if (itemBinding.detail?.liked == true) 1f else 0f
                    // This shows the back-to-top button once a bound comment row sits at position
                    // 20 or later.
                    binding.upTopIv.visibility = if (itemBinding.position >= 20) View.VISIBLE else View.GONE
                    // Comments without an id are not counted. Because this is a set, adding an
                    // equal entry again on rebind does not change its size.
                    itemBinding.detail?.takeIf { !it.itemCommentId.isNullOrBlank() }?.let {
                        exposedDetails.add(it)
                    }
                }
            ),
            ItemType(2, bindingDelegate<ViewDataBinding>(R.layout.item_shop_reviews_notice)),
            ItemType(3, bindingDelegate<ViewDataBinding>(R.layout.item_all_reviews_default_comment_fold)),
            adapterOptions()
        )
    }
    private val tagPercentAdapter = lazy {
        bindingListAdapter<TagPercentUiItem, ItemTagPercentBinding>(R.layout.item_tag_percent)
    }
    private val adapterValue: MultiTypeAdapter get() = adapter.value
    val tagPercentAdapterValue: BindingListAdapter<TagPercentUiItem, ItemTagPercentBinding> get() = tagPercentAdapter.value

    // 用于保存当期store页面已经被曝光了的评论信息
    private val exposedDetails = mutableSetOf<CommentDetailInfo>()
    private val viewModel = viewModels<ShopCommentViewModel> {
        ViewModelFactory {
            // Missing arguments reach the view model as empty strings, never null.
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
        // The first page and the shop info are requested when the activity is created. Retry and
        // pull-to-refresh only repeat the page refresh.
        viewModelValue.refresh()
        viewModelValue.loadShopInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, originItem is false.
        viewModelValue.originItem = arguments?.getBoolean(ARG_IS_ORIGIN_ITEM) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopCommentFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModelValue
            it.lifecycleOwner = viewLifecycleOwner
            it.back.setOnClickListener { activity?.onBackPressed() }
            it.upTopIv.setOnClickListener {
                scrollToTop()
            }
            it.retry.setOnRetryListener {
                viewModelValue.refresh()
            }
            it.refresh.setOnRefreshListener {
                viewModelValue.refresh()
            }
            it.rv.adapter = adapterValue
            // Every row after the header gets 4.5 spacing with 12 horizontal insets. The header
            // row at position 0 gets 4 with no insets.
            it.rv.addItemDecoration(SpacingItemDecoration(requireActivity().isRtl(), { _, position -> position > 0 }, 4.5f, Rect(12, 0, 12, 0)))
            it.rv.addItemDecoration(SpacingItemDecoration(requireActivity().isRtl(), { _, position -> position == 0 }, 4f, Rect(0, 0, 0, 0)))

            it.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstVisiblePosition = recyclerView.childViews()?.i1()
                        ?.let { view -> recyclerView.findContainingViewHolder(view) }?.layoutPosition ?: 0
                    binding.upTopIv.visibility = if (firstVisiblePosition <= 20) View.GONE else View.VISIBLE
                    loadMoreIfNeeded(recyclerView)
                }
            })

            // Returning false leaves the touch for the RecyclerView to handle. Touching the list
            // only re-checks whether more should be loaded.
            it.rv.setOnTouchListener { _, _ ->
                loadMoreIfNeeded(binding.rv)
                false
            }

            if (viewModelValue.isShopReview) {
                it.title.text = getString(R.string.review_shop_title)
            }
        }
        observeViewModel()
        return binding.root
    }

    fun observeViewModel() {
        viewModelValue.commentItems.observe(viewLifecycleOwner) { list ->
            val items = list.toMutableList()
            val totalCount = viewModelValue.totalCount ?: 0
            val realCount = viewModelValue.realCount ?: 0
            val commentCount = list.count { it.viewType == 1 }
            // A notice row and a fold row are added only when realCount exceeds the shown comments
            // and does not exceed totalCount. For example, 25 comment rows, realCount 30 and
            // totalCount 40 give a notice carrying 5. Otherwise a footer row of view type -100
            // carries the load state.
            if (realCount in (commentCount + 1)..totalCount) {
                items.add(ListItem(2, realCount - commentCount))
                items.add(ListItem(3, viewModelValue.foldData))
            } else {
                items.add(ListItem(-100, viewModelValue.loadState))
            }
            adapterValue.submitList(items)
            // list.size counts every row in the list, not only comments. With fewer than 20 rows
            // and a total of at most 400, another page is requested after 500 ms, so a short first
            // page is followed up without the user scrolling.
            if (list.size < 20 && (viewModelValue.totalCount ?: 0) <= 400) {
                binding.root.postDelayed({ viewModelValue.loadMore() }, 500L)
            }
        }
        viewModelValue.loadState.observe(viewLifecycleOwner) { state ->
            if (state != LoadState.LOADING) {
                binding.refresh.completeRefresh()
            }
        }
    }

    private fun scrollToTop() {
        binding.rv.scrollToPosition(0)
    }

    fun loadMoreIfNeeded(recyclerView: RecyclerView) {
        val lastVisiblePosition = recyclerView.childViews()?.Q1()
            ?.let { recyclerView.findContainingViewHolder(it) }?.layoutPosition ?: 0
        val itemCount = adapterValue.itemCount
        // A page is requested once the last visible row is within 10 of the end. For example, with
        // 50 items, position 41 triggers it. With no visible child the position falls back to 0,
        // which only triggers when there are fewer than 10 items.
        if (lastVisiblePosition > itemCount - 10) {
            viewModelValue.loadMore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the fragment is destroyed, the number of distinct exposed comments and their
        // details are reported once.
        val map = HashMap<String, Any>()
        map["count"] = exposedDetails.size
        addTraceEvent("event_allReviews_scanAllReviewsCount", GsonUtils.getGson().toJson(map))
        addTraceEvent("review_show_detail",  ReviewTrace.build(exposedDetails))
    }

    fun onBuyClick(skuInfo: CommentSkuInfo?) {
        val gson = GsonUtils.getGson()
        addTraceEvent("ShopReview_Buy_click", gson.toJson(g0("itemId" to skuInfo?.itemId, "shopId" to viewModelValue.shopId)))
        val deepLink = skuInfo?.deepLink
        // A non-blank deep link takes priority over the item id. If both are missing or blank,
        // nothing opens, but the click is still traced.
        if (!deepLink.isNullOrBlank()) {
            Router.build(deepLink).navigate(requireActivity())
        } else {
            skuInfo?.itemId?.takeIf { it.isNotBlank() }?.let {
                ServiceManager.getService(ItemService::class.java).openItem(requireActivity(), it)
            }
        }
    }
}
