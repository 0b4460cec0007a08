package unnamed

import android.net.Uri

/**
 * The file name that a downloaded url is saved under: its last path segment, or a name made from the time when the
 * url has none.
 */
fun fileNameFromUrl(url: String?): String =
    url?.let { Uri.parse(it).lastPathSegment }?.takeIf { it.isNotBlank() } ?: "file_${System.currentTimeMillis()}"
