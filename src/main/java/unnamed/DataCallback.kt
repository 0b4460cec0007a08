/*
 * Receives upload view data when an upload succeeds or fails.
 */
package unnamed

interface DataCallback {
    fun onSuccess(data: UploadViewData)
    fun onError(data: UploadViewData)
}
