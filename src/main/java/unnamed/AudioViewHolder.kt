/*
 * Plays a preview item's audio file through one MediaPlayer per holder, created the first time the
 * play button is tapped. bind sends each tap to toggle. refreshView and the end of playback both
 * lead to resetView, which releases the player, so the next tap starts over with a new one.
 */
package unnamed

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import com.fd.mod.media.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

/** The previewer's audio page: a play button that plays or pauses the audio; leaving the page stops it. */
class AudioViewHolder(itemView: View) : MediaItemHolder2(itemView) {
    private val playButton: ImageView = itemView.findViewById<ImageView>(R.id.iv_play_audio)!!
    private var player: MediaPlayer? = null

    override fun bind(media: LocalMedia, _adapterPosition: Int) {
        super.bind(media, _adapterPosition)
        playButton.setOnClickListener { toggle(media) }
    }

    private fun toggle(media: LocalMedia) {
        val current = player
        if (current != null) {
            if (current.isPlaying) current.pause() else current.start()
            // This is read after pause or start, so the selected state matches what the player is
            // doing now.
            playButton.isSelected = current.isPlaying
            return
        }
        val path = media.availablePath ?: return
        val newPlayer = MediaPlayer()
        try {
            newPlayer.apply {
                setDataSource(path)
                setOnCompletionListener { resetView() }
                prepare()
                start()
            }
        } catch (e: Exception) {
            newPlayer.release()
            return
        }
        player = newPlayer
        playButton.isSelected = true
    }

    override fun bindCover(media: LocalMedia) {}

    override fun bindType(media: LocalMedia) {}

    override fun bindSize(media: LocalMedia) {}

    override fun refreshView() {
        resetView()
    }

    override fun resetView() {
        player?.release()
        player = null
        playButton.isSelected = false
    }

    override fun clearState() {}
}
