/*
 * Runs autoplaying, muted video for a RecyclerView wall of post templates. Two looping ExoPlayer
 * and PlayerView pairs go into a list that PostTemplateVideoHelper shares, along with the position
 * tracker and a lookup from adapter position to the current list item. Each scroll frame refreshes
 * the visible range and passes the signed dy and the scroll speed to the helper. When scrolling
 * goes idle, the helper refreshes the visible items after 300 ms. Lifecycle pause releases all
 * players, resume releases and refreshes them unless the owner is a hidden Fragment, and destroy
 * removes the helper's listeners.
 */
package com.brimeto.android.postnote.util

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.CommonResources
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import unnamed.LifecycleCallbacks
import unnamed.LifecycleHolder
import unnamed.PlayerFactory
import unnamed.PlayerHolder
import unnamed.PostTemplateAdapter
import unnamed.ScrollPositionTracker
import unnamed.ScrollSpeedTracker
import unnamed.ViewModelStoreOwner2
import unnamed.AppContext
import unnamed.lifecycleScope

class PostTemplateWallHelper(
    val lifecycleOwner: LifecycleHolder,
    val viewModelStoreOwner: ViewModelStoreOwner2,
    val recyclerView: RecyclerView,
    val adapter: PostTemplateAdapter
) {
    private val positionHelper = ScrollPositionTracker(recyclerView)
    /**
     * videoHelper receives this same list instance, so the players added in init are the ones it
     * works with.
     */
    private val holders = ArrayList<PlayerHolder>()
    private val scrollHelper = ScrollSpeedTracker()
    /**
     * getOrNull gives the helper null instead of throwing when a position is outside the adapter's
     * current list.
     */
    private val videoHelper = PostTemplateVideoHelper(
        lifecycleOwner,
        recyclerView,
        positionHelper,
        holders
    ) { position ->
        adapter.currentList.getOrNull(position)
    }

    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Refreshing only once scrolling stops avoids rebinding players on every frame of a
            // fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                delayCheckVideo()
            }
        }

        // The helper's work is wrapped in try/catch, so a failure there is printed and does not
        // break scrolling.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // 更新位置
            positionHelper.updatePositions()

            // These are read after updatePositions, so they describe this frame rather than the
            // previous one.
            val firstVisible = positionHelper.firstVisiblePosition
            val lastVisible = positionHelper.lastVisiblePosition
            try {
                // 记录速度
                val speed = scrollHelper.recordScroll(dy).absoluteValue
                // dy keeps its sign for direction, while speed is only magnitude: if recordScroll
                // returns -40, speed is 40 and dy stays negative.
                videoHelper.updatePlaybackRange(dy, firstVisible, lastVisible, speed)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both holders are added before the first refreshVisible, so that call already sees both
     * players.
     */
    init {
        recyclerView.addOnScrollListener(scrollListener)

        // 注册生命周期监听
        lifecycleOwner.lifecycle.addObserver(object : LifecycleCallbacks {
            override fun onPause(owner: LifecycleHolder) {
                pauseVideos()
            }

            override fun onResume(owner: LifecycleHolder) {
                resumeVideosIfVisible()
            }

            override fun onDestroy(owner: LifecycleHolder) {
                videoHelper.removeListeners()
            }
        })

        // The pool is fixed at two players for the helper's whole life; nothing here adds more.
        repeat(2) {
            holders.add(PlayerHolder(createPlayer(), createPlayerView()))
        }

        videoHelper.refreshVisible()
    }

    private fun createPlayer(): ExoPlayer {
        return PlayerFactory.createPlayer(AppContext.get()).apply {
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
        }
    }

    /**
     * Each idle event launches its own coroutine and earlier ones are not cancelled, so quick
     * stop-start scrolling can run several refreshes.
     */
    private fun delayCheckVideo() {
        lifecycleOwner.lifecycleScope.launch {
            try {
                delay(300L)
                videoHelper.refreshVisible()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Inflating with recyclerView as parent but without attaching gives the view the parent's
     * layout params; ZOOM crops to fill while keeping aspect ratio.
     */
    private fun createPlayerView(): PlayerView {
        return (LayoutInflater.from(recyclerView.context)
            .inflate(
                CommonResources.layout.item_wall_video_player,
                recyclerView,
                false
            ) as PlayerView).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    /**
     * Pausing does the same as stopVideos: every player is released, not just paused.
     */
    fun pauseVideos() {
        try {
            videoHelper.releaseAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a Fragment owner is checked for being hidden; any other owner type always resumes. post
     * delays the work until the view's queued work has run.
     */
    fun resumeVideosIfVisible() {
        val fragment = (viewModelStoreOwner as? Fragment)
        if (fragment != null && fragment.isHidden) {
            return
        }
        recyclerView.post {
            resumeVideos()
        }
    }

    /**
     * Releasing first means every holder starts from a released state before refreshVisible
     * rebinds the visible items.
     */
    private fun resumeVideos() {
        try {
            videoHelper.releaseAll()
            videoHelper.refreshVisible()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopVideos() {
        try {
            videoHelper.releaseAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
