/*
 * Attaches a fixed pool of video players to the template rows on screen and detaches them from
 * rows that scroll out. updatePlaybackRange drives this: it releases players whose row left the
 * visible range, and then, unless every player is busy or the scroll is fast, it walks the visible
 * positions in scroll order. For each position it calls bindPlayerAt, which claims a free player,
 * moves the player's view into the row and starts that row's video. A pool entry counts as free
 * when its weak row reference is null or cleared.
 */
package com.brimeto.android.postnote.util

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.postnote.data.PostTemplate
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LifecycleHolder
import unnamed.PlayerHolder
import unnamed.PlayerReadyListener
import unnamed.PostTemplateAdapter.PostTemplateViewHolder
import unnamed.ScrollPositionTracker
import unnamed.lifecycleScope

class PostTemplateVideoHelper(
    val lifecycleOwner: LifecycleHolder,
    val recyclerView: RecyclerView,
    val visibleItemPositionHelper: ScrollPositionTracker,
    val playerViewPool: ArrayList<PlayerHolder>,
    val getWallItem: (Int) -> PostTemplate?,
) {
    /**
     * Scratch list reused across calls and refilled each time.
     */
    private val visibleIndices = ArrayList<Int>()

    /**
     * Does nothing when the position already has a player, no entry is free, the row is not a
     * laid-out template holder, or the item lacks an id or URL. The media id is set to the item
     * id, which hideCoverIfVisible compares against later.
     */
    fun bindPlayerAt(position: Int) {
        val availablePlayer = findAvailablePlayer(position) ?: return
        val holder = recyclerView.findViewHolderForLayoutPosition(position) as? PostTemplateViewHolder ?: return
        val wallItem = getWallItem(holder.bindingAdapterPosition) ?: return
        val itemId = wallItem.id
        val videoUrl = wallItem.videoUrl
        if (itemId.isNullOrEmpty() || videoUrl.isNullOrEmpty()) return

        val playerView = availablePlayer.playerView
        availablePlayer.viewHolderRef = WeakReference(holder)
        (playerView.parent as? FrameLayout)?.removeAllViews()
        holder.attachPlayer(playerView)
        // The listener is created once per pool entry and kept, so rebinding does not stack
        // listeners; it holds only weak references to this helper and the entry.
        if (availablePlayer.playerListener == null) {
            val listener = PlayerReadyListener(
                WeakReference(this),
                WeakReference(availablePlayer),
            )
            availablePlayer.playerListener = listener
            availablePlayer.exoPlayer.addListener(listener)
        }

        val mediaItem = MediaItem.Builder().setUri(videoUrl).setMediaId(itemId).build()
        availablePlayer.exoPlayer.setMediaItem(mediaItem)
        availablePlayer.exoPlayer.prepare()
        availablePlayer.exoPlayer.play()
    }

    /**
     * The 300 ms wait means the checks below see the row as it is after the delay, which may be
     * recycled or off screen by then.
     */
    fun delayHideCoverImage(bundle: PlayerHolder) {
        lifecycleOwner.lifecycleScope.launch {
            delay(300)
            hideCoverIfVisible(bundle)
        }
    }

    private fun hideCoverIfVisible(bundle: PlayerHolder) {
        val holder = bundle.viewHolderRef?.get() ?: return
        val wallItem = getWallItem(holder.bindingAdapterPosition) ?: return
        val itemId = wallItem.id
        if (itemId.isNullOrEmpty()) return

        val currentItem = bundle.exoPlayer.currentMediaItem
        val mediaId = currentItem?.mediaId
        // Skipped when the player has since moved to another item, for example when the row shows
        // item a but the player now plays item b.
        if (mediaId.isNullOrEmpty() || mediaId != itemId) return

        if (!isVisibleInViewport(holder.layoutPosition)) return
        holder.hidePlaceholder()
    }

    /**
     * A negative dy binds from the bottom of the range upward. For example, with two free players
     * and visible rows 3..6, scrolling up gives players to rows 6 and 5.
     */
    fun updatePlaybackRange(dy: Int, first: Int?, last: Int?, speed: Float = 0f) {
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // Negative or missing bounds stop here; min and max accept the bounds in either order.
        if (first == null || last == null || first < 0 || last < 0) return
        val startPosition = minOf(first, last)
        val endPosition = maxOf(first, last)

        var playbackCount = 0
        playerViewPool.forEach {
            val holder = it.viewHolderRef?.get()
            if (holder != null) {
                if (startPosition <= holder.layoutPosition && endPosition >= holder.layoutPosition) {
                    playbackCount++
                } else {
                    releasePlayer(it)
                }
            }
        }
        // Every entry already plays inside the range, so nothing is left to bind. An empty pool
        // falls through, but bindPlayerAt then finds no player.
        if (playerViewPool.isNotEmpty() && playbackCount == playerViewPool.size) return
        // 快速滑动时不绑定播放器
        if (speed >= 1000f) return

        visibleIndices.clear()
        for (i in startPosition..endPosition) {
            visibleIndices.add(i)
        }
        if (dy < 0) {
            visibleIndices.reverse()
        }
        visibleIndices.forEach { position ->
            bindPlayerAt(position)
        }
    }

    /**
     * Reruns the range logic with no direction or speed, so binding goes top to bottom.
     */
    fun refreshVisible() {
        visibleItemPositionHelper.updatePositions()
        updatePlaybackRange(
            dy = 0,
            first = visibleItemPositionHelper.firstVisiblePosition,
            last = visibleItemPositionHelper.lastVisiblePosition,
        )
    }

    /**
     * The placeholder is restored and the reference cleared only while the row is still alive;
     * clearing the reference is what makes the entry free again.
     */
    private fun releasePlayer(bundle: PlayerHolder) {
        val playerView = bundle.playerView
        playerView.player?.stop()
        playerView.player?.clearMediaItems()
        (playerView.parent as? FrameLayout)?.removeAllViews()
        bundle.viewHolderRef?.get()?.let { holder ->
            holder.showPlaceholder()
            bundle.viewHolderRef = null
        }
    }

    /**
     * Players stay in the pool; only their bindings are dropped.
     */
    fun releaseAll() {
        playerViewPool.forEach { releasePlayer(it) }
    }

    /**
     * Detaches each entry's stored listener from its player; the stored listener objects
     * themselves are kept.
     */
    fun removeListeners() {
        playerViewPool.forEach { playerHolder ->
            playerHolder.playerListener?.let {
                playerHolder.exoPlayer.removeListener(it)
            }
        }
    }

    /**
     * Returns null when an entry already serves a row at this position, so a row never gets two
     * players. Otherwise it returns the first entry with no live row.
     */
    private fun findAvailablePlayer(position: Int): PlayerHolder? {
        val alreadyBound = playerViewPool.any { r ->
            val holder = r.viewHolderRef?.get() ?: return@any false
            holder.layoutPosition == position
        }
        if (alreadyBound) return null
        return playerViewPool.firstOrNull { r ->
            r.viewHolderRef?.get() == null
        }
    }

    /**
     * The tracker is refreshed first, so the check uses the current layout instead of the range
     * from the last scroll.
     */
    private fun isVisibleInViewport(position: Int): Boolean {
        visibleItemPositionHelper.updatePositions()
        val start = visibleItemPositionHelper.firstVisiblePosition
        val end = visibleItemPositionHelper.lastVisiblePosition
        if (start == null || end == null || start < 0 || end < 0) return false
        val first = minOf(start, end)
        val last = maxOf(start, end)
        return position in first..last
    }
}
