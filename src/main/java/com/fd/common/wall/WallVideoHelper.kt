/*
 * Autoplays one video at a time in a RecyclerView wall through a single shared player and player
 * view. After scrolling stops, onScrollIdle refreshes the visible range. autoPlay then keeps the
 * current holder if it is still visible; otherwise it releases it and plays the first
 * PlayerViewHolder found in scan order. The chosen holder is held only through a weak reference.
 * delayHideCoverImage later checks that the player still holds that holder's item before telling
 * it to start playback, and removeListener must be called apart from release to drop the player
 * listener.
 */
package com.fd.common.wall

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.ui.AspectRatioFrameLayout
import com.brimeto.android.model.ItemInfo
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.annotation.concurrent.Immutable
import unnamed.LifecycleHolder
import unnamed.PlaybackStateListener
import unnamed.PlayerViewHolder
import unnamed.ScrollPositionTracker
import unnamed.SharedPlayer
import unnamed.WallItem
import unnamed.WallLayoutHelper
import unnamed.lifecycleScope

@Immutable
class WallVideoHelper(
    val lifecycleOwner: LifecycleHolder,
    val recyclerView: RecyclerView,
    val visibleItemPositionHelper: ScrollPositionTracker,
    val getWallItem: (Int) -> WallItem?,
    val getPlayerView: () -> PlayerView?
) {
    /**
     * Holder that currently owns the player view; null after release.
     */
    var currentHolder: WeakReference<PlayerViewHolder>? = null
    private val player = SharedPlayer.createPlayer()
    val playerListener = PlaybackStateListener(WeakReference(this))
    /**
     * Scratch list that autoPlay clears and refills with candidate positions on each call.
     */
    private val visiblePositions = arrayListOf<Int>()

    // 绑定播放器视图并播放该item的视频
    private fun PlayerViewHolder.playVideo() {
        // Items with no info or no video url return here, before currentHolder is changed.
        val info = getWallItem(bindingAdapterPosition)?.itemInfo ?: return
        val materialUrl = info.videoInfo?.materialUrl
        if (materialUrl.isNullOrEmpty()) {
            return
        }
        val playerView = getPlayerView.invoke() ?: return
        // A view can have only one parent, so the shared view is first removed from whatever
        // FrameLayout holds it before it is bound to this holder.
        currentHolder = WeakReference(this)
        (playerView.parent as? FrameLayout)?.removeAllViews()
        bindPlayerView(playerView)
        playerView.resizeMode = WallLayoutHelper.resizeModeOf(info)
        SharedPlayer.attachPlayerView(playerView)
        // Removing before adding keeps the listener registered once, even when playVideo runs
        // repeatedly.
        player.removeListener(playerListener)
        player.addListener(playerListener)
        val item = MediaItem.Builder()
            .setUri(materialUrl)
            .setMediaId(info.id)
            .build()
        // The media id is the item id, which refreshCover later compares with the holder's item.
        player.setMediaItem(item)
        player.prepare()
        player.play()
    }

    /**
     * Leaves the player listener attached; removeListener drops it.
     */
    fun release() {
        detachPlayer()
        currentHolder = null
    }

    // 更新可视item位置，并判断是否释放播放器
    fun onScrollIdle() {
        // Passes dy 0 and speed 0, so the scan runs from first to last and is never skipped for
        // speed.
        visibleItemPositionHelper.updatePositions()
        autoPlay(
            0, visibleItemPositionHelper.firstVisiblePosition, visibleItemPositionHelper.lastVisiblePosition
        )
    }

    /**
     * Does nothing unless the lifecycle is at least RESUMED or while the tracker reports no valid
     * range.
     */
    fun autoPlay(dy: Int, first: Int?, last: Int?, speed: Float = 0f) {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (first == null || first < 0 || last == null || last < 0) {
                return
            }
            var st = minOf(first, last)
            val ed = maxOf(first, last)
            val playingPos = currentHolder?.get()?.layoutPosition
            // A playing item inside the range keeps playing; in every other case release runs,
            // even when nothing was playing.
            if (playingPos != null && st <= playingPos && playingPos <= ed) {
                return
            } else {
                release()
            }

            // 滚动速度过大时，不加载视频
            if (speed >= 5000f) {
                return
            }
            visiblePositions.clear()
            while (st <= ed) {
                visiblePositions.add(st)
                st++
            }
            // A negative dy scans from last to first; for example, visible 3..6 is tried as 6, 5,
            // 4, 3.
            if (dy < 0) {
                visiblePositions.reverse()
            }
            // Positions whose holder is not laid out give null and are skipped; only the first
            // PlayerViewHolder found is played.
            for (i in visiblePositions) {
                val holder = recyclerView.findViewHolderForLayoutPosition(i)
                if (holder is PlayerViewHolder) {
                    holder.playVideo()
                    return
                }
            }
        }
    }

    // 延迟隐藏封面
    fun delayHideCoverImage() {
        lifecycleOwner.lifecycleScope.launch {
            // refreshCover runs after this 300 ms wait, so its checks see the state at that later
            // time.
            delay(300)
            refreshCover()
        }
    }

    // 播放中的item与播放器内容一致且仍在可见范围内时，通知其holder
    private fun refreshCover() {
        val holder = currentHolder?.get() ?: return
        val post = getWallItem(holder.bindingAdapterPosition)
        val holderPostId = post?.itemInfo?.id
        if (holderPostId.isNullOrEmpty()) {
            return
        }
        val playerPostId = player.currentMediaItem?.mediaId
        if (playerPostId.isNullOrEmpty()) {
            return
        }
        // A missing id on either side, or a mismatch, means the player is not playing this
        // holder's item, so nothing is started.
        if (playerPostId != holderPostId) {
            return
        }

        // Visibility is recomputed because the list may have moved during the delay.
        visibleItemPositionHelper.updatePositions()
        val fp = visibleItemPositionHelper.firstVisiblePosition ?: -1
        val lp = visibleItemPositionHelper.lastVisiblePosition ?: -1
        if (fp < 0 || lp < 0) {
            return
        }
        val minPos = minOf(fp, lp)
        val maxPos = maxOf(fp, lp)
        // For example, with first 4 and last 7, a holder at 5 starts playback, while one at 8 does
        // nothing.
        if (holder.layoutPosition in minPos..maxPos) {
            holder.startPlayback()
        }
    }

    fun removeListener() {
        player.removeListener(playerListener)
    }

    /**
     * Clears the view's player, takes the view out of its container and tells the old holder to
     * stop; currentHolder itself is cleared by release.
     */
    private fun detachPlayer() {
        getPlayerView.invoke()?.let {
            it.player = null
            (it.parent as? FrameLayout)?.removeAllViews()
        }
        currentHolder?.get()?.stopPlayback()
    }
}

/**
 * The player fills the card when the video has the cover's shape; otherwise the whole video shows, fitted by its
 * height when it is narrower than the cover and by its width when it is wider (WallLayoutHelper.getVideoOrientation).
 */
fun WallLayoutHelper.resizeModeOf(info: ItemInfo): Int = when (getVideoOrientation(info)) {
    1 -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
    2 -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
    else -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
}
