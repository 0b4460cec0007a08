/*
 * Calendar state behind WheelCalendarView, holding the year, month and day value lists the wheels
 * display, in either the Gregorian or the Umm al-Qura Hijri system. setRange fixes the bounds and
 * fills the lists, then attach binds them to the view. Later month, year or calendar changes
 * rebuild the lists while keeping the picked moment. The current date is never stored:
 * getSelectedCalendar rebuilds it each time from the wheel indexes, the lists and the hijri flag,
 * so all of these must describe the same system when it runs.
 */
package com.fd.lib.utils.views.wheelcalendar;

import android.os.Build;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.HourWheelAdapter;
import unnamed.IntegerListAdapter;
import unnamed.MonthWheelAdapter;
import unnamed.Nullable2;

public class WheelDateModel {

	/**
	 * Always Gregorian values, and the Hijri bounds are derived from them by conversion.
	 */
	public GregorianCalendar maxDate, minDate, defaultDate;

	/**
	 * The adapters below wrap these same list objects, so the lists are cleared and refilled in
	 * place, never replaced.
	 */
	public ArrayList<Integer> years = new ArrayList<>();
	public ArrayList<Integer> months = new ArrayList<>();
	public ArrayList<Integer> days = new ArrayList<>();

	public final IntegerListAdapter yearAdapter = new HourWheelAdapter(years, this);

	public final IntegerListAdapter monthAdapter = new MonthWheelAdapter(months, this);

	public final IntegerListAdapter dayAdapter = new IntegerListAdapter(days);

	public Locale locale = Locale.ENGLISH;

	public boolean hijri = false;

	public WheelCalendarView wheelView;

	public WheelDateModel(boolean hijri) {
		this.hijri = hijri;
	}

	public void attach(WheelCalendarView wheelView, GregorianCalendar min, GregorianCalendar max, GregorianCalendar def) {
		// wheelView is set first because filling the lists ends in selectCalendar, which moves the
		// view's wheels. bindAdapters then hands the wheels the filled lists.
		this.wheelView = wheelView;
		setRange(min, max, def);
		bindAdapters();
	}

	public final int clampDayOfMonth(UmmalquraCalendar cal, int dayOfMonth) {
		// Clamps to the Hijri month's length, so day 30 in a 29-day month becomes 29, and
		// lengthOfMonth gets the zero-based Calendar.MONTH value.
		return Math.min(dayOfMonth, UmmalquraCalendar.lengthOfMonth(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)));
	}

	/**
	 * Copies the instant into a new GregorianCalendar, and convertGregorian below does the
	 * reverse.
	 */
	public final GregorianCalendar convertUm(UmmalquraCalendar cal) {
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(cal.getTime());
		return calendar;
	}

	public UmmalquraCalendar convertGregorian(GregorianCalendar cal) {
		UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
		ummalquraCalendar.setTime(cal.getTime());
		return ummalquraCalendar;
	}

	public final void doSetDate(Calendar cal, WheelCalendarView.Selection sec) {
		int year = years.get(sec.yearIndex);
		cal.set(cal.YEAR, year);
		// The day goes to 1 before the month changes, so a kept 31st cannot roll a 30-day month
		// forward into the next one. List months are 1-based, hence the minus one.
		cal.set(cal.DAY_OF_MONTH, 1);
		cal.set(cal.MONTH, months.get(sec.monthIndex) - 1);

		int dayOfMonth = days.get(sec.dayIndex);

		if (cal instanceof UmmalquraCalendar) {
			cal.set(cal.DAY_OF_MONTH, clampDayOfMonth((UmmalquraCalendar) cal, dayOfMonth));
		} else {
			cal.set(cal.DAY_OF_MONTH, dayOfMonth);
		}

	}

	public Date getSelectedDate() {
		GregorianCalendar calendar = getSelectedCalendar();

		if (hijri) {
			UmmalquraCalendar c = convertGregorian(calendar);
			return c.getTime();
		}
		return calendar.getTime();
	}

	public final void initGregorian() {
		int min;
		int max;
		// This is read before the lists are cleared, so the current wheel selection, or
		// defaultDate on first fill, survives the rebuild. For example, a minimum in 1925 and a
		// maximum in 2025 give 101 years.
		GregorianCalendar calendar = getSelectedCalendar();

		this.years.clear();
		min = minDate.get(Calendar.YEAR);
		max = maxDate.get(Calendar.YEAR);
		for (int i = min; i <= max; i++) {
			years.add(i);
		}

		months.clear();
		for (int i = 1; i <= 12; i++) {
			months.add(i);
		}

		days.clear();
		// The day count follows the selected month, for example 29 for February of a leap year.
		max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 1; i <= max; i++) {
			days.add(i);
		}

		selectCalendar(calendar);

	}

	public final void initHijri() {
		UmmalquraCalendar min, max, def;
		min = convertGregorian(minDate);
		max = convertGregorian(maxDate);
		// Once the lists are filled, def is the current wheel selection rather than defaultDate.
		def = convertGregorian(getSelectedCalendar());

		this.years.clear();
		int minYear = min.get(Calendar.YEAR);
		int maxYear = max.get(Calendar.YEAR);
		for (int i = minYear; i <= maxYear; i++) {
			years.add(i);
		}
		this.months.clear();
		for (int i = 0; i < 12; i++) {
			months.add(i + 1);
		}
		days.clear();
		int daysLength = UmmalquraCalendar.lengthOfMonth(def.get(Calendar.YEAR), def.get(Calendar.MONTH));

		for (int i = 1; i <= daysLength; i++) {
			days.add(i);
		}

		selectCalendar(def);
	}

	public GregorianCalendar getSelectedCalendar() {
		// An empty day list means the lists have not been filled yet, so the default stands in for
		// a selection.
		if (days.size() == 0) {
			return defaultDate;
		}
		WheelCalendarView.Selection selection = wheelView.getSelect();

		GregorianCalendar calendar;

		// In Hijri mode the list values are Hijri, so the date is built in that calendar and then
		// converted, and callers always get a GregorianCalendar.
		if (hijri) {
			UmmalquraCalendar cal = new UmmalquraCalendar();
			doSetDate(cal, selection);
			calendar = convertUm(cal);
		} else {
			calendar = new GregorianCalendar();
			doSetDate(calendar, selection);
		}
		return calendar;
	}

	public final void setRange(@Nullable2 GregorianCalendar min, @Nullable2 GregorianCalendar max, @Nullable2 GregorianCalendar def) {
		maxDate = max;
		minDate = min;
		defaultDate = def;

		if (minDate == null) {
			minDate = new GregorianCalendar();
			// The lower bound defaults to 1 January a hundred years back, keeping the current time
			// of day, while the maximum and default fall back to now.
			minDate.set(minDate.YEAR, minDate.get(minDate.YEAR) - 100);
			minDate.set(minDate.MONTH, 0);
			minDate.set(minDate.DATE, 1);
		}
		if (maxDate == null) {
			maxDate = new GregorianCalendar();
		}
		if (defaultDate == null) {
			defaultDate = new GregorianCalendar();
		}
		if (hijri) {
			initHijri();
		} else {
			initGregorian();
		}
	}

	public boolean isHijri() {
		return this.hijri;
	}

	public void updateDayList(int yearIndex, int monthIndex) {
		GregorianCalendar calendar;
		int daysLength;
		if (hijri) {
			// The Hijri length takes the zero-based month. The Gregorian branch uses YearMonth
			// with the 1-based month on API 26 and above, and getActualMaximum otherwise.
			daysLength = UmmalquraCalendar.lengthOfMonth(years.get(yearIndex), months.get(monthIndex) - 1);
		} else {
			calendar = new GregorianCalendar();
			// start from the first day so a short month does not roll over into the next one
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.YEAR, years.get(yearIndex));
			calendar.set(Calendar.MONTH, months.get(monthIndex) - 1);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				YearMonth yearMonthObject = YearMonth.of(years.get(yearIndex), months.get(monthIndex));
				daysLength = yearMonthObject.lengthOfMonth();
			} else {
				daysLength = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			}
		}

		days.clear();
		for (int i = 1; i <= daysLength; i++) {
			days.add(i);
		}
		// Re-setting the adapter gives the day wheel the new day count.
		wheelView.setDayAdapter(dayAdapter);

		// The selection is read back after the rebuild and reapplied. In Hijri mode it is
		// converted back first, so the lookups match the Hijri lists.
		calendar = getSelectedCalendar();

		if (hijri) {
			UmmalquraCalendar ummalquraCalendar = convertGregorian(calendar);
			selectCalendar(ummalquraCalendar);
		} else {
			selectCalendar(calendar);
		}
	}

	public final void bindAdapters() {
		wheelView.setYearAdapter(yearAdapter);
		wheelView.setMonthAdapter(monthAdapter);
		wheelView.setDayAdapter(dayAdapter);
	}

	public final void selectCalendar(GregorianCalendar calendar) {
		WheelCalendarView.Selection selection = new WheelCalendarView.Selection();
		// indexOf gives -1 when a value is not in its list, such as a year outside the range, and
		// that -1 is passed to the wheel as is.
		selection.yearIndex = years.indexOf(calendar.get(calendar.YEAR));
		selection.monthIndex = months.indexOf(calendar.get(calendar.MONTH) + 1);
		selection.dayIndex = days.indexOf(calendar.get(calendar.DATE));
		wheelView.setCurrentSelect(selection);
	}

	public void toggleCalendar() {
		// The lists are rebuilt for the other system while this.hijri still names the current one,
		// so the selection read inside init is decoded in the system the wheels show. Only after
		// that does the flag flip and the adapters get rebound.
		boolean hijri = !this.hijri;
		if (this.hijri) {
			initGregorian();
		} else {
			initHijri();
		}
		this.hijri = hijri;
		bindAdapters();
	}
}
