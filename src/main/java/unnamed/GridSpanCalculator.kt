package unnamed

import android.content.Context
import android.content.res.Configuration

/**
 * Columns of a grid for the current window: phones (narrower than 600dp) keep the phone count;
 * wider windows get one more column for each 300dp past 600, e.g. 2 on a phone, 3 at 600dp,
 * 4 at 900dp.
 */
object GridSpanCalculator {

    private const val TABLET_WIDTH_DP = 600
    private const val COLUMN_STEP_DP = 300

    @JvmStatic
    fun spanCount(config: Configuration, phoneSpanCount: Int): Int {
        val widthDp = config.screenWidthDp
        if (widthDp < TABLET_WIDTH_DP) return phoneSpanCount
        return phoneSpanCount + 1 + (widthDp - TABLET_WIDTH_DP) / COLUMN_STEP_DP
    }

    @JvmStatic
    fun spanCount(context: Context, phoneSpanCount: Int): Int =
        spanCount(context.resources.configuration, phoneSpanCount)

    @JvmStatic
    fun calculateSpanCount(context: Context, phoneSpanCount: Int): Int = spanCount(context, phoneSpanCount)

    @JvmStatic
    fun calculateSpan(context: Context, phoneSpanCount: Int): Int = spanCount(context, phoneSpanCount)
}
