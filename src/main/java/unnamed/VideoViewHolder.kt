package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.fd.mod.media.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

/** The previewer's video page: the cover with a play button; play runs the video in place, and leaving the page stops it. */
class VideoViewHolder(itemView: View) : MediaItemHolder2(itemView) {
    private val videoView: VideoView = itemView.findViewById<VideoView>(R.id.video_view)!!
    private val playButton: ImageView = itemView.findViewById<ImageView>(R.id.iv_play_video)!!

    override fun bind(media: LocalMedia, _adapterPosition: Int) {
        super.bind(media, _adapterPosition)
        playButton.setOnClickListener { play(media) }
        videoView.setOnCompletionListener { resetView() }
    }

    private fun play(media: LocalMedia) {
        val path = media.availablePath ?: return
        previewImage.visibility = View.GONE
        playButton.visibility = View.GONE
        videoView.visibility = View.VISIBLE
        videoView.setVideoPath(path)
        videoView.start()
    }

    override fun bindCover(media: LocalMedia) {
        GlideImageLoader.getInstance().loadImage(itemView.context, media.availablePath, previewImage)
    }

    override fun bindType(media: LocalMedia) {
        previewImage.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun bindSize(media: LocalMedia) {}

    override fun refreshView() {
        resetView()
    }

    override fun resetView() {
        videoView.stopPlayback()
        videoView.visibility = View.GONE
        previewImage.visibility = View.VISIBLE
        playButton.visibility = View.VISIBLE
    }

    override fun clearState() {}
}
