/*
 * Runs a self-repeating app heartbeat. One IO coroutine reads a conflated channel, and for each
 * message it posts a heartbeat, waits a minute and then sends the next message. enable() sets the
 * flag and starts the chain, and disable() only clears it.
 */
package com.brimeto.android.task

import com.fd.lib.eventcenter.v1.UserTraceHub
import com.brimeto.android.App
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.NetworkUtils2

object HeartbeatHandler {
    /**
     * Conflation keeps at most one pending message, so repeated enable() calls still leave a
     * single heartbeat chain.
     */
    private val channel = Channel<Int>(Channel.CONFLATED)
    private val scope = CoroutineScope(Dispatchers.IO)
    private var enabled = AtomicBoolean(false)

    init {
        scope.launch {
            for (i in channel) {
                // Messages read while disabled are dropped and not re-sent, which ends the chain
                // until enable() is called again.
                if (!enabled.get()) continue
                postHeartbeat()
                delay(HEARTBEAT_INTERVAL)
                sendMsg()
            }
        }
    }

    @JvmStatic
    fun enable() {
        enabled.set(true)
        sendMsg()
    }

    @JvmStatic
    fun disable() {
        enabled.set(false)
    }

    /**
     * Returns 619 when offline, 200 on a success status, and 500 on a failure status or any
     * exception.
     */
    private fun postHeartbeat(): Int {
        return runCatching {
            NetworkUtils2.setForceRefresh(true)
            if (!NetworkUtils2.isConnected(App.getAppContext()))
                // runCatching is inline, so this return leaves postHeartbeat itself.
                return 619

            val params = mapOf(
                "target_type" to "app",
                "action" to "heartbeat",
                "target_item" to "index",
                "event_ts" to System.currentTimeMillis().toString(),
            )

            val rsp = UserTraceHub.userTraceService.heartbeat(params)

            if (rsp.isStatusSuccess) 200 else 500
        }.getOrElse {
            it.printStackTrace()
            500
        }
    }

    /**
     * 60,000 ms, counted after each heartbeat request finishes.
     */
    private const val HEARTBEAT_INTERVAL = 60L * 1000L

    private fun sendMsg() {
        scope.launch {
            channel.send(1)
        }
    }

}
