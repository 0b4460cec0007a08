/*
 * Preview pager adapter for local media. Each position maps to an image, video, audio or
 * live-photo holder, chosen by the item's live-photo flag and its mime type. Binding records each
 * holder by position so that callers can fetch it. One lazily built ExoPlayer is shared with the
 * live-photo holders. setMediaList must run before the adapter is queried, since mData is
 * lateinit. release2 refreshes every recorded holder and then releases the player.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.media.R
import com.fd.mod.media.mediapicker.lib.adapter.PreviewLivePhotoHolder
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils
import java.util.Collections
import java.util.LinkedHashMap

open class PreviewMediaAdapter : RecyclerView.Adapter<MediaItemHolder2>() {
    /**
     * Created on first use from the application context. The live-photo holders and release2 all
     * reach this same instance.
     */
    private val player: ExoPlayer by lazy { ExoPlayer.Builder(AppContext.application).build() }

    private lateinit var mData: List<LocalMedia>

    private var mediaClickListener: OnMediaClickListener? = null

    private var mediaSourceListener: MediaSourceCallback<LocalMedia>? = null

    /**
     * Makes attachListener hear only the first holder attached to a window during this adapter's
     * life.
     */
    private var attachedOnce = false

    private var attachListener: OnAttachListener? = null

    private var titleChangeListener: OnTitleChangeListener? = null

    fun setTitleChangeListener(listener: OnTitleChangeListener?) {
        titleChangeListener = listener
    }

    /**
     * Keyed by adapter position. A later bind at the same position replaces the earlier holder,
     * and nothing in this class removes entries.
     */
    private val holders = LinkedHashMap<Int, MediaItemHolder2>()

    override fun getItemCount(): Int = mData.size

    // View types: 1 image, 2 video, 3 audio, 4 live photo
    override fun getItemViewType(position: Int): Int {
        val mediaType = mData[position].mimeType

        // The live-photo flag is checked before the mime type, so a live photo with a video mime
        // type still gets type 4.
        return if (mData[position].isLivePhoto) {
            4
        } else when {
            MediaUtils.isVideo(mediaType) -> 2
            MediaUtils.isAudio(mediaType) -> 3
            else -> 1
        }
    }

    open fun release2() {
        for (key in holders.keys) {
            holders[key]?.refreshView()
        }

        getExoPlayer().release()
    }

    open fun getHolder(position: Int) = holders[position]

    fun getMediaList(): List<LocalMedia> = mData

    @Immutable
    fun getExoPlayer() = player

    override fun onBindViewHolder(holder: MediaItemHolder2, position: Int) {
        // Recording the holder first lets getHolder(position) return the holder that last bound
        // that position. Listeners are set on every bind so that a recycled holder picks up the
        // current ones.
        holders[position] = holder
        holder.setClickListener(mediaClickListener)
        holder.setTitleCallback(titleChangeListener)
        holder.setLongClickListener(mediaSourceListener)
        holder.bind(mData[position], position)
    }

    open fun createAudioHolder(inflater: LayoutInflater, parent: ViewGroup): MediaItemHolder2 {
        return AudioViewHolder(
            inflater.inflate(
                R.layout.ps_preview_audio,
                parent,
                false
            )
        )
    }

    open fun createImageHolder(inflater: LayoutInflater, parent: ViewGroup): MediaItemHolder2 {
        return MediaPreviewViewHolder(
            inflater.inflate(
                R.layout.ps_preview_image,
                parent,
                false
            )
        )
    }

    open fun createLivePhotoHolder(inflater: LayoutInflater, parent: ViewGroup): MediaItemHolder2 {
        return PreviewLivePhotoHolder(
            inflater.inflate(
                R.layout.ps_preview_live_photo,
                parent,
                false
            ),
            getExoPlayer()
        )
    }

    open fun createVideoHolder(inflater: LayoutInflater, parent: ViewGroup): MediaItemHolder2 {
        return VideoViewHolder(
            inflater.inflate(
                R.layout.ps_preview_video,
                parent,
                false
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaItemHolder2 {
        return LayoutInflater.from(parent.context).let {
            // Any view type other than 2, 3 or 4 falls through to the image holder, matching the
            // default of 1 in getItemViewType.
            when (viewType) {
                2 -> createVideoHolder(
                    it,
                    parent
                )

                3 -> createAudioHolder(it, parent)

                4 -> createLivePhotoHolder(it, parent)

                else -> createImageHolder(it, parent)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: MediaItemHolder2) {
        super.onViewAttachedToWindow(holder)

        // Runs on every attach, while the listener below fires only once.
        holder.clearState()

        if (!attachedOnce) {
            attachListener?.onAttach(holder)

            attachedOnce = true
        }
    }

    override fun onViewDetachedFromWindow(holder: MediaItemHolder2) {
        super.onViewDetachedFromWindow(holder)

        // Runs on each detach, so a holder that scrolls out of view is reset before it is reused.
        holder.resetView()
    }

    fun setMediaList(data: List<LocalMedia>) {
        mData = data

        // Reports positions 0 until the new size as changed. For example, 5 items marks positions
        // 0 to 4.
        notifyItemRangeChanged(0, data.size)
    }

    fun setMediaClickListener(listener: OnMediaClickListener?) {
        mediaClickListener = listener
    }

    fun setAttachListener(listener: OnAttachListener) {
        attachListener = listener
    }

    fun setMediaSourceListener(listener: MediaSourceCallback<LocalMedia>?) {
        mediaSourceListener = listener
    }

    /**
     * Moves the item one step at a time by adjacent swaps, which keeps the other items in order.
     * This needs the list passed to setMediaList to support set.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            // Forward case: moving 1 to 3 swaps (1,2) and then (2,3), so [a,b,c,d] becomes
            // [a,c,d,b].
            for (i in fromPosition until toPosition) {
                Collections.swap(mData, i, i + 1)
            }
        } else {
            // Backward case: moving 3 to 1 swaps (3,2) and then (2,1), so [a,b,c,d] becomes
            // [a,d,b,c].
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mData, i, i - 1)
            }

        }

        notifyItemMoved(fromPosition, toPosition)
        // Rebinds the old position too, because after the move it holds a different item.
        notifyItemChanged(fromPosition)
    }

    /**
     * Receives the first holder attached to a window, once per adapter instance.
     */
    interface OnAttachListener {
        fun onAttach(holder: MediaItemHolder2)
    }

    interface OnMediaClickListener {
        fun onMediaClick(media: LocalMedia)
    }

    interface OnTitleChangeListener {
        fun onTitleChange(title: String?)
    }
}
