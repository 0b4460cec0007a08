/*
 * Callback that receives either an opened Releasable session or a possibly-null error.
 */
package unnamed

@ExperimentalApi7
interface SessionListener2 {

    fun onSession(session: Releasable)
    fun onError(t: Throwable?)
}
