/*
 * Holds the latest connectivity as a StateFlow of ConnectivityStatus, starting at UNKNOWN.
 * registerCallback asks the ConnectivityManager for callbacks on networks with internet and
 * validated capabilities. onAvailable, onLost and onUnavailable then push AVAILABLE, LOST or
 * UNAVAILABLE along with the network. waitForNetwork and awaitNetwork poll that state once a
 * second until it reads AVAILABLE. unregisterCallback stops updates and drops the manager, and the
 * state keeps its last value.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import com.aldabex.mobile.common.NetworkAvailability
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

object NetworkMonitor: ConnectivityManager.NetworkCallback(), StateSource<ConnectivityStatus> {

    private var connectivityManager: ConnectivityManager? = null
    private val networkState: MutableStateFlow<ConnectivityStatus> =
        MutableStateFlow(ConnectivityStatus(NetworkAvailability.UNKNOWN, null))

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun registerCallback(context: Context): Boolean {
        try {
            connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val builder = NetworkRequest.Builder()
            builder.let {
                it.addCapability(NET_CAPABILITY_INTERNET)
                it.addCapability(NET_CAPABILITY_VALIDATED)
            }
            // Passing this object ties the three overrides below to the request, and any throw
            // here or in the cast above makes the method return false.
            connectivityManager?.registerNetworkCallback(builder.build(), this)
            return true
        } catch (ex: Throwable) {
            // failure is reported through the return value
        }
        return false
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun unregisterCallback() {
        try {
            connectivityManager?.unregisterNetworkCallback(this)
        } catch (ex: Throwable) {
            // ignored, the manager is released below anyway
        }
        connectivityManager = null
    }

    suspend fun waitForNetwork(timeoutDurationMillis: Long): Boolean {
        // Example: a call at 10 000 ms with 3 000 sets the limit to 13 000. Checks run about once
        // a second, so false can arrive up to a second after the limit, while a state that is
        // already AVAILABLE returns true at once.
        val limitTime = System.currentTimeMillis().plus(timeoutDurationMillis)
        while (getNetworkState().value.availability != NetworkAvailability.AVAILABLE) {
            if (System.currentTimeMillis() > limitTime) return false
            delay(1000)
        }
        return true
    }

    suspend fun awaitNetwork(): Boolean {
        // Has no deadline, so it suspends until AVAILABLE and only ever returns true; cancelling
        // the coroutine ends it at delay.
        while (getNetworkState().value.availability != NetworkAvailability.AVAILABLE) delay(1000)
        return true
    }

    override fun getNetworkState(): MutableStateFlow<ConnectivityStatus> = networkState

    //***** start override from ConnectivityManager.NetworkCallback *****
    override fun onAvailable(network: Network) {
        val value = ConnectivityStatus(NetworkAvailability.AVAILABLE, network)
        // tryEmit on a MutableStateFlow never suspends and always succeeds, so the manager's
        // callback thread isn't held.
        getNetworkState().tryEmit(value)
    }

    override fun onLost(network: Network) {
        val value = ConnectivityStatus(NetworkAvailability.LOST, network)
        getNetworkState().tryEmit(value)
    }

    override fun onUnavailable() {
        val value = ConnectivityStatus(NetworkAvailability.UNAVAILABLE, null)
        getNetworkState().tryEmit(value)
    }
}
