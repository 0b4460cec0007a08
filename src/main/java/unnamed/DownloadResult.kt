/*
 * Holds a path together with a mutable success flag.
 */
package unnamed

data class DownloadResult(
    var path: String,
    var isSuccess: Boolean
)
