package com.brimeto.android.ui.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.CycleInterpolator
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.fd.mod.share.ShareData
import com.fd.models.coment.Tag
import com.brimeto.android.dialog.CouponDialog
import com.brimeto.android.dialog.SkuDialogViewModel
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.item.DetailActInfoTag
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.ui.reviews.AllReviewsSheetFragment
import com.brimeto.android.view.player.ItemDetailVideoHelper
import com.brimeto.android.viewmodel.ItemDetailViewModel2
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.hy.bean.AddCartParams
import unnamed.ActivityAware
import unnamed.BaseFragment
import unnamed.BaseItemDetailBinding
import unnamed.BridgeRegistry
import unnamed.DataBoundListAdapter
import unnamed.DensityUtils2
import unnamed.MetaDataAdapter
import unnamed.PromotionDialogFragment
import com.google.firebase.annotations.PublicApi
import unnamed.RefundImageItemBinding
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.ScrollPositionTracker
import unnamed.ShareService
import unnamed.ShopItemModel
import unnamed.SimilarRecommendDialog
import unnamed.ValueObserver

// Item detail screen: title bar fading, the add-to-cart animation, the share, coupon,
// promotion tag and reviews flows, and the similar-recommend dialog.
class ItemDetailFragment2 : BaseFragment() {
    companion object {
        const val KEY_SHOPLEVEL_SHOW_FLAG = "key_shoplevel_show_flag"

        @PublicApi
        fun newInstance(): ItemDetailFragment2 {
            // The arguments bundle is always empty.
            val bundle = Bundle()
            val fragment = ItemDetailFragment2()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var bottomSheetExpanded = false
    private var buyerShowVisible = false
    private lateinit var adapter: MetaDataAdapter
    private lateinit var binding: BaseItemDetailBinding
    private var flagged = false

    private val scrollPositionTrackerLazy = lazy { createHeaderAdapter(this) }

    private val videoHelperDelegate = lazy { createVideoHelper(this) }

    /**
     * LinkedHashSet keeps ids in insertion order and drops duplicates.
     */
    private var pendingIds: MutableSet<Int> = LinkedHashSet()

    /**
     * Activity-scoped, so this instance is shared with the host activity and its other fragments.
     */
    private val activityViewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(ItemDetailActivityViewModel::class.java)
    }

    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(ItemDetailViewModel2::class.java)
    }

    /**
     * Fragment-scoped, unlike the detail view models.
     */
    private val skuViewModelDelegate = lazy {
        ViewModelProvider(this).get(SkuDialogViewModel::class.java)
    }

    private val tagsResourceDelegate = lazy {
        DataBoundListAdapter<List<String>, RefundImageItemBinding>(this)
    }

    private val skuImagesDelegate = lazy {
        ValueObserver<Array<String>>(this)
    }

    private val similarItemsDelegate = lazy {
        DataBoundListAdapter<List<ItemInfo>, ShopItemModel>(this)
    }

    class TitleInterval(val title: String, val interval: Pair<Int, Int>)

    // Fades the tabs in as the page scrolls; fully opaque once the fade distance is passed.
    private fun updateTitleBarAlpha(totalScrollY: Int?) {
        /**
         * Once detached, the binding views may no longer belong to a live layout, so nothing is
         * touched.
         */
        if (isDetached) return
        /**
         * With a fade height of 200, a scroll of 100 gives 0.5 and a scroll of 300 is capped at
         * 1.0. A null scroll means fully opaque.
         */
        val alpha = if (totalScrollY != null) {
            1.0f.coerceAtMost(totalScrollY.toFloat() / DensityUtils2.titleBarFadeHeight())
        } else {
            1.0f
        }
        for (view in listOf<View>(binding.tabLayout, binding.toolbarBackground)) {
            // Only views whose alpha differs are updated.
            if (view.alpha == alpha) continue
            view.alpha = alpha
        }
        /**
         * The opaque flag and the divider line switch only at full opacity.
         */
        getViewModel().getTitleBarOpaque().set(alpha >= 1.0f)
        binding.toolbarLine.visibility = if (alpha >= 1.0f) View.VISIBLE else View.GONE
    }

    fun isPendingState(): Boolean {
        return flagged
    }

    fun onShareClicked() {
        mActivity.addTraceEvent("event_share_clicked", "detail")
        // Cached share data opens the dialog at once; otherwise it is loaded first and handed to
        // shareData.
        val data = getDetailViewModel().getShareData()
        if (data != null) {
            BridgeRegistry.getService(ShareService::class.java).showShareDialog(childFragmentManager, data)
            return
        }
        getDetailViewModel().loadShareData(SimpleCallback<ShareData>(this) { shareData(this, it) })
    }

    fun getSimilarItemsResource(): DataBoundListAdapter<List<ItemInfo>, ShopItemModel> {
        return similarItemsDelegate.value
    }

    fun getSkuImagesResource(): ValueObserver<Array<String>> {
        return skuImagesDelegate.value
    }

    fun getTagsResource(): DataBoundListAdapter<List<String>, RefundImageItemBinding> {
        return tagsResourceDelegate.value
    }

    fun getSkuDialogViewModel(): SkuDialogViewModel {
        return skuViewModelDelegate.value
    }

    fun getVideoHelper(): ItemDetailVideoHelper {
        return videoHelperDelegate.value
    }

    override fun getLayoutResId(): Int = R.layout.fragment_item_detail2

    override fun getPageApar(): String? {
        // Serialised as {"item_id": ...} for page tracking.
        val map: MutableMap<String, Any?> = HashMap()
        map["item_id"] = getDetailViewModel().getItemId()
        return GsonHolder.getGson().toJson(map)
    }

    override fun getPageName(): String {
        // Empty when the host activity is not ActivityAware.
        return (activity as? ActivityAware)?.pageName ?: ""
    }

    override fun getPageUrl(): String? {
        return (activity as? ActivityAware)?.pageUrl
    }

    fun getViewModel(): ItemDetailViewModel2 {
        return viewModelLazy.value
    }

    fun getScrollPositionTracker(): ScrollPositionTracker {
        return scrollPositionTrackerLazy.value
    }

    private fun showAddCartAnimation(addCartParams: AddCartParams?) {

        // A null or blank SKU image skips the whole animation, including the badge reveal.
        val img = addCartParams?.skuImg?.takeIf { it.isNotBlank() } ?: return
        binding.setSkuImg(img)

        val animatorSet = AnimatorSet()
        val target = binding.cartIcon
        val ball = binding.addCartImage
        val floatPat = binding.addCartImageAnchor

        val endLoc = IntArray(2)
        target.getLocationInWindow(endLoc)

        // Centre of the cart icon in window coordinates. For example, an icon at (900, 100) that
        // is 60×60 gives an end point of (930, 130).
        val endX = endLoc[0] + target.width / 2
        val endY = endLoc[1] + target.height / 2

        // The image shrinks to 5% of its size and fades in while it moves from its anchor toward
        // the cart centre.
        val animatorArr = arrayOf<Animator>(
            ObjectAnimator.ofFloat(ball, View.SCALE_X, 1.0f, 0.05f),
            ObjectAnimator.ofFloat(ball, View.SCALE_Y, 1.0f, 0.05f),
            ObjectAnimator.ofFloat(ball, View.ALPHA, 0.0f, 1.0f),
            ObjectAnimator.ofFloat(ball, View.TRANSLATION_X, 0.0f, endX - floatPat.x),
            ObjectAnimator.ofFloat(ball, View.TRANSLATION_Y, 0.0f, endY - floatPat.y)
        )
        animatorSet.playTogether(*animatorArr)
        animatorSet.duration = 700
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.setTarget(ball)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.addCartImage.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.addCartImage.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        val animatorSet2 = AnimatorSet()
        val floatIv = ObjectAnimator.ofFloat(binding.cartIcon, View.SCALE_X, 1.0f, 1.3f)
        val animatorArr2 = arrayOf<Animator>(
            floatIv,
            ObjectAnimator.ofFloat(binding.cartIcon, View.SCALE_Y, 1.0f, 1.3f)
        )
        animatorSet2.playTogether(*animatorArr2)
        animatorSet2.duration = 333
        // One full sine cycle, so the icon scale goes 1.0 up to 1.3, down to 0.7 and ends back at
        // 1.0.
        animatorSet2.interpolator = CycleInterpolator(1f)
        animatorSet2.setTarget(binding.cartIcon)
        animatorSet2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) {
                binding.cartBadge.visibility = View.VISIBLE
            }
        })

        val objectAnimator = ObjectAnimator.ofFloat(binding.cartBadge, View.ALPHA, 0.0f, 1.0f)
        objectAnimator.duration = 600

        val animatorSet3 = AnimatorSet()
        // The fly-in set plays first; once it ends, the cart pulse and the badge fade-in start
        // together.
        animatorSet3.play(animatorSet).before(animatorSet2)
        animatorSet3.playTogether(animatorSet2, objectAnimator)
        animatorSet3.start()
        animatorSet3.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationCancel(animation: Animator) = Unit

            // Only the end callback is used. It fires after the badge fade, the last of the three
            // parts to finish.
            override fun onAnimationEnd(animation: Animator) {

                val pos = getCurrentPosition()
                // At position 0 or below there is nothing to scroll to.
                if (pos <= 0) return

                // Without an item of view type 6 pooled or on screen, scroll once more after a delay.
                var hasItemView = binding.recyclerView.recycledViewPool.getRecycledViewCount(6) > 0
                if (!hasItemView) {
                    for (child in binding.recyclerView.children) {
                        val holder = binding.recyclerView.getChildViewHolder(child)
                        if (holder != null && holder.itemViewType == 6) {
                            hasItemView = true
                            break
                        }
                    }
                }
                binding.recyclerView.smoothScrollToPosition(getCurrentPosition())
                // A view of type 6 that is neither pooled nor attached may not be laid out in
                // time, so the scroll is retried once after 400 ms.
                if (!hasItemView) {
                    binding.recyclerView.postDelayed(ScrollToPositionRunnable(this@ItemDetailFragment2), 400L)
                }
            }

        })
    }

    private fun showCouponDialog() {
        // Without an activity, neither the dialog nor the trace event happens.
        activity?.supportFragmentManager?.let {
            CouponDialog().showSafely(it, null)
            val gson = GsonHolder.getGson()
            val info = getDetailViewModel().getItemInfo()
            addTraceEvent(
                "coupon_pop_show",
                gson.toJson(mapOf("item_id" to info?.id))
            )
        }
    }

    private fun showActInfoTags(itemId: String, actInfoTags: List<DetailActInfoTag>) {
        val directLink =
            if (actInfoTags.firstOrNull() != null) actInfoTags.firstOrNull()!!.getLinkUrl() else null
        // The link opens directly only when there is exactly one tag, it asks for a direct link
        // and its URL is not blank. Every other case, an empty list included, goes to the dialog.
        if (actInfoTags.size == 1 && actInfoTags.firstOrNull() != null && actInfoTags.firstOrNull()!!.getDirectLink() && !directLink.isNullOrBlank()) {
            RouteRegistry.resolvePath(directLink).open(requireActivity())
        } else {
            PromotionDialogFragment.newInstance(
                itemId, actInfoTags
            ).showSafely(mActivity.supportFragmentManager, null)
        }
    }

    fun handleBackPress(): Boolean {
        // Returns false only when no reviews sheet is showing, so the host handles back. Otherwise
        // back is always consumed.
        if (!getDetailViewModel().isReviewsSheetShowing() && binding.reviewsSheetLayout.visibility != View.VISIBLE) return false
        var reviewsSheetVisible = false
        val fragment =
            childFragmentManager.s0("AllReviewsSheetFragment")
        if (fragment is AllReviewsSheetFragment) reviewsSheetVisible = fragment.closeBigImage()
        // An enlarged image is closed first. The sheet itself is hidden only when there was no
        // image to close.
        if (!reviewsSheetVisible) {
            hideReviewSheet()
        }
        return true
    }

    fun showReviews(itemId: String?, tags: ArrayList<Tag>, selectedTag: String?, tagId: String?) {

        // A second call while the sheet is showing but not expanded is ignored.
        if (getDetailViewModel().isReviewsSheetShowing() && !bottomSheetExpanded) return

        if (bottomSheetExpanded) buyerShowVisible = true
        bottomSheetExpanded = false

        getDetailViewModel().setReviewsSheetShowing(true)
        binding.reviewsSheetLayout.visibility = View.VISIBLE

        // The tag must match the one looked up in handleBackPress so the same sheet fragment is
        // found and reused.
        val fragment =
            childFragmentManager.s0("AllReviewsSheetFragment") as? AllReviewsSheetFragment

        if (fragment == null) {
            childFragmentManager.u()
                .z(
                    R.id.reviews_sheet_container,
                    AllReviewsSheetFragment.LAUNCHER.newInstance(itemId, tags, null, null),
                    "AllReviewsSheetFragment"
                ).p()
        } else {
            if (fragment.isHidden) {
                childFragmentManager.u().P(fragment).p()
            }
            // A reused sheet is shown again if hidden and reloaded with the new item and tags
            // instead of being re-created.
            fragment.reopen(itemId, tags, null, null)
        }

        // Posted so the expand runs after the sheet layout has become visible and been laid out.
        binding.reviewsBottomSheet.post { expandBottomSheet(this) }
    }

    /**
     * Returns true only when the recommend redirects to another page. Showing the dialog, or
     * showing nothing, returns false.
     */
    fun showSimilarRecommend(itemDetailResource: Resource<ItemDetail>?): Boolean {
        if (itemDetailResource?.data?.detailRecommendDialogResp?.isSuccess() == true) {
            val recommend = itemDetailResource.data?.detailRecommendDialogResp?.data?.similarRecommend
            if (recommend != null && !recommend.item_id.isNullOrEmpty()) {
                if (recommend.needRedirct) {
                    RouteRegistry.resolvePath(recommend.client_url).open(mActivity)
                    return true
                } else {
                    if (!getDetailViewModel().isSimilarRecommendShown()) {
                        // Set before showing so later calls on the same view model never open a
                        // second dialog.
                        getDetailViewModel().setSimilarRecommendShown(true)

                        val jsonObject = JSONObject()
                        jsonObject.put("item_id", recommend.item_id)
                        val action = jsonObject.toJSONString()
                        val similarRecommendDialog = SimilarRecommendDialog().apply {
                            setRecommend(recommend)
                            setOnActionCallback {
                                traceSimilarShop(this@ItemDetailFragment2, action)
                            }
                            setOnCloseCallback {
                                traceSimilarClose(this@ItemDetailFragment2, action)
                            }
                        }
                        similarRecommendDialog.showSafely(childFragmentManager, "")
                        addTraceEvent(
                            "detail_similar_recommend_show",
                            action
                        )
                        getProvider().reportExposure(recommend.ctm)
                    }
                }
            }
        }
        return false
    }

}
