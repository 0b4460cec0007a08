/*
 * Shows either a cover image or a video surface for one ComponentPlayer, switching between them as
 * the attached player reports its state. The constructor inflates a layout holding a PlayerView, a
 * cover ImageView and a black view. bindComponent reuses a player already found through the
 * component's view, or else clears the player and loads the cover. attachPlayer hands a
 * VideoPlayer this PlayerView and starts it. Each media item set here carries a tag map with
 * goodsId and ctm and posts a show event through EventCenter.
 */
package com.brimeto.fdui.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.fdui.JsonUtils
import com.brimeto.fdui.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Implements Player.Listener so the attached player can call back into this view; bindComponent
 * and attachPlayer add the view as a listener and unbind removes it.
 */
class LithoPlayerView : FrameLayout, Player.Listener {
    private val playerView: PlayerView
    private val coverView: ImageView
    private val blackView: View

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) :
            super(context, set, defStyleAttr) {
        // Inflated with attachToRoot false and added with addView below, so the three child
        // lookups run on the inflated root itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_playerview, this, false)
        playerView = view.findViewById(R.id.player_view)
        coverView = view.findViewById(R.id.iv_cover)
        blackView = view.findViewById(R.id.view_black)
        addView(view)
        // The black view gets a corner radius of 7f; showCover makes it visible only together with
        // the video.
        VideoHelper.setRoundCorner(blackView, 7f)
    }

    fun getMPlayerView(): PlayerView {
        return playerView
    }

    /**
     * Binds the component to this view. If a player is already attached, only its media item
     * is switched when the goods changed; otherwise the cover image is shown, with a
     * placeholder chosen by the aspect ratio.
     */
    fun bindComponent(
        componentPlayer: ComponentPlayer,
        isCover: Boolean,
        aspectRatio: Float,
        index: Int
    ) {
        // After bindView, the player is read through componentPlayer.view rather than this view's
        // own playerView.
        componentPlayer.bindView(this)
        val play = componentPlayer.view?.getMPlayerView()?.player
        val videoPlayer = play as? VideoPlayer
        // A VideoPlayer found here means playback is already wired, so the early return skips the
        // cover path.
        if (videoPlayer != null) {
            // Registers the state listener again in case unbind removed it.
            videoPlayer.removeListener(this)
            videoPlayer.addListener(this)
            // the goods id is kept in the tag of the current media item
            val goodsId = (videoPlayer.currentMediaItem?.b?.tag as? MutableMap<*, *>)
                ?.get(GOODS_ID_KEY) as String?
            if (goodsId != componentPlayer.goodsId) {
                playVideo(
                    videoPlayer,
                    componentPlayer.videoUrl,
                    componentPlayer.goodsId,
                    componentPlayer.ctm
                )
            }
            return
        }

        // With no player set, g returns early, so no callback can switch away from the cover.
        playerView.player = null
        showCover(true)
        // Ratios of 1 or more, such as 16/9 ≈ 1.78, use pic_default_photo; narrower ones, such as
        // 3/4 = 0.75, use pic_default_photo34.
        val placeholder = if (aspectRatio >= 1) "pic_default_photo" else "pic_default_photo34"
        // A failure in the resource lookup or in the image load is only printed.
        try {
            val id = resources.getIdentifier(placeholder, "drawable", context.packageName)
            Glide.with(this)
                .i(componentPlayer.coverUrl)
                .w0(id)
                .into(coverView)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun unbind(componentPlayer: ComponentPlayer?) {
        // Stops state callbacks from the attached player reaching this view.
        playerView.player?.removeListener(this)
    }

    /**
     * Attaches [player] to this view and starts playing the video of [componentPlayer].
     */
    fun attachPlayer(componentPlayer: ComponentPlayer, player: VideoPlayer) {
        // Registration and listener setup run before the empty-URL check, so a component without a
        // video still leaves the player registered and reporting to this view.
        VideoHelper.register(player)
        // Removing first keeps the listener from being added twice when the same player is
        // attached again.
        player.removeListener(this)
        player.addListener(this)

        playerView.resizeMode = componentPlayer.resizeMode
        var videoUrl = componentPlayer.videoUrl
        var goodsId = componentPlayer.goodsId
        if (videoUrl.isNullOrEmpty()) return
        // The view is set before the media item, prepare runs only while isPrepared is false, and
        // play comes last.
        player.setPlayerView(playerView)
        playVideo(player, videoUrl, goodsId, componentPlayer.ctm)
        if (!player.isPrepared) {
            player.prepare()
        }
        player.play()
    }

    /**
     * true shows only the cover; false shows the video and the black view.
     */
    private fun showCover(any: Boolean) {
        if (any) {
            coverView.visibility = VISIBLE
            playerView.visibility = GONE
            blackView.visibility = GONE
        } else {
            coverView.visibility = GONE
            playerView.visibility = VISIBLE
            blackView.visibility = VISIBLE
        }
    }

    private fun playVideo(
        videoPlayer: VideoPlayer,
        videoUrl: String?,
        goodsId: String?,
        ctm: String?
    ) {
        // A null or empty URL keeps the player's current item and sends no show event.
        if (videoUrl == null || videoUrl.isEmpty()) {
            return
        }
        // The goodsId key matches GOODS_ID_KEY, which bindComponent reads back from the tag to
        // decide whether to reload.
        val map = mutableMapOf<String, String?>(
            "goodsId" to goodsId,
            "ctm" to ctm
        )

        val mediaItem = MediaItem.Builder().setUri(videoUrl)
            .setTag(map).build()
        videoPlayer.setMediaItem(mediaItem)
        // The show event fires whenever a new item is set, not when playback actually starts.
        sendVideoShowEvent(goodsId, videoUrl, ctm)
    }

    private fun sendVideoShowEvent(goodsId: String?, videoUrl: String?, ctm: String?) {
        EventCenter.instance.post(
            null, "event_universal_video_show", JsonUtils.gson.toJson(
                mutableMapOf(
                    "goodsId" to goodsId,
                    "type" to "1",
                    "url" to videoUrl,
                    "ctm" to ctm
                )
            )
        )
    }

    /**
     * After super.g, the cover is hidden only when the state is STATE_READY and shown for any
     * other state, such as buffering or ended.
     */
    override fun g(payState: Int) {
        super.g(payState)
        if (playerView.player == null) {
            return
        }
        if (payState == Player.STATE_READY) {
            showCover(false)
        } else {
            showCover(true)
        }
    }

    companion object {
        const val GOODS_ID_KEY = "goodsId"
    }
}
