/*
 * A callback that reports a failed host by scheme, host and port; its default does nothing.
 */
package unnamed

interface HostFailureListener {
    fun onHostFailed(scheme: String, host: String, port: Int) = Unit
}
