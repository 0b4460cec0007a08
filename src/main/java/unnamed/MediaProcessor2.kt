package unnamed

import android.content.Context
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

/**
 * Implementations suspend while processing and may return null instead of a media item.
 */
interface MediaProcessor2 {
    /**
     * Processes [media] and returns the resulting media
     */
    suspend fun process(
        context: Context,
        media: LocalMedia
    ): LocalMedia?
}
