/*
 * Turns a saved time in milliseconds into a relative label, using the largest unit that fits the
 * elapsed time.
 */
package unnamed

import android.content.Context
import com.fd.lib.common.R

/** How long ago a draft was saved, in the drafts' words: minutes, hours, days, months or years ago. */
object TimeTextFormatter {

    private const val MINUTE = 60_000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    fun formatTime(context: Context, timeMs: Long): String {
        // A time in the future counts as zero elapsed, so it reads as one minute ago, and anything
        // under a minute also shows one minute.
        val elapsed = (System.currentTimeMillis() - timeMs).coerceAtLeast(0L)
        return when {
            elapsed < HOUR -> context.getString(R.string.post_drafts_mins_ago, (elapsed / MINUTE).coerceAtLeast(1L))
            elapsed < DAY -> context.getString(R.string.post_drafts_hours_ago, elapsed / HOUR)
            elapsed < 30 * DAY -> context.getString(R.string.post_drafts_days_ago, elapsed / DAY)
            // A month counts as 30 days, so 45 days gives 1 month ago and 364 days gives 12 months
            // ago.
            elapsed < 365 * DAY -> context.getString(R.string.post_drafts_months_ago, elapsed / (30 * DAY))
            else -> context.getString(R.string.post_drafts_years_ago, elapsed / (365 * DAY))
        }
    }
}
