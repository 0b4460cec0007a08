/*
 * Builds a RefundCameraResult from captured photo paths. Before and after photos are stacked
 * vertically, the first two shooting photos are joined side by side, and the cover goes through
 * rotateAndSave. The config decides which sections run, and a null config skips all stitching.
 * Each path is set only when its file exists, and the result goes out through postValue, so the
 * merge can run off the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fd.mod.camera.util.CameraUtils
import com.fd.mod.refund.model.RefundCameraConfig
import com.fd.mod.refund.model.RefundCameraDeviceInfo
import com.fd.mod.refund.model.RefundCameraResult
import com.fd.mod.refund.model.RefundDetectRiskConfig
import kotlin.math.min

class RefundCameraViewModel : ViewModel() {
    var sourcePath: String? = null

    var config: RefundCameraConfig? = null

    var riskConfig: RefundDetectRiskConfig? = null

    var deviceInfo: RefundCameraDeviceInfo? = null

    val resultLiveData = MutableLiveData<RefundCameraResult?>(null)

    fun mergeCameraImages(
        beforePathList: MutableList<String>,
        shootingPathList: MutableList<String>,
        afterPathList: MutableList<String>,
        cover: String?
    ) {
        val result = RefundCameraResult()
        val stitcher = BitmapStitcher()
        val now = System.currentTimeMillis()

        //拼接售前
        if (config?.before?.open == true && beforePathList.isNotEmpty()) {
            // max is capped by both the list size and max_num (4 when unset), and the flashlight
            // count may not exceed half the list.
            val max = min(beforePathList.size, config?.before?.max_num ?: 4)
            var flashlight = min(config?.before?.flashlight_num ?: 0, max)
            if (flashlight > beforePathList.size / 2) {
                flashlight = beforePathList.size / 2
            }
            val targetBeforeList = mutableListOf<String>()
            if (flashlight > 0) {
                var takeFront = max - flashlight
                // With 6 paths, max_num 4 and flashlight_num 1, takeFront is 3, so even indices 0,
                // 2, 4 and odd index 1 are picked and kept in order as 0, 1, 2, 4. Too few even
                // indices yield fewer than max paths.
                val indexPath = (beforePathList.indices.filter { it % 2 == 0 }.take(takeFront) +
                        beforePathList.indices.filter { it % 2 != 0 }.take(flashlight)).sorted()
                targetBeforeList.addAll(indexPath.map { beforePathList[it] })
            } else {
                targetBeforeList.addAll(beforePathList.take(max))
            }
            val beforeFile =
                stitcher.stitchVertical(CameraUtils.applicationContext, targetBeforeList, "merged_before_image_$now.jpg")
            if (beforeFile != null && beforeFile.exists()) {
                result.before = beforeFile.absolutePath
            }
        }

        //拼接收货
        if (config?.shooting?.open == true && shootingPathList.isNotEmpty()) {
            // Only the first two shooting photos are used, however many were taken.
            val shootingFile = stitcher.stitchHorizontal(
                CameraUtils.applicationContext,
                shootingPathList.take(2),
                "merged_shooting_image_$now.jpg"
            )
            if (shootingFile != null && shootingFile.exists()) {
                result.shooting = shootingFile.absolutePath
            }
        }

        //合并售后图
        if (config?.after?.open == true && afterPathList.isNotEmpty()) {
            val max = min(afterPathList.size, config?.after?.max_num ?: 4)
            var flashlight = min(config?.after?.flashlight_num ?: 0, max)
            if (flashlight > afterPathList.size / 2) {
                flashlight = afterPathList.size / 2
            }
            val targetBeforeList = mutableListOf<String>()
            if (flashlight > 0) {
                var takeFront = max - flashlight
                // This is the same selection as before, but taken from the end: 6 paths, max_num 4
                // and flashlight_num 1 give 0, 2, 4 plus 5. Without flashlight, the last max paths
                // are used.
                val indexPath = (afterPathList.indices.filter { it % 2 == 0 }.takeLast(takeFront) +
                        afterPathList.indices.filter { it % 2 != 0 }.takeLast(flashlight)).sorted()
                targetBeforeList.addAll(indexPath.map { afterPathList[it] })
            } else {
                targetBeforeList.addAll(afterPathList.takeLast(max))
            }
            val afterFile = stitcher.stitchVertical(
                CameraUtils.applicationContext,
                targetBeforeList,
                "merged_after_image_$now.jpg"
            )
            if (afterFile != null && afterFile.exists()) {
                result.after = afterFile.absolutePath
            }
        }

        //压缩封面
        if (!cover.isNullOrEmpty()) {
            // A failure here only leaves cover unset; the stitched sections are still posted.
            try {
                val coverCompress = CameraUtils.rotateAndSave(
                    imagePath = cover,
                    name = "compress_cover_${System.currentTimeMillis()}.jpg"
                )
                result.cover = coverCompress
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The result is posted even when every section was skipped; its fields then stay as
        // RefundCameraResult() created them.
        resultLiveData.postValue(result)
    }
}
