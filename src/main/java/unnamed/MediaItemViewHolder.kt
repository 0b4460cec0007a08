/*
 * Binds a picker grid cell for a local media item, adding an edited-state icon, a live-photo icon
 * and a tag label for long, GIF and WebP images. bind runs the base binding first, then
 * syncEditorState, then the icon and tag updates. The three type checks are open, so subclasses
 * can change how each type is detected.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fd.mod.media.MediaResources
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils

open class MediaItemViewHolder(itemView: View) : MediaItemHolder(itemView) {
    protected val tagView: TextView = itemView.findViewById(MediaResources.id.tv_media_tag)
    protected val editorIcon: ImageView = itemView.findViewById(MediaResources.id.iv_editor)
    protected val livePhotoIcon: ImageView = itemView.findViewById(MediaResources.id.iv_live_photo)

    /**
     * Returns true if either the MIME type or the path says GIF. Both values may be null and are
     * handed to MediaUtils as they are.
     */
    open fun isGifFile(mimeType: String?, path: String?): Boolean {
        return MediaUtils.isGifMime(mimeType) || MediaUtils.isGifPath(path)
    }

    open fun isWebpFile(mimeType: String?, path: String?): Boolean {
        return MediaUtils.isWebpMime(mimeType) || MediaUtils.isWebpPath(path)
    }

    open fun isLongImage(width: Int, height: Int): Boolean {
        return MediaUtils.isLongImage(width, height)
    }

    /**
     * Copies crop and editor fields onto media from the first equal item in the provider's list,
     * but only when that item is edited and media is not yet marked edited. Every other path only
     * sets the icon: a missing provider, an empty list, no match or an unedited entry.
     */
    open fun syncEditorState(media: LocalMedia) {
        val provider = selectionProvider
        val mediaList = provider?.mediaList
        if (mediaList.isNullOrEmpty() || media.isEditor) {
            editorIcon.visibility = if (media.isEditor) View.VISIBLE else View.GONE
            return
        }
        val mediaIndex = mediaList.indexOf(media)
        if (mediaIndex < 0) {
            editorIcon.visibility = if (media.isEditor) View.VISIBLE else View.GONE
            return
        }
        val item = mediaList[mediaIndex]
        if (!item.isEditor) {
            editorIcon.visibility = if (media.isEditor) View.VISIBLE else View.GONE
            return
        }
        media.cropWidth = item.cropWidth
        media.cropHeight = item.cropHeight
        media.editorPath = item.editorPath
        media.editorData = item.editorData
        media.cropOffsetX = item.cropOffsetX
        media.cropOffsetY = item.cropOffsetY
        media.cropAspectRatio = item.cropAspectRatio
        // Visibility is read after the copy, so it reflects whatever isEditor reports once the
        // fields are filled in.
        editorIcon.visibility = if (media.isEditor) View.VISIBLE else View.GONE
    }

    override fun bind(media: LocalMedia, position: Int) {
        super.bind(media, position)
        syncEditorState(media)
        val isLivePhoto = media.isLivePhoto
        if (isLivePhoto) {
            livePhotoIcon.show()
        } else {
            livePhotoIcon.hide()
        }
        // A long image always shows the tag, with GIF or WebP appended after a comma. Otherwise
        // GIF wins over WebP. When neither applies the tag is hidden, which clears it on a
        // recycled cell.
        if (isLongImage(media.width, media.height)) {
            tagView.visibility = View.VISIBLE
            val mediaExtraInfo = itemView.context.getString(MediaResources.string.ps_long_chart)
            if (isGifFile(media.mimeType, media.availablePath)) {
                tagView.text = String.format(mediaExtraInfo + "," + itemView.context.getString(MediaResources.string.ps_gif_tag))
            } else if (isWebpFile(media.mimeType, media.availablePath)) {
                tagView.text = String.format(mediaExtraInfo + "," + itemView.context.getString(MediaResources.string.ps_webp_tag))
            } else {
                tagView.text = mediaExtraInfo
            }
        } else if (isGifFile(media.mimeType, media.availablePath)) {
            tagView.text = itemView.context.getString(MediaResources.string.ps_gif_tag)
            tagView.visibility = View.VISIBLE
        } else if (isWebpFile(media.mimeType, media.availablePath)) {
            tagView.text = itemView.context.getString(MediaResources.string.ps_webp_tag)
            tagView.visibility = View.VISIBLE
        } else {
            tagView.visibility = View.GONE
        }
    }
}
