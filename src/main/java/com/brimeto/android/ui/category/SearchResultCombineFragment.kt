/*
 * Runs a search results screen: a horizontal chain of chosen search categories sits above a
 * ViewPager of one or three result tabs inside a collapsing app bar. The chain lives in
 * SearchResultViewModel.searchCats. Observers copy each new value into chainItems and refresh the
 * adapter, while removing or clearing items writes a fresh list back to the ViewModel so the
 * observer drives the UI. The page listener tracks the selected tab and sends hide and show events
 * to EventCenter for tab fragments that SearchTabAdapter records in fragmentRefs. It logs tab
 * switches except during setup or a programmatic reset to the first tab.
 */
package com.brimeto.android.ui.category

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager.widget.ViewPager
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.search.R
import com.brimeto.android.model.category.SearchCat
import com.brimeto.android.model.search.SearchPlaceHolder
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import unnamed.BaseListFragment
import unnamed.SuggestViewModel
import unnamed.FragmentSearchResultCombineBinding
import unnamed.PageEventInfo
import unnamed.Resource
import unnamed.ResUtils
import unnamed.SearchCatAdapter
import unnamed.SearchChainItemBinding
import androidx.appcompat.widget.TooltipCompat
import unnamed.gone

class SearchResultCombineFragment : BaseListFragment<FragmentSearchResultCombineBinding>() {

    /**
     * Local copy of the chain shown in rvChain. This same list instance is submitted to the
     * adapter, so it is changed in place and then refreshed with notifyDataSetChanged.
     */
    private val chainItems = arrayListOf<SearchCat>()
    private val searchViewModel: SearchResultViewModel by activityViewModels()
    private val chainViewModel: SuggestViewModel by activityViewModels()
    private lateinit var mSearchChainAdapter: SearchCatAdapter
    /**
     * True from the start of a drag until the pager is idle again, so a switch during a drag is
     * logged as "slide" and any other switch as "click".
     */
    private var isUserSliding = false
    /**
     * Suppresses tracking and app bar expansion for the first selection. Cleared by whichever runs
     * first: onPageSelected or the runnable posted in initView.
     */
    private var isInitializing = false
    private var currentTabIndex = 0
    /**
     * Set just before the jump to tab 0 so that switch is not logged, and consumed by the next
     * onPageSelected.
     */
    private var isTabResetPending = false
    /**
     * Filled by SearchTabAdapter.getItem. The references are weak, so an entry can return null
     * once its page is collected, and the lookups below then skip it.
     */
    private val fragmentRefs = mutableMapOf<Int, WeakReference<Fragment>>()

    /**
     * Listener to handle ViewPager tab switching
     * Manages tab change events and user interactions
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // currentTabIndex still holds the old position here, so the previous tab gets onPageHide
        // before the new tab gets onPageShow. The index is only updated further down.
        override fun onPageSelected(position: Int) {
            // Manage page visibility states for EventCenter
            fragmentRefs[currentTabIndex]?.get()?.let { previousTab ->
                if (previousTab is PageEventInfo) {
                    EventCenter.getInstance().onPageHide(previousTab)
                }
            }
            
            fragmentRefs[position]?.get()?.let { currentTab ->
                if (currentTab is PageEventInfo) {
                    EventCenter.getInstance().onPageShow(currentTab)
                }
            }
            
            // Check if this is initialization
            val isInitialization = isInitializing
            // The flag is read into a local before it is cleared, so both the tracking check and
            // the app bar step below see the setup state.
            if (isInitialization) {
                isInitializing = false
            }
            
            // Track tab switch event (only if tab actually changed and not during initialization)
            if (position != currentTabIndex && !isTabResetPending && !isInitialization) {
                addTraceEvent("search_tab_switch", GsonHolder.gson().toJson(
                    mapOf(
                        "tab" to tabKeyAt(position),
                        "action" to if (isUserSliding) "slide" else "click",
                        "keyword" to searchViewModel.keywordFromQuery,
                        "session_id" to searchViewModel.getOrFetchSessionId()
                    )
                ))
            }
            // The reset flag lasts for one selection only, whether or not an event was logged.
            isTabResetPending = false
            currentTabIndex = position
            
            // Reset AppBarLayout to expanded state when switching tabs, except during initialization
            if (!isInitialization) {
                // Re-expands the header with animation so the newly shown tab starts with the full
                // app bar.
                binding.appbar.setExpanded(true, true)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    isUserSliding = false
                }
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    isUserSliding = true
                }
            }
        }
    }

    /**
     * Kept in a field so the same instance can be removed in onDestroyView.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        onAppBarOffsetChanged(appBarLayout, verticalOffset)
    }

    /**
     * DiffUtil callback for SearchCat comparison
     */
    class SearchCatDiffCallback : DiffUtil.ItemCallback<SearchCat>() {
        override fun areItemsTheSame(oldItem: SearchCat, newItem: SearchCat): Boolean {
            // Equality comparison: an equal but newly built SearchCat counts as the same item.
            return oldItem == newItem
        }
        
        override fun areContentsTheSame(oldItem: SearchCat, newItem: SearchCat): Boolean {
            // Contents match only when the new title is non-empty and equals the old one. Titles
            // "a" and "a" match, but two null titles do not, so items without a title are always
            // rebound.
            return !newItem.title.isNullOrEmpty() && newItem.title == oldItem.title
        }
    }
    
    /**
     * Debounced click listener to prevent rapid double-clicks
     */
    private class DebouncedClickListener(
        private val view: View,
        private val delayMillis: Long,
        private val fragment: SearchResultCombineFragment
    ) : View.OnClickListener {
        
        /**
         * Holds only the view, so the delayed post does not reference the fragment.
         */
        private class ReenableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
        
        override fun onClick(v: View) {
            // The captured view, not the clicked v, is disabled before clearing, so more taps
            // within delayMillis are ignored until the posted runnable makes it clickable again.
            view.isClickable = false
            fragment.clearChainItems()
            view.postDelayed(ReenableClickRunnable(view), delayMillis)
        }
    }

    /**
     * DiffUtil callback for efficient list updates
     */
    private val diffCallback = SearchCatDiffCallback()

    override fun getLayoutResId(): Int = R.layout.fragment_search_result_combine

    /**
     * The adapter must exist before the observers registered in onCreate deliver data, because
     * onChainListChanged uses the lateinit mSearchChainAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChainAdapter()
        initView()
        bindClickListeners()
    }

    /**
     * searchCats has two observers. Each new value both refreshes the chain and switches the
     * placeholder's visibility.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Observe chain list changes from ViewModel
        searchViewModel.searchCats.observe(this) { list -> onChainListChanged(list) }
        
        // Observe placeholder updates from ViewModel
        searchViewModel.placeholderItems.observe(this) { holder -> applyPlaceHolder(holder) }
        
        // Toggle placeholder visibility with the chain list
        searchViewModel.searchCats.observe(this) { list -> updateEmptyView(list) }
        
        // Return to the first tab and expand the app bar on trigger
        searchViewModel.searchEvent.observe(this) { onScrollToTopRequested() }
    }

    companion object {
        const val TAG = "SearchResultCombineFragment"
        /**
         * A null withTab is stored as false. The title decides the tab layout through
         * isTitleEmpty.
         */
        fun newInstance(title: String?, withTab: Boolean?): SearchResultCombineFragment {
            val instance = SearchResultCombineFragment()
            val args = Bundle()
            args.putString("TITLE", title)
            args.putBoolean("WITH_TAB", withTab == true)
            instance.arguments = args
            return instance
        }
    }

    /**
     * Listeners are detached before super.onDestroyView while binding is still reachable.
     */
    override fun onDestroyView() {
        // Detach the ViewPager and AppBarLayout listeners
        binding.tabLayout.setupWithViewPager(null)
        binding.vp.removeOnPageChangeListener(pageChangeListener)
        binding.appbar.removeOnOffsetChangedListener(appBarOffsetListener)
        super.onDestroyView()
    }

    /**
     * Check if title is empty from arguments
     */
    fun isTitleEmpty(): Boolean {
        // A null or empty title means single-tab mode.
        val title = arguments?.getString("TITLE")
        return title.isNullOrEmpty()
    }

    /**
     * Initialize view components and configurations.
     */
    private fun initView() {
        // An empty title gives a one-page adapter and, below, a hidden tab strip.
        val noTab = isTitleEmpty()
        val adapter = SearchTabAdapter(noTab, this, childFragmentManager)
        binding.vp.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.vp)
        binding.vp.addOnPageChangeListener(pageChangeListener)
        // With at most three pages, this limit keeps every page attached, so the fragmentRefs
        // entries normally stay reachable.
        binding.vp.offscreenPageLimit = 3
        binding.vp.setCurrentItem(0, false)
        currentTabIndex = 0
        
        // Mark as initializing until the first layout pass has run
        isInitializing = true
        // Posted to run after the pending layout, so setup ends even if no onPageSelected fires
        // for position 0.
        binding.vp.post {
            isInitializing = false
        }
        
        // Clear tab tooltips after layout
        binding.tabLayout.post {
            // Posted because the tab views are created by setupWithViewPager and may not exist
            // until layout.
            resetTabTooltips()
        }
        
        binding.appbar.addOnOffsetChangedListener(appBarOffsetListener)
        
        if (noTab) {
            // No tabs: disable collapsing toolbar behavior
            binding.tabLayout.gone()
            // Clearing scrollFlags pins the collapsing area when there are no tabs.
            val params = binding.collapse.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
        } else {
            // Has tabs: track tab show event
            val currentTabs = (0 until adapter.count).map { tabKeyAt(it) }
            addTraceEvent("search_tab_show", GsonHolder.gson().toJson(
                mapOf(
                    "tabs" to currentTabs,
                    "keyword" to searchViewModel.keywordFromQuery,
                    "session_id" to searchViewModel.getOrFetchSessionId()
                )
            ))
        }
    }

    /**
     * Remove long-press tooltips from all tabs
     */
    private fun resetTabTooltips() {
        val tabCount = binding.tabLayout.tabCount
        for (index in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(index)
            if (tab != null) {
                TooltipCompat.setTooltipText(tab.view, null)
            }
        }
    }

    /**
     * Publish whether the app bar is fully expanded
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 only when the bar is fully expanded and negative while it collapses. The
        // comparison avoids re-posting an unchanged value to observers.
        val expanded = verticalOffset == 0
        if (searchViewModel.appBarExpanded.value != expanded) {
            searchViewModel.appBarExpanded.value = expanded
        }
    }

    /**
     * A null value is ignored. An empty list sends the user back to search. Otherwise the chain is
     * replaced and scrolled to its last chip: 4 items scroll to index 3, and coerceAtLeast turns a
     * count of 0 into position 0 instead of -1.
     */
    private fun onChainListChanged(list: List<SearchCat>?) {
        if (list != null) {
            if (list.isNotEmpty()) {
                chainItems.clear()
                chainItems.addAll(list)
                mSearchChainAdapter.notifyDataSetChanged()
                binding.rvChain.scrollToPosition(0.coerceAtLeast(mSearchChainAdapter.itemCount - 1))
            } else {
                navigateBackToSearch()
            }
        }
    }

    private fun applyPlaceHolder(holder: SearchPlaceHolder?) {
        binding.tvPlaceholder.text = holder?.placeholder
    }

    private fun updateEmptyView(list: List<SearchCat>?) {
        // The placeholder shows when the list is null or empty and is hidden otherwise.
        binding.tvPlaceholder.visibility = if (list != null && list.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun onScrollToTopRequested() {
        // The flag is set only when the page will really change; otherwise no onPageSelected would
        // consume it and it would hide the next real switch.
        if (binding.vp.currentItem != 0) {
            isTabResetPending = true
            binding.vp.setCurrentItem(0, false)
        }
        binding.appbar.setExpanded(true, false)
    }

    /**
     * Convert tab position to string key for event tracking
     */
    fun tabKeyAt(position: Int): String = when (position) {
        // Any position above 1 maps to "users", the same order that SearchTabAdapter uses for
        // pages and titles.
        0 -> "all"
        1 -> "best_selling"
        else -> "users"
    }

    /**
     * Bind click listeners to views
     */
    private fun bindClickListeners() {
        // The back arrow leaves through the activity, while the search field, cancel and search
        // icon all go to navigateBackToSearch.
        binding.back.setOnClickListener { activity?.onBackPressed() }
        binding.etSearch.setOnClickListener { navigateBackToSearch() }
        binding.tvCancel.setOnClickListener { navigateBackToSearch() }
        binding.ivSearch.setOnClickListener { navigateBackToSearch() }
        val clearView = binding.ivClearChain
        // Clearing the chain is blocked for 1,000 ms after each tap.
        clearView.setOnClickListener(
            DebouncedClickListener(clearView, 1_000L, this)
        )
    }

    /**
     * Initialize RecyclerView adapter for search chain
     */
    private fun setupChainAdapter() {
        // The adapter reports both the clicked view and the item binding, so the handler can tell
        // the chip root apart from other views.
        mSearchChainAdapter = SearchCatAdapter(diffCallback) { v, item ->
            onChainItemClicked(v, item)
        }
        binding.rvChain.adapter = mSearchChainAdapter
        
        // Initialize adapter with current chain list
        mSearchChainAdapter.submitList(chainItems)
    }

    private fun onChainItemClicked(view: View, item: SearchChainItemBinding) {
        // Clicks are ignored while results are loading. The nullable cast gives a null status when
        // there is no value yet, so the click goes through.
        if (Status.LOADING == (searchViewModel.searchResults.value as Resource<*>?)?.status) {
            return
        }
        // Only a click on the chip root navigates; other view ids do nothing here.
        if (view.id == R.id.fl_root) {
            navigateBackToSearch()
        }
    }

    /**
     * Remove the search chain item bound to the given item binding
     */
    fun removeChainItem(item: SearchChainItemBinding) {
        // indexOf uses equals. An item not in the chain gives -1 and nothing changes.
        val index = chainItems.indexOf(item.searchCat)
        if (index <= -1) {
            return
        }
        
        // Remove item from data list
        chainItems.removeAt(index)
        
        // A copy is published so the ViewModel holds a list distinct from chainItems.
        val newList = ArrayList(chainItems)
        
        // A new search runs only while items remain. When the list becomes empty, the searchCats
        // update below makes onChainListChanged navigate back instead.
        if (newList.size > 0) {
            // Trigger search with remaining list when there are items left
            searchViewModel.onSearchRequested("", SuggestViewModel.joinKeywords(newList), "5", mActivity.getPageUrl().orEmpty())
        }
        
        // Update ViewModel - adapter will be updated by onChainListChanged observer
        searchViewModel.searchCats.value = newList
    }

    /**
     * Navigate back to the search page with the current chain list.
     */
    fun navigateBackToSearch() {
        Log.d("SearchResultFragment", "back2Search ")
        if (Status.LOADING == (searchViewModel.searchResults.value as Resource<*>?)?.status) {
            return
        }
        // Blocked while loading, like chip clicks. postValue hands the current chain to
        // keywordsLive asynchronously on the main thread.
        chainViewModel.keywordsLive.postValue(searchViewModel.searchCats.value)
    }
    
    /**
     * Clear all chain items and update display
     */
    fun clearChainItems() {
        // Clear the data list
        chainItems.clear()
        
        // Update ViewModel - adapter will be updated by onChainListChanged observer
        val emptyList = ArrayList(chainItems)
        // Publishing an empty list triggers onChainListChanged, which navigates back, and the
        // second observer shows the placeholder.
        searchViewModel.searchCats.value = emptyList
    }

    /**
     * Adapter for search result tabs with dynamic visibility support
     */
    inner class SearchTabAdapter(
        private val noTab: Boolean,
        private val parentFragment: SearchResultCombineFragment,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Each page created here records a weak reference under its position, replacing any
         * earlier entry for that slot.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> {
                SearchResultFragment
                    .newInstance("", true)
                    .also { 
                        parentFragment.fragmentRefs[position] = WeakReference(it) 
                    }
            }

            1 -> {
                SearchResultInStockFragment
                    .newInstance("", true)
                    .also { 
                        parentFragment.fragmentRefs[position] = WeakReference(it) 
                    }
            }

            else -> {
                SearchUserResultFragment
                    .createInstance()
                    .also { 
                        parentFragment.fragmentRefs[position] = WeakReference(it) 
                    }
            }
        }

        /**
         * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page reaches RESUMED. In
         * single-tab mode only position 0 is ever requested.
         */
        override fun getCount(): Int {
            // Return 1 tab when noTab is true, otherwise return 3 tabs
            return if (noTab) 1 else 3
        }

        /**
         * Titles follow the same position order as getItem and tabKeyAt, with every position above
         * 1 titled as users.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> ResUtils.getString(R.string.all)
                1 -> ResUtils.getString(R.string.best_selling)
                else -> ResUtils.getString(R.string.users)
            }
        }
    }
}
