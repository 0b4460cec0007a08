/*
 * Resolves an offline resource's MIME type from its own mimeType if set, else a fixed type for
 * css, html or js, else the platform's extension lookup.
 */
package unnamed

import android.webkit.MimeTypeMap

import com.brimeto.android.model.hy.OfflineItem

import java.util.Locale

//离线资源的mimeType为空时，用拓展名映射
fun OfflineItem?.getMimeType(): String? {
    if (this == null) {
        return ""
    }
    if (this.mimeType.isNullOrEmpty() == false) {
        return this@getMimeType.mimeType
    }
    when (this.type?.lowercase(Locale.ENGLISH)) {
        "css" -> return "text/css"
        "html" -> return "text/html"
        "js" -> return "text/javascript"
    }
    // A null or unmatched type can make this return null.
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.type)
}
