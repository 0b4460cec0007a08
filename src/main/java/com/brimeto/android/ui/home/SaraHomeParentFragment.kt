/*
 * Hosts the home categories in a ViewPager with a tab strip. On view creation it shows a waiting
 * state, registers a local broadcast receiver, and requests the category list. On success it
 * builds the adapter and tabs; on failure it shows a retry action that repeats the request.
 * Swipes, tab clicks and broadcasts all lead to onCategorySelected, which stores selectedPosition
 * and records trace events. restoreSelectedCategory reads a one-shot category id from
 * SelectedCategoryStore and clears it once it has been used.
 */
package com.brimeto.android.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.brimeto.android.model.home.SaraHomeCategory
import com.google.gson.JsonObject

import java.util.Objects

import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CategoryStateStore
import unnamed.CtmTracker2
import unnamed.DiscoverTabFeature
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.RequestCallbacks
import unnamed.RequestFactory
import unnamed.FragmentSaraHomeParentBinding
import unnamed.SelectedCategoryStore
import unnamed.TaskExecutor
import unnamed.ValueObserver

class SaraHomeParentFragment : BaseFragment() {

    private lateinit var binding :FragmentSaraHomeParentBinding
    // 记录当前selected位置
    private var selectedPosition = -1

    /**
     * Created on the first non-null list from the observer and reused for every later update.
     */
    private var placeholderProvider: CtmTracker2? = null

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it only receives
     * broadcasts while the view exists. It passes a null default, so a broadcast selects a tab
     * only when a stored category id matches one in the list.
     */
    private val categoryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return

            when (action) {
                "switchHomeCategory" -> {
                    try {
                        restoreSelectedCategory(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> Unit
            }

        }
    }

    private fun updateSearchHint(list: List<SaraHomeCategory>?) {
        // Only the list's non-nullness matters here; its contents are never read.
        if (list == null) return
        binding.searchBar.updatePlaceholderData(placeholderProvider ?: CtmTracker2(this).also { it ->
            placeholderProvider = it
        })
    }

    private fun onRetryClicked() {
        loadCategories()
    }

    private fun onLoadFailed() {
        binding.loadingView.showRetry()
    }

    private fun onCategoriesLoaded(list: List<SaraHomeCategory>) {
        // The loading view is hidden before the tabs are built, so the retry state never overlays
        // loaded content.
        binding.loadingView.hide()
        setupTabs(list)
    }

    private fun initView() {
        binding.loadingView.showWaiting()
        binding.loadingView.setOnRetryListener { onRetryClicked() }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Every page change expands the app bar with animation and reports the selection with
            // fromCallback set to true.
            override fun onPageSelected(position: Int) {
                binding.appBarLayout.setExpanded(true,true)
                onCategorySelected(position, true)
            }
        })
    }

    /**
     * The suppression covers the cast from Array<String?> to Array<String>, because category names
     * are collected as nullable.
     */
    @Suppress("UNCHECKED_CAST")
    fun setupTabs(list: List<SaraHomeCategory>) {
        val adapter = HomeCategoryPagerAdapter(Objects.requireNonNull(childFragmentManager), list)
        binding.viewPager.adapter = adapter
        try {
            // Default index 0 means a pending stored category wins, and otherwise the first tab is
            // selected. Errors are printed and swallowed so the tab strip is still set up.
            restoreSelectedCategory(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val titles = ArrayList<String?>()
        for (cate in list) {
            titles.add(cate.name)
        }
        binding.tabLayout.setTitleArray(titles.toTypedArray() as Array<String>)
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.tabLayout.setOnTabClickListener { position -> handleTabClick(position) }

    }

    /**
     * A tap always logs a trace event when the position is in range. Only a repeat tap on the
     * already selected tab broadcasts a refresh with the category id. For example, tapping 2 while
     * selectedPosition is 2 sends HOME_CLICK_SELECTED_TAB_TO_REFRESH.
     */
    fun handleTabClick(position: Int) {
        val adapter = binding.viewPager.adapter as? HomeCategoryPagerAdapter ?: return
        val list = adapter.categories
        if (!list.isNullOrEmpty() && position < list.size) {
            val catId = list.get(position).cat_id
            val param = JsonObject().apply {
                addProperty("cateId", catId)
                addProperty("name", list.get(position).name)
            }
            mActivity.addTraceEvent("event_index_navtab_pure_clicked", param.toString())
            Logger4.d("SaraHomeParentFragment", "click position = $position")
            if (position == selectedPosition) {
                val intent = Intent("HOME_CLICK_SELECTED_TAB_TO_REFRESH")
                intent.putExtra("ID", catId)
                LocalBroadcaster.getInstance().sendBroadcast(intent)
            }
        }
    }

    /**
     * fromCallback is true only when the call comes from the page-change listener and false when
     * it comes from selectTab. It gates the local-channel timestamp, so only page-change
     * selections record the time.
     */
    fun onCategorySelected(position: Int, fromCallback: Boolean) {
        val adapter = binding.viewPager.adapter as? HomeCategoryPagerAdapter ?: return
        val list = adapter.categories
        if (list.isNullOrEmpty() || position >= list.size){
            return
        }

        val param = JsonObject().apply {
            addProperty("cateId", list.get(position).cat_id)
            addProperty("name", list.get(position).name)
        }
        mActivity.addTraceEvent("event_index_navtab_clicked", param.toString())
        Logger4.d("SaraHomeParentFragment", "onPageSelected = $position")
        selectedPosition = position

        // 页面切换选中 local 频道时，记录选中时间
        if (fromCallback && list.get(position).cat_alias == "local") {
            // ViewModelProvider(this) is scoped to this fragment, so every selection writes to the
            // same CategoryStateStore instance.
            ViewModelProvider(this).get(CategoryStateStore::class.java).timestamps.value = System.currentTimeMillis()
        }

    }

    /**
     *
     * 外部跳转并完成自动选中的分类Tab，主动开启选中后处理
     */
    fun restoreSelectedCategory(defaultIndex: Int?) {
        // For example, a stored id found at index 3 selects tab 3 and then clears the store. An id
        // that is not found falls back to defaultIndex and also clears the store. An empty stored
        // id uses defaultIndex directly.
        val adapter = binding.viewPager.adapter as? HomeCategoryPagerAdapter ?: return
        val list = adapter.categories
        if (list.isNullOrEmpty()) {return}

        val selectedCategoryId = SelectedCategoryStore.getCategoryId()
        if (selectedCategoryId.isNullOrEmpty()) {
            selectTab(defaultIndex)
            return
        }

        var selectIndex = -1
        for (i in list.indices) {
            val item = list.get(i)
            if (item.cat_id == selectedCategoryId) {
                selectIndex = i
                break
            }
        }

        // 没有找到，走默认选择
        if (selectIndex < 0) {
            selectTab(defaultIndex)
            SelectedCategoryStore.setCategoryId(null)
            return
        }

        // 有默认选中，切换Tab
        selectTab(selectIndex)
        SelectedCategoryStore.setCategoryId(null)    // 选中完成后，清除默认选中

    }

    /**
     * 选中指定Tab
     */
    fun selectTab(index: Int?) {
        // A null index does nothing. When the index differs from the current page, ViewPager's own
        // onPageSelected also runs, so onCategorySelected can be called twice.
        if (index != null) {
            binding.viewPager.currentItem = index
            onCategorySelected(index, false)
        }
    }

    /**
     * Each call, including each retry, creates a new task. The task is attached to this fragment's
     * lifecycle with both callbacks before it is handed to the executor.
     */
    private fun loadCategories() {
        RequestFactory.homeCategoryTask().also {
            it.attach(this.lifecycle, RequestCallbacks(
                onSuccess = {
                    onCategoriesLoaded(it)
                },
                onError = {
                    onLoadFailed()
                }
            ))
            TaskExecutor.executor().execute(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the observer's lifecycle owner, so observation starts in onCreate
        // rather than with the view.
        BridgeRegistry.getInstance(
            DiscoverTabFeature::class.java
        ).listLiveData().observe(this, ValueObserver { updateSearchHint(it as? List<SaraHomeCategory>) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSaraHomeParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // 取消注册categoryReceiver,分类tab切换的监听
        LocalBroadcaster.getInstance()
                .unregisterReceiver(this.categoryReceiver)
        // The receiver is unregistered before super so no broadcast arrives after the view is torn
        // down.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // 注册categoryReceiver,分类tab切换的监听
        LocalBroadcaster.getInstance().registerReceiver(
                this.categoryReceiver,
                "switchHomeCategory"
        )

        loadCategories()
    }

}
