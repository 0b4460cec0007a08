/*
 * Formats epoch-millisecond timestamps as display strings and picks a pattern by whether the date
 * falls in the current calendar year. Each formatXxx method passes the default locale to its ...In
 * variant, which formats with the per-locale SimpleDateFormat it gets from CalendarUtils.
 * formatRangeWith builds a start/end pair for a date range. The describe methods wrap a formatted
 * date or year in picker description strings from MaterialResources.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormats {

    /**
     * Passing no explicit format means the year-based pattern rules decide the output.
     */
    public static PairHolder<String, String> formatRange(@Nullable2 Long start, @Nullable2 Long end) {
        return formatRangeWith(start, end, null);
    }

    public static PairHolder<String, String> formatRangeWith(@Nullable2 Long start, @Nullable2 Long end,
                                                             @Nullable2 SimpleDateFormat sdf) {
        // When one end is missing, the present end is formatted alone through formatDateWith and
        // the missing side stays null in the pair.
        if (start == null && end == null) {
            return PairHolder.create(null, null);
        }
        if (start == null) {
            return PairHolder.create(null, formatDateWith(end, sdf));
        }
        if (end == null) {
            return PairHolder.create(formatDateWith(start, sdf), null);
        }
        Calendar today = CalendarUtils.getTodayCalendar();
        Calendar startDate = CalendarUtils.newCalendar();
        startDate.setTimeInMillis(start);

        Calendar endDate = CalendarUtils.newCalendar();
        endDate.setTimeInMillis(end);

        // An explicit format overrides all year logic, and both ends are formatted with it as
        // given.
        if (sdf != null) {
            Date d1 = new Date(start);
            Date d2 = new Date(end);
            return PairHolder.create(sdf.format(d1), sdf.format(d2));
        }

        // Same year for both ends and today gives a full date on both ends. Same year but not the
        // current one gives a full start date and a month-year end. Different years give
        // month-year on both ends.
        if (startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)) {
            if (startDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                return PairHolder.create(formatFullDateIn(start, Locale.getDefault()), formatFullDateIn(end, Locale.getDefault()));
            } else {
                return PairHolder.create(formatFullDateIn(start, Locale.getDefault()), formatMonthYearIn(end, Locale.getDefault()));
            }
        } else {
            return PairHolder.create(formatMonthYearIn(start, Locale.getDefault()), formatMonthYearIn(end, Locale.getDefault()));
        }
    }

    public static String formatDate(long timeInMillis) {
        return formatDateWith(timeInMillis, null);
    }

    /**
     * Without a format, current-year timestamps use the full-date pattern and all others use
     * month-year.
     */
    public static String formatDateWith(long timeInMillis, @Nullable2 SimpleDateFormat sdf) {
        if (sdf != null) {
            return sdf.format(new Date(timeInMillis));
        }

        if (isCurrentYear(timeInMillis)) {
            return formatFullDate(timeInMillis);
        } else {
            return formatMonthYear(timeInMillis);
        }
    }

    /**
     * The today string wraps the date first, then either the start or the end string wraps the
     * result; isStart wins when both flags are true. For example, isToday plus isStart yields
     * start(today(date)).
     */
    public static String describeDate(Context context, long timeInMillis, boolean isToday, boolean isStart, boolean isEnd) {
        String date = formatDayOrShort(timeInMillis);
        if (isToday) {
            date = String.format(context.getString(MaterialResources.string.mtrl_picker_today_description), date);
        }
        if (isStart) {
            date = String.format(context.getString(MaterialResources.string.mtrl_picker_start_date_description), date);
        } else if (isEnd) {
            date = String.format(context.getString(MaterialResources.string.mtrl_picker_end_date_description), date);
        }
        return date;
    }

    public static String formatFullDate(long timeInMillis) {
        return formatFullDateIn(timeInMillis, Locale.getDefault());
    }

    public static String formatFullDateIn(long timeInMillis, Locale locale) {
        return CalendarUtils.getFullDateFormat(locale).format(new Date(timeInMillis));
    }

    public static String formatMonthDay(long timeInMillis) {
        return formatMonthDayIn(timeInMillis, Locale.getDefault());
    }

    public static String formatMonthDayIn(long timeInMillis, Locale locale) {
        return CalendarUtils.getMonthDayFormat(locale).format(new Date(timeInMillis));
    }

    /**
     * Current-year timestamps get month-day, and any other year gets the short-date pattern.
     */
    public static String formatDayOrShort(long timeInMillis) {
        return isCurrentYear(timeInMillis) ?
                formatMonthDay(timeInMillis) :
                formatShortDate(timeInMillis);
    }

    /**
     * Today's year selects the current-year description; in both branches the year is the format
     * argument.
     */
    public static String describeYear(Context context, int year) {
        Calendar today = CalendarUtils.getTodayCalendar();
        return today.get(Calendar.YEAR) == year ?
                String.format(context.getString(MaterialResources.string.mtrl_picker_navigate_to_current_year_description), year) :
                String.format(context.getString(MaterialResources.string.mtrl_picker_navigate_to_year_description), year);
    }

    public static String formatWeekday(long timeInMillis) {
        return CalendarUtils.getWeekdayFormat(Locale.getDefault()).format(new Date(timeInMillis));
    }

    public static String formatMonthYear(long timeInMillis) {
        return formatMonthYearIn(timeInMillis, Locale.getDefault());
    }

    public static String formatMonthYearIn(long timeInMillis, Locale locale) {
        return CalendarUtils.getMonthYearFormat(locale).format(new Date(timeInMillis));
    }

    public static String formatShortDate(long timeInMillis) {
        return formatShortDateIn(timeInMillis, Locale.getDefault());
    }

    public static String formatShortDateIn(long timeInMillis, Locale locale) {
        return CalendarUtils.getShortDateFormat(locale).format(new Date(timeInMillis));
    }

    /**
     * Only the YEAR field is compared, so any two timestamps in the same calendar year match
     * regardless of month or day.
     */
    public static boolean isCurrentYear(long timeInMillis) {
        Calendar today = CalendarUtils.getTodayCalendar();
        Calendar yearToCompare = CalendarUtils.newCalendar();
        yearToCompare.setTimeInMillis(timeInMillis);
        return today.get(Calendar.YEAR) == yearToCompare.get(Calendar.YEAR);
    }

}
