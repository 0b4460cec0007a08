/*
 * Wraps a LocalBroadcastManager behind short names. register builds an IntentFilter from action
 * strings and passes it to registerReceiver, while unregister and send forward to the manager's
 * own calls. Each getInstance call makes a new wrapper, but LocalBroadcastManager.getInstance
 * returns the one manager of the context's application. So a receiver registered through one
 * wrapper can be removed through another.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** In-process broadcasts through androidx's LocalBroadcastManager of the application. */
class LocalBroadcasts private constructor(private val manager: LocalBroadcastManager) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context): LocalBroadcasts =
            LocalBroadcasts(LocalBroadcastManager.getInstance(context))

        /**
         * The no-argument form takes its context from AppContext.
         */
        @JvmStatic
        fun getInstance(): LocalBroadcasts = getInstance(AppContext.getContext())
    }

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        manager.registerReceiver(receiver, filter)
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        manager.unregisterReceiver(receiver)
    }

    /**
     * Returns whether any registered receiver matched the intent.
     */
    fun sendBroadcast(intent: Intent): Boolean = manager.sendBroadcast(intent)

    /** Registers [receiver] for each of [actions]. */
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        // With no actions the filter has no action, so the receiver matches no broadcast.
        registerReceiver(receiver, IntentFilter().apply { actions.forEach { addAction(it) } })
    }

    fun unregister(receiver: BroadcastReceiver) = unregisterReceiver(receiver)

    fun send(intent: Intent): Boolean = sendBroadcast(intent)
}
