/*
 * Binds a DatePicker's year, month and day for data binding. The class-level specs read the values
 * back through the picker's getters, with day using getDayOfMonth, and bindDate writes them with
 * init. When any attribute-change action is bound, bindDate sends date changes through one
 * DateChangedListener kept on the view, which calls the user listener and then the year, month and
 * day actions.
 */
package unnamed;

import android.widget.DatePicker;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethodList({
        @BindingMethodSpec(attribute = "android:year", type = DatePicker.class),
        @BindingMethodSpec(attribute = "android:month", type = DatePicker.class),
        @BindingMethodSpec(attribute = "android:day", method = "getDayOfMonth", type = DatePicker.class)
})
public class DatePickerBindingAdapter {

    public static class DateChangedListener implements DatePicker.OnDateChangedListener {

        public DatePicker.OnDateChangedListener delegate;
        public Action yearAttrChanged;
        public Action monthAttrChanged;
        public Action dayAttrChanged;

        public void setListeners(DatePicker.OnDateChangedListener delegate,
                                 Action yearAttrChanged, Action monthAttrChanged, Action dayAttrChanged) {
            this.delegate = delegate;
            this.yearAttrChanged = yearAttrChanged;
            this.monthAttrChanged = monthAttrChanged;
            this.dayAttrChanged = dayAttrChanged;
        }

        /**
         * Calls the user delegate first, then each attribute action in turn; null targets are
         * skipped, so any subset may be bound.
         */
        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            if (delegate != null) {
                delegate.onDateChanged(view, year, month, day);
            }
            if (yearAttrChanged != null) {
                yearAttrChanged.onChange();
            }
            if (monthAttrChanged != null) {
                monthAttrChanged.onChange();
            }
            if (dayAttrChanged != null) {
                dayAttrChanged.onChange();
            }
        }
    }

    @BindingAdapterSpec(value = {
            "android:year",
            "android:month",
            "android:day",
            "android:onDateChanged",
            "android:yearAttrChanged",
            "android:monthAttrChanged",
            "android:dayAttrChanged"
    }, requireAll = false)
    public static void bindDate(DatePicker view, int year,
                                int month,
                                int day, DatePicker.OnDateChangedListener newListener,
                                Action yearAttrChanged, Action monthAttrChanged, Action dayAttrChanged) {
        // A year or day of 0 means the value is not bound, so the picker's current value is kept.
        // Month gets no such check because DatePicker months are zero-based and 0 is a real month.
        if (0 == year) {
            year = view.getYear();
        }
        if (0 == day) {
            day = view.getDayOfMonth();
        }
        // Without attribute actions, newListener goes straight to init, even when it is null.
        if (yearAttrChanged == null && monthAttrChanged == null && dayAttrChanged == null) {
            view.init(year, month, day, newListener);
        } else {
            // The combined listener is kept on the view so later bindings reuse it.
            final int dataChangedId = ViewTagIds.id.onDateChanged;
            // The cast expects whatever was tracked under this id to be a DateChangedListener; the
            // first binding creates one and tracks it.
            DateChangedListener listener = (DateChangedListener) ViewTagUtil.getListener(view, dataChangedId);
            if (listener == null) {
                listener = new DateChangedListener();
                ViewTagUtil.trackListener(view, listener, dataChangedId);
            }
            // All four targets are overwritten each time, so an action left out of this binding
            // stops firing.
            listener.setListeners(newListener, yearAttrChanged, monthAttrChanged, dayAttrChanged);
            view.init(year, month, day, listener);
        }
    }
}
