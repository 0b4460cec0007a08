/*
 * Pairs a camera selector with the list of video qualities it offers.
 */
package unnamed

import androidx.camera.core.CameraSelector
import com.simplemobiletools.camera.models.VideoQuality

data class CameraSelectorVideoQualities(
    val camSelector: CameraSelector,
    val qualities: List<VideoQuality>
)
