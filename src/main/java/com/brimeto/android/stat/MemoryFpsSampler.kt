/*
 * Samples app memory, CPU and frame timing for performance reports, only in sessions picked at
 * random against remote sample rates. start posts this object as a Choreographer frame callback,
 * which re-posts itself on every frame, counts frames and tracks the longest 32-frame span. When
 * memory and FPS reporting is picked, start also launches a background loop that reads memory and
 * CPU at a set interval. After a set number of samples, the loop reports averages, peaks and frame
 * rates as one record and resets its totals. stop ends both the loop and the callback, while
 * isSampling pauses them.
 */
package com.brimeto.android.stat

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.Choreographer
import com.drabebex.android.base.netclient.stat.ReportType
import com.brimeto.android.di.service.client.RemoteConfig2
import com.brimeto.android.di.service.client.stat.StatReporter
import com.brimeto.android.util.CpuUsageUtils
import com.brimeto.android.util.PrefsUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MemoryFpsSampler: Choreographer.FrameCallback {

    const val SAMPLE_INTERVAL_KEY = "mem_fps_sample_interval"
    const val UPLOAD_THRESHOLD_KEY = "mem_fps_data_upload_threshold"

    const val FREEZE_THRESHOLD_KEY = "freeze_frame_threshold"
    private var freezeFrameEnabled = false
    val frameCounter = AtomicInteger()
    private var frameCount = 0
    /**
     * Nominal frame length at 60 Hz: 1e9 / 60 ≈ 16,666,666.67, which rounds to 16,666,667 ns.
     */
    private val FRAME_INTERVAL_NANOS = (1000 * 1000 * 1000 /60.0).roundToInt()
    val frameIntervalNanos
        get() = FRAME_INTERVAL_NANOS
    val freezeFrameCollector = com.brimeto.android.stat.FreezeFrameCollector()

    /**
     * Holds the largest memory reading in the current window: each sample raises it with
     * coerceAtLeast, and each report resets it to 0.
     */
    private var minMemory = 0
    private var sumMemory = 0
    var peakCpu = 0.0
    var totalCpu = 0.0
    var availMemory = 0L
    var startTime = 0L

    val screenWidth by lazy(LazyThreadSafetyMode.NONE) { Resources.getSystem().displayMetrics.widthPixels }

    private val started = AtomicBoolean(false)

    var isRunning = true
    var isSampling = true
        set(value) {
            // Sampling turned on again while started posts the frame callback that the pause let
            // lapse; its first frame takes a new baseline.
            if (value && !field && started.get()) {
                tmpStartTimeNanos = 0L
                Choreographer.getInstance().removeFrameCallback(this)
                Choreographer.getInstance().postFrameCallback(this)
            }
            field = value
        }

    @JvmStatic
    fun start(app: Application) {
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        // One draw in [0, 100) is compared with both rates, so a session picked for the lower rate
        // is also picked for the higher one. For example, a draw of 30 with rates 50 and 10
        // enables only memory and FPS sampling.
        val randomValue = Random.nextFloat() * 100
        val memFpsEnabled = randomValue < RemoteConfig2.sampleRate(app, ReportType.MEMORY_FPS_PERFORMANCE_STAT)
        val fpsJankEnabled = randomValue < RemoteConfig2.sampleRate(app, ReportType.FREEZE_FRAME_PERFORMANCE_STAT)
        freezeFrameEnabled = fpsJankEnabled
        if (memFpsEnabled.not() && fpsJankEnabled.not()) {
            return
        }
        // Counters are reset before the started check, so a repeated call clears them without
        // posting a second callback or launching a second loop.
        isRunning = true
        frameCount = 0
        tmpStartTimeNanos = 0L
        frameIntervalAvg = 1
        frameCounter.set(0)
        if (!started.compareAndSet(false, true)) {
            return
        }
        // Seconds between samples (default 2) and samples per report (default 20). With the
        // defaults, one record covers about 40 seconds.
        val memoryMonitorInterval = PrefsUtils.get(MemoryFpsSampler.SAMPLE_INTERVAL_KEY, 2) as Int
        val fpsDataCollectThreshold = PrefsUtils.get(MemoryFpsSampler.UPLOAD_THRESHOLD_KEY, 20) as Int

        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The frame callback runs for either kind of sampling; only the loop below needs
        // memFpsEnabled.
        Choreographer.getInstance().postFrameCallback(this)
        if (!memFpsEnabled) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            startTime = System.currentTimeMillis()
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)
            val totalMem = memInfo.totalMem
            while (isRunning) {
                delay(memoryMonitorInterval * 1000L)
                // While paused, the loop keeps waiting but takes no sample and does not add to the
                // sample count.
                if (!isSampling) {
                    continue
                }
                try {
                    activityManager.getMemoryInfo(memInfo)
                    availMemory = memInfo.availMem
                    val currentMemory = MemoryUtils.memoryUsage(activityManager)
                    minMemory = minMemory.coerceAtLeast(currentMemory)
                    sumMemory += currentMemory
                    val cpu = CpuUsageUtils.cpuUsage()
                    peakCpu = peakCpu.coerceAtLeast(cpu)
                    totalCpu += cpu
                    // This counts memory samples, not frames, and is the divisor for the averages
                    // below.
                    val frameCounts = frameCounter.incrementAndGet()
                    if (frameCounts < fpsDataCollectThreshold) {
                        continue
                    }
                    val avgMem = sumMemory / frameCounts
                    val aveCpu = totalCpu / frameCounts
                    val endTime = System.currentTimeMillis()
                    val currentFps = frameCount / ((endTime - startTime) / 1000)
                    val record = MemoryFpsRecord(
                        startTime, endTime, peakCpu, aveCpu, totalMem, availMemory, minMemory,
                        avgMem,
                        31000 / TimeUnit.NANOSECONDS.toMillis(frameIntervalAvg).coerceAtLeast(1L),
                        currentFps
                    )
                    StatReporter.report(record, true)

                    frameCounter.set(0)
                    startTime = System.currentTimeMillis()
                    minMemory = 0
                    sumMemory = 0
                    peakCpu = 0.0
                    totalCpu = 0.0
                    // doFrame writes these fields on the main thread, so they are reset under the
                    // same lock.
                    synchronized(this@MemoryFpsSampler) {
                        frameCount = 0
                        frameIntervalAvg = 1L
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JvmStatic
    fun stop() {
        // The loop exits after its current delay, and doFrame stops re-posting on its next frame.
        // Clearing started lets a later start post the callback again.
        isRunning = false
        started.set(false)
    }

    private var tmpStartTimeNanos = 0L
    /**
     * Longest 32-frame span in the window, in nanoseconds. It starts at 1 so that it stays a
     * positive divisor.
     */
    var frameIntervalAvg = 1L
    override fun doFrame(frameTimeNanos: Long) {
        // Freeze frame
        try {
            // The first frame after start or resume only records a baseline, so spans are measured
            // from a real frame time.
            if (tmpStartTimeNanos == 0L) {
                Choreographer.getInstance().postFrameCallback(this)
                if (freezeFrameEnabled) freezeFrameCollector.onFrame()
                tmpStartTimeNanos = frameTimeNanos
                return
            }
            synchronized(this) {
                frameCount += 1
                // On every 32nd frame, the span since the last checkpoint is measured (about 533
                // ms at 60 Hz) and kept only if it is larger.
                if ((frameCount and 31) == 0) {
                    val dura = frameTimeNanos - tmpStartTimeNanos
                    frameIntervalAvg = frameIntervalAvg.coerceAtLeast(dura).coerceAtLeast(1L)
                    tmpStartTimeNanos = frameTimeNanos
                }
            }
            // The callback re-posts itself each frame; once stopped or paused it is not re-posted,
            // so start, or sampling turned on again, resumes it.
            if (isRunning && isSampling) {
                Choreographer.getInstance().postFrameCallback(this)
                if (freezeFrameEnabled) freezeFrameCollector.onFrame()
            } else {
                // The freeze collector is told that frames stopped. tmpStartTimeNanos is left as
                // it is here, and the isSampling setter clears it on resume.
                freezeFrameCollector.onStopped()
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }
}
