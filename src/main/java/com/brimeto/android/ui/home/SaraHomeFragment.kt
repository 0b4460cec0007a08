/*
 * Runs the home tab's feed screen. It shares category "0" wall state and a SaraHomeViewModel with
 * its parent fragment, builds five top-module adapters and a WallHelper over the RecyclerView, and
 * maps wall load states onto the refresh header and the state layout. Pop content arrives through
 * view-model LiveData: a float pop view, a dialog-pop wrapper that waits behind a force-update
 * dialog, and single pops sent to a dialog by type. A startup chain runs from the consent dialog
 * to the float and pop load, the location guide and the location permission request, and ends in
 * showPrivacyDialog. Local broadcasts resume that chain or trigger refreshes.
 */
package com.brimeto.android.ui.home

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import permissions.dispatcher.PermissionUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.location.HomeLocalHelper
import com.brimeto.android.R
import com.brimeto.android.model.HomeDialogPopWrapper
import com.brimeto.android.model.HomePopCouponInfo
import com.brimeto.android.model.HomePopInfo
import com.brimeto.android.model.UiState
import com.brimeto.android.util.deeplinks.UdlLandingHolder
import com.brimeto.android.view.HomePopCouponDialog
import com.brimeto.android.view.HomePopDialog
import com.brimeto.android.view.SmartRefreshHeader

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AppForceUpdateDialog
import unnamed.AppStateHolder
import unnamed.AppTrackingUtils
import unnamed.AppUpdateManager
import unnamed.BannerAdapter2
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CateEntryAdapter
import unnamed.CategoryStateStore
import unnamed.ConsentPolicyDialog
import unnamed.CouponPopController
import unnamed.CtmTracker
import unnamed.CtmTracker2
import unnamed.HomeGuideOpenLocationDialog
import unnamed.HomePopManager
import unnamed.HostViewModel
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.NoticeAdapter
import unnamed.PermissionRequester2
import unnamed.PreferenceStore
import unnamed.ResourceGroupAdapter
import unnamed.Router
import unnamed.RouteRegistry
import unnamed.FragmentSaraHomeBinding
import unnamed.UnderageDialogManager
import unnamed.WallEvent
import unnamed.FeedCategorySource
import unnamed.FragmentViewUtils.showDialogIfNotSaved

/**
 * Home tab: flex wall with notice, resource, category entry and banner modules,
 * plus pull-to-refresh, float pop, pop dialogs, location prompts and broadcast handling.
 */
class SaraHomeFragment : BaseFragment(), HomeGuideOpenLocationDialog.LocationSettingListener {

    /**
     * Obtained from the parent fragment's ViewModelStore, so it lives as long as the parent and
     * not just this fragment.
     */
    private lateinit var parentViewModel: CategoryStateStore

    /**
     * State for category "0". Whether its items are empty decides if onViewCreated shows the
     * waiting view and if a failed refresh shows retry.
     */
    private lateinit var wallData: WallState

    private lateinit var viewModel: SaraHomeViewModel

    /**
     * Built over viewModel.secondPopInfo and fed whole lists of dialog pops by showHomePops.
     */
    private var popHelper: HomePopManager? = null
    /**
     * Built over viewModel.popInfo and fed each floatPopList emission by submitPopList.
     */
    private var popAdapter: CouponPopController? = null

    private var wallHelper: WallHelper? = null
    private lateinit var binding: FragmentSaraHomeBinding
    private var noticeAdapter: NoticeAdapter? = null
    private var resourceAdapter: ResourceGroupAdapter? = null
    private var cateAdapter: CateEntryAdapter? = null
    private var bannerAdapter: BannerAdapter2? = null
    private var secondResourceAdapter: ResourceGroupAdapter? = null
    /**
     * When true, the next loadHomeOnce calls loadFloatAndPopData and clears it. It is set true
     * again in onViewCreated and onRefresh, so the load runs once per view creation or
     * pull-to-refresh.
     */
    private var needsRefresh = true
    /**
     * Last value of AppTrackingUtils.getUuid(). It is compared on "action_sign_status_change" so
     * that only a real change triggers refreshHome.
     */
    private var signStatus: String? = null

    override fun getPageName() = "home"
    override fun getPageUrl() = "zenvolia://home"

    /**
     * All observers here use the fragment's own lifecycle, not viewLifecycleOwner, so they are
     * attached once per fragment instance and survive view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment is not hosted inside another fragment. The
        // two view models below depend on that.
        parentViewModel = ViewModelProvider(requireParentFragment()).get(CategoryStateStore::class.java)
        wallData = parentViewModel.getOrCreateCategory("0")
        viewModel = ViewModelProvider(requireParentFragment()).get(SaraHomeViewModel::class.java)

        // Values are compared against View.VISIBLE in onWallVisibilityChanged. Anything else
        // counts as hidden.
        BridgeRegistry.getInstance(WallEvent::class.java).observe(this) {
            onWallVisibilityChanged(it)
        }

        // Activity-scoped signal for a repeat tap on the home tab. onResumeScroll only scrolls
        // while this fragment is resumed.
        ViewModelProvider(requireActivity())
            .get(HostViewModel::class.java).homeTabDoubleTap.observe(this) {
                onResumeScroll(it)
            }

        // Created before the observers below are attached, because their callbacks use these
        // controllers.
        popHelper = HomePopManager(mActivity, viewModel.secondPopInfo)
        popAdapter = CouponPopController(mActivity, viewModel.popInfo)

        viewModel.dialogPop.observe(this) { onDialogPopsReceived(it) }

        viewModel.floatPopList.observe(this) { submitPopList(it) }
        viewModel.secondPopInfo.observe(this) { onPopInfoChanged(it) }
        viewModel.popInfo.observe(this) { onPopInfoReady(it) }
        viewModel.lastUpdateTime.observe(this) { onScrollToTopRequest(it) }

        viewModel.forcePositionState.observe(this) {
            onLocationStateChanged(it)
        }

        // Every non-null session-state emission re-runs checkLocationGuide. A null emission is
        // ignored.
        AppStateHolder.sessionState.observe(this) {
            //主要判断弹框逻辑
            onLocationSwitchChanged(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stores the binding as a side effect so initView and the callbacks can reach the views.
        return FragmentSaraHomeBinding.inflate(inflater, container, false)
            .also { binding = it }.rootLayout
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so homeReceiver only receives broadcasts
        // while a view exists.
        LocalBroadcaster.instance().unregister(homeReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        LocalBroadcaster.instance().register(
            homeReceiver,
            "HOME_CLICK_SELECTED_TAB_TO_REFRESH",
            "CONSENT_PRIVACY_POLICY_DIALOG_DISMISS",
            "HOME_GUIDE_OPEN_LOCATION_DIALOG_DISMISS",
            "GET_REFUND_SUCCESS",
            "REFRESH_HOMEPAGE",
            "SELECT_GENDER",
            "FdWebReceiveCoupon",
            "action_sign_status_change"
        )
        // Example: items present with a fresh landing snapshot hides the state layout and skips
        // the wait. Items present without a usable snapshot hide it but still wait. No items shows
        // the waiting view and waits.
        val hasInstant = !wallData.items.value.isNullOrEmpty()
        val hasLanding = hasInstant && UdlLandingHolder.hasSnapshot && !UdlLandingHolder.isStale
        if (hasLanding) {
            binding.stateLayout.hide()
        } else {
            if (hasInstant) {
                binding.stateLayout.hide()
            } else {
                binding.stateLayout.showWaiting()
            }
            // Runs in the view's lifecycle scope, so the wait is cancelled if the view is
            // destroyed first. Once the holder signals ready, the generation is captured and the
            // wall's resources are released.
            viewLifecycleOwner.lifecycleScope.launch {
                UdlLandingHolder.awaitReady()
                UdlLandingHolder.captureGeneration()
                wallHelper?.releaseResources()
            }
        }
        // Runs on every path, together with resetting needsRefresh so the float and pop load can
        // run again for this view.
        viewModel.refresh()
        needsRefresh = true
        signStatus = AppTrackingUtils.getUuid()
    }

    override fun receiveSwitchAddress() {
        refreshLanding()
    }

    /**
     * Acts only after the ready signal has fired. Before that, the coroutine launched in
     * onViewCreated performs the same two steps after awaitReady.
     */
    private fun refreshLanding() {
        if (UdlLandingHolder.isReadySignalled) {
            UdlLandingHolder.captureGeneration()
            wallHelper?.releaseResources()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is used by onGoSettingChosen when it opens app settings. On return the
        // permission is re-checked with default arguments, so no permission trace is sent.
        if (requestCode == LOCATION_REQUEST_CODE) {
            checkLocationPermission()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        wallHelper?.onConfigChanged(newConfig)
    }

    /**
     * One CtmTracker2 is shared by all five adapters and the WallHelper, so exposure state lives
     * in wallData.pendingIds and cachedIds.
     */
    private fun initView() = with(binding) {
        val ctmTracker = CtmTracker2(this@SaraHomeFragment, wallData.pendingIds, wallData.cachedIds)

        noticeAdapter = NoticeAdapter(
            viewModel.notice,
            viewLifecycleOwner,
            ctmTracker,
            ::openNoticeLink
        )
        resourceAdapter = ResourceGroupAdapter(
            viewModel.resourceGroup,
            viewLifecycleOwner,
            ctmTracker,
            ::openResourceLink
        )
        cateAdapter = CateEntryAdapter(
            viewModel.cateEntryGroup,
            viewLifecycleOwner,
            ctmTracker,
            ::openCateLink
        )
        bannerAdapter = BannerAdapter2(
            viewModel.banner,
            viewLifecycleOwner,
            ctmTracker,
            ::openBannerLink
        )
        secondResourceAdapter = ResourceGroupAdapter(
            viewModel.extraResourceGroup,
            viewLifecycleOwner,
            ctmTracker,
            ::openSecondResourceLink
        )
        refreshLayout.setRefreshHeader(SmartRefreshHeader(context))
        // Only pull-to-refresh is enabled. Loading more is left to WallHelper and the
        // RecyclerView.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener { onRefresh(it) }
        // Shows the waiting view while the view is built. onViewCreated may hide it right after
        // initView returns.
        stateLayout.showWaiting()
        stateLayout.setOnRetryListener { onRetryClick(it) }
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(ScrollListener())
        // The five module adapters are passed as topAdapterList in the order notice, resource,
        // category entry, banner, second resource. The feed itself comes from
        // FeedCategorySource("0").
        wallHelper = WallHelper(
            eventPage = this@SaraHomeFragment,
            lifecycleOwner = viewLifecycleOwner,
            viewModelStoreOwner = this@SaraHomeFragment,
            wallData = wallData,
            wallRepository = FeedCategorySource("0"),
            ctmExposer = ctmTracker,
            recyclerView = recyclerView,
            topAdapterList = listOfNotNull(
                noticeAdapter,
                resourceAdapter,
                cateAdapter,
                bannerAdapter,
                secondResourceAdapter
            )
        )
        // Load states are observed with the view lifecycle, so they stop when the view is
        // destroyed.
        wallHelper?.wallData?.loadState?.observe(viewLifecycleOwner) { onWallStateChanged(it) }
    }

    private fun onLocationSwitchChanged(b: Boolean?) {
        b?.let {
            checkLocationGuide()
        }
    }

    /**
     * The consumed flag makes each Data value act once, even if LiveData delivers it again after a
     * lifecycle restart. Error is ignored.
     */
    private fun onLocationStateChanged(it: UiState<Boolean?>) {
        when (it) {
            is UiState.Data -> {
                if (!it.consumed) {
                    it.consumed = true
                    val hasRequested = PreferenceStore.preferences.getBoolean(
                        "HOME_LOCATION_HAS_REQUESTED",
                        false
                    )
                    // Traces: data true requests permission with whitelist true, whatever the
                    // preference says. Data false with no earlier request asks once with whitelist
                    // false. Data false after an earlier request goes straight to
                    // showPrivacyDialog. A null data value throws here.
                    if (it.data!! || !hasRequested) {
                        checkLocationPermission(fromGwApi = true, whitelist = it.data!!)
                        // commit = true writes the flag synchronously, so a quick repeat sees it.
                        PreferenceStore.preferences.edit(commit = true) {
                            putBoolean("HOME_LOCATION_HAS_REQUESTED", true)
                        }
                    } else {
                        showPrivacyDialog()
                    }
                }
            }
            is UiState.Error -> {
            }
        }

    }

    /**
     * Shows the consent dialog if it is still needed; otherwise loads the float/pop data
     * once and continues with the location guide.
     */
    private fun checkLocationGuide() {
        // When consent is shown, both HomeLocalHelper flags are set. requestLocationGuide will
        // then skip the force-position request, and a later denial will not open the guide dialog.
        // The chain resumes from the CONSENT_PRIVACY_POLICY_DIALOG_DISMISS broadcast.
        if (ConsentPolicyDialog.showIfNotConsented(requireActivity().supportFragmentManager)) {
            // consent 弹框已展示：等其 dismiss 广播回来再继续
            HomeLocalHelper.locationDialogShown = true
            HomeLocalHelper.locationPermissionRequested = true
            return
        }
        loadHomeOnce()
        requestLocationGuide()
    }

    /**
     * Handles the eight actions registered in onViewCreated. Any other action is ignored.
     */
    private val homeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "HOME_CLICK_SELECTED_TAB_TO_REFRESH" -> {
                    // Only tab id "0", the category this fragment shows, triggers the scroll and
                    // refresh.
                    if (intent.getStringExtra("ID") == "0") {
                        lifecycleScope.launch {
                            scrollToTop()
                            // Waits 100 ms after scrolling before autoRefresh, which shows the
                            // header and calls onRefresh.
                            delay(100)
                            binding.refreshLayout.autoRefresh()
                        }
                    }
                }
                "CONSENT_PRIVACY_POLICY_DIALOG_DISMISS" -> {
                    loadHomeOnce()
                    showPrivacyDialog()
                }
                "HOME_GUIDE_OPEN_LOCATION_DIALOG_DISMISS" -> {
                    // Dismissals without FROM_HOME set to true do not continue the chain here.
                    if (intent.getBooleanExtra("FROM_HOME", false)) {
                        showPrivacyDialog()
                    }
                }
                "GET_REFUND_SUCCESS", "REFRESH_HOMEPAGE", "SELECT_GENDER", "FdWebReceiveCoupon" -> {
                    refreshHome()
                }
                "action_sign_status_change" -> {
                    val newSignStatus = AppTrackingUtils.getUuid()
                    if (newSignStatus != signStatus) {
                        signStatus = newSignStatus
                        refreshHome()
                    }

                }
            }
        }
    }

    /**
     * Guards loadFloatAndPopData so the consent path, the location-guide path and onRefresh cannot
     * start it twice in one cycle.
     */
    private fun loadHomeOnce() {
        if (needsRefresh) {
            needsRefresh = false
            viewModel.loadFloatAndPopData()
        }
    }

    private fun showPrivacyDialog() {
        UnderageDialogManager.showIfNeeded(childFragmentManager)
    }

    /**
     * HomeLocalHelper keeps its flag outside this fragment, so the force-position request is made
     * only once. Its answer comes back through forcePositionState to onLocationStateChanged.
     */
    private fun requestLocationGuide() {
        if (HomeLocalHelper.locationDialogShown) {
            showPrivacyDialog()
        } else {
            HomeLocalHelper.locationDialogShown = true
            viewModel.getForcePositionToast()
        }
    }

    private fun refreshHome() {
        viewModel.refresh()
        refreshLanding()
    }

    private fun submitPopList(list: List<HomePopInfo>) {
        popAdapter?.updatePopInfos(list)
    }

    /**
     * Requests the location permission if it is missing; once granted, or when it was
     * already granted, goes on with [showPrivacyDialog].
     */
    fun checkLocationPermission(fromGwApi: Boolean = false, whitelist: Boolean = false) {
        // Only coarse location is checked, but both fine and coarse are requested. Either grant
        // leaves grantedPermissions non-empty.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The trace is sent only for whitelisted requests started from onLocationStateChanged,
            // with "1" for already granted.
            if (fromGwApi && whitelist) {
                HomeLocalHelper.traceForceLocationPermission(this, "1")
            }
            showPrivacyDialog()  //已经有授权
        } else {
            // Recorded before the request so it can be compared with the value after a denial.
            val beforeRationale = PermissionUtils.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            Logger4.debug(TAG, "beforeRationale = $beforeRationale")
            val startTime = System.currentTimeMillis()
            Logger4.debug(TAG, "startTime = $startTime")
            PermissionRequester2.from(this)
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request { _, grantedPermissions, _ ->
                    Logger4.debug(TAG, "duration = ${System.currentTimeMillis() - startTime}")
                    if (fromGwApi && whitelist) {
                        HomeLocalHelper.traceForceLocationPermission(
                            this,
                            if (grantedPermissions.isNotEmpty()) "1" else "0"
                        )
                    }
                    if (grantedPermissions.isNotEmpty()) {
                        showPrivacyDialog()
                    } else {
                        // 授权失败
                        val afterRationale = PermissionUtils.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        Logger4.debug(TAG, "afterRationale = $afterRationale")
                        // 判断是否需要显示自定义dialog
                        val firstDeny = !beforeRationale && !afterRationale
                        val againAgreePermission = beforeRationale && !afterRationale
                        val needGoSetting = firstDeny || againAgreePermission
                        // 弹出设置权限的提示框
                        HomeLocalHelper.run {
                            // locationPermissionRequested makes the guide dialog appear at most
                            // once. checkLocationGuide also sets it while consent is pending.
                            if (!locationPermissionRequested) {
                                locationPermissionRequested = true
                                HomeGuideOpenLocationDialog.show(
                                    childFragmentManager,
                                    needGoSetting,
                                    true
                                )
                                traceShowGuideOpenLocationDialog(this@SaraHomeFragment, "home")
                            }
                        }
                    }
                }
        }
    }

    /**
     * A visible wall resumes video only if the fragment is resumed. Any other value pauses
     * exposure tracking.
     */
    private fun onWallVisibilityChanged(i: Int) {
        if (i == View.VISIBLE) {
            if (isResumed) {
                wallHelper?.onResumeVideo()
            }
        } else {
            wallHelper?.ctmExposer?.pauseExposure()
        }
    }

    /**
     * Retry refreshes the feed only. Float and pop data are not reloaded, unlike onRefresh.
     */
    private fun onRetryClick(view: View) {
        refreshHome()
    }

    private fun onRefresh(event: SmartRefreshLayout) {
        refreshHome()
        // Set true so that loadHomeOnce runs loadFloatAndPopData on every pull-to-refresh.
        needsRefresh = true
        loadHomeOnce()
    }

    /**
     * Only refresh states act. Non-refresh Idle, End and Error leave the header and state layout
     * alone, and Loading does nothing.
     */
    private fun onWallStateChanged(state: LoadState2) {
        val list = wallData.items.value
        val hasData = list?.isNotEmpty() == true
        when (state) {
            is LoadState2.IdleState -> {
                if (state.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    // Idle and End both finish the header, wait 300 ms, then hide the state layout
                    // and scroll to the top.
                    lifecycleScope.launch {
                        delay(300)
                        binding.stateLayout.hide()
                        scrollToTop()
                    }
                }
            }
            is LoadState2.LoadingState -> {
            }
            is LoadState2.EndState -> {
                if (state.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    lifecycleScope.launch {
                        delay(300)
                        this@SaraHomeFragment.binding.stateLayout.hide()
                        scrollToTop()
                    }
                }
            }
            is LoadState2.ErrorState -> {
                if (state.isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    // A failed refresh shows retry only when the list is empty. With items
                    // present, the old list stays visible.
                    if (!hasData) {
                        binding.stateLayout.showRetry()
                    }
                }
            }
        }
    }

    /**
     * The tap event carries no data.
     */
    private fun onResumeScroll(v: Void?) {
        if (isResumed) {
            scrollToTop()
        }
    }

    /**
     * Only a StaggeredGridLayoutManager is scrolled. Any other manager makes this a no-op.
     * Exceptions are printed, not thrown.
     */
    private fun scrollToTop() {
        try {
            val layoutManager: RecyclerView.LayoutManager? = binding.recyclerView.getLayoutManager()
            (layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.floatPopView.onScroll(dx, dy)
        }
    }

    /**
     * Scrolls the home list back to the top when a new update time arrives and the list is idle.
     */
    private fun onScrollToTopRequest(time: Long?) {
        // A null time is ignored, and a list that is being dragged or flung is not pulled back.
        if (time != null && binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollToTop()
        }
    }

    /**
     * Null values are dropped, so this path never reaches the GONE branch of showPopInfo.
     */
    private fun onPopInfoReady(info: HomePopInfo?) {
        info?.let {
            showPopInfo(it)
        }
    }

    private fun showPopInfo(homePopInfo: HomePopInfo?) {
        if (homePopInfo == null) {
            binding.floatPopView.setVisibility(View.GONE)
            return
        }
        //调整浮层比例
        val set2 = ConstraintSet()
        // Clones the root layout's current constraints so only float_btn's width and ratio change
        // when the set is applied back.
        set2.clone(binding.rootLayout)
        // Example: width 150 and height 200 give percent width 150/375 = 0.4 and ratio
        // "H,150:200". Width 750 is capped at 1. A zero or negative size keeps the existing
        // constraints.
        if (homePopInfo.width > 0 && homePopInfo.height > 0) {
            set2.constrainPercentWidth(R.id.float_btn, minOf(1f, homePopInfo.width / 375f))
            set2.setDimensionRatio(R.id.float_btn, "H," + homePopInfo.width + ":" + homePopInfo.height)
            set2.applyTo(binding.rootLayout)
        }
        binding.floatPopView.setData(homePopInfo)
        binding.floatPopView.setOnClickListener { onPopClick(homePopInfo, it) }
        val ctm = homePopInfo.ctm
        // The pop's ctm is tracked each time a pop is shown, if it is present.
        if (!ctm.isNullOrEmpty()) {
            CtmTracker.track(
                listOf(ctm),
                mActivity.pageUrl,
                mActivity.mCustomerTrace,
                mActivity.mCtime
            )
        }
    }

    /**
     * Coupon pops go through the child fragment manager. Every other pop goes through the
     * activity's manager.
     */
    private fun showPopByType(data: HomePopInfo) {
        if (data is HomePopCouponInfo) {
            showCouponPop(data)
        } else {
            showPopDialog(data)
        }
    }

    private fun showCouponPop(data: HomePopCouponInfo) {
        val fragmentManager = childFragmentManager
        val found = fragmentManager.findFragmentByTag("HomePopCouponDialog")
        // The tag lookup allows one coupon dialog at a time. A pop that arrives while one is
        // showing is dropped, with no trace event.
        if (found == null) {
            val dialog =
                HomePopCouponDialog.create(data)
            showDialogIfNotSaved(dialog, fragmentManager, "HomePopCouponDialog")
            mActivity.addTraceEvent(
                "event_index_popview_showed",
                data.union_sign
            )
            if (!TextUtils.isEmpty(data.ctm)) {
                CtmTracker.track(
                    listOfNotNull(data.ctm),
                    mActivity.pageUrl,
                    mActivity.mCustomerTrace,
                    mActivity.mCtime
                )
            }
        }
    }

    private fun showPopDialog(data: HomePopInfo) {
        val fragmentManager = mActivity.supportFragmentManager
        val dialog = fragmentManager.findFragmentByTag("HomePopDialog")
        // Same one-at-a-time rule, checked on the activity's fragment manager under the
        // "HomePopDialog" tag.
        if (dialog == null) {
            HomePopDialog.newInstance(data)
                .showSafely(fragmentManager, "HomePopDialog")
            mActivity.addTraceEvent("event_index_popview_showed", data.union_sign)
            if (!TextUtils.isEmpty(data.ctm)) {
                CtmTracker.track(
                    listOfNotNull(data.ctm),
                    mActivity.pageUrl,
                    mActivity.mCustomerTrace,
                    mActivity.mCtime
                )
            }
        }
    }

    private fun onDialogPopsReceived(wrapper: HomeDialogPopWrapper?) {
        if (wrapper == null) return
        // Clearing the value keeps the same wrapper from being handled again. The null this emits
        // returns early on the guard above.
        viewModel.dialogPop.value = null
        AppUpdateManager.setUpdateInfo(wrapper.appUpdateInfo)
        // When an update is due, the home pops wait until the force-update dialog is dismissed.
        // Otherwise they show right away.
        if (AppUpdateManager.isUpdateDue()) {
            wrapper.appUpdateInfo?.let { updateInfo ->
                AppUpdateManager.recordUpdateShown()
                val dialog = AppForceUpdateDialog.newInstance(updateInfo)
                dialog.show(mActivity.supportFragmentManager, "AppForceUpdateDialog")
                dialog.setDismissListener {
                    showHomePops(wrapper)
                }
            }
        } else {
            showHomePops(wrapper)
        }
    }

    private fun showHomePops(wrapper: HomeDialogPopWrapper) {
        // isAdded matters because this can run later, from the update dialog's dismiss listener.
        if (isAdded && wrapper.homePopInfos.isNotEmpty()) {
            popHelper?.showPops(wrapper.homePopInfos)
        }
    }

    private fun onPopInfoChanged(info: HomePopInfo?) {
        if (info == null) return
        // Cleared first so the pop is handled once. The ctm is exposed even if a dialog with the
        // same tag already existed and nothing new was shown.
        viewModel.secondPopInfo.value = null
        showPopByType(info)
        wallHelper?.ctmExposer?.exposeCtm(info.ctm)
    }

    private fun onPopClick(info: HomePopInfo, view: View) {
        // The float pop view opens the pop's client_url through Router.
        Router.openUrl(mActivity, info.client_url)
    }

    // --- skip handlers -------------------------------------------------------

    private fun openNoticeLink(linkPath: String?) {
        // All five link handlers resolve the path through RouteRegistry and open it with the
        // fragment's context. There is one handler per adapter.
        RouteRegistry.resolvePath(linkPath).open(requireContext())
    }

    private fun openResourceLink(linkPath: String?) {
        RouteRegistry.resolvePath(linkPath).open(requireContext())
    }

    private fun openCateLink(linkPath: String?) {
        RouteRegistry.resolvePath(linkPath).open(requireContext())
    }

    private fun openBannerLink(linkPath: String?) {
        RouteRegistry.resolvePath(linkPath).open(requireContext())
    }

    private fun openSecondResourceLink(linkPath: String?) {
        RouteRegistry.resolvePath(linkPath).open(requireContext())
    }

    /**
     * Called by HomeGuideOpenLocationDialog. true opens app settings, and onActivityResult
     * re-checks on return. false requests again, and its result is dropped, so the chain does not
     * continue to showPrivacyDialog from here.
     */
    override fun onGoSettingChosen(needGoSetting: Boolean) {
        if (needGoSetting) {
            HomeLocalHelper.openAppSettings(this, LOCATION_REQUEST_CODE)
        } else {
            PermissionRequester2.from(this)
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request { granted, givenPermissions, deniedPermissions ->
                    ignorePermissionResult(granted, givenPermissions, deniedPermissions)
                }
        }
    }

    /**
     * Receives the re-request result from onGoSettingChosen and does nothing with it.
     */
    private fun ignorePermissionResult(
        granted: Boolean,
        givenPermissions: List<String>,
        deniedPermissions: List<String?>
    ) {
    }

    companion object {
        /**
         * Used as the tag for every Logger4 call in checkLocationPermission.
         */
        const val TAG: String = "SaraHomeFragment"
        const val LOCATION_REQUEST_CODE: Int = 101
    }
}
