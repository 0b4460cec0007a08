/*
 * Holds process-wide landing parameters and a one-shot ready signal that callers suspend on
 * through awaitReady. The signal completes on updateParams or completeReady. It also completes
 * when the watchdog from startWatchdog expires (8000 ms on first launch, otherwise 2000 ms),
 * unless stopWatchdog ran first. Each change to landingParams bumps generation, and
 * captureGeneration snapshots it so isStale reports later changes. Writes to shared state go
 * through lock, while atomics and volatile fields allow lock-free reads.
 */
package com.brimeto.android.util.deeplinks

import android.content.Context
import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LaunchState
import com.google.firebase.annotations.PublicApi

object UdlLandingHolder {

    const val FAST_TIMEOUT_MS = 2000L
    const val SLOW_TIMEOUT_MS = 8000L

    private val lock = Any()
    /**
     * Flips once, so at most one tryClaimAndCheck call can return true.
     */
    private val claimed = AtomicBoolean(false)
    private val watchdogStarted = AtomicBoolean(false)

    // 랜딩 파라미터가 바뀔 때마다 증가
    private val generation = AtomicInteger(0)

    @Keep
    data class LandingPageParams(
        val f: String? = null,
        val topIds: String? = null,
        val feedTopIds: String? = null,
    )

    /**
     * Completes at most once; later complete calls do nothing, so the first completer wins.
     */
    private val readySignal = CompletableDeferred<Unit>()
    private val watchdogScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var watchdogJob: Job? = null

    /**
     * Checked only by markReady, so it blocks the timeout path but not updateParams or
     * completeReady.
     */
    private var stopped = false
    /**
     * Set only when the watchdog timeout, not a parameter update, completed the signal.
     */
    private var readyFlag = false

    suspend fun awaitReady() {
        readySignal.await()
    }

    // 워치독 타임아웃: 중지되지 않았고 아직 신호가 없으면 준비 완료 처리
    private fun markReady() {
        synchronized(lock) {
            if (!stopped && !readySignal.isCompleted) {
                readyFlag = true
                readySignal.complete(Unit)
            }
        }
    }

    @Volatile
    var landingParams: LandingPageParams? = null
        private set

    @Volatile
    var urlPresent: Boolean = false
        private set

    @PublicApi
    @JvmStatic
    fun startWatchdog(context: Context) {
        if (!watchdogStarted.compareAndSet(false, true)) return
        val timeout = if (LaunchState.isFirstLaunch(context)) SLOW_TIMEOUT_MS else FAST_TIMEOUT_MS
        synchronized(lock) {
            watchdogJob = watchdogScope.launch {
                delay(timeout)
                markReady()
            }
        }
    }

    fun tryClaimAndCheck(context: Context): Boolean {
        // If already claimed, isFirstLaunch is not queried; otherwise the claim is used up even
        // when it returns false.
        return claimed.compareAndSet(false, true) && LaunchState.isFirstLaunch(context)
    }

    fun updateParams(url: String?, params: LandingPageParams?) {
        synchronized(lock) {
            // A null or empty url keeps the old params but clears urlPresent; equal params add no
            // generation.
            val clear = url.isNullOrEmpty()
            if (!clear && params != null) {
                val old = landingParams
                landingParams = params
                if (old != params) generation.incrementAndGet()
            }
            urlPresent = !clear
            readySignal.complete(Unit)
        }
    }

    // 처리한 generation 스냅샷 (-1: 아직 없음)
    private val snapshot = AtomicInteger(-1)

    fun captureGeneration() {
        snapshot.set(generation.get())
    }

    val hasSnapshot get() = snapshot.get() >= 0

    val isReadySignalled get() = readySignal.isCompleted

    /**
     * Also true before any capture, since -1 never equals the counter, which starts at 0 and only
     * grows.
     */
    val isStale get() = snapshot.get() != generation.get()

    val isMarkedReady get() = synchronized(lock) { readyFlag }

    fun replaceParamsChanged(url: String, params: LandingPageParams): Boolean {
        if (url.isEmpty()) return false
        synchronized(lock) {
            val old = landingParams
            landingParams = params
            if (old != params) generation.incrementAndGet()
            // With no old params, this is true unless both new ids are null.
            val anchorChanged = old?.topIds != params.topIds || old?.feedTopIds != params.feedTopIds
            return anchorChanged
        }
    }

    @PublicApi
    fun matchesLandingPath(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        return landingParams?.f == path
    }

    @PublicApi
    fun clearParams() {
        synchronized(lock) {
            if (landingParams != null) {
                landingParams = null
                generation.incrementAndGet()
            }
        }
    }

    fun completeReady() {
        readySignal.complete(Unit)
    }

    fun stopWatchdog() {
        synchronized(lock) {
            stopped = true
            watchdogJob?.cancel()
            watchdogJob = null
        }
    }
}
