/*
 * Builds and drives a date-and-time wheel picker on top of WheelTime. A Builder collects display
 * options, year and date bounds and an initial date. build() passes it to the constructor, which
 * copies every value and creates the WheelTime on parentView at once. initView applies the year
 * range, the date range, the initial position and the styling, in that order, because applying the
 * date range can replace the date that setTime reads. Afterwards setDate moves the wheels and
 * returnData reads the selection back as a Date.
 */
package com.brimeto.android.view;

import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePicker {
    WheelTime wheelTime;
    View parentView;
    private int gravity = Gravity.CENTER;
    private boolean[] type;
    private int Size_Content;
    private int startYear;
    private int endYear;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar date;
    private boolean cyclic;
    private String label_year;
    private String label_month;
    private String label_day;
    private String label_hours;
    private String label_mins;
    private String label_seconds;
    private int textColorOut;
    private int textColorCenter;
    private int dividerColor;
    private WheelView.DividerType dividerType;
    private float lineSpacingMultiplier = 1.6F;
    private boolean isCenterLabel;
    private int xoffset_year;
    private int xoffset_month;
    private int xoffset_day;
    private int xoffset_hours;
    private int xoffset_mins;
    private int xoffset_seconds;
    private boolean isLunarCalendar;

    public TimePicker(Builder builder) {
        this.parentView = builder.parentView;
        this.gravity = builder.gravity;
        this.type = builder.type;
        this.Size_Content = builder.Size_Content;
        this.startYear = builder.startYear;
        this.endYear = builder.endYear;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.date = builder.date;
        this.cyclic = builder.cyclic;
        this.isCenterLabel = builder.isCenterLabel;
        this.isLunarCalendar = builder.isLunarCalendar;
        this.label_year = builder.label_year;
        this.label_month = builder.label_month;
        this.label_day = builder.label_day;
        this.label_hours = builder.label_hours;
        this.label_mins = builder.label_mins;
        this.label_seconds = builder.label_seconds;
        this.xoffset_year = builder.xoffset_year;
        this.xoffset_month = builder.xoffset_month;
        this.xoffset_day = builder.xoffset_day;
        this.xoffset_hours = builder.xoffset_hours;
        this.xoffset_mins = builder.xoffset_mins;
        this.xoffset_seconds = builder.xoffset_seconds;
        this.textColorCenter = builder.textColorCenter;
        this.textColorOut = builder.textColorOut;
        this.dividerColor = builder.dividerColor;
        this.lineSpacingMultiplier = builder.lineSpacingMultiplier;
        this.dividerType = builder.dividerType;
        this.initView();
    }

    private void initView() {
        this.wheelTime = new WheelTime(this.parentView, this.type, this.gravity, this.Size_Content);
        // A year range is applied only when both ends are non-zero and ordered, so the Builder's
        // default of 0 means no range and setRange(2030, 2020) is ignored.
        if (this.startYear != 0 && this.endYear != 0 && this.startYear <= this.endYear) {
            this.setRange();
        }

        // A date range needs at least one bound. With both bounds it is dropped when start is
        // later than end; a single bound is passed on with the other left null.
        if (this.startDate != null && this.endDate != null) {
            if (this.startDate.getTimeInMillis() <= this.endDate.getTimeInMillis()) {
                this.setRangDate();
            }
        } else if (this.startDate != null && this.endDate == null) {
            this.setRangDate();
        } else if (this.startDate == null && this.endDate != null) {
            this.setRangDate();
        }

        // setTime must run after setRangDate, because that method may have replaced date with one
        // of the bounds.
        this.setTime();
        this.wheelTime.setLabels(this.label_year, this.label_month, this.label_day, this.label_hours, this.label_mins, this.label_seconds);
        this.wheelTime.setTextXOffset(this.xoffset_year, this.xoffset_month, this.xoffset_day, this.xoffset_hours, this.xoffset_mins, this.xoffset_seconds);
        this.wheelTime.setCyclic(this.cyclic);
        wheelTime.setDividerColor(this.dividerColor);
        wheelTime.setDividerType(this.dividerType);
        wheelTime.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        wheelTime.setTextColorOut(this.textColorOut);
        wheelTime.setTextColorCenter(this.textColorCenter);
        wheelTime.isCenterLabel(this.isCenterLabel);
    }

    /**
     * Hands both bounds to WheelTime, then moves date onto a bound so the wheels start inside the
     * range. With both bounds, a missing or out-of-range date becomes startDate, even when it lies
     * past endDate. With one bound, date is always replaced by that bound, even if a date was set.
     * The assignment shares the Calendar object rather than copying it.
     */
    private void setRangDate() {
        this.wheelTime.setRangDate(this.startDate, this.endDate);
        if (this.startDate != null && this.endDate != null) {
            if (this.date == null || this.date.getTimeInMillis() < this.startDate.getTimeInMillis() || this.date.getTimeInMillis() > this.endDate.getTimeInMillis()) {
                this.date = this.startDate;
            }
        } else if (this.startDate != null) {
            this.date = this.startDate;
        } else if (this.endDate != null) {
            this.date = this.endDate;
        }

    }

    private void setRange() {
        this.wheelTime.setStartYear(this.startYear);
        this.wheelTime.setEndYear(this.endYear);
    }

    /**
     * Positions each wheel from date, or from the current time when date is null. The Calendar
     * fields read are YEAR (1), MONTH (2, zero-based, so January is 0), DAY_OF_MONTH (5),
     * HOUR_OF_DAY (11, 0 to 23), MINUTE (12) and SECOND (13).
     */
    private void setTime() {
        int year;
        int month;
        int day;
        int hours;
        int minute;
        int second;
        Calendar calendar = Calendar.getInstance();
        if (this.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(1);
            month = calendar.get(2);
            day = calendar.get(5);
            hours = calendar.get(11);
            minute = calendar.get(12);
            second = calendar.get(13);
        } else {
            year = this.date.get(1);
            month = this.date.get(2);
            day = this.date.get(5);
            hours = this.date.get(11);
            minute = this.date.get(12);
            second = this.date.get(13);
        }

        this.wheelTime.setPicker(year, month, day, hours, minute, second);
    }

    /**
     * Parses the text from WheelTime.getTime() with the shared WheelTime.dateFormat. If the text
     * does not match, the stack trace is printed and null is returned, so callers must handle
     * null.
     */
    public Date returnData() {
        try {
            return WheelTime.dateFormat.parse(this.wheelTime.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This class does not clamp the new date to the configured range; it is passed to the wheels
     * as given.
     */
    public void setDate(Calendar date) {
        this.date = date;
        this.setTime();
    }

    /**
     * Collects options for TimePicker. Every setter returns this for chaining, nothing is checked
     * until build(), and build() creates the WheelTime on parentView at once.
     */
    public static class Builder {
        private int xoffset_year;
        private int xoffset_month;
        private int xoffset_day;
        private int xoffset_hours;
        private int xoffset_mins;
        private int xoffset_seconds;
        View parentView;
        /**
         * Defaults are all six flags true, text size 18, centered, not cyclic, labels centered and
         * 1.6 line spacing; startYear and endYear stay 0, which initView treats as no year range.
         */
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private int gravity = Gravity.CENTER;
        private int Size_Content = 18;
        private int startYear;
        private int endYear;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;
        private boolean cyclic = false;
        private String label_year;
        private String label_month;
        private String label_day;
        private String label_hours;
        private String label_mins;
        private String label_seconds;
        private boolean isCenterLabel = true;
        private boolean isLunarCalendar = false;
        private int textColorOut;
        private int textColorCenter;
        private int dividerColor;
        private float lineSpacingMultiplier = 1.6F;
        private WheelView.DividerType dividerType;

        public Builder(View parentView) {
            this.parentView = parentView;
        }

        public TimePicker build() {
            return new TimePicker(this);
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setContentSize(int sizeContent) {
            this.Size_Content = sizeContent;
            return this;
        }

        /**
         * Either bound may be null; initView decides which combinations take effect.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Both years must be non-zero with startYear <= endYear, or initView ignores them.
         */
        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setLabel(String labelYear, String labelMonth, String labelDay, String labelHours, String labelMins, String labelSeconds) {
            this.label_year = labelYear;
            this.label_month = labelMonth;
            this.label_day = labelDay;
            this.label_hours = labelHours;
            this.label_mins = labelMins;
            this.label_seconds = labelSeconds;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        public Builder setTextXOffset(int xoffsetYear, int xoffsetMonth, int xoffsetDay, int xoffsetHours, int xoffsetMins, int xoffsetSeconds) {
            this.xoffset_year = xoffsetYear;
            this.xoffset_month = xoffsetMonth;
            this.xoffset_day = xoffsetDay;
            this.xoffset_hours = xoffsetHours;
            this.xoffset_mins = xoffsetMins;
            this.xoffset_seconds = xoffsetSeconds;
            return this;
        }

        public TimePicker.Builder setLunarCalendar(boolean lunarCalendar) {
            this.isLunarCalendar = lunarCalendar;
            return this;
        }

        public TimePicker.Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public TimePicker.Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public TimePicker.Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }
    }
}
