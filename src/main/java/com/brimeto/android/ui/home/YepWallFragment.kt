/*
 * Hosts the home screen: a WallFacade feed in a staggered RecyclerView with banner and FAQ header
 * adapters, which read LiveData filled by a home-data request. Pull-to-refresh and the empty
 * view's retry both call reload, which restarts that request and refreshes the feed, and either
 * completion path stops the refresh spinner. While the fragment exists, a process-wide resume
 * observer reads the clipboard. A new http link shows a dialog, and that dialog's "open" result
 * routes to the search page with the link as keyword.
 */
package com.brimeto.android.ui.home

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.clearFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.fd.lib.wall.WallFacade
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.home.YepHomeData
import com.brimeto.android.model.home.YepHomeFaqInfo
import com.brimeto.android.model.wall.FlexIndexResource
import com.brimeto.android.view.SmartRefreshHeader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityObserver
import unnamed.BaseFragment
import unnamed.DataState
import unnamed.DataState.ErrorState
import unnamed.DataState.LoadingState
import unnamed.DataState.SuccessState
import unnamed.Event2
import unnamed.EntryBannerAdapter
import unnamed.FaqAdapter
import unnamed.FragmentYepWallBinding
import unnamed.HostViewModel
import unnamed.LifecycleAwareTask
import unnamed.RequestCallbacks
import unnamed.RouteRegistry
import unnamed.StatementDialog
import unnamed.TaskExecutor
import unnamed.ValueObserver
import unnamed.WallCallback
import unnamed.WallConfig
import unnamed.YepOpenLinkDialog
import unnamed.ZebraDataRepository
import unnamed.readClipboardWhenReady
import androidx.lifecycle.MutableLiveData
import unnamed.setOnThrottledClickListener

class YepWallFragment : BaseFragment() {

    lateinit var binding: FragmentYepWallBinding
    /**
     * Created in initView, so earlier calls such as onConfigurationChanged are skipped by the safe
     * call.
     */
    private var wallFacade: WallFacade? = null

    private var bannerAdapter: EntryBannerAdapter? = null
    private var faqAdapter: FaqAdapter? = null

    /**
     * The LiveData belongs to the fragment, not its view, so loaded data outlives view recreation
     * while the adapters observe it through viewLifecycleOwner.
     */
    private val bannerLiveData = MutableLiveData<ZebraData<Any, FlexIndexResource>>()
    private val faqLiveData = MutableLiveData<ZebraData<Any, YepHomeFaqInfo>>()

    /**
     * Kept so that requestHomeData can detach the previous request before starting a new one.
     */
    private var homeRequest: LifecycleAwareTask<YepHomeData>? = null

    override fun getPageName(): String = "home"

    override fun getPageUrl(): String = "zenvolia://home"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added here and removed in onDestroy; the observer launches in this fragment's
        // lifecycleScope, so the two calls must stay paired.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOnFrontObserver)
        // Scroll back to the top when the host view model signals it
        ViewModelProvider(requireActivity()).get(HostViewModel::class.java)
            .homeTabDoubleTap.observe(this, ValueObserver {
                // The signal is observed with the fragment as owner, so it can arrive while the
                // fragment is not resumed; it is ignored then.
                if (isResumed) scrollToTop()
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so touching it before onCreateView throws.
        binding = FragmentYepWallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Must follow initView: reload calls wallFacade?.refresh(), which would do nothing while
        // wallFacade is still null.
        reload()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        wallFacade?.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appOnFrontObserver)
    }

    override fun onDestroyView() {
        clearFragmentResultListener("YepOpenLinkDialog")
        super.onDestroyView()
    }

    private fun reload() {
        requestHomeData()
        // The home request and the feed report separately: the request's onFinish and the feed
        // callback's isRefresh branch each call finishRefresh on the refresh layout.
        wallFacade?.refresh()
    }

    private fun initView() {
        // Needs viewLifecycleOwner, so adapters are built here rather than in onCreate.
        bannerAdapter = EntryBannerAdapter(bannerLiveData, viewLifecycleOwner) { openSearchPage(it) }
        faqAdapter = FaqAdapter(faqLiveData, viewLifecycleOwner)

        binding.footerImage.setOnThrottledClickListener(1000L) { showPickerDialog(it) }

        // Feed
        wallFacade = WallFacade(this, WallConfig())
        wallFacade?.controller?.apply {
            isEnabled = true
        }

        // Pull-to-refresh
        binding.refreshLayout.setRefreshHeader(SmartRefreshHeader(context))
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { onPullRefresh(it) }

        // Empty view
        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener { onRetryClick(it) }

        // RecyclerView with the header adapters
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemAnimator(null)
        // The !! holds only because both adapters are assigned at the top of initView.
        wallFacade?.bindRecyclerView(binding.recyclerView, bannerAdapter!!, faqAdapter!!)

        // Feed state callback
        wallFacade?.setWallCallback(object : WallCallback {
            override fun onStateChanged(isRefresh: Boolean, dataState: DataState) {
                if (isRefresh) {
                    // Runs for every state of a refresh, so the spinner stops on success, error or
                    // loading alike.
                    binding.refreshLayout.finishRefresh()
                    when (dataState) {
                        is SuccessState -> {
                            binding.emptyView.hide()
                            // Posted so the scroll runs after the RecyclerView has taken in the
                            // refreshed items.
                            binding.recyclerView.post { onDataRefreshed() }
                        }
                        is ErrorState -> {}
                        is LoadingState -> {}
                    }
                }
            }
        })
    }

    private fun scrollToTop() {
        try {
            (binding.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openSearchPage(view: View) {
        RouteRegistry.resolvePath("yep_s").open(mActivity)
    }

    private fun showPickerDialog(view: View) {
        StatementDialog.show(requireActivity().supportFragmentManager)
    }

    // --- Data loading ---

    fun requestHomeData() {
        // Any earlier request is detached before the field is replaced, so only the newest one is
        // attached with these callbacks.
        homeRequest?.detach()
        homeRequest = ZebraDataRepository.zebraFlow()
        homeRequest?.attach(lifecycle, RequestCallbacks(
            onSuccess = { onHomeDataLoaded(it as YepHomeData) },
            onError = { showLoadError(it) },
            onFinish = { finishRefresh() }
        ))
        TaskExecutor.instance().execute(homeRequest)
    }

    private fun onHomeDataLoaded(data: YepHomeData) {
        binding.emptyView.hide()
        bannerLiveData.setData(data.entry_banner)
        faqLiveData.setData(data.faq_list)
    }

    private fun showLoadError(error: Any?) {
        // The retry state's listener is onRetryClick, which calls reload.
        binding.emptyView.showRetry()
    }

    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    private fun onPullRefresh(it: Event2) {
        reload()
    }

    private fun onDataRefreshed() {
        scrollToTop()
    }

    private fun onRetryClick(view: View) {
        reload()
    }

    // --- Clipboard link import ---

    private var lastOpenedLink: String? = null

    private val appOnFrontObserver = object : ActivityObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onProcessOnResume() {
            // Waits 500 ms after the process resumes before it looks up the top activity.
            lifecycleScope.launch {
                delay(500)
                val activity = ActivityUtils.getTopActivity()
                // Only an AppCompatActivity is used, because the dialog and its result listener
                // need its supportFragmentManager.
                if (activity is AppCompatActivity) {
                    readClipboardWhenReady(activity) { link ->
                        openLinkIfChanged(activity, link)
                    }
                }
            }
        }
    }

    private fun openLinkIfChanged(activity: Activity, link: String?) {
        // Skips a link equal to the last one opened, so the same clipboard text does not prompt
        // twice. Before any link is remembered, a null link equals the null field and also
        // returns.
        if (link == lastOpenedLink) return

        // Requires a non-empty text starting with "http", which covers "https". Other text is
        // neither shown nor remembered.
        if (!link.isNullOrEmpty() && link.startsWith("http")) {
            lastOpenedLink = link
            val activity = activity as AppCompatActivity

            // Show dialog
            YepOpenLinkDialog.show(activity.supportFragmentManager)
            // The result listener is registered each time the dialog is shown. It uses the
            // activity's fragment manager with the activity as lifecycle owner.
            registerOpenLinkListener(activity)
        }
    }

    private fun openSearchKeyword(activity: AppCompatActivity, link: String) {
        if (link.isEmpty() || !link.startsWith("http")) return
        val url = "zenvolia://yep_s?keyword=${Uri.encode(link)}"
        RouteRegistry.resolvePath(url).open(activity)
    }

    private fun registerOpenLinkListener(activity: AppCompatActivity) {
        // Only the "on_click_open" value of "RESULT_KEY" is acted on; any other result is ignored.
        activity.supportFragmentManager.setFragmentResultListener("YepOpenLinkDialog", activity) { _, result ->
            when (result.getString("RESULT_KEY")) {
                "on_click_open" -> {
                    // Reads the clipboard again at click time, so the keyword is the current
                    // clipboard text. openSearchKeyword repeats the http check on it.
                    readClipboardWhenReady(activity) {
                        val keyword = it

                        openSearchKeyword(activity, keyword)
                    }
                }
            }
        }
    }
}
