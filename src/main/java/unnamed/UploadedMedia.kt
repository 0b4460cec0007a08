/*
 * Holds an uploaded item's media ID, URL and optional relative URL.
 */
package unnamed

data class UploadedMedia(
    val mediaId: String,
    val url: String,
    val relativeUrl: String? = null,
)
