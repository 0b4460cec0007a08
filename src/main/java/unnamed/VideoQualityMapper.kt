/*
 * Maps the app's VideoQuality to the CameraX Quality and back, matching UHD, FHD, HD and SD.
 */
package unnamed

import androidx.camera.video.Quality as VideoQuality2
import com.simplemobiletools.camera.models.VideoQuality

fun VideoQuality.toMediaQuality() = when (this) {
    VideoQuality.UHD -> VideoQuality2.UHD
    VideoQuality.FHD -> VideoQuality2.FHD
    VideoQuality.HD -> VideoQuality2.HD
    VideoQuality.SD -> VideoQuality2.SD
}

/**
 * Any Quality other than these four throws IllegalStateException.
 */
fun VideoQuality2.toVideoQuality(): VideoQuality = when (this) {
    VideoQuality2.UHD -> VideoQuality.UHD
    VideoQuality2.FHD -> VideoQuality.FHD
    VideoQuality2.HD -> VideoQuality.HD
    VideoQuality2.SD -> VideoQuality.SD
    else -> throw IllegalStateException("Unsupported quality: $this")
}
