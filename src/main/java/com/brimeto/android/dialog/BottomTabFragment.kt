/*
 * Drives a five-slot bottom navigation bar (home, two middle tabs, cart, account) whose look,
 * badges and selection follow LiveData from a fragment-scoped NavigationModel and an
 * activity-scoped HostViewModel. Both view models are fetched in onAttach, so onCreate's observers
 * and the broadcast receiver can rely on them. Navigation data either installs remote
 * selected/normal icons, colors and background, or restores the bundled defaults. Clicks first
 * notify the host through OnTabClickListener, then detect a second tap within 100 to 300 ms and
 * post null to the matching double-tap LiveData. The home slot can swap its static icon for a
 * Lottie animation that plays forward or backward as the showLoading flag changes.
 */
package com.brimeto.android.dialog

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fd.mod.account.AccountRepository
import com.fd.mod.account.view.RefundReceivedTipHelper
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import com.fd.models.customer.CustomerProfileInfo
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.model.NavigationData
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.viewmodel.home.NavigationModel
import java.io.File
import java.io.IOException
import unnamed.BaseListFragment
import unnamed.CategoryTab
import unnamed.CustomerProfileCache
import unnamed.FileCacheUtils
import unnamed.HostViewModel
import unnamed.IconUrlMapper
import unnamed.LocalBroadcastHelper
import unnamed.IntRange2
import unnamed.Logger4
import com.google.firebase.annotations.PublicApi
import unnamed.StartupTasks
import unnamed.TabBindingBase
import unnamed.gone
import unnamed.setOnThrottledClickListener
import unnamed.show

class BottomTabFragment : BaseListFragment<TabBindingBase>() {

    /**
     * Callbacks the host registers with setOnTabClickListener; each click handler invokes its
     * method before any double-tap detection runs.
     */
    interface OnTabClickListener {
        fun onHomeTabClick()
        fun onTabOneClick()
        fun onTabTwoClick()
        fun onCartTabClick()
        fun onAccountClick()
        fun onHomeAreaClick()
    }

    private val lottieFolder = "lottie"
    private val animationFileName = "tab_home_animation.json"

    /**
     * True once a Lottie animation has been set up without an exception. It flips back to false if
     * the view later reports a load failure. While true, home taps use the showLoading path
     * instead of timing taps, and selecting home shows lottieHome in place of ivHome.
     */
    private var animationLoaded = false
    lateinit var mViewModel: NavigationModel
    lateinit var mMainViewModel: HostViewModel
    /**
     * Index of the selected tab as used by selectTab: 0 home, 1 and 2 the middle tabs, 3 cart, 4
     * account.
     */
    private var currentPosition = 0
    private var tipEnabled = true
    private var tabClickListener: OnTabClickListener? = null
    private val refundTipHelper = RefundReceivedTipHelper()

    override fun getLayoutResId(): Int = R.layout.layout_home_bottom_bar

    fun setOnTabClickListener(viewClickListener: OnTabClickListener) {
        tabClickListener = viewClickListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models must exist before onCreate, which observes them at once and registers
        // tabReceiver. Its handlers also call into mViewModel.
        mViewModel = ViewModelProviders.of(this).get(NavigationModel::class.java)
        mMainViewModel = ViewModelProviders.of(mActivity).get(HostViewModel::class.java)
        mViewModel.restoreCachedCounts()
        StartupTasks.loadNavigationData(mViewModel.navigationData)
        mViewModel.getRedDot()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister call in onDestroy, so the receiver lives for the fragment's
        // whole lifetime, not just while its view exists.
        LocalBroadcastHelper.getInstance().registerReceiver(
            tabReceiver, "action_sign_status_change", "GET_CART_NUM",
            "FOLLOW_UNFOLLOW_SHOP",
            "NOTIFICATION_READ_COUNT_UPDATE",
            "TIM_UNREAD_MESSAGE_COUNT_CHANGE"
        )

        mViewModel.chatUnreadCount.observe(this, Observer(
            ::setUnreadCount
        ))
        TxChatManager.getInstance().badgeState.observe(this, Observer(::updateChatEntry))
        mViewModel.navigationData.observe(this) { result ->
            if (result == null || result.source != null) {
                return@observe
            }

            val navigationData = result.value?.getContentIfNotHandled()
            // The !! that follows is sound because isNullOrEmpty is false only when navigationData
            // and its list are both non-null. A null or empty list falls back to the default icons
            // and text colors.
            if (!navigationData?.iconInfoList.isNullOrEmpty()) {
                applyNavigationIcons(navigationData!!)
            } else {
                resetNavigation()
            }

            // Receives a possibly null value, so missing data still resets the background to a
            // color and shows the divider.
            applyNavigationBackground(navigationData)

            IconUrlMapper.bindShopTab(navigationData, binding().tvTabTwo)
            if (tipEnabled) {
                setUnreadCount(mViewModel.chatUnreadCount.value ?: 0)
            }
        }
        mViewModel.cartNum.observe(this) {
            if (it != null) {
                // peekContent reads the count without consuming it. The badge only toggles
                // visibility, and the number itself is never shown.
                setCartBadge(it.peekContent().toInt())
            }
        }
        mViewModel.orderNum.observe(this) {
            if (it != null && it.peekContent().toInt() > 0) {
                mViewModel.updateAccountDot(currentPosition)
            }
        }
        mViewModel.accountDotVisible.observe(this) {
            if (it != null) {
                setBadgeVisible(it.peekContent())
            }
        }
        mMainViewModel.selectedTab.observe(this) {
            // A null selection re-applies the current tab, which refreshes the selected state and
            // the home animation visibility.
            selectTab(it ?: currentPosition)
        }

        CustomerProfileCache.getInstance().getProfileLiveData().observe(
            this,
            Observer<CustomerProfileInfo> {
                // Any profile emission, including null, resets the account label to the fixed "me"
                // string.
                setAccountTitle(getString(R.string.me))
            })

        AccountRepository.refundLiveData.observe(this, Observer {
            if (it != null) {
                // Clearing the value stops the same refund event from firing again for a later
                // observer. The null this emits is then dropped by the check above.
                AccountRepository.refundLiveData.value = null
                // The tip is anchored to the account icon, so it is suppressed while the account
                // tab (index 4) is already selected.
                if (currentPosition != 4) {
                    refundTipHelper.showRefundReceivedTipLayout(
                        requireActivity() as FordealBaseActivity,
                        layoutInflater,
                        anchorView = binding().ivAccount,
                        gravityEnd = true
                    )
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastHelper.getInstance().unregisterReceiver(tabReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the account dot each time the fragment returns to the foreground, using the
        // tab that is selected at that moment.
        mViewModel.updateAccountDot(currentPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAccountTitle(getString(R.string.me))
        // All five text labels start hidden, and only layoutHomeArea is shown. Nothing in this
        // class makes the labels visible again.
        binding().tvHome.visibility = View.GONE
        binding().tvTabOne.visibility = View.GONE
        binding().tvTabTwo.visibility = View.GONE
        binding().tvCart.visibility = View.GONE
        binding().tvAccount.visibility = View.GONE
        binding().layoutHomeArea.visibility = View.VISIBLE
        // The bundled animation is loaded only when the asset exists. Otherwise animationLoaded
        // stays false and home taps use double-tap timing.
        if (hasLottieAsset(animationFileName)) {
            loadLottieAnimation(animationFileName)
        }
        binding().layoutTabOne.gone()

        // The lambda reads animationLoaded at click time, so a later load success or failure
        // changes the branch taken.
        binding().layoutHome.setOnClickListener { handleHomeTabClick(animationLoaded) }
        binding().layoutTabOne.setOnClickListener { handleTabOneClick() }
        binding().layoutTabTwo.setOnClickListener { handleTabTwoClick() }
        // Throttled to one accepted click per 1000 ms, unlike the tab slots, which take every
        // click so that double taps can be measured.
        binding().layoutHomeArea.setOnThrottledClickListener(1000L) { handleHomeAreaClick() }
        binding().layoutCart.setOnClickListener { handleCartTabClick() }
        binding().layoutAccount.setOnClickListener { handleAccountTabClick() }

        // Installs the bundled selector icons and titles for every slot before any navigation data
        // arrives.
        setTabIcon(0)
        setTabIcon(1)
        setTabIcon(2)
        setTabIcon(3)
        setTabIcon(4)
    }

    private fun handleAccountTabClick() {
        refundTipHelper.dismiss(activity as FordealBaseActivity)
        tabClickListener?.onAccountClick()
        val currentTimeMillis = System.currentTimeMillis()
        // The last tap time is stored as a tag on the icon view. On the first tap there is no tag,
        // so -1 gives an interval of now + 1, which is far outside the window. Example: taps at
        // 1000 and 1250 ms give 250, which counts as a double tap; 1000 and 1050 give 50, which
        // does not.
        val interval = currentTimeMillis - (binding().ivAccount.getTag(R.id.last_double_tap_trigger) as? Long ?: -1L)
        if (interval in 100..300) {
            Logger4.log("chj:$interval")
            // Writing null still notifies active observers; the event is the notification itself,
            // not the value.
            mMainViewModel.accountTabDoubleTap.value = null
        }
        // Every tap overwrites the stored time. Three taps 200 ms apart therefore produce two
        // double-tap events.
        binding().ivAccount.setTag(R.id.last_double_tap_trigger, currentTimeMillis)
        mViewModel.updateAccountDot(currentPosition)
    }

    private fun handleHomeAreaClick() = tabClickListener?.onHomeAreaClick()

    private fun handleCartTabClick() {
        tabClickListener?.onCartTabClick()
        val currentTimeMillis = System.currentTimeMillis()
        // Same timing scheme as the account tab: the gap from the previous tap stored on ivCart
        // must fall within 100 to 300 ms.
        val interval = currentTimeMillis -
                (binding().ivCart.getTag(R.id.last_double_tap_trigger) as? Long ?: -1L)
        if (interval in 100..300) {
            Logger4.log("chj:$interval")
            mMainViewModel.cartTabDoubleTap.value = null
        }
        binding().ivCart.setTag(R.id.last_double_tap_trigger, currentTimeMillis)
    }

    private fun handleTabOneClick() {
        tabClickListener?.onTabOneClick()
        val currentTimeMillis = System.currentTimeMillis()
        // Same double-tap window, keyed on ivTabOne's tag. Unlike the other slots, this branch
        // logs nothing.
        val interval = currentTimeMillis -
                (binding().ivTabOne.getTag(R.id.last_double_tap_trigger) as? Long ?: -1L)
        if (interval in 100..300) {
            mMainViewModel.tabOneDoubleTap.value = null
        }
        binding().ivTabOne.setTag(R.id.last_double_tap_trigger, currentTimeMillis)
    }

    private fun handleTabTwoClick() {
        tabClickListener?.onTabTwoClick()
        val currentTimeMillis = System.currentTimeMillis()
        val interval = currentTimeMillis -
                (binding().ivTabTwo.getTag(R.id.last_double_tap_trigger) as? Long ?: -1L)
        if (interval in 100..300) {
            Logger4.log("chj:$interval")
            mMainViewModel.tabTwoDoubleTap.value = null
        }
        binding().ivTabTwo.setTag(R.id.last_double_tap_trigger, currentTimeMillis)
    }

    private fun handleHomeTabClick(isLottieMode: Boolean) {
        if (isLottieMode) {
            // In Lottie mode a tap counts only while the home tab is already selected and showing
            // "return to top". It clears showLoading, which runs the reverse animation through the
            // observer, and fires homeTabDoubleTap once.
            if (mViewModel.showLoading.value == true && currentPosition == 0) {
                mViewModel.showLoading.value = false
                mMainViewModel.homeTabDoubleTap.value = null
            }
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis -
                    (binding().ivHome.getTag(R.id.last_double_tap_trigger) as? Long ?: -1L)
            if (interval in 100..300) {
                Logger4.log("chj:$interval")
                mMainViewModel.homeTabDoubleTap.value = null
            }

            binding().ivHome.setTag(R.id.last_double_tap_trigger, currentTimeMillis)
        }
        // The host is notified after the double-tap handling, whereas the other tabs notify it
        // first.
        tabClickListener?.onHomeTabClick()
    }

    private fun hasLottieAsset(filename: String): Boolean {
        return try {
            // Lists the asset subfolder. A null listing or an IOException both count as the asset
            // being absent.
            resources.assets.list(lottieFolder)?.any { it == filename } ?: false
        } catch (exception: IOException) {
            exception.printStackTrace()
            false
        }
    }

    /**
     * Lottie loading is wrapped in runCatching because setAnimation can throw synchronously.
     * Asynchronous parse failures come through the failure listener instead.
     */
    private fun loadLottieAnimation(homeLottiePath: String?) {
        if (homeLottiePath.isNullOrBlank()) {
            return
        }
        runCatching {
            // On failure the static home icon is restored, the animation view is hidden, and
            // animationLoaded is cleared so that home taps go back to double-tap timing.
            binding().lottieHome.setFailureListener {
                binding().ivHome.visibility = View.VISIBLE
                binding().lottieHome.visibility = View.INVISIBLE
                animationLoaded = false
            }
            binding().lottieHome.imageAssetsFolder = "$lottieFolder${File.separator}images"
            binding().lottieHome.setAnimation("$lottieFolder${File.separator}$homeLottiePath")
            // REVERSE only has an effect if the view repeats. The return-top toggle itself works
            // by flipping the speed sign in animateReturnTop.
            binding().lottieHome.repeatMode = ValueAnimator.REVERSE
            // From here on, every showLoading change drives the animation. The observer is tied to
            // the fragment's lifecycle, not its view's.
            mViewModel.showLoading.observe(this) { returnTop ->
                animateReturnTop(returnTop)
            }
            animationLoaded = true
        }.onFailure {
            it.printStackTrace()
            animationLoaded = false
        }
    }

    /**
     * Works like loadLottieAnimation, but takes raw JSON text, such as a downloaded file read in
     * applyNavigationIcons, instead of an asset path.
     */
    private fun playLottieJson(lottieContent: String?) {
        if (lottieContent.isNullOrBlank()) {
            return
        }
        kotlin.runCatching {
            binding().lottieHome.repeatMode = ValueAnimator.REVERSE
            binding().lottieHome.setFailureListener {
                binding().ivHome.visibility = View.VISIBLE
                binding().lottieHome.visibility = View.INVISIBLE
                animationLoaded = false
            }
            binding().lottieHome.setAnimationFromJson(lottieContent)
            mViewModel.showLoading.observe(
                this
            ) { returnTop ->
                animateReturnTop(returnTop)
            }
            animationLoaded = true
        }.onFailure {
            it.printStackTrace()
            animationLoaded = false
        }
    }

    private fun applyNavigationBackground(navigationData: NavigationData?) {
        // A supplied drawable replaces the bar background and hides the divider. Without one, a
        // color is applied and the divider is shown.
        if (navigationData?.bgDrawable != null) {
            binding().bottomBarBg.background = navigationData.bgDrawable
            binding().divider.setVisibility(View.GONE)
            return
        } else {
            applyBackgroundColor(navigationData)
            binding().divider.visibility = View.VISIBLE
        }
    }

    private fun applyNavigationIcons(navigationData: NavigationData) {
        Logger4.d(TAG, "openRamadanAct")
        val iconInfoList = navigationData.iconInfoList
        // The selected-and-enabled state is listed before the plain enabled state because the
        // first matching state set wins. In the other order, selected tabs would match the enabled
        // entry and never show the selected color.
        val color = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_enabled)
            ),
            intArrayOf(
                navigationData.textColorSelected,
                navigationData.textColorNormal
            )
        )
        for (info in iconInfoList) {
            // An entry missing either image reverts that slot to its bundled icon, not a
            // half-built selector.
            if (info.selectImg == null || info.normalImg == null) {
                setTabIcon(info.type)
                continue
            }
            // Same ordering rule as the color list: the selected state must come first.
            val stateListDrawable = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected), info.selectImg)
                addState(intArrayOf(android.R.attr.state_enabled), info.normalImg)
            }

            // Types outside 0 to 4 fall through and are ignored.
            when (info.type) {
                0 -> {
                    binding().ivHome.setImageDrawable(stateListDrawable)
                    // load the home icon lottie from a local file
                    kotlin.runCatching {
                        val lottieFile = File(navigationData.homeLottiePath)
                        if (!navigationData.homeLottiePath.isNullOrBlank() && lottieFile.exists()) {
                            playLottieJson(FileCacheUtils.readFileToString(lottieFile))
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                    binding().tvHome.setTextColor(color)
                }
                1 -> {
                    binding().ivTabOne.setImageDrawable(stateListDrawable)
                    binding().tvTabOne.setTextColor(color)
                }
                2 -> {
                    // Only here is the second middle slot made visible. When the data has no
                    // type-2 entry, its visibility stays as the layout defines it.
                    binding().layoutTabTwo.show()
                    binding().ivTabTwo.setImageDrawable(stateListDrawable)
                    binding().tvTabTwo.setTextColor(color)
                }
                3 -> {
                    binding().ivCart.setImageDrawable(stateListDrawable)
                    binding().tvCart.setTextColor(color)
                }
                4 -> {
                    binding().ivAccount.setImageDrawable(stateListDrawable)
                    binding().tvAccount.setTextColor(color)
                }
            }
        }
    }

    /**
     * Restores the bundled text-color selector on all five labels and the default icon for every
     * slot.
     */
    private fun resetNavigation() {
        Logger4.d(TAG, "closeRamadanAct")
        ViewUtils.setTextColors(
            context, R.drawable.slt_bottom_tab_text,
            binding().tvHome, binding().tvTabOne,
            binding().tvTabTwo, binding().tvCart,
            binding().tvAccount
        )
        setTabIcon(0)
        setTabIcon(1)
        setTabIcon(2)
        setTabIcon(3)
        setTabIcon(4)
    }

    private fun updateChatEntry(change: Boolean) {
        // The chat badge shows only when the badge state is set, tips are enabled, and the chat
        // screen is not in the foreground. Otherwise it is hidden.
        if (change && tipEnabled && !TxChatManager.getInstance().isChatInForeground) {
            binding().tvChatBadge.show()
        } else {
            binding().tvChatBadge.gone()
        }
    }

    private fun setUnreadCount(unread: Int) = Unit

    private fun setBadgeVisible(show: Boolean) {
        binding().accountDot.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setAccountTitle(text: String?) {
        binding().tvAccount.setText(text)
    }

    /**
     * Only the dot's visibility depends on the count: any positive value shows it, and zero or
     * negative hides it.
     */
    private fun setCartBadge(count: Int) {
        if (count > 0) {
            binding().cartBadge.visibility = View.VISIBLE
        } else {
            binding().cartBadge.visibility = View.GONE
        }
    }

    private fun applyBackgroundColor(navigationData: NavigationData?) {
        val bgColor = navigationData?.bgColor
        if (bgColor != null) {
            // Uses the supplied color when there is one. Otherwise it falls back to the bg_white
            // resource.
            binding().bottomBarBg.setBackgroundColor(bgColor)
            return
        }
        binding().bottomBarBg.setBackgroundColor(resources.getColor(R.color.bg_white))
    }

    private fun selectTab(position: Int) {
        this.currentPosition = position
        // Clears every slot first, so exactly one slot is selected afterwards, or none if position
        // is outside 0 to 4. This also puts the home slot back to its static icon and default
        // text.
        resetTabStates()

        when (position) {
            0 -> {
                binding().tvHome.isSelected = true
                binding().ivHome.isSelected = true
                // The animation replaces the static icon only when it loaded. The return-top label
                // is restored only if showLoading is already true, since no new emission may
                // arrive to set it.
                if (animationLoaded) {
                    binding().ivHome.visibility = View.INVISIBLE
                    binding().lottieHome.visibility = View.VISIBLE
                    if (mViewModel.showLoading.value == true) {
                        binding().tvHome.text = resources.getString(R.string.home_tab_return_top)
                    }
                }
            }
            1 -> {
                binding().tvTabOne.isSelected = true
                binding().ivTabOne.isSelected = true
            }
            2 -> {
                binding().tvTabTwo.isSelected = true
                binding().ivTabTwo.isSelected = true
            }
            3 -> {
                binding().tvCart.isSelected = true
                binding().ivCart.isSelected = true
            }
            4 -> {
                binding().tvAccount.isSelected = true
                binding().ivAccount.isSelected = true
            }
        }
    }

    private fun animateReturnTop(returnTop: Boolean) {
        // Runs only while the animation is on screen, meaning home is selected and the animation
        // loaded. On other tabs, showLoading changes are ignored.
        if (binding().lottieHome.visibility != View.VISIBLE) {
            return
        }
        // A positive speed plays toward the return-top frames, and a negative one plays back.
        // Example: speed 1.0 with returnTop false becomes -1.0, so playback runs in reverse to the
        // home pose.
        if (returnTop) {
            // 首页tab展示回到顶部lottie动画
            if (binding().lottieHome.speed < 0) {
                binding().lottieHome.reverseAnimationSpeed()
            }
            binding().tvHome.text = resources.getString(R.string.home_tab_return_top)
        } else {
            if (binding().lottieHome.speed >= 0) {
                binding().lottieHome.reverseAnimationSpeed()
            }
            // 首页tab展示'首页'文案
            binding().tvHome.text = resources.getString(R.string.tab_home)
        }
        // Restarts playback from the current direction on each change, including repeated
        // identical values.
        binding().lottieHome.playAnimation()
    }

    private fun resetTabStates() {
        binding().tvHome.isSelected = false
        binding().tvTabOne.isSelected = false
        binding().tvTabTwo.isSelected = false
        binding().tvCart.isSelected = false
        binding().tvAccount.isSelected = false

        binding().ivHome.isSelected = false
        binding().ivTabOne.isSelected = false
        binding().ivTabTwo.isSelected = false
        binding().ivCart.isSelected = false
        binding().ivAccount.isSelected = false

        // Any tab change hides the animation and shows the static home icon again. selectTab
        // restores the animation only when home is reselected.
        binding().ivHome.visibility = View.VISIBLE
        binding().lottieHome.visibility = View.INVISIBLE
        binding().tvHome.text = resources.getString(R.string.tab_home)
    }

    /**
     * Tabs 1 and 2 also set their titles from CategoryTab and IconUrlMapper. The other slots keep
     * their label text.
     */
    private fun setTabIcon(@IntRange2(from = 0, to = 4) index: Int) {
        when (index) {
            0 -> binding().ivHome.setImageResource(R.drawable.slt_bottom_tab_home)
            1 -> {
                binding().ivTabOne.setImageResource(CategoryTab.icon)
                binding().tvTabOne.setText(CategoryTab.title)
            }
            2 -> {
                binding().tvTabTwo.setText(IconUrlMapper.getMessageTitleRes())
                binding().ivTabTwo.setImageResource(IconUrlMapper.getMessageIconRes())
            }
            3 -> binding().ivCart.setImageResource(R.drawable.slt_bottom_tab_cart)
            4 -> binding().ivAccount.setImageResource(R.drawable.slt_bottom_tab_account)
        }
    }

    /**
     * Created during construction, so it already exists when onCreate registers it.
     */
    private val tabReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "NOTIFICATION_READ_COUNT_UPDATE" -> {
                    mViewModel.updateAccountDot(currentPosition)
                    return
                }
                "TIM_UNREAD_MESSAGE_COUNT_CHANGE" -> {
                    val totalCount = intent.getIntExtra("unread_count", 0)
                    // postValue can be called from any thread. The value then reaches
                    // setUnreadCount through the observer in onCreate.
                    mViewModel.chatUnreadCount.postValue(totalCount)
                    return
                }
                "GET_CART_NUM", "action_sign_status_change", "FOLLOW_UNFOLLOW_SHOP" -> {
                }
                else -> return
            }

            mViewModel.getRedDot()
        }
    }

    companion object {
        const val TAG = "BottomTabFragment"
        const val SWITCH_LANG = "SWITCH_LANG"

        @JvmStatic
        @PublicApi
        fun newInstance(): BottomTabFragment {
            // Returns a fragment with an empty arguments bundle; no options are passed in.
            val args = Bundle()
            val fragment = BottomTabFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
