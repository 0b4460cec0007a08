/*
 * Autoplays one shared ExoPlayer inside a RecyclerView wall. Scroll events and idle events
 * recompute the visible position range. If the playing holder has left that range, the player view
 * is detached and the first holder with a video URL, taken in scroll direction, receives the
 * player. startPlayback moves the single PlayerView into that holder and plays a media item keyed
 * by the item id. The playing holder is kept only through a WeakReference in currentHolder, which
 * reset clears. hideCoverIfVisible hides a holder's content only while the player's media id still
 * matches that holder's item and the holder is still on screen.
 */
package com.fd.lib.wall

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.getMaterialType
import unnamed.ScrollPositionTracker
import unnamed.SharedPlayer
import unnamed.WallItemViewHolder
import unnamed.WallVideoPlayerListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

class WallVideoHelper(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val getPlayerView: () -> PlayerView?
) {

    /**
     * The player comes from SharedPlayer, so setMediaItem here replaces whatever media it held
     * before.
     */
    private val player: ExoPlayer = SharedPlayer.player
    private val visibleRange = ScrollPositionTracker(recyclerView)
    /**
     * Cleared and refilled on every updatePlayback call.
     */
    private val candidatePositions = ArrayList<Int>()
    private val playerListener = WallVideoPlayerListener(WeakReference(this))
    private var currentHolder: WeakReference<WallItemViewHolder>? = null

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollIdle()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            visibleRange.updatePositions()
            val first = visibleRange.firstVisiblePosition
            val last = visibleRange.lastVisiblePosition
            // The sign of dy picks the search order; idle events pass 0, which searches top-down.
            updatePlayback(dy, first, last)
        }
    }

     fun startPlayback(holder: WallItemViewHolder) {
        val item = holder.binding.itemInfo ?: return
        val videoInfo = item.videoInfo
        val url = videoInfo?.materialUrl
        if (url.isNullOrEmpty()) {
            return
        }

        val playerView = getPlayerView() ?: return
        currentHolder = WeakReference(holder)
        (playerView.parent as? FrameLayout)?.removeAllViews()
        holder.attachPlayer(playerView)
        playerView.resizeMode =
            getMaterialType(holder.viewType, item.videoInfo)
        SharedPlayer.attachPlayerView(playerView)

        // Removing before adding keeps the listener registered once when startPlayback runs
        // repeatedly.
        player.removeListener(playerListener)
        player.addListener(playerListener)

        val mediaItem = MediaItem.Builder()
            .setUri(url)
            .setMediaId(item.id)
            .build()
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

     fun reset() {
        detachPlayerView()
        currentHolder = null
    }

    /**
     * 延迟隐藏封面图
     */
     fun delayHideCoverImage() {
        lifecycleOwner.lifecycleScope.launch {
            // Launched in lifecycleScope, so the pending hide is cancelled if the owner is
            // destroyed.
            delay(300L)
            hideCoverIfVisible()
        }
    }

    fun hideCoverIfVisible() {
        val holder = currentHolder?.get() ?: return
        val id = holder.binding.itemInfo?.id
        if (id.isNullOrEmpty()) {
            return
        }
        // A delayed call may arrive after playback moved to another item; then the cover stays.
        if (player.currentMediaItem?.mediaId?.isNotEmpty() == true &&
            player.currentMediaItem?.mediaId == id) {
            visibleRange.updatePositions()
            val first = visibleRange.firstVisiblePosition
            val last = visibleRange.lastVisiblePosition
            if (first == null || first < 0 || last == null || last < 0) {
                return
            }
            // min and max keep the range ordered if the two ends come swapped, e.g. first 7 and
            // last 4 give 4..7.
            val start = min(first, last)
            val end = max(first, last)
            if (holder.layoutPosition + 0 in start..end) {
                holder.hideContent()
            }
        }
    }

    fun detachPlayerView() {
        getPlayerView()?.apply {
            this.player = null
            (parent as? FrameLayout)?.removeAllViews()
        }
        // currentHolder is still set here, so the holder that was playing gets its content back;
        // reset clears it afterwards.
        currentHolder?.get()?.showContent()
    }

    fun onScrollIdle() {
        visibleRange.updatePositions()
        updatePlayback(0, visibleRange.firstVisiblePosition, visibleRange.lastVisiblePosition)
    }

    fun updatePlayback(dy: Int, first: Int?, last: Int?) {
        // Nothing starts while the owner is below RESUMED, even when scroll events keep arriving.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        if (first == null || first < 0 || last == null || last < 0) {
            return
        }
        val start = min(first, last)
        val end = max(first, last)
        val playingHolder = currentHolder?.get()
        val playingPosition = playingHolder?.layoutPosition
        // A playing holder at position 5 with a visible range of 3..8 keeps playing untouched.
        if (playingPosition != null && (playingPosition + 0) in start..end) {
            return
        }
        // The player is detached before the search, so if no candidate has a URL nothing plays.
        reset()
        candidatePositions.clear()
        if (start <= end) {
            candidatePositions.addAll(start..end)
        }
        if (dy < 0) {
            // With a visible range of 3..6, an upward scroll tries 6, 5, 4, 3 in that order.
            candidatePositions.reverse()
        }
        // Start the first visible video holder in scroll direction
        for (position in candidatePositions) {
            // Positions whose holder is not a WallItemViewHolder, is not laid out or has no video URL are skipped.
            val holder = recyclerView.findViewHolderForLayoutPosition(position) as? WallItemViewHolder
            if (holder != null && !holder.binding.itemInfo?.videoInfo?.materialUrl.isNullOrEmpty()) {
                startPlayback(holder)
                return
            }
        }
    }
}
