/*
 * Fetches a remote growth config on a background coroutine and lets callers wait for it by polling
 * on the main looper. startPolling starts the fetch, resets the shared retry counter and posts a
 * message carrying the callback. The handler re-posts that message every 50 ms while config still
 * equals the default instance, then hands the callback the fetched config, or null once the
 * retries run out. config and fetchInProgress are written by the IO coroutine and read on the main
 * thread.
 */
package com.brimeto.android.util.deeplinks

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.brimeto.android.model.GrowthConfig
import com.brimeto.android.net.GwApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ServiceLocator

object CheckConfigPolling {
    private const val pollIntervalMs = 50L
    private const val maxRetryCount = 10
    private const val pollMessageWhat = 100
    private val defaultConfig = GrowthConfig()
    @Volatile
    private var config: GrowthConfig? = defaultConfig
    /**
     * All pending polls share this one counter, and each startPolling resets it to 0, so
     * overlapping polls draw on the same retry budget.
     */
    private var retryCount = 0
    @Volatile
    private var fetchInProgress = false

    // Re-checks until the remote config has replaced the default one; gives up with null after too many retries
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                pollMessageWhat -> {
                    msg.obj.let {
                        val callback = it as? ConfigCallback
                        // The check uses equals against the default instance. Ten retries at 50 ms
                        // each give about 500 ms of waiting before the callback gets null.
                        if (config == defaultConfig) {
                            if (retryCount < maxRetryCount) {
                                retryCount += 1
                                Log.e("chj", "retry->$retryCount")
                                val newMsg = obtainMessage(pollMessageWhat, callback)
                                CheckConfigPolling.postDelayed(newMsg, pollIntervalMs)
                            } else {
                                callback?.onResult(null)
                            }
                        } else {
                            callback?.onResult(config)
                        }
                    }
                }
            }
        }
    }

    private fun postDelayed(message: Message, delay: Long) {
        handler.sendMessageDelayed(message, delay)
    }

    @JvmStatic
    fun fetchRemoteConfig() {
        // A failed fetch leaves the default in place and clears the flag, so a later call tries
        // again. After a success, later calls do nothing.
        if (config == defaultConfig && !fetchInProgress) {
            fetchInProgress = true
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ServiceLocator.getService(GwApi.GrowthApi::class.java)
                        .getGrowthConfig()
                    // If data is null, config becomes null, and the handler delivers null at once
                    // because null no longer equals the default.
                    config = response.data
                } catch (e: Exception) {
                    Log.e("chj", "fetch config failed", e)
                } finally {
                    fetchInProgress = false
                }
            }
        }
    }

    @JvmStatic
    fun startPolling(callback: ConfigCallback) {
        this.fetchRemoteConfig()
        retryCount = 0
        // Even with a zero delay the message goes through the main looper, so the callback always
        // runs on the main thread after startPolling returns.
        postDelayed(handler.obtainMessage(pollMessageWhat, callback), 0)
    }

    interface ConfigCallback {
        fun onResult(config: GrowthConfig?)
    }
}
