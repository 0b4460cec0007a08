/*
 * Drives a one-item no-result list. submitKeyword shows a placeholder item and, once the list has
 * committed, starts a load of extras; the first guess item or banner that returns replaces the
 * item. submitFallbackResult instead shows a deal-web banner right away. bindItem wires click
 * tracking and navigation, and when the bound item's key matches lastRevealKey it runs a reveal: a
 * height expansion for the guess container, or a fade and slide for the banner image. The fields
 * track in-flight work so that cancelSearch and cancelPendingAnimations can stop it, and
 * resetBinding does this on every bind.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.fd.mod.search.R
import com.fd.mod.search.utils.SearchNoResultExtraHelper
import com.brimeto.android.model.NoResultActivityBanner
import com.brimeto.android.model.NoResultData
import com.brimeto.android.model.NoResultGuessItem
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.viewmodel.search.SearchResultViewModel
import kotlinx.coroutines.Job

internal class SearchNoResultPresenter(
    private val fragment: Fragment,
    private val adapter: DataBoundListAdapter<NoResultData, ItemNoResultBinding>,
    private val viewModel: SearchResultViewModel,
    private val tab: String,
) {

    /**
     * Job returned by the extras load, cancelled and nulled by cancelSearch.
     */
    private var searchJob: Job? = null
    /**
     * Set by updateGuess or updateBanner just before submitList, so that only the bind that
     * follows animates. It is cleared as soon as a reveal starts or is abandoned, so later rebinds
     * do not replay it.
     */
    private var lastRevealKey: String? = null
    private var heightAnimator: ValueAnimator? = null
    /**
     * The view is kept with its listener so the listener can be removed from the same view it was
     * added to.
     */
    private var layoutListener: Pair<View, View.OnLayoutChangeListener>? = null
    /**
     * The view is kept with its runnable so removeCallbacks targets the view the runnable was
     * posted on.
     */
    private var pendingRevealRunnable: Pair<View, Runnable>? = null
    /**
     * The container whose height is being animated; cancelPendingAnimations resets it.
     */
    private var expandingView: View? = null
    private var revealingImage: ImageView? = null

    /**
     * Views are reused, so resetBinding first cancels every tracked animation and restores this
     * binding's container and image before any new state is applied.
     */
    fun bindItem(binding: ItemNoResultBinding, item: NoResultData) {
        resetBinding(binding)
        item.guessItem?.let { guessItem ->
            binding.guessTitle.text = guessItem.title
            Glide.with(binding.guessImage)
                .load(guessItem.imageUrl)
                .placeholder(R.drawable.pic_default_photo)
                .into(binding.guessImage)
            // Tracks the click, marks the return start, then routes to "detail/<itemId>".
            binding.guessRoot.setOnClickListener {
                SearchTracker.trackGuessClick(guessItem.itemId, item.searchKeyword.orEmpty(), viewModel.sessionId)
                viewModel.markReturnStart()
                val urlPath = "detail/${guessItem.itemId}"
                RouteRegistry.resolvePath(urlPath).open(it.context)
            }
        } ?: run {
            // Clears any listener left from an earlier item on a reused view.
            binding.guessRoot.setOnClickListener(null)
        }
        val activityBanner = item.activityBanner
        if (activityBanner != null) {
            // Deal-web banners show the matched word as text on the container, not an image.
            if (item.isDealWeb()) {
                val bucket = activityBanner.bucket.orEmpty()
                // Falls back to the search keyword when the banner has no matched word.
                val matchedWord = activityBanner.matchedWord ?: item.searchKeyword.orEmpty()
                binding.bannerText.text = matchedWord.uppercase()
                binding.bannerText.setTextWeight(600, true)

                (binding.bannerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    val topMarginDp = if (item.hideEmptyChrome) 8f else 16f
                    val density = binding.bannerContainer.resources.displayMetrics.density
                    lp.topMargin = (topMarginDp * density).toInt()
                    // Reassigning the params makes the view request a new layout.
                    binding.bannerContainer.layoutParams = lp
                }

                binding.bannerContainer.setOnClickListener {
                    SearchTracker.trackDealWebClick(
                        bucket = bucket,
                        matchedWord = activityBanner.matchedWord.orEmpty(),
                        keyword = item.searchKeyword.orEmpty(),
                        isZeroResult = !item.hideEmptyChrome,
                        sessionId = viewModel.getOrFetchSessionId(),
                        tab = tab,
                        openUrl = activityBanner.jumpUrl
                    )
                    viewModel.beginTracking()
                    viewModel.markReturnStart()
                    OriginItemWebActivity.start(it.context, activityBanner.jumpUrl, entry = SourceType2.SEARCH_DEAL_WEB)
                }
                // Only the container is clickable in this branch, so the image's old listener is
                // cleared; the other branch does the reverse.
                binding.bannerImage.setOnClickListener(null)
            } else {
                Glide.with(binding.bannerImage)
                    .load(activityBanner.imageUrl)
                    .into(binding.bannerImage)
                binding.bannerImage.setOnClickListener {
                    SearchTracker.trackActivityClick(item.searchKeyword.orEmpty(), viewModel.sessionId)
                    viewModel.markReturnStart()
                    RouteRegistry.resolvePath(activityBanner.jumpUrl).open(it.context)
                }
                binding.bannerContainer.setOnClickListener(null)
            }
        } else {
            binding.bannerImage.setOnClickListener(null)
            binding.bannerContainer.setOnClickListener(null)
        }

        // Deal-web items never animate. Other items reveal only on the bind right after an update,
        // when their key matches lastRevealKey; allowRetry permits one posted retry if the guess
        // container has not been laid out yet.
        if (!item.isDealWeb()) {
            val revealKey = buildRevealKey(item)
            if (revealKey != null && revealKey == lastRevealKey) {
                revealItem(binding, item, revealKey, allowRetry = true)
            }
        }
    }

    /**
     * Calls cancelSearch first to drop the earlier load and any pending reveal. The session id is
     * captured now so later results can be checked against it.
     */
    fun submitKeyword(keyword: String, hasRecommend: Boolean, showHeader: Boolean) {
        cancelSearch()
        val sessionId = viewModel.getOrFetchSessionId()
        val data = NoResultData(
            searchKeyword = keyword,
            hasRecommend = hasRecommend,
            showHeader = showHeader
        )
        // The callback runs after the list diff has been applied.
        adapter.submitList(listOf(data)) {
            // Only load the extras while the page is still showing this query
            if (fragment.view != null && !fragment.isDetached && isCurrentQuery(keyword, sessionId)) {
                // Passes lambdas that read the view model's current keyword and session. Both
                // result callbacks go to update methods that ignore a result once the item already
                // holds a guess item or a banner.
                searchJob = SearchNoResultExtraHelper.loadExtra(
                    scope = fragment.lifecycleScope,
                    keyword = keyword,
                    sessionId = sessionId,
                    currentKeyword = { viewModel.keywordFromQuery },
                    currentSessionId = { viewModel.sessionId },
                    onGuessReady = { updateGuess(keyword, sessionId, hasRecommend, showHeader, it) },
                    onBannerReady = { updateBanner(keyword, sessionId, hasRecommend, showHeader, it) }
                )
            }
        }
    }

    /**
     * Also forgets the pending reveal key, so results from a cancelled search cannot trigger an
     * animation.
     */
    fun cancelSearch() {
        searchJob?.cancel()
        searchJob = null
        lastRevealKey = null
        cancelPendingAnimations()
    }

    /**
     * Returns true only when it has shown a deal-web item; on false the list is left untouched. It
     * rejects a user card, a blank keyword, a keyword that yields an item id when there is no
     * guess item, and a keyword with no deal-web match.
     */
    fun submitFallbackResult(
        keyword: String,
        hasGuessItem: Boolean,
        hasRecommend: Boolean,
        showHeader: Boolean,
        hasUserCard: Boolean
    ): Boolean {
        if (hasUserCard) return false
        val trimmedKeyword = keyword.trim()
        if (trimmedKeyword.isEmpty()) return false
        if (!hasGuessItem) {
            val maybeItemId = SearchNoResultExtraHelper.extractItemId(trimmedKeyword)
            if (!maybeItemId.isNullOrBlank()) return false
        }
        val dealWeb = SearchDealWebConfig.matchKeyword(trimmedKeyword) ?: return false
        // Runs only after every check has passed, so a rejected fallback does not interrupt a load
        // already in flight.
        cancelSearch()
        // When a guess item exists, recommend and header are turned off and hideEmptyChrome is
        // set, which gives the 8dp margin and isZeroResult false.
        val data = NoResultData(
            searchKeyword = trimmedKeyword,
            hasRecommend = hasRecommend && !hasGuessItem,
            showHeader = showHeader && !hasGuessItem,
            activityBanner = NoResultActivityBanner(
                jumpUrl = dealWeb.openUrl,
                kind = "deal_web",
                matchedWord = dealWeb.matchedWord,
                bucket = dealWeb.bucket
            ),
            hideEmptyChrome = hasGuessItem
        )
        adapter.submitList(listOf(data))
        SearchTracker.trackDealWebShow(
            bucket = dealWeb.bucket,
            matchedWord = dealWeb.matchedWord,
            keyword = trimmedKeyword,
            isZeroResult = !hasGuessItem,
            sessionId = viewModel.getOrFetchSessionId(),
            tab = tab,
            openUrl = dealWeb.openUrl
        )
        return true
    }

    /**
     * The pending runnable is removed first so it cannot fire after the reset. Cancelling a
     * running animator makes HeightResetListener's onAnimationEnd restore WRAP_CONTENT, and the
     * tracked views are then reset explicitly as well.
     */
    fun cancelPendingAnimations() {
        cancelPendingReveal()
        heightAnimator?.cancel()
        heightAnimator = null
        layoutListener?.let { (view, listener) ->
            view.removeOnLayoutChangeListener(listener)
        }
        layoutListener = null
        expandingView?.let { resetContainer(it) }
        expandingView = null
        revealingImage?.let { resetImage(it) }
        revealingImage = null
    }

    private fun resetBinding(binding: ItemNoResultBinding) {
        cancelPendingAnimations()
        resetContainer(binding.guessContainer)
        resetImage(binding.bannerImage)
    }

    private fun cancelPendingReveal() {
        pendingRevealRunnable?.let { (view, runnable) ->
            view.removeCallbacks(runnable)
        }
        pendingRevealRunnable = null
    }

    private fun resetImage(imageView: ImageView) {
        imageView.animate().cancel()
        imageView.alpha = 1f
        imageView.translationY = 0f
    }

    /**
     * Restores full alpha and WRAP_CONTENT after a cut-off expansion.
     */
    private fun resetContainer(container: View) {
        container.animate().cancel()
        container.alpha = 1f
        container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning the same params object is what triggers a relayout; changing height alone
        // does not.
        container.layoutParams = container.layoutParams
    }

    /**
     * Compares trimmed keywords; a null keyword in the view model never matches.
     */
    private fun isCurrentQuery(keyword: String, sessionId: String): Boolean {
        val currentKeyword = viewModel.keywordFromQuery?.trim()
        return currentKeyword == keyword.trim() && viewModel.sessionId == sessionId
    }

    // Identifies the content whose reveal animation is still pending
    private fun buildRevealKey(item: NoResultData): String? {
        val keyword = item.searchKeyword?.trim().orEmpty()
        // A guess item takes precedence over a banner; for example keyword " shoes " with item 42
        // gives "guess|shoes|42". A null key means no reveal.
        return when {
            item.guessItem != null -> "guess|$keyword|${item.guessItem?.itemId}"
            item.showBanner -> "banner|$keyword"
            else -> null
        }
    }

    /**
     * Runs from the posted runnable, so the pending reference is cleared first. It skips the
     * reveal if the key has changed since posting, and it passes allowRetry false, so there is at
     * most one retry.
     */
    private fun revealIfCurrent(revealKey: String, binding: ItemNoResultBinding, item: NoResultData) {
        pendingRevealRunnable = null
        if (lastRevealKey != revealKey) {
            return
        }
        revealItem(binding, item, revealKey, allowRetry = false)
    }

    /**
     * Posting defers the retry to a later pass of the message queue, when the parent may already
     * have a width.
     */
    private fun revealWithDelay(binding: ItemNoResultBinding, item: NoResultData, revealKey: String) {
        val container = binding.guessContainer
        cancelPendingReveal()
        val runnable = Runnable { revealIfCurrent(revealKey, binding, item) }
        pendingRevealRunnable = container to runnable
        container.post(runnable)
    }

    private fun revealItem(
        binding: ItemNoResultBinding,
        item: NoResultData,
        revealKey: String,
        allowRetry: Boolean
    ) {
        // Applies pending data-binding values so measurement sees the new content.
        binding.executePendingBindings()
        when {
            item.guessItem != null -> {
                // On success the key is cleared so a rebind does not animate again.
                if (expandHeight(binding.guessContainer)) {
                    lastRevealKey = null
                    return
                }
                // expandHeight fails when the parent width or the measured height is zero. The
                // first failure retries via a post; the second gives up and leaves the container
                // at its reset, fully visible state.
                if (allowRetry) {
                    revealWithDelay(binding, item, revealKey)
                } else {
                    lastRevealKey = null
                }
            }
            else -> {
                // The banner path clears the key at once, because prepareReveal handles its own
                // waiting and timeout.
                lastRevealKey = null
                prepareReveal(binding.bannerImage)
            }
        }
    }

    /**
     * Returns false without touching the view when it cannot get a natural height. It measures at
     * exactly the parent's width with unbounded height; for example, with a 1080px parent and
     * content measuring 300px, it animates the height from 0 to 300 over 250ms.
     */
    private fun expandHeight(target: View): Boolean {
        val parentView = target.parent as? View
        val parentWidth = parentView?.width ?: 0
        if (parentWidth <= 0) return false
        target.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = target.measuredHeight
        if (targetHeight <= 0) return false

        val layoutParams = target.layoutParams
        // Collapses the view and makes it transparent before starting, so it does not flash at
        // full size.
        layoutParams.height = 0
        target.layoutParams = layoutParams
        target.alpha = 0f
        expandingView = target

        ValueAnimator.ofInt(0, targetHeight).apply {
            duration = DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener { updateAnimatedHeight(layoutParams, target, it) }
            // The end listener restores WRAP_CONTENT so later content changes can resize the
            // container.
            addListener(HeightResetListener(layoutParams, target, this@SearchNoResultPresenter))
            start()
        }.also { heightAnimator = it }
        return true
    }

    /**
     * Hides the image while it waits, and records it so a cancel restores it.
     */
    private fun prepareReveal(imageView: ImageView) {
        imageView.alpha = 0f
        revealingImage = imageView
        // An image that already has a height and a drawable is animated at once.
        if (imageView.height > 0 && imageView.drawable != null) {
            animateReveal(imageView)
            return
        }
        // Wait for the image to get a height before animating it in
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Layout passes that leave a zero height are ignored.
                if (bottom - top <= 0) return
                view.removeOnLayoutChangeListener(this)
                layoutListener = null
                animateReveal(view as ImageView)
            }
        }
        layoutListener = imageView to listener
        imageView.addOnLayoutChangeListener(listener)
        cancelPendingReveal()
        // Stop waiting after a timeout and show the image as it is
        val runnable = Runnable { clearRevealState(imageView) }
        pendingRevealRunnable = imageView to runnable
        // If no usable layout arrives within 3000ms, clearRevealState removes the listener and
        // shows the image without animating it.
        imageView.postDelayed(runnable, GUESS_HIGHLIGHT_DELAY_MS)
    }

    private fun animateReveal(imageView: ImageView) {
        // Cancels the timeout so it cannot reset the image mid-animation.
        cancelPendingReveal()
        imageView.alpha = 0f
        val density = imageView.resources.displayMetrics.density
        // The image starts TRANSLATION_DP below its place; at density 3 that is 24px.
        imageView.translationY = TRANSLATION_DP * density
        revealingImage = imageView

        imageView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(DURATION_MS)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction { resetImageAlpha(imageView) }
            .start()
    }

    private fun clearRevealState(imageView: ImageView) {
        pendingRevealRunnable = null
        layoutListener?.let { (view, listener) ->
            view.removeOnLayoutChangeListener(listener)
        }
        layoutListener = null
        resetImage(imageView)
        // revealingImage is cleared only if it still points to this view, so a newer reveal stays
        // tracked.
        if (revealingImage === imageView) {
            revealingImage = null
        }
    }

    /**
     * Applies a loaded guess item only if the item still has the same trimmed keyword and session
     * and holds neither a guess item nor a banner, so the first result to arrive wins.
     */
    private fun updateGuess(
        keyword: String,
        sessionId: String,
        hasRecommend: Boolean,
        showHeader: Boolean,
        guessItem: NoResultGuessItem,
    ) {
        val current = adapter.currentList.firstOrNull()
        if (current == null
            || current.searchKeyword?.trim() != keyword.trim()
            || viewModel.sessionId != sessionId
            || current.guessItem != null
            || current.activityBanner != null
        ) {
            return
        }
        val updated = current.copy(
            hasRecommend = hasRecommend,
            showHeader = showHeader,
            guessItem = guessItem,
            hideEmptyChrome = false
        )
        // The key is set before submitList so the resulting bind sees it.
        lastRevealKey = buildRevealKey(updated)
        adapter.submitList(listOf(updated))
        SearchTracker.trackGuessShow(guessItem.itemId, keyword, sessionId)
    }

    /**
     * Uses the same guards as updateGuess, so a banner is dropped if a guess item landed first,
     * and the reverse.
     */
    private fun updateBanner(
        keyword: String,
        sessionId: String,
        hasRecommend: Boolean,
        showHeader: Boolean,
        activityBanner: NoResultActivityBanner,
    ) {
        val current = adapter.currentList.firstOrNull()
        if (current == null
            || current.searchKeyword?.trim() != keyword.trim()
            || viewModel.sessionId != sessionId
            || current.guessItem != null
            || current.activityBanner != null
        ) {
            return
        }
        val updated = current.copy(
            hasRecommend = hasRecommend,
            showHeader = showHeader,
            activityBanner = activityBanner,
            hideEmptyChrome = false
        )
        lastRevealKey = buildRevealKey(updated)
        adapter.submitList(listOf(updated))
        SearchTracker.trackActivityShow(keyword, sessionId)
    }

    /**
     * End action of animateReveal; uses the same identity check as clearRevealState.
     */
    private fun resetImageAlpha(imageView: ImageView) {
        imageView.alpha = 1f
        imageView.translationY = 0f
        if (revealingImage === imageView) {
            revealingImage = null
        }
    }

    /**
     * onAnimationEnd also runs when the animator is cancelled, so a cut-off expansion still ends
     * at WRAP_CONTENT with full alpha.
     */
    private class HeightResetListener(
        private val layoutParams: ViewGroup.LayoutParams,
        private val view: View,
        private val presenter: SearchNoResultPresenter
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
            view.alpha = 1f
            if (presenter.expandingView === view) {
                presenter.expandingView = null
            }
        }
    }

    companion object {
        const val DURATION_MS = 250L
        const val TRANSLATION_DP = 8f
        /**
         * Used as the timeout while waiting for the banner image's layout.
         */
        const val GUESS_HIGHLIGHT_DELAY_MS = 3000L
        const val CHANGE_PAYLOAD_KEY = "extra_changed"

        private fun updateAnimatedHeight(
            layoutParams: ViewGroup.LayoutParams,
            view: View,
            animator: ValueAnimator
        ) {
            // Height follows the animated value while alpha follows the animation fraction, so the
            // view fades in as it grows.
            layoutParams.height = animator.animatedValue as Int
            view.layoutParams = layoutParams
            view.alpha = animator.animatedFraction
        }

        /**
         * Items match on keyword alone, so a guess or banner update for the same keyword rebinds
         * the same row as a change, not a remove and insert.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NoResultData>() {
            override fun areItemsTheSame(oldItem: NoResultData, newItem: NoResultData): Boolean {
                return oldItem.searchKeyword == newItem.searchKeyword
            }

            override fun areContentsTheSame(oldItem: NoResultData, newItem: NoResultData): Boolean {
                return oldItem == newItem
            }

            // Every change carries the same payload string.
            override fun getChangePayload(oldItem: NoResultData, newItem: NoResultData): String {
                return CHANGE_PAYLOAD_KEY
            }
        }

        fun getDiffCallback(): DiffUtil.ItemCallback<NoResultData> = DIFF_CALLBACK
    }
}
