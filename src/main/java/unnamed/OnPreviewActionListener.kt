package unnamed

import android.content.Context
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

/** What the media previewer reports back: a media deleted or moved, or tapped (true if handled). */
interface OnPreviewActionListener {

    fun onDelete(context: Context, position: Int, media: LocalMedia)

    fun onMove(fromIndex: Int, targetIndex: Int)

    fun onMediaClick(context: Context, media: LocalMedia): Boolean
}
