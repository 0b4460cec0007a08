/*
 * Serves web requests from local files: canHandle checks the full URL string against an offline
 * index, and resolve maps the indexed item plus the device id to a file. An existing file is
 * returned as a UTF-8 WebResourceResponse with the item's MIME type and version fields. A missing
 * index entry or a missing file yields null, and a missing file is also logged.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceResponse
import com.brimeto.hy.bean.OfflineRes
import com.brimeto.hy.model.HyPageInfo
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * 处理离线请求
 */
class OfflineResourceHandler2 : OfflineResProvider {

    val offlineIndex = OfflineItemRepository()

    val offlineStorage = OfflineStorage()

    override fun canHandle(uri: Uri): Boolean {
        val url = uri.toString()
        return offlineIndex.containsUrl(url)
    }

    @Throws(FileNotFoundException::class)
    override fun resolve(uri: Uri, pageInfo: HyPageInfo?): OfflineRes? {
        val url = uri.toString()
        val offlineItem = offlineIndex.findByUrl(url) ?: return null
        val cartHelper = CartHelper.instance
        val file = offlineStorage.fileFor(offlineItem, cartHelper.deviceId)
        if (file.exists()) {
            val response = WebResourceResponse(
                offlineItem.getMimeType(),
                "UTF-8",
                FileInputStream(file),
            )
            return OfflineRes(
                result = response,
                confVersion = offlineItem.confVersion,
                version = offlineItem.version,
            )
        } else {
            cartHelper.logMessage("upup", "-------file not exists path:${file.path}, url:$url")
        }
        return null
    }
}
