/*
 * Formats doubles with HALF_UP rounding to a fixed number of decimals. One cached DecimalFormat
 * per thread is kept for each count from 0 to 3.
 */
package unnamed

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 小数格式化
 */
object DecimalFormatter {
    val debugEnabled = false

    fun isDebugEnabled(): Boolean = debugEnabled

    /**
     * There is one ThreadLocal slot for each decimal count 0..3 because DecimalFormat is not
     * thread-safe; larger counts build a new format on every call.
     */
    val formatCache = arrayOfNulls<ThreadLocal<DecimalFormat>>(4).also { cache ->
        for (i in cache.indices) {
            cache[i] = ThreadLocal()
        }
    }

    fun createFormat(decimals:Int): DecimalFormat {
        return DecimalFormat("0").apply {
            // Setting minimumFractionDigits also raises the maximum to match, so the output has
            // exactly that many decimals; for example, format(2.5, 0) gives 3 and format(1.2, 2)
            // gives 1.20.
            if (decimals > 0) {
                minimumFractionDigits = decimals
            }
            roundingMode = RoundingMode.HALF_UP
        }
    }

    fun format(value: Double, decimals: Int): String {
        val format = if (decimals < formatCache.size) {
            formatCache[decimals]!!.get() ?: createFormat(decimals).also {
                formatCache[decimals]!!.set(it)
            }
        } else {
            createFormat(decimals)
        }
        return format.format(value)
    }
}
