/*
 * Shows a user's saved content in two tabs that share one RecyclerView and one state view: posts
 * (the user's collections plus inspiration collections) and products. For the posts tab, reload
 * resets paging state and starts the first-page collection request and, for the viewer's own
 * profile, the inspiration request; each request's finally step sets a flag, and updateContent
 * draws the list only once both flags are set. Further posts pages are fetched by loadMore using
 * the server cursor cparam, while GoodsListController fetches products and reports its state
 * through a WallCallback. switchTab detaches the current controller before attaching the chosen
 * one. Local broadcasts and MeViewModel's updateFlow trigger reloads.
 */
package com.brimeto.android.ui.me

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.FeedCollectionResData
import com.brimeto.android.note.model.InspiredCollectionItem
import com.brimeto.android.note.model.InspiredCollectionsResponse
import com.brimeto.android.note.ui.CreateCollectionDialog
import com.brimeto.android.note.ui.InspiredCollectionsActivity
import com.brimeto.android.note.viewmodel.CollectionViewModel
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.view.Toaster
import com.brimeto.android.R
import kotlinx.coroutines.delay
import unnamed.BaseFragment
import unnamed.ContextColorCompat
import unnamed.CtmTracker2
import unnamed.CustomerProfileCache
import unnamed.DataState
import unnamed.FeedCollectionsController
import unnamed.FragmentSavedBinding
import unnamed.GoodsListController
import unnamed.LocalBroadcastHelper
import unnamed.PreferenceStore
import unnamed.RouteRegistry
import unnamed.WallCallback
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class SavedFragment : BaseFragment() {

    private val collectionViewModel: CollectionViewModel by viewModels()
    /**
     * Built on first use; reload resets it so each fresh posts load starts from a clean reporter.
     */
    private val ctmReporter by lazy { createCtmReporter() }

    private lateinit var userViewModel: UserViewModel
    private lateinit var binding: FragmentSavedBinding

    /**
     * 0 means no tab has been chosen yet. switchTab returns early when the index is unchanged, so
     * 0 lets the first switch to TAB_POSTS_INDEX (1) or TAB_PRODUCTS_INDEX (2) go through.
     */
    private var tabIndex = 0
    private var hideTabLayout = false

    private var postsAdapter: FeedCollectionsController? = null
    private var productsAdapter: GoodsListController? = null
    /**
     * Holds only the first page of collections; later pages are appended straight to the adapter
     * by applyCollectionsPage.
     */
    private var collections: List<FeedCollection>? = null
    private var inspiredCollections: List<InspiredCollectionItem>? = null

    /**
     * Both flags must be true before updateContent renders, so the posts list is drawn once after
     * both first-page requests have finished, whatever order they finish in.
     */
    private var collectionsLoaded = false
    private var inspiredLoaded = false
    /**
     * Paging cursor from the last collections response; loadMore does nothing while it is null.
     */
    private var cparam: String? = null
    private var isEnd = false
    /**
     * Set by loadMore and cleared in its finally step (onLoadDone), so only one next-page request
     * runs at a time.
     */
    private var loading = false
    /**
     * Not reset by reload, so the collection-list show event is sent at most once per fragment
     * instance.
     */
    private var collectionListShown = false
    /**
     * Collection total from the first page, used as the count in the list show event.
     */
    private var total = 0
    /**
     * Starts at 1 for the first page; loadMore increments it before each next-page request.
     */
    private var page = 1

    /**
     * Registered in onViewCreated only for the viewer's own profile and unregistered in
     * onDestroyView; any of the registered actions triggers a full posts reload.
     */
    private val collectionChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reload()
        }
    }

    companion object Factory {
        const val PAGE_TYPE_SAVED = "saved"
        const val TAB_POSTS = "posts"
        const val TAB_PRODUCTS = "products"
        const val ARG_HIDE_TAB_LAYOUT = "hide_tab_layout"

        const val TAB_POSTS_INDEX = 1
        const val TAB_PRODUCTS_INDEX = 2

        const val EVENT_SUB_TAB_SHOW = "event_account_sub_tab_show"
        const val EVENT_TAB_ITEM_CLICKED = "event_account_tab_item_clicked"
        const val EVENT_TAB_DATA_RESULT = "event_account_tab_data_result"

        /**
         * The flag is read back in onViewCreated to hide the tab row.
         */
        fun createInstance(hideTabLayout: Boolean = false): SavedFragment {
            return SavedFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_HIDE_TAB_LAYOUT, hideTabLayout)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the profile being shown comes from the same UserViewModel the
        // hosting screen uses.
        userViewModel = ViewModelProvider(requireActivity())[UserViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSavedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in onViewCreated.
        LocalBroadcastHelper.getInstance().unregister(collectionChangedReceiver)
        // A recreated view starts with no tab chosen, so the next resume sets up the posts tab.
        tabIndex = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the posts controller is told about configuration changes, and only while the posts
        // tab is shown.
        if (tabIndex == TAB_POSTS_INDEX) {
            postsAdapter?.onConfigurationChanged(newConfig)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume after a view is created opens the posts tab, which also loads data;
        // later resumes only send the tab show event for the current tab.
        if (tabIndex == 0) {
            switchTab(TAB_POSTS_INDEX)
        } else {
            trackTabShow(if (tabIndex == TAB_PRODUCTS_INDEX) TAB_PRODUCTS else TAB_POSTS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read before initView, which uses it to hide or show the tab row.
        hideTabLayout = arguments?.getBoolean(ARG_HIDE_TAB_LAYOUT, false) == true

        initView()

        // Only the viewer's own saved content reacts to collection changes and sign-in changes.
        if (!isOtherUser()) {
            LocalBroadcastHelper.getInstance().register(
                collectionChangedReceiver,
                "collection_deleted",
                "collection_changed",
                "inspired_collection_changed",
                "action_sign_status_change"
            )
        }

        // Built once per view; its total LiveData is observed on the view lifecycle and keeps the
        // products tab label count current.
        productsAdapter = GoodsListController(2, this, binding.recyclerView) { info, position ->
            onProductClick(info, position)
        }.apply {
            total?.observe(viewLifecycleOwner) { onTotalChanged(it) }
        }

        // The flow is collected on the view's lifecycle. Each update waits 500 ms, then reloads
        // posts and refreshes the first page of products.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // MeViewModel is activity-scoped, so updates raised elsewhere in the same activity
            // reach this fragment.
            ViewModelProvider(requireActivity())[MeViewModel::class.java]
                .updateFlow
                .collect { delay(500);reload();productsAdapter?.loadPage(true) }
        }

        // The callbacks are positional: saved-collection click, collection click, open inspiration
        // list, inspiration item click, and the controller's reload request, which here fetches
        // the next page.
        postsAdapter = FeedCollectionsController(
            binding.recyclerView,
            ctmReporter,
            { collection, pos -> onSavedCollectionClick(collection, pos) },
            { collection, pos -> onCollectionClick(collection, pos) },
            { openInspiredCollections() },
            { item, pos -> onInspiredCollectionClick(item, pos) },
            { onReloadRequest() }
        )
    }

    /**
     * Prefers the profile being viewed and falls back to the cached profile when no user info is
     * loaded yet.
     */
    fun getUserIdentityId(): String? {
        return userViewModel.userInfoLiveData.value?.userIdentityId
            ?: CustomerProfileCache.getInstance().getProfile()?.userIdentityId
    }

    fun isOtherUser(): Boolean {
        // With no user info loaded, the profile counts as the viewer's own.
        val targetId = userViewModel.userInfoLiveData.value?.userIdentityId ?: return false
        val viewerId = PreferenceStore.get("USER_IDENTITY_ID", "")
        return targetId != viewerId
    }

    /**
     * Clears all paging and load state before fetching, so an older page's cursor is never reused
     * after a reload.
     */
    fun reload() {
        loading = false
        collections = null
        inspiredCollections = null
        cparam = null
        isEnd = false
        page = 1
        collectionsLoaded = false
        inspiredLoaded = false
        ctmReporter.reset()

        // 1 asks for the viewer's own collections, 0 for another user's.
        val loadType = if (!isOtherUser()) 1 else 0
        val identityId = userViewModel.userInfoLiveData.value?.userIdentityId
        // The first page is requested with page 1, 20 items and a null cursor.
        collectionViewModel
            .getUserCollectionList(page, 20, null, loadType, identityId)
            .setOnSuccess { this?.let { applyFeedPage(it) } }
            .setOnError { showLoadError(it) }
            .setOnFinally { onPostsDone() }
            .execute(viewLifecycleOwner)

        // Other users have no inspiration request, so the flag is set now and updateContent only
        // waits for the collections request.
        if (isOtherUser()) {
            inspiredLoaded = true
        } else {
            collectionViewModel
                .getInspiredCollections()
                .setOnSuccess { this?.let { applyInspiredCollections(it) } }
                .setOnFinally { onInspiredDone() }
                .execute(viewLifecycleOwner)
        }
    }

    private fun applyFeedPage(data: FeedCollectionResData) {
        collections = data.collections
        cparam = data.cparam
        isEnd = data.isEnd
        // Clamped before narrowing so a huge total cannot wrap around; for example 3000000000
        // becomes 2147483647.
        total = data.total.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    private fun applyInspiredCollections(response: InspiredCollectionsResponse) {
        inspiredCollections = response.collections
    }

    private fun onRetry(view: View) {
        reload()
    }

    private fun loadMore() {
        // Skips the request while one is running, after the last page, or before a cursor exists.
        if (!loading && !isEnd && cparam != null) {
            loading = true
            // Incremented before the request; after the first page the next call asks for page 2.
            page++
            val loadType = if (!isOtherUser()) 1 else 0
            val identityId = userViewModel.userInfoLiveData.value?.userIdentityId
            collectionViewModel
                .getUserCollectionList(page, 20, cparam, loadType, identityId)
                .setOnSuccess { this?.let { applyCollectionsPage(it) } }
                .setOnError { showLoadMoreError(it) }
                .setOnFinally { onLoadDone() }
                .execute(viewLifecycleOwner)
        }
    }

    private fun applyCollectionsPage(data: FeedCollectionResData) {
        cparam = data.cparam
        isEnd = data.isEnd
        // Appends to what the adapter already shows rather than replacing it.
        data.collections?.let { postsAdapter?.adapter?.addCollections(it) }
    }

    fun updateContent() {
        // Returns until both first-page requests have finished; each finally step calls this
        // again.
        if (!collectionsLoaded || !inspiredLoaded) return
        val collections = collections
        if (!collectionListShown && !isOtherUser()) {
            collectionListShown = true
            trackEvent("event_note_collection_list_show", JSONObject().apply {
                // Prefers the server total when it is positive; with total 0 and 5 loaded
                // collections the count is 5.
                put("collection_count", if (total > 0) total else (collections?.size ?: 0))
            }.toJSONString())
        }
        if (collections.isNullOrEmpty()) {
            postsAdapter?.adapter?.setCollections(emptyList())
            // The state view is shared with the products tab, so the empty state is shown only
            // while posts are on screen.
            if (tabIndex == TAB_POSTS_INDEX) {
                binding.stateView.setEmptyDrawable(ContextColorCompat.getDrawable(requireContext(), R.drawable.pic_saved_empty))
                if (isOtherUser()) {
                    binding.stateView.setEmptyText(getString(R.string.no_public_collection_tips))
                } else {
                    binding.stateView.setEmptyText(getString(R.string.note_account_saved_empty))
                }
                binding.stateView.showEmpty()
            }
        } else {
            postsAdapter?.adapter?.setCollections(collections)
            // Inspiration collections are added after the user's collections, and only when the
            // user has at least one collection.
            inspiredCollections?.takeIf { it.isNotEmpty() }?.let {
                postsAdapter?.adapter?.addInspiredCollections(it)
            }
            if (tabIndex == TAB_POSTS_INDEX) {
                binding.stateView.hide()
            }
        }
        if (tabIndex == TAB_POSTS_INDEX) {
            // Sent only while the posts tab is shown, with the first-page collection count.
            trackPostsData(collections)
        }
    }

    private fun switchTab(index: Int) {
        // Re-selecting the current tab does nothing, so tapping it again never reloads.
        if (tabIndex == index) return
        tabIndex = index
        val isProduct = index == TAB_PRODUCTS_INDEX
        val isPosts = index == TAB_POSTS_INDEX
        binding.tabLayout.tvPosts.isSelected = isPosts
        binding.tabLayout.tvProducts.isSelected = isProduct
        // The selected label gets weight 500 and the other 400.
        binding.tabLayout.tvPosts.setTextWeight(if (isPosts) 500 else 400, isPosts)
        binding.tabLayout.tvProducts.setTextWeight(if (isProduct) 500 else 400, isProduct)
        // Both controllers use the same RecyclerView, so the old one is released before the new
        // one is attached.
        postsAdapter?.detach()
        productsAdapter?.destroy()
        when (index) {
            TAB_POSTS_INDEX -> {
                binding.tabLayout.ivCreateCollection.visibility = View.VISIBLE
                showPostsState()
                trackTabShow(TAB_POSTS)
            }
            TAB_PRODUCTS_INDEX -> {
                binding.tabLayout.ivCreateCollection.visibility = View.VISIBLE
                showProductsState()
                trackTabShow(TAB_PRODUCTS)
            }
        }
        // 列表为空时加载数据
        if (index == TAB_PRODUCTS_INDEX && productsAdapter?.listAdapter?.currentList?.isEmpty() == true) {
            productsAdapter?.loadPage(true)
        }
        // An empty posts list on switching triggers a full reload.
        if (index == TAB_POSTS_INDEX && postsAdapter?.adapter?.items?.isEmpty() == true) {
            reload()
        }
    }

    private fun onPostsTabClick(view: View) {
        switchTab(TAB_POSTS_INDEX)
    }

    private fun onProductsTabClick(view: View) {
        switchTab(TAB_PRODUCTS_INDEX)
    }

    /**
     * Uses the collection's own client_url route when present and otherwise the default detail
     * route; both get the same extras.
     */
    private fun onCollectionClick(feedCollection: FeedCollection, position: Int) {
        trackCollectionClick(feedCollection, position)
        val routeUrl = feedCollection.client_url
        if (!routeUrl.isNullOrEmpty()) {
            Bundle().apply {
                putString("userIdentityId", getUserIdentityId())
                putString("collectionId", feedCollection.collectionId.toString())
                putString("collectionName", feedCollection.title)
            }.let {
                RouteRegistry.resolvePath(routeUrl).withExtras(it).open(requireContext())
            }
            return
        }
        Bundle().apply {
            putString("userIdentityId", getUserIdentityId())
            putString("collectionId", feedCollection.collectionId.toString())
            putString("collectionName", feedCollection.title)
        }.let {
            RouteRegistry.resolvePath("note_collection_detail").withExtras(it).open(requireContext())
        }
    }

    /**
     * An inspiration item with a client_url opens that route without extras; otherwise the default
     * detail route gets its id and name.
     */
    private fun onInspiredCollectionClick(inspiredCollection: InspiredCollectionItem, position: Int) {
        trackEvent("event_note_inspiration_album_click", JSONObject().apply {
            put("collection_id", inspiredCollection.inspiredCollectionId.toString())
            put("collection_name", inspiredCollection.name ?: "")
            put("from", "collection_list")
            put("ctm", inspiredCollection.ctm ?: "")
            put("position", position.toString())
        }.toJSONString())
        val routeUrl = inspiredCollection.client_url
        if (!routeUrl.isNullOrEmpty()) {
            RouteRegistry.resolvePath(routeUrl).open(mActivity)
            return
        }
        Bundle().apply {
            putString("collectionId", inspiredCollection.inspiredCollectionId.toString())
            putString("collectionName", inspiredCollection.name ?: "")
        }.let {
            RouteRegistry.resolvePath("inspired_collection_detail").withExtras(it).open(mActivity)
        }
    }

    private fun onCreateCollectionClick(view: View) {
        trackEvent("event_note_collection_quick_create")
        // On creation the posts list is reloaded and the new collection's detail page is opened
        // with its id and name.
        CreateCollectionDialog.showCreateHidingMosaic(childFragmentManager, true, "collection_list") { name, collectionId ->
            reload()
            Bundle().apply {
                putString("userIdentityId", getUserIdentityId())
                putString("collectionId", collectionId.toString())
                putString("collectionName", name)
            }.let {
                RouteRegistry.resolvePath("note_collection_detail").withExtras(it).open(requireContext())
            }
        }
    }

    private fun onReloadRequest() {
        // The posts controller's reload callback fetches the next page instead of starting over.
        loadMore()
    }

    // --- Products ---

    private fun onProductClick(item: ItemCommonSingleColumnInfo, position: Int) {
        // A product click is only tracked here; no navigation is done.
        trackItemClick(TAB_PRODUCTS, item.itemId, position)
    }

    private fun onTotalChanged(total: Int) {
        updateProductCount(total)
    }

    private fun onProductsRetry(view: View) {
        productsAdapter?.loadPage(true)
    }

    private fun showPostsState() {
        // Shows the waiting state only when the posts list is empty, and binds retry to a full
        // reload.
        if (postsAdapter?.adapter?.items?.isEmpty() == true) binding.stateView.showWaiting() else binding.stateView.hide()
        binding.stateView.setOnRetryListener { onRetry(it) }
        postsAdapter?.attach()
    }

    private fun showProductsState() {
        // Shows the waiting state only when no products are loaded, and binds retry to a
        // first-page product load.
        if (productsAdapter?.listAdapter?.currentList?.isEmpty() == true) binding.stateView.showWaiting() else binding.stateView.hide()
        binding.stateView.setOnRetryListener { onProductsRetry(it) }
        productsAdapter?.attach()
        // A new listener replaces the old one each time the products tab is selected.
        productsAdapter?.listener = object : WallCallback {
            override fun onDataStateChanged(isRefresh: Boolean, dataState: DataState) {
                when (dataState) {
                    is DataState.EmptyState -> {
                        // The empty state is shown only when the list has no items at all.
                        if (productsAdapter?.listAdapter?.currentList?.isEmpty() == true) {
                            binding.stateView.showEmpty()
                            binding.stateView.setEmptyText(getString(R.string.note_other_saved_empty))
                            binding.stateView.setEmptyDrawable(
                                ContextColorCompat.getDrawable(requireContext(), R.drawable.pic_saved_empty)
                            )
                        }
                        // Data events are sent only after a first-page refresh, not for further
                        // pages.
                        if (isRefresh) {
                            trackProductsData()
                        }
                    }
                    is DataState.SuccessState -> {
                        binding.stateView.hide()
                        if (isRefresh) {
                            // Posted so the scroll runs after the RecyclerView has applied the
                            // refreshed list.
                            binding.recyclerView.post { scrollProductsToTop() }
                            trackProductsData()
                        }
                    }
                    is DataState.ErrorState -> {
                        // On error the retry view appears only when nothing is loaded; items
                        // already shown stay visible.
                        if (productsAdapter?.listAdapter?.currentList?.isEmpty() == true) {
                            binding.stateView.showRetry()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun createCtmReporter(): CtmTracker2 = CtmTracker2(this)

    private fun scrollProductsToTop() {
        // Any exception from scrolling is caught and printed, so a failed scroll to top never
        // reaches the caller.
        try {
            productsAdapter?.layoutManager?.scrollToPositionWithOffset(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // --- UI ---

    private fun initView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        // The tab row is hidden when the fragment was created with hideTabLayout set.
        binding.tabLayout.root.visibility = if (hideTabLayout) View.GONE else View.VISIBLE
        binding.tabLayout.tvPosts.text = getString(R.string.note_account_posts)
        binding.tabLayout.tvProducts.text = getString(R.string.note_account_product)
        binding.tabLayout.tvPosts.setOnClickListener { onPostsTabClick(it) }
        binding.tabLayout.tvProducts.setOnClickListener { onProductsTabClick(it) }
        // Throttled to 1000 ms so a double tap does not open two create dialogs.
        binding.tabLayout.ivCreateCollection.setOnThrottledClickListener(1000L) { onCreateCollectionClick(it) }
    }

    private fun updateProductCount(total: Int) {
        if (total > 0) {
            // For example, a total of 12 shows the products label followed by (12); zero or less
            // shows the bare label.
            binding.tabLayout.tvProducts.text = getString(R.string.note_account_product) + "($total)"
        } else {
            binding.tabLayout.tvProducts.text = getString(R.string.note_account_product)
        }
    }

    /**
     * Opens the saved list for the user with the collection's title, without a collection id.
     */
    private fun onSavedCollectionClick(collection: FeedCollection, position: Int) {
        trackCollectionClick(collection, position)
        Bundle().apply {
            putString("userIdentityId", getUserIdentityId())
            putString("collectionName", collection.title)
        }.let {
            RouteRegistry.resolvePath("note_saved_list").withExtras(it).open(requireContext())
        }
    }

    private fun openInspiredCollections() {
        startActivity(Intent(requireContext(), InspiredCollectionsActivity::class.java))
    }

    private fun onLoadDone() {
        // Cleared in the finally step, so a failed next-page request still allows a later retry.
        loading = false
    }

    private fun onPostsDone() {
        // Sets its flag before calling updateContent so the render check sees this request as
        // finished.
        collectionsLoaded = true
        updateContent()
    }

    private fun onInspiredDone() {
        // Sets its flag before calling updateContent so the render check sees this request as
        // finished.
        inspiredLoaded = true
        updateContent()
    }

    private fun showLoadError(exception: Throwable) {
        // Shows the exception message as a toast; the posts list still renders from the finally
        // step.
        Toaster.show(exception.message)
    }

    private fun showLoadMoreError(exception: Throwable) {
        Toaster.show(exception.message)
    }

    // --- Tracking ---

    private fun trackEvent(eventName: String, eventSource: String? = null) {
        // If mActivity is null the event is dropped.
        mActivity?.addTraceEvent(eventName, eventSource)
    }

    fun trackCollectionClick(collection: FeedCollection, position: Int) {
        trackEvent("event_note_collection_clicked", JSONObject().apply {
            put("collection_id", collection.collectionId.toString())
            put("collection_name", collection.title)
            put("position", position.toString())
            put("ctm", collection.ctm ?: "")
        }.toJSONString())
    }

    fun trackPostsData(collections: List<FeedCollection>?) {
        // A null list counts as 0 items.
        val count = collections?.size ?: 0
        trackEvent(EVENT_TAB_DATA_RESULT, JSONObject().apply {
            put("page_type", PAGE_TYPE_SAVED)
            put("tab", TAB_POSTS)
            put("item_count", count)
        }.toJSONString())
    }

    private fun trackTabShow(tab: String) {
        // Sent on every switch to a tab and on each later resume.
        trackEvent(EVENT_SUB_TAB_SHOW, JSONObject().apply {
            put("page_type", PAGE_TYPE_SAVED)
            put("tab", tab)
        }.toJSONString())
    }

    private fun trackProductsData() {
        // The products callback can fire after switching to posts, so data events are sent only
        // while the products tab is shown.
        if (tabIndex != TAB_PRODUCTS_INDEX) return
        val count = productsAdapter?.listAdapter?.currentList?.size ?: 0
        trackEvent(EVENT_TAB_DATA_RESULT, JSONObject().apply {
            put("page_type", PAGE_TYPE_SAVED)
            put("tab", TAB_PRODUCTS)
            put("item_count", count)
        }.toJSONString())
    }

    private fun trackItemClick(tab: String, itemId: String?, position: Int) {
        trackEvent(EVENT_TAB_ITEM_CLICKED, JSONObject().apply {
            put("page_type", PAGE_TYPE_SAVED)
            put("tab", tab)
            put("item_id", itemId ?: "")
            // The position is sent as a number, while the collection click events send it as a
            // string.
            put("position", position)
        }.toJSONString())
    }
}
