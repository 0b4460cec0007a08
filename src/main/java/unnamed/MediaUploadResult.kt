package unnamed

/**
 * The outcome of a failed media upload: the server's answer when it refused the file, the network
 * layer's error when no answer came (its code negative for the client's own failures), or the
 * exception that stopped the upload before it was sent.
 */
class MediaUploadResult(
    val serverResponse: ApiResponse2? = null,
    val networkResult: NetworkResult? = null,
    val exception: Throwable? = null,
) {
    class NetworkResult(val error: Error?)

    class Error(val code: Int, val message: String?)
}
