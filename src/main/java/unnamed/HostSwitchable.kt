package unnamed

/** Told when a request to a host failed, so that the next requests can go to another host. */
interface HostSwitchable {
    fun onHostFailed(scheme: String, host: String, port: Int)
}
