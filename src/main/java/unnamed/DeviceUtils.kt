package unnamed

import android.app.ActivityManager
import android.content.Context
import java.io.File

/** The device facts that the app start report carries: the cores' top clock rates and the total memory. */
object DeviceUtils {

    /** The lowest and the highest of the cores' maximum frequencies (kHz; 0 where the system hides them). */
    @JvmStatic
    fun getCoreMaxFreqs(): Pair<Int, Int> {
        val freqs = (0 until Runtime.getRuntime().availableProcessors()).mapNotNull {
            try {
                File("/sys/devices/system/cpu/cpu$it/cpufreq/cpuinfo_max_freq").readText().trim().toInt()
            } catch (e: Exception) {
                null
            }
        }
        return Pair(freqs.minOrNull() ?: 0, freqs.maxOrNull() ?: 0)
    }

    /** The device's total memory in bytes. */
    @JvmStatic
    fun getTotalMemory(context: Context): Long {
        val memInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memInfo)
        return memInfo.totalMem
    }
}
