package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The fraud SDK's clock and worker helpers. */
object TimeUtils {
    /** The device's local time with its offset, e.g. 2024-05-01T10:00:00.000+0200. */
    @JvmStatic
    fun getLocalTime(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())

    /** One worker, so the buffer's tasks run in order. */
    @JvmStatic
    fun createExecutor(): ExecutorService = Executors.newSingleThreadExecutor()
}
