package unnamed

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/** The media picker's dates: the date header of the album grid, and the time stamp of generated file names. */
object DateFormatHolder {
    /** yyyyMMdd_HHmmss, e.g. 20240131_154500. */
    fun formatter(): SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    /** The day of a media item in the user's locale, with its year. */
    fun format(context: Context, timeInMillis: Long): String =
        DateUtils.formatDateTime(context, timeInMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
}
