/*
 * Builds the account tab: a two-column list with one top adapter whose click callbacks open
 * profile, settings, order tabs, balance, coupons, addresses, support, region and language
 * screens. Data comes from an activity-scoped view model and the shared profile cache. Refreshes
 * start on view creation, pull-to-refresh, a sign-status broadcast, and the first resume after a
 * stop. The receiver is registered in onViewCreated and unregistered in onDestroyView, so each
 * view instance holds one registration.
 */
package com.brimeto.android.ui.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.fd.lib.widget.StaggeredGridLayoutManager
import com.fd.mod.account.AccountRepository
import com.fd.mod.account.profile.ProfileActivity
import com.fd.mod.account.setting.SettingActivity
import com.fd.models.sign.SignCheckType
import com.brimeto.android.adapter.YepAccountTopAdapter
import com.brimeto.android.view.Toaster
import com.brimeto.uuid.sign.SignUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CustomerProfileCache
import unnamed.LocalBroadcaster
import unnamed.RefundService
import unnamed.RouteRegistry
import unnamed.Router
import unnamed.SignService
import unnamed.YepAccountBinding

class YepAccountFragment : BaseFragment() {

    private lateinit var model: YepAccountViewModel
    private lateinit var binding: YepAccountBinding
    private var topAdapter: YepAccountTopAdapter? = null

    private var needsRefresh = false  ///标记是否需要刷新，onResume 的时候 如果这个变量true， 就要刷新

    private val receiver = object : BroadcastReceiver() {
        // Only the sign-status action leads to a refresh; the other registered actions match no
        // branch and are ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "action_sign_status_change" -> {
                    refreshContent()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // share this model instance.
        model = ViewModelProvider(requireActivity())[YepAccountViewModel::class.java]

        val refundEventLiveData = AccountRepository.refundEventLiveData
        refundEventLiveData.observe(this) {
            if (it != null) {
                // Resetting to null makes the event one-shot, so a later observer or re-delivery
                // does not save the refund serial number again.
                refundEventLiveData.value = null
                AccountRepository.saveLastRefundSn()
            }

        }

        CustomerProfileCache.getInstance().profileState.observe(this) { resource ->
            resource ?: return@observe
            CustomerProfileCache.getInstance().profileState.value = null
            // Errors are toasted only while the tab is visible; success is consumed silently.
            if (!resource.isStatusSuccess && !isHidden) {
                Toaster.showError(resource.message)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container here because the fragment manager attaches the returned
        // root.
        binding = YepAccountBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        LocalBroadcaster.getInstance().unregister(receiver)
        super.onDestroyView()
    }


    override fun getPageName(): String {
        return "account"
    }

    override fun getPageUrl(): String {
        return "zenvolia://home_account/"
    }

    override fun onResume() {
        super.onResume()

        // The flag is set only in onStop, so the first resume after creation skips this and relies
        // on the refresh from onViewCreated. This path refreshes profile, order count and wallet
        // rather than calling model.refresh().
        if (needsRefresh) {
            needsRefresh = false
            CustomerProfileCache.getInstance().refreshProfile()
            model.refreshOrderCount()
            model.refreshWallet()
        }
    }

    override fun onStop() {
        super.onStop()
        needsRefresh = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        LocalBroadcaster.getInstance().register(receiver,
            "TIM_UNREAD_MESSAGE_COUNT_CHANGE",
            "GET_COUPON_COUNT", "action_withdraw_apply_done",
            "action_sign_status_change")

        // first = true forces the profile refresh, since the fragment is not yet resumed when the
        // view is created.
        refreshContent(first = true)
    }

    override fun receiveSwitchAddress() {
        model.refresh()
    }

    private fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            refreshOnPull()
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, 1)

        // Callbacks are passed by function reference, and their order must match the adapter's
        // constructor parameters.
        topAdapter = YepAccountTopAdapter(
            viewLifecycleOwner, lifecycleScope, this::openProfileOrLogin, this::openSettings, this::openOrderTab0, this::openOrderTab1, this::openOrderTab2,
            this::openOrderTab3, this::openServiceEntry,this::openBalance,this::openVoucherBalance,this::openCouponPage,this::openAddressList,this::openCustomerService,this::openRegionSwitch,this::openLanguageSwitch,
        )

        // topAdapter was just assigned, so the concatenated list always holds exactly this one
        // adapter.
        binding.recyclerView.adapter = ConcatAdapter(listOfNotNull(topAdapter))
    }

    private fun refreshOnPull() {
        // Stop the refresh indicator after a short delay
        lifecycleScope.launch {
            // The indicator is cleared after a fixed one second, whether or not the refresh has
            // finished.
            delay(1000)
            binding.refreshLayout.completeRefresh()
        }
        refreshContent()
    }

    ////// route start

    private fun openLanguageSwitch(view: View){
        startActivity(Intent(mActivity, SwitchLangActivity::class.java))
    }

    private fun openRegionSwitch(view: View){
        startActivity(Intent(mActivity, SwitchRegionActivity::class.java))
    }

    private fun openCustomerService(view: View){
        RouteRegistry.resolvePath("customservice/entry").open(mActivity)
    }

    private fun openAddressList(view: View){
        RouteRegistry.resolvePath("addresslist").open(mActivity)
    }

    private fun openCouponPage(view: View){
        RouteRegistry.resolvePath("coupon").open(mActivity)
    }


    private fun openVoucherBalance(view: View){
        // Same balance route as openBalance, with the voucherType=1 query added.
        RouteRegistry.resolvePath("balance?voucherType=1").open(mActivity)
    }


    private fun openBalance(view: View){
        RouteRegistry.resolvePath("balance").open(mActivity)
    }
    private fun openOrderTab0(view: View) {
        // Tab indices 0 to 3 select the order tab to open.
        Router.openTab(mActivity, 0, false)
    }
    private fun openOrderTab1(view: View) {
        Router.openTab(mActivity, 1, false)
    }
    private fun openOrderTab2(view: View) {
        Router.openTab(mActivity, 2, false)
    }
    private fun openOrderTab3(view: View) {
        Router.openTab(mActivity, 3, false)
    }
    private fun openSettings(view: View) {
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    private fun openProfileOrLogin(view: View) {
        // Logged-in users go to their profile; everyone else is sent to sign-in.
        if (SignUtils.isLoggedIn()) {
            startActivity(Intent(mActivity, ProfileActivity::class.java))
        }else{
            startSignIn()
        }
    }
    private fun openServiceEntry(view: View) {
        val retFundService = BridgeRegistry.getInstance(RefundService::class.java)
        retFundService.openRefund(requireContext(), null)
    }
    ////// route end

    private fun refreshContent(first: Boolean = false) {
        // model.refresh() runs on every trigger, while the profile refresh below is gated.
        model.refresh()

        // For example, a broadcast while stopped refreshes only the model; the profile is
        // refreshed later by onResume, because onStop set needsRefresh.
        if (!isResumed && !first) {
            return
        }

        CustomerProfileCache.getInstance().refreshProfile()
    }


    /**
     * 登录跳转
     */
    fun startSignIn() {
        val service = BridgeRegistry.getInstance(SignService::class.java)
        // REQUEST_SIGN_IN (111) is passed along with the SIGN_IN check type, so the result can be
        // matched to this request.
        service.signIn(mActivity, SignCheckType.SIGN_IN, REQUEST_SIGN_IN, null)
    }

    companion object {
        const val REQUEST_SIGN_IN = 111
    }


}
