package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.view.player.ItemDetailPlayerView

/**
 * The full-screen gallery's video page (GalleryAdapter): the item detail's player, filling the page,
 * with the group's first video and its cover.
 */
class VideoHolder(val playerView: ItemDetailPlayerView) : RecyclerView.ViewHolder(playerView) {
    private var videoUrl: String? = null
    private var mediaId: String? = null

    init {
        playerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun bind(videoUrl: String?, cover: String?, mediaId: String?) {
        this.videoUrl = videoUrl
        this.mediaId = mediaId
        if (!cover.isNullOrEmpty()) playerView.setCoverImage(cover)
    }

    /** The player view under the name some callers use. */
    @JvmName("playerViewOf")
    fun getPlayerView(): ItemDetailPlayerView = playerView

    /** Plays the page's video (the player does nothing without a url or item id). */
    fun play() = playerView.playVideo(videoUrl, mediaId)
}
