/*
 * Binding adapters that connect a CalendarView's date to android:date in both directions. setDate
 * pushes a bound value into the view. setOnSelectedDayChange installs a listener that forwards day
 * changes to the user's listener and fires the inverse-binding callback, so the bound date is read
 * back.
 */
package unnamed;

import android.widget.CalendarView;

import androidx.annotation.RestrictTo;

/**
 * Binding adapters for {@link CalendarView}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@InverseBindingMethods({
        @InverseBindingMethod(
                type = CalendarView.class,
                attribute = "android:date")
})
public class CalendarBindingAdapter {
    @BindingAdapter("android:date")
    public static void setDate(CalendarView view, long date) {
        // Comparing first avoids a redundant setDate when the value coming back through two-way
        // binding already matches the view.
        if (view.getDate() != date) {
            view.setDate(date);
        }
    }

    @BindingAdapter(value = {"android:onSelectedDayChange", "android:dateAttrChanged"}, requireAll = false)
    public static void setOnSelectedDayChange(CalendarView view,
                                              final CalendarView.OnDateChangeListener listener,
                                              final ChangeCallback changeCallback) {
        // With no inverse callback, the user's listener is installed directly, even when it is
        // null.
        if (changeCallback == null) {
            view.setOnDateChangeListener(listener);
        } else {
            view.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                @Override
                public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                    if (listener != null) {
                        listener.onSelectedDayChange(view, year, month, dayOfMonth);
                    }
                    // The callback fires after the user's listener, and also when that listener is
                    // null.
                    changeCallback.call();
                }
            });
        }
    }
}
