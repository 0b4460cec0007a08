/*
 * Hooks for a request's start, success, error and finish; DATA is only consumed.
 */
package unnamed

interface RequestCallback<in DATA, ERROR> {
    fun onStart()

    fun onSuccess(data: DATA)

    fun onError(e: ERROR)

    fun onFinish()
}
