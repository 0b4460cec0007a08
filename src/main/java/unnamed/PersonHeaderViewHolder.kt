/*
 * Binds a profile-header row in a RecyclerView from three LiveData sources: user info, feed
 * statistics and a promoted coupon. Construction inflates the layout, wires the static click
 * listeners, then registers one observer per source. Each emission re-runs the matching bind
 * method, which sets visibility, text and per-view listeners. The follow icons are written both by
 * the statistic path through updateFollowState and by the chat branch of bindUserInfo, so
 * whichever runs last sets them. isSearchSpecificUser changes the layout, hides the bio and chat,
 * and turns the follow button into a plain view label.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.common.CommonResources
import com.fd.models.customer.Links
import com.brimeto.android.model.UserFeedSummaryStatistic
import com.brimeto.android.model.UserPromotedCoupon
import com.brimeto.android.note.model.UserInfo

class PersonHeaderViewHolder(
    val isSearchSpecificUser: Boolean = false,
    val userInfo: androidx.lifecycle.LiveData<UserInfo>,
    val userFeedSummaryStatistic: androidx.lifecycle.LiveData<UserFeedSummaryStatistic>,
    val userPromotedCoupon: androidx.lifecycle.LiveData<UserPromotedCoupon>,
    val lifecycleOwner: LifecycleOwner,
    val lifecycleScope: LifecycleCoroutineScope,
    parent: ViewGroup,
    val onClickItemView: (() -> Unit)? = null,
    val onClickAvatar: ((String) -> Unit)? = null,
    val onClickFollow: (() -> Unit)? = null,
    val onClickUnfollow: (() -> Unit)? = null,
    val onClickChat: ((String) -> Unit)? = null,
    val onClickGetCoupon: (() -> Unit)? = null,
    val onClickBioLink: ((String) -> Unit)? = null,
    val onClickRatingInfo: ((String) -> Unit)? = null,
    val onLevelIconClickListener: (() -> Unit)? = null,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(CommonResources.layout.item_person_header, parent, false)
) {

    /**
     * Declared before the init block, so Kotlin initializes it first and it is ready when
     * bindClickListeners and observeData touch the views.
     */
    val binding = ItemPersonHeaderBinding.bind(itemView)

    init {
        bindClickListeners()
        observeData()
    }

    /**
     * Runs once from init; it holds the setup that does not depend on any LiveData value.
     */
    private fun bindClickListeners() {
        setTextWeight(binding.tvNickname, 600, true)
        // Search mode widens the row with applyFullSpan and rounds it with clipToRoundRect(6f);
        // the normal header gets neither.
        if (isSearchSpecificUser) {
            itemView.applyFullSpan()
            itemView.clipToRoundRect(6f)
        }
        // 绑定条目点击事件
        binding.headerContainer.setOnClickListener { onItemClick(it) }

        // 绑定领取优惠券点击事件
        binding.tvGetCoupon.setOnThrottledClickListener(1000L) { onGetCouponClick(it) }

    }

    /**
     * Observers are registered once per holder with lifecycleOwner, so updates follow that owner's
     * lifecycle rather than the adapter's rebinding of this holder.
     */
    private fun observeData() {
        userInfo.observe(lifecycleOwner, ValueObserver {
            bindUserInfo(it)
        })

        userFeedSummaryStatistic.observe(lifecycleOwner, ValueObserver {
            bindStatistic(it)
        })

        userPromotedCoupon.observe(lifecycleOwner, ValueObserver {
            bindCoupon(it)
        })
    }

    private fun onAvatarClick(
        userInfo: UserInfo,
        view: View
    ) {
        // A null avatar is passed on as an empty string, so the callback always receives a
        // non-null value.
        onClickAvatar ?.invoke(userInfo.avatar.orEmpty())
    }

    private fun onFollowClick(view: View) {
        onClickFollow ?.invoke()
    }
    private fun onUnfollowClick(view: View) {
        onClickUnfollow ?.invoke()
    }

    private fun onChatClick(chatLink: String, view: View) {
        onClickChat ?.invoke(chatLink)
    }

    private fun onGetCouponClick(view: View) {
        onClickGetCoupon ?.invoke()
    }

    private fun onBioLinkClick(link: Links?, view: View) {
        // Falls back to an empty string when there is no link or its landingPage is null.
        onClickBioLink ?.invoke(link ?.landingPage ?: "")
    }

    private fun onItemClick(view: View) {
        onClickItemView ?.invoke()
    }

    /**
     * Public so callers can flip the button after a follow or unfollow without waiting for new
     * statistics. Each call re-attaches the throttled listener on whichever control it shows, and
     * only the shown control is visible to be tapped.
     */
    fun updateFollowState(followed: Boolean) {
        if (followed) {
            // 已关注：隐藏+号，显示对勾
            binding.viewFollowPlus.setVisibility(View.GONE)
            binding.viewFollowedCheck.setVisibility(View.VISIBLE)
            binding.tvFollow.setVisibility(View.GONE)

            binding.ivUnfollow.setVisibility(View.VISIBLE)
            binding.ivUnfollow.setOnThrottledClickListener(1000L) {
                onUnfollowClick(it)
            }

        } else {
            // 未关注：显示+号，隐藏对勾
            binding.viewFollowPlus.setVisibility(View.VISIBLE)
            binding.viewFollowedCheck.setVisibility(View.GONE)

            binding.ivUnfollow.setVisibility(View.GONE)
            binding.tvFollow.setVisibility(View.VISIBLE)
            binding.tvFollow.setText(CommonResources.string.follow)
            binding.tvFollow.setBackgroundResource(CommonResources.drawable.follow_btn_bg)
            binding.tvFollow.setTextColor(ColorResolver.resolve(CommonResources.color.follow_btn_text_color))
            binding.tvFollow.setOnThrottledClickListener(1000L) {
                onFollowClick(it)
            }

        }
    }

    /**
     * A null statistic is ignored, leaving the previous values on screen. Missing counts read "0",
     * while a missing label is set as null text.
     */
    private fun bindStatistic(userFeedSummaryStatistic: UserFeedSummaryStatistic?) {
        userFeedSummaryStatistic ?: return

        // 绑定统计数据
        binding.tvFollowerCount.text = userFeedSummaryStatistic.followerCount?.value ?: "0"
        binding.tvFollowerLabel.text = userFeedSummaryStatistic.followerCount?.label
        binding.tvLikedCount.text = userFeedSummaryStatistic.feedLikedAndCollectedCount?.value ?: "0"
        binding.tvLikedLabel.text = userFeedSummaryStatistic.feedLikedAndCollectedCount?.label
        binding.layoutStatistic.visibility = View.VISIBLE
        // In search mode the follow state is not consulted; tvFollow is restyled as a view button
        // and no follow listener is set here.
        if (isSearchSpecificUser) {
            binding.tvFollow.visibility = View.VISIBLE
            binding.tvFollow.setText(CommonResources.string.view)
            binding.tvFollow.setBackgroundResource(CommonResources.drawable.follow_btn_bg)
            binding.tvFollow.setTextColor(ColorResolver.resolve(CommonResources.color.follow_btn_text_color))
        }
        else {
            val followed = (userFeedSummaryStatistic.followed ?: false)
            updateFollowState(followed)
        }
        when {
            // The full rating block needs both a nonzero review count and a nonzero rating. For
            // example, a count of 12 with rating 4.5 shows "4.5" and the formatted count followed
            // by the localized Reviews word.
            userFeedSummaryStatistic.reviewInfo != null
                    && (userFeedSummaryStatistic.reviewInfo ?.reviewCount != 0 && userFeedSummaryStatistic.reviewInfo ?.rating != 0f) -> {
                binding.layoutReviewEntry.hide()
                binding.layoutRating.show()
                userFeedSummaryStatistic.reviewInfo ?.let { reviewInfo ->
                    binding.ratingBar.rating = reviewInfo.rating
                    binding.tvRating.text = reviewInfo.rating.toString()
                    binding.tvReviewCount.text = reviewInfo.reviewCountFormatted + " " + binding.root.context.getString(CommonResources.string.Reviews)
                    // The rating block becomes clickable only when a detail link exists. Each tap
                    // disables the view for 1000 ms via postDelayed, so repeated taps in that
                    // window are dropped.
                    reviewInfo.reviewDetailLink ?.let { reviewDetailLink ->
                        binding.layoutRating.setOnClickListener {
                            // 防止快速多次点击
                            it.isClickable = false
                            onClickRatingInfo ?.invoke(reviewDetailLink)
                            // 恢复点击能力
                            it.postDelayed({
                                it.isClickable = true
                            }, 1000)
                        }
                    }
                }
            }
            // Reached when the count or rating is zero but a non-blank detail link exists. For
            // example, a count of 0 with a link shows only the review entry, which opens the same
            // link.
            userFeedSummaryStatistic.reviewInfo != null && !userFeedSummaryStatistic.reviewInfo ?.reviewDetailLink.isNullOrBlank() -> {
                binding.layoutReviewEntry.show()
                binding.layoutRating.hide()
                userFeedSummaryStatistic.reviewInfo ?.let { reviewInfo ->
                    reviewInfo.reviewDetailLink ?.let { reviewDetailLink ->
                        binding.layoutReviewEntry.setOnClickListener {
                            // 防止快速多次点击
                            it.isClickable = false
                            onClickRatingInfo ?.invoke(reviewDetailLink)
                            // 恢复点击能力
                            it.postDelayed({
                                it.isClickable = true
                            }, 1000)
                        }
                    }
                }
            }
            else -> {
                // With no review info, or no rating and no link, both review views are hidden.
                // Listeners set by earlier emissions stay attached but cannot be reached while the
                // views are hidden.
                binding.layoutReviewEntry.hide()
                binding.layoutRating.hide()
            }
        }


    }

    /**
     * A null user leaves the previous binding in place. A missing gender or age is treated as 0 in
     * the visibility checks below.
     */
    private fun bindUserInfo(userInfo: UserInfo?) {
        userInfo ?: return

        // 绑定用户信息
        val gender = userInfo.gender ?: 0
        val age = userInfo.age ?: 0
        if (gender > 0 || age > 0) {
            binding.layoutGenderAge.visibility = View.VISIBLE
        } else {
            binding.layoutGenderAge.visibility = View.GONE
        }
        binding.tvNickname.visibility = View.VISIBLE
        binding.tvUsername.visibility = View.VISIBLE

        // bio
        val link = userInfo.links?.firstOrNull()
        // Only the first link is used, and only when its text is non-empty; its text is assigned
        // at the end of this method.
        if (link != null && !link.text.isNullOrEmpty() && !isSearchSpecificUser) {
            binding.tvBioLink.show()
            binding.tvBioLink.setOnThrottledClickListener(1000L) {
                onBioLinkClick(link, it)
            }
        } else {
            binding.tvBioLink.hide()
        }

        val bio = userInfo.bio
        if (bio != null && bio.length > 0 && !isSearchSpecificUser) {
            binding.tvBio.visibility = View.VISIBLE
        } else {
            binding.tvBio.visibility = View.GONE
        }
        // chat
        val chatLink = userInfo.chatLink
        if (chatLink != null && chatLink.length > 0 && !isSearchSpecificUser) {
            binding.layoutChat.visibility = View.VISIBLE
            // A visible chat entry also sets the plus icon and the check to match the current follow state.
            val followed = userFeedSummaryStatistic.value?.followed ?: false
            binding.viewFollowPlus.visibility = if (followed) View.GONE else View.VISIBLE
            binding.viewFollowedCheck.visibility = if (followed) View.VISIBLE else View.GONE
            binding.layoutChat.setOnThrottledClickListener(1000L) {
                onChatClick(chatLink, it)
            }
        } else {
            binding.layoutChat.visibility = View.GONE
        }

        // levelIcon
        if (!userInfo.levelIcon.isNullOrEmpty()) {
            binding.ivLevelIcon.show()
            binding.levelIconClickArea.show()
            Glide.with(binding.ivLevelIcon)
                .load(userInfo.levelIcon)
                .into(binding.ivLevelIcon)
            // Uses the same 1000 ms disable-then-restore guard as the rating views.
            binding.levelIconClickArea.setOnClickListener {
                // 防止快速多次点击
                it.isClickable = false
                onLevelIconClickListener ?.invoke()
                // 恢复点击能力
                it.postDelayed({
                    it.isClickable = true
                }, 1000)
            }
        } else {
            binding.ivLevelIcon.hide()
            binding.levelIconClickArea.hide()
        }

        binding.tvNickname.text = userInfo.nickname
        // Falls back to userIdentityId when username is null or empty. For example, an empty
        // username with id 42 shows "@42".
        binding.tvUsername.text = "@" + (if (!userInfo.username.isNullOrEmpty()) userInfo.username else userInfo.userIdentityId)
        Glide.with(binding.ivAvatar).load(userInfo.avatar).placeholder(CommonResources.drawable.pic_default_avatar).into(binding.ivAvatar)
        // The avatar gets a listener only when a callback was supplied, so a tap does nothing in
        // holders built without one.
        if (onClickAvatar != null) {
            binding.ivAvatar.setOnThrottledClickListener(1000L) {
                onAvatarClick(userInfo, it)
            }
        }
        // Reads the raw nullable gender: 1 shows the male label and icon, 2 the female ones, and
        // null or any other value hides the view and clears its icon and padding.
        userInfo.gender.let {
            if (it == 1) {
                binding.tvGender.visibility = View.VISIBLE
                binding.tvGender.setText(itemView.context.getString(CommonResources.string.male))
                binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(CommonResources.drawable.ic_me_male, 0, 0, 0)
                binding.tvGender.compoundDrawablePadding = dpToPx(2.0f)
            } else if (it == 2) {
                binding.tvGender.visibility = View.VISIBLE
                binding.tvGender.setText(itemView.context.getString(CommonResources.string.female))
                binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(CommonResources.drawable.ic_me_female, 0, 0, 0)
                binding.tvGender.compoundDrawablePadding = dpToPx(2.0f)
            } else {
                binding.tvGender.visibility = View.GONE
                binding.tvGender.setText(itemView.context.getString(CommonResources.string.gender_unknown))
                binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvGender.compoundDrawablePadding = 0
            }
        }
        // The divider is reset to hidden on every bind and shown only when both age and gender
        // appear. For example, gender 2, age 25 and displaySwitch.age true show the female label,
        // the divider, and the age label followed by 25.
        binding.genderAgeDivider.hide()
        userInfo.displaySwitch.let {
            if (age > 0 && it != null && it.age) {
                if (gender > 0) {
                    binding.genderAgeDivider.show()
                }
                binding.tvAge.show()
                binding.tvAge.text = itemView.context.getString(CommonResources.string.age) + " " + age
            } else {
                binding.tvAge.hide()
            }
        }
        // Texts are assigned whatever the visibility set above, so hidden views still hold the
        // latest values.
        binding.tvBio.text = userInfo.bio
        binding.tvBioLink.text = userInfo.links ?.firstOrNull() ?.text
    }


    /**
     * The coupon row appears only for a non-null coupon with a non-empty couponId; otherwise it is
     * hidden, including when the LiveData emits null.
     */
    private fun bindCoupon(userPromotedCoupon: UserPromotedCoupon?) {
        // 绑定优惠券信息
        if (userPromotedCoupon != null && !userPromotedCoupon.couponId.isNullOrEmpty()) {
            binding.layoutCoupon.setVisibility(View.VISIBLE)
            binding.tvDiscountOff.text = userPromotedCoupon.discountOffDesc
            binding.tvCouponBanner.text = userPromotedCoupon.bannerText
        } else {
            binding.layoutCoupon.setVisibility(View.GONE)
        }
    }
}
