/*
 * Runs the account screen: a RecyclerView filled by MeAdapter, whose callbacks open orders,
 * refunds, wallet, follow lists, profile, sign-in, sharing and the user-level panel. Data comes
 * from the activity-scoped MeViewModel and from the profile LiveData in CustomerProfileCache.
 * Refreshes are triggered when the view is created, by pull-to-refresh, by local broadcasts, by a
 * region switch, and on the first resume after the fragment was stopped. onCreate must assign
 * viewModel before onViewCreated calls initView. The broadcast receiver is registered in
 * onViewCreated and unregistered in onDestroyView. After first layout, a scroll listener uses the
 * top of adapter position 1 to fade the top bar, pin a tab view and set the status bar appearance.
 */
package com.brimeto.android.ui.me

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.account.AccountRepository
import com.fd.mod.account.profile.ProfileActivity
import com.fd.mod.account.setting.SettingActivity
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.share.ShareData
import com.fd.models.sign.SignCheckType
import com.brimeto.android.R
import com.brimeto.android.ui.account.WalletCouponActivity
import com.brimeto.android.ui.follow.FollowActivity
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.view.Toaster
import com.brimeto.uuid.FUUID
import com.brimeto.uuid.sign.SignUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppInfoUtils
import unnamed.AppTrackingUtils
import unnamed.AccountRequests
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.ContextColorCompat
import unnamed.CustomerProfileCache
import unnamed.DensityUtils2
import unnamed.FragmentMeBinding
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.MeAdapter
import unnamed.OnLayoutRunner
import unnamed.PreferenceStore
import unnamed.RemoteConfigHelper
import unnamed.RequestCallbacks
import unnamed.RefundService
import unnamed.RouteRegistry
import unnamed.Router
import unnamed.ShareDialogFragment
import unnamed.SignService
import unnamed.TaskExecutors
import unnamed.UserIdentityTasks
import unnamed.ValueObserver
import unnamed.WallEvent
import unnamed.WebViewBottomDialog
import unnamed.lifecycleScope
import unnamed.setOnThrottledClickListener
import unnamed.setStatusBarAppearance
import unnamed.setTextWeight

/**
 * Views and adapter are rebuilt on each onCreateView/onViewCreated pass, while the view model
 * outlives them because it is scoped to the activity.
 */
class MeFragment : BaseFragment() {
    companion object {
        /**
         * Request code passed to the sign-in check started by requestSignIn.
         */
        const val SIGN_IN_REQUEST_CODE = 111
        /**
         * Builds the fragment with an empty arguments Bundle; nothing in this fragment reads
         * arguments.
         */
        fun newInstance(): MeFragment {
            val args = Bundle()
            val fragment = MeFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private lateinit var viewModel: MeViewModel
    private lateinit var binding: FragmentMeBinding
    /**
     * Stays null until initView runs, so updateHeaderForCountry returns early before then.
     */
    private var adapter: MeAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var moreDrawable: Drawable
    private lateinit var moreBlackDrawable: Drawable
    /**
     * Set in onStop and consumed in onResume, so the partial refresh there only runs when
     * returning from a stopped state.
     */
    private var shouldRefresh = false
    var loadingDialog: LoadingDialog? = null
    /**
     * Cached region code; "US" selects the US header and turns off the scroll-driven status bar
     * changes.
     */
    private var country = AppInfoUtils.getRegion()
    /**
     * Registered for seven actions, but only three are handled here; the other actions fall
     * through the when with no effect.
     */
    private val actionReceiver: BroadcastReceiver = object :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "note_deleted",
                "key_note_pin_state_change" -> {
                    // Emits the current time as a fresh trigger value so collectors of updateFlow
                    // reload.
                    lifecycleScope.launch { viewModel.updateFlow.emit(System.currentTimeMillis()) }
                }
                "action_sign_status_change" -> {
                    // Login or logout reloads the data first and then refreshes the stored UUID.
                    refreshData()
                    onSignStatusChange()
                }
            }
        }
    }

    override fun getPageName(): String {
        return "account"
    }

    override fun getPageUrl(): String {
        return "zenvolia://home_account/"
    }

    /**
     * Without a stored USER_IDENTITY_ID this does nothing. A cached shareData is shown at once.
     * Otherwise a loading dialog is shown while the fetch runs on the network IO executor. The
     * callbacks are bound to the fragment lifecycle: success caches the result and shows the
     * dialog, error shows a toast, and the third callback dismisses the loader.
     */
    private fun loadUserIdentity() {
        val preferences = PreferenceStore.getPreferences()
        val id = preferences.getString("USER_IDENTITY_ID", null)
        if (id == null) {
            return
        }
        if (viewModel.shareData != null) {
            showShareDialog()
            return
        }
        // The dialog is created once and then reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.show()
        val task = UserIdentityTasks.fetchUserIdentity(id)
        task.attach(
            lifecycle,
            RequestCallbacks(
                { result: ShareData ->
                    viewModel.shareData = result
                    showShareDialog()
                },
                { Toaster.showError(it) },
                { loadingDialog?.dismiss() }
            )
        )
        TaskExecutors.getInstance().networkIO.execute(task)
    }

    /**
     * The outcome is reported under SIGN_IN_REQUEST_CODE; this fragment does not handle that
     * result itself.
     */
    private fun requestSignIn() {
        BridgeRegistry.getInstance(SignService::class.java)
            .startSignCheck(mActivity, SignCheckType.SIGN_IN, SIGN_IN_REQUEST_CODE, null)
    }
    /**
     * The observer follows viewLifecycleOwner, so it is dropped with the view. A null profile
     * leaves the header views as they were.
     */
    private fun observeProfile() {
        val liveData = CustomerProfileCache.getInstance().getProfileLiveData()
        liveData.observe(
            viewLifecycleOwner,
            ValueObserver { profile ->
                if (profile != null) {
                    binding.settingsIcon.visibility = View.VISIBLE
                    binding.titleText.text = profile.name
                    Glide.with(binding.avatarImage)
                        .load(profile.avatarUrl) // 图片加载地址
                        .placeholder(R.drawable.pic_default_avatar) // 加载图片过程中显示的图片
                        .into(binding.avatarImage)

                    val bindingMailTips = profile.bindingMailTips
                    val showBindingMailEntry = bindingMailTips?.showBindingMailEntry
                    val displayWithCur = bindingMailTips?.money?.displayWithCur

                    // The placeholder shows only if all four checks pass. For example, a null
                    // bindingMailTips makes showBindingMailEntry null, so the view is GONE.
                    if (SignUtils.isLoggedIn()
                        && showBindingMailEntry == true
                        && displayWithCur != null
                        && displayWithCur.isNotEmpty()
                    ) {
                        binding.placeholderView.visibility = View.VISIBLE
                    } else {
                        binding.placeholderView.visibility = View.GONE
                    }
                }
            }
        )
    }
    /**
     * init lets the first call from onViewCreated refresh the profile before the fragment is
     * resumed. Calls made in the background, such as from broadcasts, skip the profile refresh;
     * onResume covers it after a stop.
     */
    private fun refreshData(init: Boolean = false) {
        viewModel.refresh()
        if (isResumed || init) {
            CustomerProfileCache.getInstance().refreshProfile()
        }
        lifecycleScope.launch { viewModel.updateFlow.emit(System.currentTimeMillis()) }
    }

    private fun scrollToTop() {
        // Any exception from the smooth scroll is printed and ignored.
        try {
            binding.recyclerView.smoothScrollToPosition(0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun showShareDialog() {
        val shareData = viewModel.shareData
        if (shareData != null) {
            ShareDialogFragment.show(getChildFragmentManager(), shareData)
        }
    }
    /**
     * Uses viewModel, so it depends on onCreate having run first.
     */
    private fun initView() {
        binding.titleText.setTextWeight(600, true)
        // Each listener ignores repeat clicks within 1000 ms.
        binding.divider.setOnThrottledClickListener(1000) { scrollToTop() }
        binding.iconView.setOnThrottledClickListener(1000) { openSettingsPage() }
        // The settings icon opens the share flow, not the settings page.
        binding.settingsIcon.setOnThrottledClickListener(1000) { loadUserIdentity() }
        binding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                // The spinner is closed after a fixed one-second delay, regardless of when
                // refreshData finishes.
                delay(1000)
                binding.refreshLayout.completeRefresh()
            }
            refreshData()
        }
        binding.recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // Callbacks are positional. The first five open orders with index 0 to 4 and log a
        // matching click type, and the last lambda opens the user-level panel.
        adapter =
            MeAdapter(viewModel.feedSummaryStatisticTask.result, viewLifecycleOwner, lifecycleScope, childFragmentManager,
                {
                    Router.openOrders(mActivity, 0, false)
                    trackAccountClick("orders_all")
                },
                {
                    Router.openOrders(mActivity, 1, false)
                    trackAccountClick("orders_pending")
                },
                {
                    Router.openOrders(mActivity, 2, false)
                    trackAccountClick("orders_preparing")
                },
                {
                    Router.openOrders(mActivity, 3, false)
                    trackAccountClick("orders_shipped")
                },
                {
                    Router.openOrders(mActivity, 4, false)
                    trackAccountClick("orders_review")
                },
                {
                    BridgeRegistry.getInstance(RefundService::class.java)
                        .openRefundProgressList(requireContext(), null)
                    trackAccountClick("orders_return/refund")
                               },
                {
                    RouteRegistry.resolvePath("customservice/entry").open(mActivity)
                    trackAccountClick("services_contact_us")
                },
                {
                    startActivity(Intent(requireContext(), WalletCouponActivity::class.java))
                    trackAccountClick("services_wallet")
                },
                {
                    trackAccountClick("services_sell_on_Fordeal")
                    AccountRequests.openBusinessSite(requireActivity())
                },
                { deeplink ->
                    RouteRegistry.resolvePath(deeplink).open(requireContext())
                    addTraceEvent("on_account_banner_click", null)
                },
                {
                    // Shows the profile when logged in; otherwise it asks the user to sign in.
                    if (SignUtils.isLoggedIn()) {
                        startActivity(Intent(mActivity, ProfileActivity::class.java))
                        trackAccountClick("my_profile")
                    } else {
                        requestSignIn()
                    }
                },
                { openSettingsPage() },
                { loadUserIdentity() },
                {
                    // These two callbacks split one case: the first only prompts sign-in when
                    // logged out, and the second only opens the profile when logged in.
                    if (!SignUtils.isLoggedIn()) {
                        requestSignIn()
                    }
                },
                {
                    if (SignUtils.isLoggedIn()) {
                        startActivity(Intent(mActivity, ProfileActivity::class.java))
                        trackAccountClick("my_profile")
                    }
                },
                { FollowActivity.startFollowing(mActivity) },
                { FollowActivity.startFollowers(mActivity) },
                { url ->
                    OriginItemWebActivity.start(
                        requireContext(), url, null, null, null, null,
                        "account_link"
                    )
                },
                { path ->
                    RouteRegistry.resolvePath(path)
                        .open(mActivity)
                }
            ) { openUserLevelPanel() }
        binding.recyclerView.adapter = adapter
        // Runs after layout so statusBar has a measured height for the offsets.
        OnLayoutRunner.runOnLayout(binding.recyclerView, Runnable {
            val minOffset = DensityUtils2.dpToPx(0f)
            val startOffset = binding.statusBar.getHeight()
            // Position 1's top must rise above this 114 dp threshold before the top bar starts to
            // show.
            val endOffset = DensityUtils2.dpToPx(114f)
            val baseAlphaOffset = binding.statusBar.getHeight()
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private fun onTopChanged(recyclerView: RecyclerView) {
                    // If position 1 is not bound, for example after scrolling far past it, the bar
                    // and margin keep their last state.
                    val holder = recyclerView.findViewHolderForAdapterPosition(1)
                    if (holder != null) {
                        val vTopView = holder.itemView.findViewById<View>(R.id.tab_layout_top_view)!!
                        val top = holder.itemView.top

                        if (top < endOffset) {
                            binding.topBarBackground.visibility = View.VISIBLE
                            // Alpha reaches 1 once top is a third of endOffset past the threshold.
                            // With endOffset 342 px, top 300 gives 42/114 ≈ 0.37, and top 228
                            // gives 1.0. Smaller tops are clamped to 1.
                            var alpha = (endOffset - top) /
                                    (endOffset / 3f)
                            alpha = alpha.coerceAtMost(1.0f)
                            binding.topBarBackground.alpha = alpha
                        } else {
                            binding.topBarBackground.alpha = 0f
                            binding.topBarBackground.visibility = View.GONE
                        }
                        // Pins the tab view under the status bar. With a 72 px status bar and top
                        // at 20, the margin is 52, which pushes the view back down by what has
                        // scrolled under.
                        if (top < startOffset) {
                            val lp =
                                vTopView.layoutParams as ConstraintLayout.LayoutParams
                            lp.topMargin = startOffset - top
                            vTopView.layoutParams = lp
                        } else {
                            val lp =
                                vTopView.layoutParams as ConstraintLayout.LayoutParams
                            lp.topMargin = minOffset
                            vTopView.layoutParams = lp
                        }
                        // In the US, updateHeaderForCountry sets the status bar appearance
                        // instead, so scrolling leaves it alone.
                        if (country != "US") {
                            requireActivity().window.setStatusBarAppearance(top < endOffset)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    onTopChanged(recyclerView)
                }

                // Also recomputed when scrolling stops or starts, which catches position changes
                // that onScrolled missed.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    onTopChanged(recyclerView)
                }
            })
            // Called after layout so the adapter's header holder is likely bound.
            onSwitchAddress()
        })
    }

    fun openSettingsPage() {
        startActivity(Intent(requireContext(), SettingActivity::class.java))
        trackAccountClick("services_settings")
    }

    /**
     * Sends an account_clicked event whose argument is a JSON string such as
     * {"type":"services_wallet"}.
     */
    fun trackAccountClick(type: String) {
        val args = JsonObject()
        args.addProperty("type", type)
        addTraceEvent("account_clicked", args.toString())
    }

    /**
     * 登录/登出
     */
    private fun onSignStatusChange() {
        refreshSignUuid()
    }

    /**
     * 国家变更
     */
    private fun onSwitchAddress() {
        updateHeaderForCountry()
    }

    /**
     * Does nothing unless write-external-storage permission is granted; with it, the tracking UUID
     * is written through FUUID.
     */
    fun refreshSignUuid() {
        if (ContextColorCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 有写sdcard的权限
            val id = AppTrackingUtils.getUuid()
            Logger4.debug(
                "sign_uuid",
                "have permissions start set new uuid:$id"
            )
            FUUID.refreshSdcardUUID(id)
        }
    }

    /**
     * Rereads the region first, so the scroll listener also sees the new value. Returns early
     * while the header holder or its binding is missing. Both branches scroll to the top so that
     * the header swap and the scroll-derived state start from offset 0.
     */
    fun updateHeaderForCountry() {
        country = AppInfoUtils.getRegion()
        val headerHolder = adapter?.headerHolder ?: return
        val binding = headerHolder.binding ?: return
        val statusBar = binding.usHeaderView
        if (country == "US") {
            statusBar.visibility = View.VISIBLE
            binding.defaultHeaderView.visibility = View.GONE
            layoutManager?.scrollToPositionWithOffset(0, 0)
            requireActivity().window.setStatusBarAppearance(true)
        } else {
            statusBar.visibility = View.GONE
            binding.defaultHeaderView.visibility = View.VISIBLE
            layoutManager?.scrollToPositionWithOffset(0, 0)
            requireActivity().window.setStatusBarAppearance(false)
        }
    }

    /**
     * A missing or blank config URL means no panel. Otherwise the URL is shown in a bottom web
     * dialog at 66% height, with no button.
     */
    fun openUserLevelPanel() {
        //  app.user.level.pannel.url
        val url = RemoteConfigHelper.getConfigValue("app.user.level.pannel.url")?.trim()?.toString()
        if (url.isNullOrEmpty()) {
            return
        }
        val dialog = WebViewBottomDialog.newInstance()
        dialog.showButton = false
        dialog.url = url
        dialog.title = mActivity.getString(ItemDetailResources.string.user_level)
        dialog.withHeightPercent(0.66f)
        dialog.showSafely(childFragmentManager, "WebViewBottomDialog")
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        moreDrawable = resources.getDrawable(R.drawable.ic_me_more)
        moreBlackDrawable = resources.getDrawable(R.drawable.ic_me_more_black)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this instance is shared with other owners in the same
        // activity and survives view recreation.
        viewModel = ViewModelProvider(requireActivity()).get(MeViewModel::class.java)
        // Only the value 4 is handled. Outside the US, it reapplies the status bar appearance from
        // the current top of position 1, with <= as the boundary.
        BridgeRegistry.getInstance(WallEvent::class.java).observe(this) { `val` ->
            if (`val` == 4) {
                if (country != "US") {
                    val holder = binding.recyclerView.findViewHolderForAdapterPosition(1)
                    if (holder != null) {
                        val top = holder.itemView.top
                        requireActivity().window
                            .setStatusBarAppearance(top <= binding.statusBar.getHeight())
                    }
                }
            }
        }
        // A non-null event is consumed by resetting it to null, and the null check stops that
        // reset from being handled again. The last refund serial is then saved.
        AccountRepository
            .refundEventLiveData.observe(this, ValueObserver { aBoolean ->
                if (aBoolean != null) {
                    AccountRepository.refundEventLiveData.value = null
                    AccountRepository.saveLastRefundSn()
                }
            }
                )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a loading dialog that may still be open when the fragment is destroyed.
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so a recreated view does not register the
        // receiver twice.
        LocalBroadcaster.getInstance().unregister(actionReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the profile, order count and balance, and resumes the profile tab holder, only
        // on the first resume after onStop.
        if (shouldRefresh) {
            shouldRefresh = false
            CustomerProfileCache.getInstance().refreshProfile()
            viewModel.refreshOrderCount()
            viewModel.refreshBalanceData()
            adapter?.profileTabHolder?.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        shouldRefresh = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeProfile()
        LocalBroadcaster.getInstance().register(
            actionReceiver,
            "TIM_UNREAD_MESSAGE_COUNT_CHANGE",
            "GET_COUPON_COUNT",
            "note_deleted",
            "key_note_pin_state_change",
            "action_withdraw_apply_done",
            "action_sign_status_change",
            "actionShowBoundPrompt"
        )
        // Passes init = true so the profile loads even though the fragment is not yet resumed.
        refreshData(true)
    }

    /**
     * The header update waits until the fragment is started because it touches views and the
     * window; the data reload starts immediately.
     */
    override fun receiveSwitchAddress() {
        lifecycleScope.launchWhenStarted { onSwitchAddress() }
        refreshData()
    }
}
