/*
 * Callback that receives the failed HttpCall and the Throwable that ended it.
 */
package unnamed

interface CallFailureListener {
    fun onFailure(httpCall: HttpCall<*>, throwable: Throwable)
}
