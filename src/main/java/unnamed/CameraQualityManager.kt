/*
 * Checks the default back and front cameras once through a ProcessCameraProvider and caches the
 * video qualities each one supports, limited to UHD, FHD, HD and SD. It then returns those lists
 * sorted by pixel count. Call loadCameraConfigs before getQualities or getDefaultQuality. Until
 * then the lists are empty and the default quality falls back to HD.
 */
package unnamed

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import com.simplemobiletools.camera.models.VideoQuality

class CameraQualityManager(private val activity: AppCompatActivity) {

    /**
     * Holds one entry per selector that reported a camera. It is filled only by loadCameraConfigs.
     */
    private val cameraConfigs = mutableListOf<CameraSelectorVideoQualities>()
    private val cameraInfoResolver = CameraInfoResolver(activity.getConfig())

    fun getQualities(cameraSelector: CameraSelector): List<VideoQuality> {
        val configs = cameraConfigs.filter { it.camSelector == cameraSelector }
        return configs.flatMap { it.qualities }.sortedWith(PixelsComparator())
    }

    fun getDefaultQuality(cameraSelector: CameraSelector): VideoQuality {
        val isFrontCamera = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
        // A negative stored index is clamped to 0. An index past the end, such as 3 when only two
        // qualities exist, falls through to HD below.
        val index = cameraInfoResolver.getDefaultQualityIndex(false, isFrontCamera).coerceAtLeast(0)
        val qualities = getQualities(cameraSelector)
        return if (index in 0 until qualities.size) {
            qualities[index]
        } else {
            VideoQuality.HD
        }
    }

    fun loadCameraConfigs(cameraProvider: ProcessCameraProvider) {
        // After a successful load, later calls reuse the cache. If every probe failed, the list
        // stays empty and the next call probes again.
        if (cameraConfigs.isNotEmpty()) return

        // unbindAll before each bind keeps one camera bound at a time; the last selector with a
        // camera stays bound afterwards.
        cameraSelectors.forEach { selector ->
            try {
                if (cameraProvider.hasCamera(selector)) {
                    cameraProvider.unbindAll()
                    val camera = cameraProvider.bindToLifecycle(activity, selector)
                    val qualities = QualitySelector.getSupportedQualities(camera.cameraInfo)
                    // Keeps only the preferred qualities, in the order the camera reported them.
                    // Sorting happens later, in getQualities.
                    val qualitiesList = qualities
                        .filter { preferredQualities.contains(it) }
                        .map { it.toVideoQuality() }
                    cameraConfigs.add(CameraSelectorVideoQualities(selector, qualitiesList))
                }
            } catch (e: Exception) {
                // A failure for one selector is shown as a toast, and the loop moves on to the
                // next selector.
                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Sorts by pixel count, largest first
    class PixelsComparator : Comparator<VideoQuality> {
        override fun compare(first: VideoQuality?, second: VideoQuality?): Int {
            // The arguments are swapped so that larger pixel counts sort first. A null entry
            // throws.
            return compareValues(second!!.pixels, first!!.pixels)
        }
    }

    companion object {
        private val preferredQualities = listOf(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD)
        private val cameraSelectors = arrayOf(CameraSelector.DEFAULT_BACK_CAMERA, CameraSelector.DEFAULT_FRONT_CAMERA)
    }
}
