/*
 * Pairs a network availability value with its optional Network.
 */
package unnamed

import android.net.Network
import com.aldabex.mobile.common.NetworkAvailability

data class ConnectivityStatus(val availability: NetworkAvailability, val network: Network?)
