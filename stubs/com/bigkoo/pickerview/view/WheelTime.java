// A small replacement for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Drives the six date and time wheels found in a layout under the ids year, month, day, hour, min
 * and second. The year, month and day lists follow the range: the first and last year offer only
 * the months inside it, and each month only its own (and the range's) days.
 */
public class WheelTime {

    /** The format of getTime(). */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;

    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;

    /**
     * @param type which of year, month, day, hour, minute and second are shown
     * @param textSize the wheels' text size in sp
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        wvYear = wheel(view, "year");
        wvMonth = wheel(view, "month");
        wvDay = wheel(view, "day");
        wvHours = wheel(view, "hour");
        wvMinutes = wheel(view, "min");
        wvSeconds = wheel(view, "second");
        WheelView[] all = wheels();
        for (int i = 0; i < all.length; i++) {
            all[i].setTextSize(textSize);
            all[i].setGravity(gravity);
            all[i].setVisibility(type != null && i < type.length && !type[i] ? View.GONE : View.VISIBLE);
        }
        wvYear.setOnItemSelectedListener(index -> updateMonths());
        wvMonth.setOnItemSelectedListener(index -> updateDays());
    }

    private static WheelView wheel(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        if (!(v instanceof WheelView)) {
            throw new IllegalStateException("the time picker layout needs a WheelView with the id " + name);
        }
        return (WheelView) v;
    }

    private WheelView[] wheels() {
        return new WheelView[]{wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /** Either bound may be null; a null bound keeps the current one. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    /** Shows the given moment; month is zero-based, as in Calendar. Values outside the range are clamped. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wvYear.setCurrentItem(year - startYear);
        updateMonths();
        wvMonth.setCurrentItem(month + 1 - firstOf(wvMonth));
        updateDays();
        wvDay.setCurrentItem(day - firstOf(wvDay));
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvHours.setCurrentItem(h);
        wvMinutes.setAdapter(new NumericWheelAdapter(0, 59));
        wvMinutes.setCurrentItem(m);
        wvSeconds.setAdapter(new NumericWheelAdapter(0, 59));
        wvSeconds.setCurrentItem(s);
    }

    private static int firstOf(WheelView wheel) {
        return ((NumericWheelAdapter) wheel.getAdapter()).min;
    }

    private static int valueOf(WheelView wheel, int fallback) {
        WheelAdapter<?> adapter = wheel.getAdapter();
        return adapter == null ? fallback : ((NumericWheelAdapter) adapter).min + wheel.getCurrentItem();
    }

    private int selectedYear() {
        return valueOf(wvYear, startYear);
    }

    /** The months of the selected year that lie in the range; keeps the month if it still does. */
    private void updateMonths() {
        int year = selectedYear();
        int month = valueOf(wvMonth, 1);
        int from = year == startYear ? startMonth : 1;
        int to = year == endYear ? endMonth : 12;
        if (to < from) {
            to = from;
        }
        wvMonth.setAdapter(new NumericWheelAdapter(from, to));
        wvMonth.setCurrentItem(Math.max(from, Math.min(to, month)) - from);
        updateDays();
    }

    /** The days of the selected month that lie in the range; keeps the day if it still does. */
    private void updateDays() {
        int year = selectedYear();
        int month = valueOf(wvMonth, 1);
        int day = valueOf(wvDay, 1);
        int last = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int from = year == startYear && month == startMonth ? startDay : 1;
        int to = year == endYear && month == endMonth ? Math.min(endDay, last) : last;
        if (to < from) {
            to = from;
        }
        wvDay.setAdapter(new NumericWheelAdapter(from, to));
        wvDay.setCurrentItem(Math.max(from, Math.min(to, day)) - from);
    }

    /** The selected moment as "year-month-day hour:minute:second", which dateFormat parses. */
    public String getTime() {
        return selectedYear() + "-" + valueOf(wvMonth, 1) + "-" + valueOf(wvDay, 1) + " "
                + valueOf(wvHours, 0) + ":" + valueOf(wvMinutes, 0) + ":" + valueOf(wvSeconds, 0);
    }

    public void setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        String[] labels = {year, month, day, hours, mins, seconds};
        WheelView[] all = wheels();
        for (int i = 0; i < all.length; i++) {
            all[i].setLabel(labels[i]);
        }
    }

    public void setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        int[] offsets = {year, month, day, hours, mins, seconds};
        WheelView[] all = wheels();
        for (int i = 0; i < all.length; i++) {
            all[i].setTextXOffset(offsets[i]);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels()) {
            w.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView w : wheels()) {
            w.setDividerColor(dividerColor);
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView w : wheels()) {
            w.setDividerType(dividerType);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView w : wheels()) {
            w.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView w : wheels()) {
            w.setTextColorOut(textColorOut);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView w : wheels()) {
            w.setTextColorCenter(textColorCenter);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView w : wheels()) {
            w.isCenterLabel(isCenterLabel);
        }
    }

    /** The whole numbers min..max. */
    static final class NumericWheelAdapter implements WheelAdapter<Integer> {
        final int min;
        final int max;

        NumericWheelAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return index >= 0 && index < getItemsCount() ? min + index : 0;
        }

        @Override
        public int indexOf(Integer o) {
            return o == null ? -1 : o - min;
        }
    }
}
