/*
 * Supplies one TextView header per weekday for a grid, rotated so that column 0 is the chosen
 * first day of the week. getItem and getView both use getDayOfWeekIndex to turn a column position
 * into a Calendar DAY_OF_WEEK value. getView then sets the one shared calendar to that day and
 * reads its localized short and long names. Because that calendar is changed on every getView
 * call, each call depends on the set just before it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Locale;

public class DaysOfWeekAdapter extends BaseAdapter {

    /**
     * Narrow day names exist only from API 26; older releases fall back to short names.
     */
    public static final int DATE_FORMAT_STYLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;
    public static final int MAX_COLUMNS = 4;

    @NonNull
    public final Calendar calendar = CalendarUtils.getCalendar();
    public final int firstDayOfWeek;
    /**
     * For a calendar whose largest DAY_OF_WEEK is 7, getCount reports seven columns and positions
     * 0 to 6 are valid.
     */
    public final int daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);

    public DaysOfWeekAdapter() {
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    public DaysOfWeekAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int getCount() {
        return daysInWeek;
    }

    @Override
    @Nullable2
    public Integer getItem(int position) {
        // Positions at or past daysInWeek return null instead of a wrapped day value.
        if (position >= daysInWeek) {
            return null;
        }
        return getDayOfWeekIndex(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    @Nullable2
    public View getView(int position, @Nullable2 View convertView, @NonNull ViewGroup parent) {
        // A recycled view is reused as is; a new header is inflated only when convertView is null.
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            textView = (TextView) layoutInflater.inflate(R.layout.mtrl_calendar_day_of_week, parent, /* attachToRoot= */ false);
        }

        // The shared calendar must be set to this column's day before either display name is read
        // below.
        calendar.set(Calendar.DAY_OF_WEEK, getDayOfWeekIndex(position));

        // The visible label uses the locale from the view's resource configuration.
        Locale locale = textView.getResources().getConfiguration().locale;

        textView.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, DATE_FORMAT_STYLE, locale));

        // The content description uses the long day name in the default locale, inserted into the
        // column header string.
        textView.setContentDescription(
                String.format(
                        parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
                        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));

        return textView;
    }

    // Returns the "actual" day of week index, which is just the calendar DAY_OF_WEEK field value.
    public final int getDayOfWeekIndex(int position) {
        // Example: with firstDayOfWeek 2 and seven days, position 0 gives 2 and position 6 gives
        // 8, which wraps to 1.
        int dayOfWeekIndex = position + firstDayOfWeek;

        // If dayOfWeekIndex falls past the maximum for a week, wrap back to Calendar.SUNDAY.
        return (dayOfWeekIndex > daysInWeek) ? (dayOfWeekIndex - daysInWeek) : dayOfWeekIndex;
    }
}
