/*
 * Builds and keeps current the header row of the Me page list: order-status shortcuts with count
 * badges, wallet and service entries, a banner carousel, the profile card, and follow, like and
 * rating statistics. The constructor inflates the layout, then init wires each tap to a
 * constructor callback and starts observing data. Four flows from AccountDataSources are collected
 * in launchWhenStarted coroutines, each through a small FlowCollector that forwards the value to a
 * render method or view of this holder. The profile cache and the statistic LiveData are observed
 * with lifecycleOwner.
 */
package com.brimeto.android.ui.me

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.common.CommonResources
import com.fd.mod.balance.model.AccountData
import com.fd.models.customer.CustomerProfileInfo
import com.fd.models.customer.Links
import com.brimeto.android.R
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.OrderCountInfo
import com.brimeto.android.model.OrderCountResp
import com.brimeto.android.model.ResourceBannerInfo
import com.brimeto.android.model.ReviewInfo
import com.brimeto.android.model.UserFeedSummaryStatistic
import com.brimeto.uuid.sign.SignUtils
import com.youth.banner.indicator.RoundLinesIndicator
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AccountDataSources
import unnamed.CustomerProfileCache
import unnamed.DensityUtils2
import unnamed.ItemMeHeaderBinding
import unnamed.LifecycleHolder
import unnamed.ResourceBannerAdapter
import unnamed.ViewUtils3
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

/**
 * View holder for the header section of the Me page.
 * Handles order entries, wallet and services, banners, profile area and statistics.
 */
class MeHeaderViewHolder(
    val lifecycleOwner: LifecycleHolder,
    val lifecycleScope: LifecycleCoroutineScope,
    parent: ViewGroup,
    val userFeedSummaryStatistic: LiveData<UserFeedSummaryStatistic>,
    val onClickMyOrders: () -> Unit,
    val onClickPending: () -> Unit,
    val onClickPreparing: () -> Unit,
    val onClickShipped: () -> Unit,
    val onClickReview: () -> Unit,
    val onClickAfterSale: () -> Unit,
    val onClickHelpCenter: () -> Unit,
    val onClickWalletCoupon: () -> Unit,
    val onClickBusiness: () -> Unit,
    val onClickBanner: (String) -> Unit,
    val onClickProfile: () -> Unit,
    val onClickMore: () -> Unit,
    val onClickShare: () -> Unit,
    val onClickLogin: () -> Unit,
    val onClickEditProfile: () -> Unit,
    val onClickFollowing: () -> Unit,
    val onClickFollowers: () -> Unit,
    val onClickBioLink: (String) -> Unit,
    val onClickRatingInfo: (String) -> Unit,
    val onLevelIconClickListener: (() -> Unit)? = null
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_me_header, parent, false)) {

    /**
     * Declared before init so it is already set when bindClickListeners runs, because Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    val binding = ItemMeHeaderBinding.bind(itemView)

    /**
     * Runs once per holder, so after construction every change to the header comes from the
     * observed flows and LiveData, not from rebinding.
     */
    init {
        bindClickListeners()
        collectFlows()
    }

    /**
     * Sets fixed text weights and texts and maps each tappable view to its constructor callback;
     * every handler here goes through setOnThrottledClickListener with 1000L.
     */
    private fun bindClickListeners() {
        // Order entries
        binding.tvMyOrders.setTextWeight(600, true)
        // The label joins the wallet and coupon string resources with a slash, giving
        // "<wallet>/<coupon>".
        binding.serviceEntries.tvWalletCoupon.text = "${itemView.resources.getString(R.string.account_wallet)}/${
            itemView.resources.getString(R.string.account_coupon)
        }"
        // Each order status shortcut calls its own callback, so the host decides where each tap
        // leads.
        binding.tvMyOrders.setOnThrottledClickListener(1000L) { onClickMyOrders.invoke() }
        binding.clPending.setOnThrottledClickListener(1000L) { onClickPending.invoke() }
        binding.clPreparing.setOnThrottledClickListener(1000L) { onClickPreparing.invoke() }
        binding.clShipped.setOnThrottledClickListener(1000L) { onClickShipped.invoke() }
        binding.clReview.setOnThrottledClickListener(1000L) { onClickReview.invoke() }
        binding.clAfterSale.setOnThrottledClickListener(1000L) { onClickAfterSale.invoke() }
        // Help center, wallet/coupon and business
        binding.serviceEntries.tvHelpCenter.setTextWeight(500, true)
        binding.serviceEntries.clHelpCenter.setOnThrottledClickListener(1000L) { onClickHelpCenter.invoke() }
        binding.serviceEntries.tvWalletCoupon.setTextWeight(500, true)
        binding.serviceEntries.clWalletCoupon.setOnThrottledClickListener(1000L) { onClickWalletCoupon.invoke() }
        binding.serviceEntries.tvBusiness.setTextWeight(500, true)
        // The business entry starts hidden even though a listener is attached on the next line;
        // that listener only receives taps while the view is visible.
        binding.serviceEntries.clBusiness.visibility = View.GONE
        binding.serviceEntries.clBusiness.setOnThrottledClickListener(1000L) { onClickBusiness.invoke() }

        // Promotion banners
        binding.banner.setAdapter(ResourceBannerAdapter(onClickBanner))
        // Ties the banner to lifecycleOwner's lifecycle; the round-lines indicator is attached
        // after the adapter that supplies the pages.
        binding.banner.addBannerLifecycleObserver(lifecycleOwner)
        binding.banner.setIndicator(RoundLinesIndicator(itemView.context))

        // Profile section
        binding.tvName.setTextWeight(600, true)
        // Initial login button state from the sign-in status at construction; bindProfile
        // recomputes it, but only once a non-null profile arrives, so this covers the time before
        // that.
        val isLogin = SignUtils.isLoggedIn()
        if (isLogin) {
            binding.tvLogin.visibility = View.GONE
        } else {
            binding.tvLogin.visibility = View.VISIBLE
        }
        binding.vProfile.setOnThrottledClickListener(1000L) { onClickProfile.invoke() }
        binding.ivMore.setOnThrottledClickListener(1000L) { onClickMore.invoke() }
        binding.ivShare.setOnThrottledClickListener(1000L) { onClickShare.invoke() }
        binding.tvLogin.setOnThrottledClickListener(1000L) { onClickLogin.invoke() }
        binding.tvEditProfile.setOnThrottledClickListener(1000L) { onClickEditProfile.invoke() }
        binding.clFollowing.setOnThrottledClickListener(1000L) { onClickFollowing.invoke() }
        binding.clFollowers.setOnThrottledClickListener(1000L) { onClickFollowers.invoke() }
    }

    /**
     * Starts four coroutines and two LiveData observers. launchWhenStarted suspends each
     * collection while the lifecycle is below STARTED and resumes it afterwards, so flow values
     * reach the views only in that state.
     */
    private fun collectFlows() {
        lifecycleScope.launchWhenStarted {
            AccountDataSources.orderCountData.orderCountState.collect(OrderCountFlowCollector(this@MeHeaderViewHolder))
        }
        lifecycleScope.launchWhenStarted {
            AccountDataSources.userBalanceData.accountState.collect(AccountFlowCollector(this@MeHeaderViewHolder))
        }
        lifecycleScope.launchWhenStarted {
            AccountDataSources.selfReverseData.isActiveFlow.collect(AfterSaleFlowCollector(this@MeHeaderViewHolder))
        }
        lifecycleScope.launchWhenStarted {
            AccountDataSources.bannerData.bannerState.collect(BannerFlowCollector(this@MeHeaderViewHolder))
        }
        // Profile and statistic updates are tied to lifecycleOwner, so their delivery follows that
        // owner's lifecycle.
        val profileData = CustomerProfileCache.getInstance().getProfileLiveData()
        profileData.observe(lifecycleOwner) { info -> bindProfile(info) }
        userFeedSummaryStatistic.observe(lifecycleOwner) { statistic -> bindStatistics(statistic) }
    }

    /**
     * Forwards each banner result to renderBanners; a null result or a null list becomes a null
     * argument, which renderBanners ignores.
     */
    class BannerFlowCollector(private val holder: MeHeaderViewHolder) : FlowCollector<CommonDataResult<Any, ResourceBannerInfo>?> {
        override suspend fun emit(value: CommonDataResult<Any, ResourceBannerInfo>?) {
            handleBanners(value)
        }

        suspend fun handleBanners(commonDataResult: CommonDataResult<Any, ResourceBannerInfo>?) {
            holder.renderBanners(commonDataResult?.list)
        }
    }

    /**
     * Applies order counts and the optional label for the returns entry.
     */
    class OrderCountFlowCollector(private val holder: MeHeaderViewHolder) : FlowCollector<OrderCountResp?> {
        override suspend fun emit(value: OrderCountResp?) {
            handleOrderCounts(value)
        }

        /**
         * Counts go to showOrderCounts even when null, which hides every badge. The after-sale
         * label is replaced only by a non-empty title, so a null or empty title keeps the previous
         * text.
         */
        suspend fun handleOrderCounts(orderCountResp: OrderCountResp?) {
            holder.showOrderCounts(orderCountResp?.counter)
            val returnText = orderCountResp?.title?.Return
            if (returnText != null && returnText.length > 0) {
                holder.binding.tvAfterSale.text = returnText
            }
        }
    }

    class AccountFlowCollector(private val holder: MeHeaderViewHolder) : FlowCollector<AccountData?> {
        override suspend fun emit(value: AccountData?) {
            handleAccount(value)
        }

        /**
         * Shows the balance with its currency; when the account or amount is null the text is set
         * to null, which a TextView shows as empty.
         */
        suspend fun handleAccount(accountData: AccountData?) {
            holder.binding.serviceEntries.tvBalance.text = accountData?.amount?.displayWithCur
        }
    }

    class AfterSaleFlowCollector(private val holder: MeHeaderViewHolder) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            handleAfterSaleEntry(value)
        }

        /**
         * Three states: true shows the after-sale entry, false hides it, and null leaves the
         * current visibility untouched.
         */
        suspend fun handleAfterSaleEntry(show: Boolean?) {
            if (show == true) {
                holder.binding.clAfterSale.visibility = View.VISIBLE
            } else if (show == false) {
                holder.binding.clAfterSale.visibility = View.GONE
            }
        }
    }

    /**
     * Passes the first link's landing page to the callback, falling back to an empty string.
     */
    private fun onBioLinkClick(links: Links?, v: View) {
        onClickBioLink.invoke(links?.landingPage ?: "")
    }

    /**
     * Null means no data and leaves the banner as it was. An empty list hides the carousel but is
     * still handed to the adapter.
     */
    fun renderBanners(banners: List<ResourceBannerInfo>?) {
        if (banners == null) {
            return
        }
        if (banners.isNotEmpty()) {
            binding.banner.visibility = View.VISIBLE
        } else {
            binding.banner.visibility = View.GONE
        }
        binding.banner.adapter.setDatas(banners)
    }

    /**
     * Each badge shows only when data is present and its count is non-zero, and it is capped at
     * 99: Pending 150 shows "99", 7 shows "7", and 0 or null data hides the badge.
     */
    @SuppressLint("SetTextI18n")
    private fun showOrderCounts(data: OrderCountInfo?) {
        // Pending order count
        if (data != null && data.Pending != 0) {
            binding.tvPendingCount.visibility = View.VISIBLE
            binding.tvPendingCount.text = "${Math.min(99, data.Pending)}"
        } else {
            binding.tvPendingCount.visibility = View.GONE
        }

        // Preparing count
        if (data != null && data.Preparing != 0) {
            binding.tvPreparingCount.visibility = View.VISIBLE
            binding.tvPreparingCount.text = "${Math.min(99, data.Preparing)}"
        } else {
            binding.tvPreparingCount.visibility = View.GONE
        }

        // Shipped count
        if (data != null && data.Shipped != 0) {
            binding.tvShippedCount.visibility = View.VISIBLE
            binding.tvShippedCount.text = "${Math.min(99, data.Shipped)}"
        } else {
            binding.tvShippedCount.visibility = View.GONE
        }

        // Review count
        if (data != null && data.Review != 0) {
            binding.tvOrderReviewCount.visibility = View.VISIBLE
            binding.tvOrderReviewCount.text = "${Math.min(99, data.Review)}"
        } else {
            binding.tvOrderReviewCount.visibility = View.GONE
        }

        // After sale (return) count
        if (data != null && data.Return != 0) {
            binding.tvAfterSaleCount.visibility = View.VISIBLE
            binding.tvAfterSaleCount.text = "${Math.min(99, data.Return)}"
        } else {
            binding.tvAfterSaleCount.visibility = View.GONE
        }
    }

    /**
     * Fills the profile card; a null profile returns early and leaves every view as it was. The
     * edit button, bio, bio link and email binding entry depend on SignUtils at call time, while
     * name, avatar, level icon, gender and age are bound for any profile.
     */
    private fun bindProfile(customerProfileInfo: CustomerProfileInfo?) {
        if (customerProfileInfo == null) return
        if (customerProfileInfo == null) {
            return
        }
        // Show share button
        binding.ivShare.visibility = View.VISIBLE
        // Show nickname and user id
        binding.tvName.visibility = View.VISIBLE
        binding.tvUsername.visibility = View.VISIBLE
        binding.vProfileDetails.visibility = View.VISIBLE

        // Logged in: the edit button replaces the login button, the bio shows only for non-empty
        // text, and the bio link shows only when the first link has non-empty text.
        val isLogin = SignUtils.isLoggedIn()
        if (isLogin) {
            binding.tvLogin.visibility = View.GONE
            binding.tvEditProfile.visibility = View.VISIBLE
            // Bio
            val bio = customerProfileInfo.bio
            if (bio != null && bio.length > 0) {
                binding.tvBio.visibility = View.VISIBLE
            } else {
                binding.tvBio.visibility = View.GONE
            }
            // Bio link button
            val links = customerProfileInfo.links
            val bioLink = links?.firstOrNull()
            val bioLinkName = bioLink?.text
            if (bioLinkName != null && bioLinkName.length != 0) {
                ViewUtils3.show(binding.tvBioLink)
                // The listener captures this call's first link, so a later profile emission
                // replaces it with the new link.
                binding.tvBioLink.setOnThrottledClickListener(1000L) { v -> onBioLinkClick(bioLink, v) }
            } else {
                ViewUtils3.hide(binding.tvBioLink)
            }
        } else {
            // Logged out: bio and bio link are hidden whatever the profile contains.
            binding.tvLogin.visibility = View.VISIBLE
            binding.tvEditProfile.visibility = View.GONE
            binding.tvBio.visibility = View.GONE
            ViewUtils3.hide(binding.tvBioLink)
        }

        // Level icon
        val levelIcon = customerProfileInfo.levelIcon
        // An absent or empty icon URL hides both the image and its separate click area.
        if (levelIcon == null || levelIcon.length == 0) {
            ViewUtils3.hide(binding.ivLevelIcon)
            ViewUtils3.hide(binding.vLevelIconClick)
        } else {
            ViewUtils3.show(binding.ivLevelIcon)
            ViewUtils3.show(binding.vLevelIconClick)
            // Glide loads the URL into the icon; the click area gets a listener that blocks repeat
            // taps for 1000 ms.
            Glide.with(binding.ivLevelIcon).load(levelIcon).into(binding.ivLevelIcon)
            // Click handler with throttle
            binding.vLevelIconClick.setOnClickListener(LevelIconClickListener(binding.vLevelIconClick, 1000, this))
        }

        // Nickname / visitor id
        binding.tvName.text = customerProfileInfo.name
        val username = customerProfileInfo.username
        // The handle falls back to userIdentityId when username is null or empty, and is shown
        // with an @ prefix.
        val visitorId = if (username != null && username.length > 0) {
            customerProfileInfo.username
        } else {
            customerProfileInfo.userIdentityId
        }
        binding.tvUsername.text = "@$visitorId"

        // Avatar image
        Glide.with(binding.ivAvatar)
            .load(customerProfileInfo.avatarUrl)
            .placeholder(R.drawable.pic_default_avatar)
            .into(binding.ivAvatar)

        // Gender
        when (customerProfileInfo.gender) {
            // Code 1 is male and 2 is female, each with its icon at the start and 2 dp padding.
            // Any other value, including null, shows the unknown text and clears the drawable and
            // padding, so an icon from an earlier bind does not remain.
            1 -> {
                binding.tvGender.text = itemView.context.getString(R.string.male)
                binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_me_male, 0, 0, 0)
                binding.tvGender.compoundDrawablePadding = DensityUtils2.dp2px(2.0f)
            }
            2 -> {
                binding.tvGender.text = itemView.context.getString(R.string.female)
                binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_me_female, 0, 0, 0)
                binding.tvGender.compoundDrawablePadding = DensityUtils2.dp2px(2.0f)
            }
            else -> {
                binding.tvGender.text = itemView.context.getString(R.string.gender_unknown)
                binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvGender.compoundDrawablePadding = 0
            }
        }

        // Age
        val age = customerProfileInfo.age ?: 0
        // A null age counts as 0. With the display switch present and on, a positive age shows the
        // label and number, e.g. 25 gives the age string followed by " 25". Age -1 with the switch
        // present and off hides age and divider. Every other case, such as age 25 with the switch
        // off or a null switch, shows the unknown-age text.
        val ageSwitch = customerProfileInfo.displaySwitch?.age ?: false
        if (age > 0 && customerProfileInfo.displaySwitch != null && ageSwitch) {
            ViewUtils3.show(binding.vAgeDivider)
            ViewUtils3.show(binding.tvAge)
            binding.tvAge.text = itemView.context.getString(CommonResources.string.age) + " " + age
        } else if (age == -1 && customerProfileInfo.displaySwitch != null && !ageSwitch) {
            ViewUtils3.hide(binding.vAgeDivider)
            ViewUtils3.hide(binding.tvAge)
        } else {
            ViewUtils3.show(binding.vAgeDivider)
            ViewUtils3.show(binding.tvAge)
            binding.tvAge.text = itemView.context.getString(CommonResources.string.age_unknown)
        }

        // Bio text
        binding.tvBio.text = customerProfileInfo.bio

        // Bio link name
        binding.tvBioLink.text = customerProfileInfo.links?.firstOrNull()?.text

        // Binding mail tips
        val bindMailTips = customerProfileInfo.bindingMailTips
        // The email binding entry appears only when logged in, the tips exist with
        // showBindingMailEntry set, and the reward amount text is non-empty.
        val bindMailMoneyTips = bindMailTips?.money?.displayWithCur
        if (SignUtils.isLoggedIn() && bindMailTips != null && bindMailTips.showBindingMailEntry && bindMailMoneyTips != null && bindMailMoneyTips.length > 0) {
            binding.vBindEmail.visibility = View.VISIBLE
        } else {
            binding.vBindEmail.visibility = View.GONE
        }
    }

    /**
     * Binds following, follower and liked/collected counts, showing "0" when a count object or
     * value is missing and leaving its label null in that case. It then picks one of two rating
     * rows, or neither.
     */
    private fun bindStatistics(statistic: UserFeedSummaryStatistic?) {
        if (statistic == null) {
            return
        }
        // Following count and label
        binding.tvFollowingCount.text = statistic.followingCount?.value ?: "0"
        binding.tvFollowingLabel.text = statistic.followingCount?.label
        // Followers count and label
        binding.tvFollowersCount.text = statistic.followerCount?.value ?: "0"
        binding.tvFollowersLabel.text = statistic.followerCount?.label
        // Feed liked/collected count
        binding.tvLikedCollectedCount.text = statistic.feedLikedAndCollectedCount?.value ?: "0"
        binding.tvLikedCollectedLabel.text = statistic.feedLikedAndCollectedCount?.label
        // Rating info: full rating when there are reviews, otherwise only the link if one exists
        val reviewInfo = statistic.reviewInfo
        // The full rating row needs a non-zero review count and rating, e.g. 12 reviews at 4.5.
        // Zero reviews or a 0.0 rating falls through to the link row, which shows only for a
        // non-blank detail link; otherwise both rows hide.
        if (reviewInfo != null && reviewInfo.reviewCount != 0 && statistic.reviewInfo?.rating != 0.0f) {
            ViewUtils3.show(binding.llRating)
            ViewUtils3.hide(binding.llRatingLink)
            disposeRatingContent(statistic.reviewInfo)
        } else {
            val detailLink = statistic.reviewInfo?.reviewDetailLink
            if (detailLink == null || detailLink.isBlank()) {
                ViewUtils3.hide(binding.llRatingLink)
                ViewUtils3.hide(binding.llRating)
            } else {
                ViewUtils3.show(binding.llRatingLink)
                ViewUtils3.hide(binding.llRating)
                disposeRatingLink(statistic.reviewInfo)
            }
        }
    }

    /**
     * Fills the stars, the numeric rating and "<formatted count> <Reviews string>". The row gets a
     * click listener only when a detail link exists.
     */
    private fun disposeRatingContent(reviewInfo: ReviewInfo?) {
        if (reviewInfo == null) {
            return
        }
        binding.ratingBar.rating = reviewInfo.rating
        binding.tvRating.text = reviewInfo.rating.toString()
        binding.tvReviewCount.text = "${reviewInfo.reviewCountFormatted} ${binding.root.context.getString(R.string.Reviews)}"
        val reviewDetailLink = reviewInfo.reviewDetailLink
        reviewDetailLink?.let {
            binding.llRating.setOnClickListener(ReviewDetailClickListener(binding.llRating, 1000, this, reviewDetailLink))
        }
    }

    /**
     * Attaches the click listener to the link-only row when a detail link is present.
     */
    private fun disposeRatingLink(reviewInfo: ReviewInfo?) {
        if (reviewInfo == null && null == reviewInfo?.reviewDetailLink) {
            return
        }
        val reviewDetailLink = reviewInfo?.reviewDetailLink
        reviewDetailLink?.let {
            binding.llRatingLink.setOnClickListener(ReviewTextClickListener(binding.llRatingLink, 1000, this, reviewDetailLink))
        }
    }

    /**
     * Blocks repeated taps: it turns the view non-clickable, invokes the optional level icon
     * callback (a null callback does nothing), and posts a runnable that restores clickability
     * after delay ms.
     */
    private class LevelIconClickListener(
        private val view: View,
        private val delay: Long,
        private val holder: MeHeaderViewHolder
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // While isClickable is false, touches on this view produce no click until the posted
            // runnable re-enables it.
            view.isClickable = false
            holder.onLevelIconClickListener?.invoke()
            view.postDelayed(LevelIconReenableRunnable(view), delay)
        }

        /**
         * Posted to the view's message queue; restoring clickability lets the next tap through.
         */
        private class LevelIconReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * Same disable-and-repost pattern as LevelIconClickListener. It passes the captured detail
     * link to onClickRatingInfo from the link-only row.
     */
    private class ReviewTextClickListener(
        private val view: View,
        private val delay: Long,
        private val holder: MeHeaderViewHolder,
        private val link: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.isClickable = false
            holder.onClickRatingInfo.invoke(link)
            view.postDelayed(ReviewTextReenableRunnable(view), delay)
        }

        private class ReviewTextReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * Same behaviour for the full rating row, reporting the captured link through the same
     * onClickRatingInfo callback.
     */
    private class ReviewDetailClickListener(
        private val view: View,
        private val delay: Long,
        private val holder: MeHeaderViewHolder,
        private val link: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.isClickable = false
            holder.onClickRatingInfo.invoke(link)
            view.postDelayed(ReviewDetailReenableRunnable(view), delay)
        }

        private class ReviewDetailReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

}
