/*
 * Shows one product video in an adapter row, driving a player held by a view model stored in
 * mActivity's view model store, so holders built with the same activity work with the same player
 * and mute state. Construction binds the player view to the fragment found from the row view, or
 * to the activity's lifecycle when that lookup throws. Each bind sets the cover, registers the
 * listener and render view, restores mute state, loads the URL and starts playback. Along the way
 * it posts show, play, buffer-time, finish and failure events through the event center, each
 * tagged with playerKey and the first media URL.
 */
package com.brimeto.android.adapter.common

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.itemdetail.R
import com.brimeto.android.adapter.FDBaseAdapter
import com.brimeto.android.component.Logger
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.view.player.CoveredFDPlayerView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView

open class FDVideoHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val mActivity: ComponentActivity,
    val playerKey: String,
    private val mData: List<MediaGroup>,
    private val mSize: Int
) : FDBaseAdapter.BaseHolder(layoutInflater.inflate(R.layout.layout_item_detail_fd_video, parent, false)) {

    // Activity-scoped view model, resolved lazily
     val viewModel by ViewModelLazy(PlayerViewModel::class,
        storeProducer = { mActivity.viewModelStore },
        factoryProducer = { mActivity.defaultViewModelProviderFactory },
        extrasProducer = { mActivity.defaultViewModelCreationExtras }
    )
    var container: FrameLayout = itemView.findViewById(R.id.playerContainer)

    var playerView: CoveredFDPlayerView = itemView.findViewById(R.id.fd_player_view)
    
    

    init {
        // FragmentManager.findFragment throws IllegalStateException when no fragment is found for
        // the view, so the catch below binds to the activity lifecycle instead.
        try {
            // 可以获取到Fragment
            val fragment = FragmentManager.findFragment<Fragment>(itemView)
            playerView.bindLifeCycle(fragment.lifecycle)
        } catch (e: Exception) {
            e.printStackTrace()
            // 不存在Fragment
            playerView.bindLifeCycle(mActivity.lifecycle)
        }


        Logger.log("video", "the container is:constructor:${container.hashCode()}")
    }

    override fun bind(position: Int) {
        Logger.log("video:ss","onbind videoHolder:${hashCode()}")
        // Wraps the adapter position into the data range: position 5 with mSize 3 gives index 2,
        // and an mSize of 0 throws ArithmeticException.
        var index =  position%mSize
        // The played URL is always the first entry of the first group, whatever index is.
        val videoUrl = mData[0].list[0]

        // setCoverImage is called only when this group has at least one cover.
        if (!mData[index].videosCover.isNullOrEmpty()) {
            val coverUrl = mData[index].videosCover[0]
            playerView.setCoverImage(coverUrl)
        }

        // bind player
        bindPlayer( viewModel.player)

        playerView.setPlayer(viewModel.player)

        // set render view
        viewModel.player.j(playerView.mExoPlayerView)

        // bind mute control
        playerView.mute(viewModel.isMuted)
        // Toggles from the view are written back to the view model, so the next bind restores them
        // through isMuted.
        playerView.setMuteChange  {
            onMuteChanged(it)
        }

        // progress Listener
        playerView.setProgressUpdateListener(object : PlayerControlView.ProgressUpdateListener{
            override fun onProgressUpdate(position: Long, bufferedPosition: Long) {
                // Only the latest position is stored in the view model's progress state;
                // bufferedPosition is not used.
                viewModel.progressState().progress = position.toFloat()
            }

        })

        // The show event is posted on every bind, before any media is loaded.
        trackEvent("event_universal_video_show", GsonHolder.gson().toJson(hashMapOf("goodsId" to playerKey, "type" to "2", "url" to mData[0].list[0])))

        // When player() returns null, no media is set and no play event is posted.
        playerView.player()?.let {
            val mediaItem =  MediaItem.fromUri(videoUrl)
            it.setMediaItem(mediaItem)
            // Set PlayWhenReady. If true, content will automatically start playing when ExoPlayer gets
            // Focus (provided it has got a non-null Surface).
            it.prepare()
            // With playWhenReady set after prepare, playback begins as soon as the player reaches
            // the ready state.
            it.setPlayWhenReady(true)
            it.play()
            trackEvent("event_universal_video_play", GsonHolder.gson().toJson(hashMapOf("goodsId" to playerKey, "type" to "2", "url" to mData[0].list[0])))
        }

        playerView.setPlayClick {
            onPlayClick()
        }
    }

    private fun onPlayClick() {
        // A click only reports a play event here; playback itself is handled by the view.
        trackEvent("event_universal_video_play", GsonHolder.gson().toJson(hashMapOf("goodsId" to playerKey, "type" to "2", "url" to mData[0].list[0])))
    }

    private fun onMuteChanged(mute: Boolean) {
        viewModel.setMuted(mute)
    }

    fun trackEvent(aid: String, apar: String?) {
        // An empty event id posts nothing; a null apar is passed through as is.
        if (TextUtils.isEmpty(aid)) {
            return
        }
        EventCenter.getInstance().post(null, aid, apar)
    }

    fun bindPlayer(player: ExoPlayer) {
        player.I0(playerListener)
        player.A1(playerListener)
    }

    val playerListener = object : Player.Listener {

        // start of initial buffering, 0 until buffering begins at position 0
        private var readyStartTime = 0L

        override fun onPlaybackStateChanged(playbackState: Int) {

            Log.e("vplayer", "video state:${playbackState}")
            when(playbackState) {
                Player.STATE_BUFFERING -> {
                    // Timing starts only for buffering at position 0 or earlier, so rebuffering
                    // mid-stream leaves readyStartTime unchanged.
                    if(viewModel.player.currentPosition<=0) {
                        readyStartTime = System.currentTimeMillis()
                    }
                }
                Player.STATE_READY -> {
                    // Buffering at 1000 ms and ready at 1350 ms posts a time of 350; the reset
                    // then keeps later READY states from reporting again until buffering restarts
                    // from the beginning.
                    if (readyStartTime != 0L) {
                        Log.e("vplayer", "STATE_READY time:${System.currentTimeMillis() - readyStartTime}")
                        trackEvent("event_universal_video_buffertime", GsonHolder.gson().toJson(hashMapOf("goodsId" to playerKey,"time" to System.currentTimeMillis() - readyStartTime, "type" to "2", "url" to mData[0].list[0])))
                        readyStartTime = 0L
                    }

                }
                Player.STATE_ENDED -> {
                    trackEvent("event_universal_video_playFinished", GsonHolder.gson().toJson(hashMapOf("goodsId" to playerKey, "type" to "2", "url" to mData[0].list[0])))
                }
            }

        }


        override fun onPlayerError(error: ExoPlaybackException) {
            // The message of the error may be null; it is serialized into the payload as given.
            trackEvent("event_universal_video_playFail", GsonHolder.gson().toJson(hashMapOf("goodsId" to playerKey, "type" to "2", "url" to mData[0].list[0], "errorMsg" to error.message)))
        }
    }
}
