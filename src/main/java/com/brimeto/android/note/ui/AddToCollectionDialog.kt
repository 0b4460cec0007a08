/*
 * A bottom sheet that lets the user add one or more feeds to a collection, start a new collection,
 * or pick a suggested collection name, then reports the choice through callbacks. show() fills the
 * private fields and shows the dialog. onViewCreated wires the views and calls loadInitialData,
 * which starts two independent requests. Each request's onFinally sets a loaded flag and calls
 * refreshViewState, which does nothing until both flags are true and then picks one of three
 * layouts. Later pages come from the scroll listener, or from maybeLoadMore when exclusion
 * filtering leaves the list empty. The show and close events are each sent at most once per
 * dialog.
 */
package com.brimeto.android.note.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.fd.mod.itemdetail.R
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.InspiredCollectionNameItem
import com.brimeto.android.note.viewmodel.CollectionViewModel
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import com.google.android.flexbox.FlexboxLayoutManager

import unnamed.AddToCollectionContentBinding
import unnamed.BaseBottomDialog
import unnamed.CollectionAdapter
import unnamed.CtmTracker2
import unnamed.dp

class AddToCollectionDialog : BaseBottomDialog<AddToCollectionContentBinding>() {

    companion object {
        const val TAG = "AddToCollectionDialog"

        /**
         * 展示"添加到收藏集"弹窗
         *
         * @param feedIds 要添加的 feed id 列表
         * @param excludeCollectionId 要从列表中隐藏的收藏集 id，为 0 则全展示
         * @param loadInspiredWords 是否拉取灵感词（不需要时可关闭）
         * @param dialogTitle 自定义标题，null 或空则显示默认标题
         */
        fun show(
            fragmentManager: FragmentManager,
            feedIds: List<Long> = emptyList(),
            excludeCollectionId: Long = 0L,
            loadInspiredWords: Boolean = true,
            dialogTitle: String? = null,
            onNewCollectionClick: () -> Unit,
            onCollectionSelected: ((FeedCollection) -> Unit),
            onWordClick: ((InspiredCollectionNameItem) -> Unit),
        ): AddToCollectionDialog {
            // The fields are assigned before showSafely, so they are already in place when
            // onViewCreated and loadInitialData read them.
            return AddToCollectionDialog().apply {
                this.feedIds = feedIds
                this.excludeCollectionId = excludeCollectionId
                this.loadInspiredWords = loadInspiredWords
                this.dialogTitle = dialogTitle
                this.onNewCollectionClick = onNewCollectionClick
                this.onCollectionSelected = onCollectionSelected
                this.onWordClick = onWordClick
            }.apply {
                showSafely(fragmentManager, TAG)
            }
        }
    }

    private val binding get() = getDataBindingChecked()
    private val viewModel: CollectionViewModel by viewModels()
    /**
     * Created on first use, which is the first bind in WordAdapter; it receives each suggested
     * word's ctm value.
     */
    private val exposureTracker: CtmTracker2 by lazy { CtmTracker2(this) }

    // 参数
    private var feedIds: List<Long> = emptyList()
    /**
     * 0 means nothing is hidden; any other value makes filterExcluded drop that id and lets
     * maybeLoadMore chain page requests.
     */
    private var excludeCollectionId: Long = 0L
    /**
     * When false, the suggestion request is skipped and that side is marked loaded at once with an
     * empty list.
     */
    private var loadInspiredWords: Boolean = true
    private var dialogTitle: String? = null
    private var onNewCollectionClick: (() -> Unit)? = null
    private var onCollectionSelected: ((FeedCollection) -> Unit)? = null
    private var onWordClick: ((InspiredCollectionNameItem) -> Unit)? = null

    // 状态
    private var inspiredLoaded = false
    /**
     * refreshViewState renders only after both this flag and inspiredLoaded are true, whichever
     * request finishes last.
     */
    private var collectionsLoaded = false
    private var inspiredWords: List<InspiredCollectionNameItem>? = null
    /**
     * Holds only the filtered first page; pages fetched later go straight into collectionAdapter.
     */
    private var collections: List<FeedCollection>? = null
    /**
     * The server's cparam for the next page; while it is null, loadMoreCollections returns without
     * a request.
     */
    private var cursor: String? = null
    private var isEnd: Boolean = false
    /**
     * Guards against overlapping requests, since the scroll listener and maybeLoadMore can both
     * call loadMoreCollections.
     */
    private var loadingMore = false
    private var trackedShown = false
    private var trackedClose = false
    private var actionDone = false // 用户有操作则 dismiss 不再上报 close
    /**
     * A tap on a collection row goes to handleCollectionPick.
     */
    private val collectionAdapter by lazy {
        CollectionAdapter { item ->
            handleCollectionPick(item)
        }
    }
    /**
     * Reset to 1 for the first page and increased before each next-page request is sent.
     */
    private var page: Int = 1

    /**
     * Returns an empty string when there are no feeds; it is used only in tracking payloads.
     */
    private fun getFeedId(): String = feedIds.firstOrNull()?.toString() ?: ""

    /**
     * With excludeCollectionId 5, ids [3, 5, 7] become [3, 7]; a null list stays null, and an id
     * of 0 returns the list unchanged.
     */
    private fun filterExcluded(list: List<FeedCollection>?): List<FeedCollection>? {
        if (excludeCollectionId == 0L) return list
        return list?.filter { it.collectionId != excludeCollectionId }
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    private fun trackEvent(eventName: String, apar: String? = null) {
        (activity as? BaseActivity)?.addTraceEvent(eventName, apar)
    }

    private fun loadInitialData() {
        // 灵感词
        if (loadInspiredWords) {
            // Suggestions are requested for the first feed only, or for 0 when there are no feeds.
            val feedId = feedIds.firstOrNull() ?: 0L
            viewModel.getInspiredCollectionNames(feedId)
                .onSuccess { inspiredWords = this?.collections }
                .onError { Toaster.show(it.message) }
                .onFinally {
                    inspiredLoaded = true
                    refreshViewState()
                    maybeLoadMore()
                }
                .execute(this)
        } else {
            // No refreshViewState call here; the collection request's onFinally does the first
            // render.
            inspiredWords = emptyList()
            inspiredLoaded = true
        }

        // 收藏列表
        page = 1
        // The first page is requested without a cparam.
        viewModel.getUserCollectionList(page = page, pageSize = 20, withAllSaved = 0)
            .onSuccess {
                collections = filterExcluded(this?.collections)
                cursor = this?.cparam
                // A null response counts as the end, which stops all later paging.
                isEnd = this?.isEnd ?: true
            }
            .onError { Toaster.show(it.message) }
            .onFinally {
                collectionsLoaded = true
                refreshViewState()
                maybeLoadMore()
            }
            .execute(this)
    }

    private fun loadMoreCollections() {
        // Returns early when there is no cursor, a page is already in flight, or the list has
        // ended.
        val currentCparam = cursor ?: return
        if (loadingMore || isEnd) return

        loadingMore = true
        page++
        var failed = false
        viewModel.getUserCollectionList(page = page, pageSize = 20, cparam = currentCparam, withAllSaved = 0)
            .onSuccess {
                cursor = this?.cparam
                isEnd = this?.isEnd ?: true
                filterExcluded(this?.collections)?.let { items ->
                    if (items.isNotEmpty()) {
                        // The adapter is still empty when the first page was filtered down to
                        // nothing; once rows arrive, refreshViewState must move from the empty or
                        // suggestion layout to the list layout.
                        val wasEmpty = collectionAdapter.itemCount == 0
                        collectionAdapter.addItems(items)
                        if (wasEmpty) refreshViewState()
                    }
                }
            }
            .onError { failed = true; Toaster.show(it.message) }
            .onFinally { loadingMore = false; if (!failed) maybeLoadMore() }
            .execute(this)
    }

    /**
     * Pages through results that exclusion filtering has emptied, until a row appears or the list
     * ends. Example: the first page holds only the excluded collection, so collections is empty
     * and the adapter has 0 rows; this loads page 2, and that request's onFinally calls back here.
     */
    private fun maybeLoadMore() {
        // excludeCollectionId 不为 0 时才需要连续加载（这意味着 API 返回的数据会被过滤掉部分）
        if (excludeCollectionId != 0L && collectionsLoaded && inspiredLoaded && !isEnd && cursor != null && !loadingMore) {
            // It is called after refreshViewState, which has already put a non-empty first page
            // into the adapter, so this runs only while the list is still empty.
            if (collectionAdapter.itemCount <= 0) loadMoreCollections()
        }
    }

    private fun handleCollectionPick(item: FeedCollection) {
        val apar = JSONObject().apply {
            put("feed_id", getFeedId())
            put("collection_id", item.collectionId.toString())
            put("collection_name", item.title)
        }.toJSONString()
        trackEvent("event_note_collection_popup_select", apar)
        // Set before the request, so closing the dialog after a failed add sends no close event.
        actionDone = true

        // With no feeds there is nothing to add, so the pick goes straight to the caller.
        if (feedIds.isEmpty()) {
            // 纯选择模式，不调接口
            onCollectionSelected?.invoke(item)
            dismissAllowingStateLoss()
            return
        }

        // On success, the callback runs and the dialog closes; on error, only a toast is shown and
        // the dialog stays open.
        viewModel.addPostToCollection(item.collectionId, ArrayList(feedIds))
            .onSuccess {
                val addApar = JSONObject().apply {
                    put("feed_id", getFeedId())
                    put("collection_id", item.collectionId.toString())
                }.toJSONString()
                trackEvent("event_note_collection_add_success", addApar)

                onCollectionSelected?.invoke(item)
                dismissAllowingStateLoss()
            }
            .onError { Toaster.show(it.message) }
            .execute(this)
    }

    // ========== UI ==========

    override fun getContentLayoutId(): Int = R.layout.dialog_add_to_collection_content

    /**
     * The base title stays empty; a custom title goes into subtitleText in onViewCreated.
     */
    override fun getTitle(): String = ""

    override fun onContentViewCreated(content: View) {
        // Clears both top margins on the base dialog's container view, when it has
        // ConstraintLayout params.
        val container = content.findViewById<View>(com.fd.lib.common.R.id.fl_container)
        val containerParams = container?.layoutParams as? ConstraintLayout.LayoutParams
        if (containerParams != null) {
            containerParams.topMargin = 0
            containerParams.goneTopMargin = 0
            container.layoutParams = containerParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置标题
        dialogTitle?.let {
            // A null or empty title keeps the layout's default text.
            if (!it.isNullOrEmpty()) {
                binding.subtitleText.text = it
            }
        }

        // 关闭按钮
        binding.imageView.setOnClickListener {
            // trackCloseOnce runs here and again in onDismiss; trackedClose keeps it to one event.
            trackCloseOnce()
            dismissAllowingStateLoss()
        }

        // 收藏列表
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = collectionAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val lm = rv.layoutManager as? LinearLayoutManager ?: return
                    // Fires near the bottom on a downward scroll. With 20 rows, last visible
                    // position 16 meets 20 - 4, so the next page loads; repeat calls are blocked
                    // by loadingMore.
                    if (lm.findLastVisibleItemPosition() >= lm.itemCount - 4) {
                        loadMoreCollections()
                    }
                }
            }
        })

        // 新建收藏按钮
        binding.textView.text = "+" + resources.getString(R.string.new_collection)
        binding.textView.setOnClickListener {
            val apar = JSONObject().apply {
                put("feed_id", getFeedId())
            }.toJSONString()
            trackEvent("event_note_collection_popup_create", apar)
            // Marks a user action, so the following dismiss sends no close event.
            actionDone = true

            onNewCollectionClick?.invoke()
            dismissAllowingStateLoss()
        }

        // Runs last, because the request callbacks write to views that must already be bound.
        loadInitialData()
    }

    // ---- Inspired Words ----

    private fun setWordAdapter(words: List<InspiredCollectionNameItem>, addBottomMargin: Boolean) {
        // A new adapter is made on each render, so its margin setting matches the layout manager
        // chosen just before.
        binding.secondRecyclerView.adapter = WordAdapter(addBottomMargin, words = words, dialog = this)
    }

    /** 列表为空时：灵感词用流式 wrap_content 展示 */
    private fun showWordsFlex(words: List<InspiredCollectionNameItem>) {
        // Used when there are no collections: the words wrap over several centred rows and get
        // bottom spacing between lines.
        binding.secondRecyclerView.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = com.google.android.flexbox.FlexDirection.ROW
            flexWrap = com.google.android.flexbox.FlexWrap.WRAP
            justifyContent = com.google.android.flexbox.JustifyContent.CENTER
        }
        binding.secondRecyclerView.setPadding( 16.dp,8.dp,16.dp,0)
        setWordAdapter(words, true)
    }


    /** 列表不为空时：灵感词用横向单行展示 */
    private fun setupWordsHorizontal(words: List<InspiredCollectionNameItem>) {
        // Used above a non-empty list: a single row that only scrolls sideways.
        binding.secondRecyclerView.layoutManager =  object :LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.secondRecyclerView.setPadding(16.dp,8.dp,16.dp,8.dp)
        setWordAdapter(words, false)
    }

    // ========== 上报 ==========

    /** dismiss 时未操作则补上 event_note_collection_popup_close（每个弹窗生命周期只上报一次) */
    private fun trackCloseOnce() {
        // Called from the close button, onDismiss and onCancel; it sends at most one close event,
        // and none once a collection, word or new-collection action was taken.
        if (!actionDone && !trackedClose) {
            trackedClose = true
            val apar = JSONObject().apply {
                put("feed_id", getFeedId())
            }.toJSONString()
            trackEvent("event_note_collection_popup_close", apar)
        }
    }

    // ========== 状态切换 ==========

    /**
     * collections非空 → 灵感词横向 + new_collection outline
     * collections为空+灵感词非空 → 灵感词wrap_content + new_collection filled
     * 两者为空 → 空列表提示 + new_collection filled
     */
    private fun refreshViewState() {
        // Called after each request finishes and again when a later page fills an empty adapter;
        // it returns until both sides have loaded.
        if (!inspiredLoaded || !collectionsLoaded) return

        // The show event waits until both loads finish, so it is sent once, when content first
        // renders.
        if (!trackedShown) {
            trackedShown = true
            val apar = JSONObject().apply { put("feed_id", getFeedId()) }.toJSONString()
            trackEvent("event_note_collection_popup_show", apar)
        }

        // Suggestions count only when they were requested and at least one came back.
        val hasInspiredWords = loadInspiredWords && !inspiredWords.isNullOrEmpty()
        // The adapter count covers rows that came only from later pages while the first page was
        // empty.
        val hasCollections = !collections.isNullOrEmpty() || collectionAdapter.itemCount > 0


        if (hasCollections) {
            binding.linearLayout.gravity = Gravity.TOP
            if (hasInspiredWords) {
                // The non-null assertion holds because hasInspiredWords already checked that
                // inspiredWords is not null or empty.
                setupWordsHorizontal(inspiredWords!!)
                binding.secondRecyclerView.visibility = View.VISIBLE
            } else {
                binding.secondRecyclerView.visibility = View.GONE
            }
            binding.titleText.visibility = View.GONE
            binding.emptyView.hide()
            binding.recyclerView.visibility = View.VISIBLE
            // 首屏需要把 collections 灌进 adapter；若 adapter 已经被 loadMore 填满，这里不再覆盖
            if (collectionAdapter.itemCount == 0) {
                collections?.takeIf { it.isNotEmpty() }?.let { collectionAdapter.setItems(it) }
            }
            // 收藏列表有数据 → 展示outline样式的 new_collection 按钮
            binding.textView.setBackgroundResource(R.drawable.bg_btn_new_collection_outline)
            binding.textView.setTextColor(resources.getColor(android.R.color.black, null))
        } else if (hasInspiredWords) {
            binding.linearLayout.gravity = Gravity.CENTER_VERTICAL
            showWordsFlex(inspiredWords!!)
            binding.secondRecyclerView.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.emptyView.hide()
            binding.recyclerView.visibility = View.GONE
            // 灵感词不为空 + 收藏列表为空 → 展示filled样式的 new_collection 按钮
            binding.textView.setBackgroundResource(R.drawable.bg_btn_collection_save)
            binding.textView.setTextColor(resources.getColor(android.R.color.white, null))
        } else {
            binding.linearLayout.gravity = Gravity.TOP
            binding.secondRecyclerView.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.setEmptyText(getString(R.string.empty_collection_tips))
            binding.emptyView.showEmpty()
            // Only this branch sets the button visible; the other two leave its visibility as it
            // is.
            binding.textView.visibility = View.VISIBLE
            // 灵感词为空 + 收藏列表为空 → 展示filled样式的 new_collection 按钮
            binding.textView.setBackgroundResource(R.drawable.bg_btn_collection_save)
            binding.textView.setTextColor(resources.getColor(android.R.color.white, null))
        }
    }

    // ========== 生命周期 ==========

    override fun onDismiss(dialog: DialogInterface) {
        trackCloseOnce()
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        trackCloseOnce()
        super.onCancel(dialog)
    }

    /**
     * The callbacks are cleared, so any later safe-call invoke on them does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onNewCollectionClick = null
        onCollectionSelected = null
        onWordClick = null
    }

    // ========== Inner Classes ==========

    private class WordAdapter(
        private val showBottomMargin: Boolean,
        private val words: List<InspiredCollectionNameItem>,
        private val dialog: AddToCollectionDialog
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class WordViewHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int = words.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_collection_word, parent, false)
            // The bottom margin is added only in the flex layout. When the inflated view has no
            // margin params, new wrap_content params are created so the margin can be set.
            if (showBottomMargin) {
                val lp = (view.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                lp.bottomMargin = 11.dp
                view.layoutParams = lp
            }
            return WordViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = words[position]
            // Every bind, rebinds included, passes the item's ctm to the exposure tracker.
            dialog.exposureTracker.onCtmReceived(item.ctm)
            (holder.itemView as TextView).text = "+${item.name}"
            holder.itemView.setOnClickListener {
                val apar = JSONObject().apply {
                    put("feed_id", dialog.getFeedId())
                    put("tag_name", item.name ?: "")
                    put("ctm", item.ctm ?: "")
                }.toJSONString()
                dialog.trackEvent("event_note_inspiration_tag_click", apar)
                // Marks a user action, so the dismiss that follows sends no close event.
                dialog.actionDone = true

                dialog.onWordClick?.invoke(item)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
