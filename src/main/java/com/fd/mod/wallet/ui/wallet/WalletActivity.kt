/*
 * Shows the wallet screen as a two-page ViewPager2 whose pages are transaction lists for balance
 * (page 0) and vouchers (page 1), with two cards above it that act as tabs. Scroll callbacks slide
 * an indicator between the cards, and page selection animates their scale and elevation. onCreate
 * wires everything in order: view model, layout, views, broadcast receiver, LiveData observers and
 * withdraw verification, then the first getWalletAmount call. Wallet data is re-requested on
 * retry, on two local broadcasts and on address switch. Results come back through the view model's
 * LiveData into the bind methods.
 */
package com.fd.mod.wallet.ui.wallet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fd.mod.balance.model.AccountData
import com.fd.mod.balance.withdraw.verify.WithdrawVerifyHelper
import com.fd.mod.wallet.R
import com.fd.mod.wallet.ui.wallet.list.TransactionListFragment
import com.fd.models.customer.CustomerProfileInfo
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.view.Toaster
import unnamed.ActivityWalletBinding
import unnamed.AppProvider
import unnamed.BindingUtils
import unnamed.BridgeRegistry
import unnamed.DensityUtils2
import unnamed.GifWaitingDialog
import unnamed.LocalBroadcaster
import unnamed.Logger4
import unnamed.ProfileRefreshEvent
import unnamed.Route
import unnamed.Interceptor as RouteHandler
import unnamed.UnhandledRouteHandler
import unnamed.setOnThrottledClickListener

/**
 * Registered under the route name "balance", the same name returned by getPageName and used in
 * getPageStaticUrl.
 */
@Route("balance")
@RouteHandler(UnhandledRouteHandler::class)
class WalletActivity : FordealBaseActivity() {


    companion object {

        /**
         * Query parameter read in initView to choose the first page; non-numeric or out-of-range
         * values fall back to page 0.
         */
        const val voucherTypeKey = "voucherType"


        // 缩放比例
        const val normalScale = 1.0f
        /**
         * createScaleAnimator grows the selected card from this value to normalScale and shrinks
         * the other card down to it, so the unselected card ends at 0.9.
         */
        const val selectedScale = 0.9f

        // 阴影高度
        const val selectedElevation = 30f // 选中时的阴影高度
        /**
         * After a selection animation the selected card sits at 30 and the other at 0.
         */
        const val unselectedElevation = 0f // 未选中时的阴影高度

        // 动画持续时间
        const val animationDuration = 300L // 动画持续时间（毫秒）

        /**
         * Always starts from the opposite fixed value, not the view's current elevation, so both
         * cards jump to a start value when a set begins. Duration comes from the enclosing
         * AnimatorSet.
         */
        private fun createElevationAnimator(view: View, isSelected: Boolean): Animator {
            val start = if (isSelected) unselectedElevation else selectedElevation
            val end = if (isSelected) selectedElevation else unselectedElevation
            return ValueAnimator.ofFloat(start, end).apply {
                addUpdateListener {
                    val elevation: Float = it.animatedValue as Float
                    applyElevation(view, elevation)
                }
            }
        }

        /**
         * Like the elevation animator, this starts from the opposite fixed scale, not the view's
         * current scale.
         */
        private fun createScaleAnimator(view: View, isSelected: Boolean): Animator {
            val start = if (isSelected) selectedScale else normalScale
            val end = if (isSelected) normalScale else selectedScale
            return ValueAnimator.ofFloat(start, end).apply {
                addUpdateListener {
                    val scaleValue: Float = it.animatedValue as Float
                    applyScale(view, scaleValue)
                }
            }
        }

        fun applyScale(view: View, scaleValue: Float) {
            view.scaleX = scaleValue
            view.scaleY = scaleValue
        }

        /**
         * Centres the indicator under currentTab and then moves it by half the two tab widths
         * times the offset. Example: left=24, both widths 300, indicator 40, offset 0.5 gives
         * centre 24+150-20=154, shift 150, so x=304 in LTR and x=4 in RTL.
         */
        private fun positionIndicator(
            indicator: View, currentTab: View, nextTab: View, positionOffset: Float, isRtl: Boolean
        ) {
            val currentWidth = currentTab.width
            val nextWidth = nextTab.width
            val centerCurrent = currentTab.left + (currentWidth / 2f - indicator.width / 2f)
            val offsetPx = (currentWidth + nextWidth) * 0.5f * positionOffset
            indicator.x = if (isRtl) centerCurrent - offsetPx else centerCurrent + offsetPx
        }

        fun applyElevation(view: View, elevation: Float) {
            view.elevation = elevation
        }

        /**
         * Relies on the view already having layout params, as inflated views do. Float sizes are
         * truncated by toInt, and reassigning layoutParams makes the new size take effect.
         */
        private fun applySize(view: View, width: Float, height: Float) {
            val params = view.layoutParams
            params.width = width.toInt()
            params.height = height.toInt()
            view.layoutParams = params
        }

    }

    private lateinit var binding: ActivityWalletBinding
    private lateinit var viewModel: WalletViewModel
    /**
     * Kept so the next page selection can end the previous set before starting a new one on the
     * same views.
     */
    private var currentAnimator: AnimatorSet? = null
    /**
     * Created on first access only; it cannot be dismissed by the user.
     */
    private val loadingDialog by lazy { GifWaitingDialog().apply { isCancelable = false } }

    /**
     * Page index order must match the cards: 0 is balance, 1 is voucher. itemCount also bounds the
     * voucherType parameter.
     */
    private val pagerAdapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            if (position == 0) {
                return TransactionListFragment.newInstance("user_balance", -1)
            }
            return TransactionListFragment.newInstance("user_voucher", -1)
        }
    }

    /**
     * Both actions just refresh wallet data. It is registered in onCreate after viewModel is set
     * and unregistered in onDestroy.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_withdraw_apply_done", "key_authentication_level_change" -> viewModel.getWalletAmount()
            }
        }
    }

    private fun initView() {
        // 设置加载中界面显示效果
        binding.loadingView.showWaiting()

        // 设置重试点击事件
        binding.loadingView.setOnRetryListener { onRetryClicked() }

        // 设置阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.balanceCard.outlineAmbientShadowColor = Color.parseColor("#000000")
            binding.balanceCard.outlineSpotShadowColor = Color.parseColor("#000000")
            binding.voucherCard.outlineAmbientShadowColor = Color.parseColor("#000000")
            binding.voucherCard.outlineSpotShadowColor = Color.parseColor("#000000")
        }

        // 设置钱包卡片大小
        val cardWidth = (DensityUtils2.screenWidth() - DensityUtils2.dp2px(12f) * 3) / 1.9f
        val cardHeight = cardWidth * 116f / 178f
        applySize(binding.balanceCard, cardWidth, cardHeight)
        applySize(binding.voucherCard, cardWidth, cardHeight)

        // 设置钱包图标大小
        val iconWidth = cardWidth * 95f / 178f
        val iconHeight = iconWidth * 210f / 270f
        applySize(binding.balanceIcon, iconWidth, iconHeight)
        applySize(binding.voucherIcon, iconWidth, iconHeight)

        // 设置钱包卡片中心点
        val isRtl = ViewUtils.isRtl(this)
        binding.balanceCard.pivotX = if (isRtl) cardWidth else 0f
        binding.balanceCard.pivotY = cardHeight / 2f
        binding.voucherCard.pivotX = if (isRtl) 0f else cardWidth
        binding.voucherCard.pivotY = cardHeight / 2f

        // 通过整形数字开启卡片的圆角
        ViewUtils.setRoundedOutline(binding.balanceCard, 12)
        ViewUtils.setRoundedOutline(binding.voucherCard, 12)

        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Logger4.debug("position=$position, positionOffset=$positionOffset")

                // 移动指示器
                val indicator = binding.indicator

                // With two pages, position is 0 throughout any swipe; 1 occurs only when settled
                // on the voucher page with offset 0, so nextTab then has no effect.
                val currentTab: View
                val nextTab: View
                if (position == 0) {
                    currentTab = binding.balanceCard
                    nextTab = binding.voucherCard
                } else {
                    currentTab = binding.voucherCard
                    nextTab = binding.balanceCard
                }

                positionIndicator(indicator, currentTab, nextTab, positionOffset, isRtl)
            }

            override fun onPageSelected(position: Int) {
                // end() snaps the running set to its final values so two sets never drive the same
                // views at once.
                currentAnimator?.end()
                currentAnimator = AnimatorSet().apply {
                    playTogether(
                        createScaleAnimator(binding.balanceCard, position == 0),
                        createScaleAnimator(binding.voucherCard, position == 1),
                        createElevationAnimator(binding.balanceCard, position == 0),
                        createElevationAnimator(binding.voucherCard, position == 1)
                    )
                    duration = animationDuration
                    start()
                }
                // Fires on every selection, whether from a swipe, a card click or the withdraw
                // redirect.
                if (position == 0) {
                    addTraceEvent("event_account_voucher_list_tabbalance_clicked", null)
                } else {
                    addTraceEvent("event_account_balance_list_tabvoucher_clicked", null)
                }
            }
        })
        val data = intent.data
        // For example "?voucherType=1" opens the voucher page, while "abc", "-1" or "5" open page
        // 0. The jump is made without a smooth scroll.
        var voucherType = data?.getQueryParameter(voucherTypeKey)?.toIntOrNull() ?: 0
        if (voucherType < 0 || voucherType >= pagerAdapter.itemCount) {
            voucherType = 0
        }
        binding.viewPager.setCurrentItem(voucherType, false)
        binding.backButton.setOnClickListener { onBackClicked() }
        binding.balanceCard.setOnClickListener { onBalanceTabClicked() }
        binding.voucherCard.setOnClickListener { onVoucherTabClicked() }
        // Repeated taps within 1000ms are throttled.
        binding.withdrawButton.setOnThrottledClickListener(1000L) { onWithdrawClicked() }
    }

    private fun onWithdrawClicked() {
        // Withdrawal starts only from the balance page; on the voucher page the first tap just
        // switches pages.
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem = 0
            return
        }
        addTraceEvent("event_balance_withdraw_button_clicked", null)
        // The outcome is not handled here; WithdrawVerifyHelper.observeVerifyState in onCreate
        // receives this same viewModel and loadingDialog.
        viewModel.checkWithdrawCaptcha()
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onBalanceTabClicked() {
        binding.viewPager.currentItem = 0
    }

    private fun onVoucherTabClicked() {
        binding.viewPager.currentItem = 1
    }

    private fun onRetryClicked() {
        viewModel.getWalletAmount()
    }

    /**
     * The observer is bound to this activity's lifecycle.
     */
    fun observeProfile() {
        BridgeRegistry.getInstance(ProfileRefreshEvent::class.java)
            .getCustomerProfile()
            .observe(this) { profileInfo ->
                bindProfileEmail(profileInfo)
            }
    }

    fun observeViewModel() {
        viewModel.balance.observe(this) { data ->
            bindAccountData(data)
        }
        viewModel.cashbackBalance.observe(this) { data ->
            bindBalanceAmount(data)
        }
        viewModel.walletEvents.observe(this) { event ->
            handleWalletState(event)
        }
    }

    private fun bindProfileEmail(profileInfo: CustomerProfileInfo) {
        // A null or empty email falls back to the generic wallet title.
        if (TextUtils.isEmpty(profileInfo.email)) {
            binding.accountName.text = getString(R.string.account_wallet)
        } else {
            binding.accountName.text = profileInfo.email
        }
    }

    /**
     * With null data the amount text is left unchanged and the withdraw button is shown, since
     * only an explicit canWithdraw of false hides it.
     */
    private fun bindAccountData(data: AccountData?) {
        // 设置用户余额
        data?.amount?.let { amount ->
            binding.balanceAmount.text = amount.displayWithCur
        }

        // 设置是否显示提现按钮
        if (data?.canWithdraw == false) {
            binding.withdrawButton.visibility = View.GONE
        } else {
            binding.withdrawButton.visibility = View.VISIBLE
        }
    }

    /**
     * A null value or amount leaves the previous cashback text in place.
     */
    private fun bindBalanceAmount(value: AccountData?) {
        value?.amount?.let { amount ->
            binding.cashbackAmount.text = amount.displayWithCur
        }
    }

    /**
     * LoadingState hides the loading view. Error switches it to retry mode, whose listener calls
     * getWalletAmount again, and shows a toast.
     */
    private fun handleWalletState(state: UiState) {
        when (state) {
            is UiState.LoadingState -> {
                binding.loadingView.hide()
            }

            is UiState.Error -> {
                binding.loadingView.showRetry()
                Toaster.showError(state.err)
            }
        }
    }

    override fun getPageName(): String {
        return "balance"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel and binding are lateinit and must be set first, because initView, the receiver
        // and the observers all read them.
        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
        binding = BindingUtils.setContentView(this, R.layout.activity_wallet)
        initView()
        LocalBroadcaster.getInstance().register(receiver, "action_withdraw_apply_done", "key_authentication_level_change")
        observeViewModel()
        // The lambda returns the latest balance value, which is null until the first emission.
        WithdrawVerifyHelper.observeVerifyState(
            this,
            supportFragmentManager,
            this,
            viewModel,
            loadingDialog
        ) {
            getLoadedAccountData()
        }
        viewModel.getWalletAmount()
        observeProfile()
    }

    /**
     * Re-requests wallet data when the address switches.
     */
    override fun receiveSwitchAddress() {
        viewModel.getWalletAmount()
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss avoids failing after state has been saved. Any exception is
        // caught, so unregistering the receiver still runs. This access also creates the lazy
        // dialog if it was never used.
        super.onDestroy()
        // 释放loadingDialog依附的Fragment
        try {
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LocalBroadcaster.getInstance().unregister(receiver)
    }

    /**
     * Built from the environment scheme plus the same "balance" route name.
     */
    override fun getPageStaticUrl(): String {
        return "${AppProvider.environment.getScheme()}://balance/"
    }

    /**
     * Reads the current LiveData value directly, so it is null before the first balance load.
     */
    private fun getLoadedAccountData(): AccountData? {
        return viewModel.balance.value
    }
}
