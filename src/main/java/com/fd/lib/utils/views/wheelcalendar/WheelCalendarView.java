/*
 * Date picker made of three scrolling wheels, laid out month, day, year from left to right. The
 * wheels show whatever item sources a WheelDateModel passes in through the set*Adapter methods,
 * and initDateModel creates that model and lets it fill and bind the lists. Moving the year or
 * month wheel asks the model to rebuild the day list for the new month. Every wheel move then
 * reports all three current indexes to the registered listener. The view only tracks indexes, and
 * turning them into a date is left to the model.
 */
package com.fd.lib.utils.views.wheelcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.IndexedItemSource;
import unnamed.Nullable2;

public class WheelCalendarView extends LinearLayout {

	/**
	 * Null until initDateModel runs, and the year and month handlers, getSelectedDate, isHijri and
	 * toggleCalendar all dereference it.
	 */
	public WheelDateModel dateModel;
	public WheelView dayWheel, monthWheel, yearWheel;
	public OnSelectChangeListener selectChangeListener;

	public WheelCalendarView(Context context) {
		this(context, null);
	}

	public WheelCalendarView(Context context, @Nullable2 AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelCalendarView(Context context,
							 @Nullable2 AttributeSet attrs,
							 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initWheels(context, attrs);
	}

	public final void addWheel(WheelView v, float weight) {
		// A zero width with a weight makes the layout split the row width by weight, so with
		// weights 1.9, 0.6 and 1.1 the month wheel gets 1.9/3.6 of the row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		params.weight = weight;
		addView(v, params);
	}

	public Date getSelectedDate() {
		return dateModel.getSelectedDate();
	}

	/**
	 * The values are positions in each wheel's current list, not year, month or day values.
	 */
	public Selection getSelect() {
		Selection selection = new Selection();
		selection.yearIndex = yearWheel.getCurrentItem();
		selection.monthIndex = monthWheel.getCurrentItem();
		selection.dayIndex = dayWheel.getCurrentItem();
		return selection;
	}

	public void initDateModel(boolean hijri, Locale locale, GregorianCalendar min, GregorianCalendar max, GregorianCalendar def) {
		this.dateModel = new WheelDateModel(hijri);
		dateModel.locale = locale;
		dateModel.attach(this, min, max, def);
	}

	public final void initWheels(Context context, AttributeSet attrs) {

		yearWheel = new WheelView(context, attrs);
		monthWheel = new WheelView(context, attrs);
		dayWheel = new WheelView(context, attrs);

		configureWheel(yearWheel);
		configureWheel(monthWheel);
		configureWheel(dayWheel);

		// A day change needs no list rebuild, so this handler only reports, and index is the new
		// day position.
		dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				if (selectChangeListener != null) {
					selectChangeListener.onDateSelected(yearWheel.getCurrentItem()
							, monthWheel.getCurrentItem()
							, index);
				}
			}
		});
		monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				// Rebuilding first means the day index reported below is read after the model has
				// reset the day wheel for the new month's length.
				dateModel.updateDayList(yearWheel.getCurrentItem(), index);
				if (selectChangeListener != null) {
					selectChangeListener.onDateSelected(yearWheel.getCurrentItem()
							, index
							, dayWheel.getCurrentItem());
				}
			}
		});
		yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				dateModel.updateDayList(index, monthWheel.getCurrentItem());
				if (selectChangeListener != null) {
					selectChangeListener.onDateSelected(index, monthWheel.getCurrentItem(), dayWheel.getCurrentItem());
				}
			}
		});

		setOrientation(LinearLayout.HORIZONTAL);
		addWheel(monthWheel, 1.9f);
		addWheel(dayWheel, 0.6f);
		addWheel(yearWheel, 1.1f);
	}

	public final void configureWheel(WheelView v) {
		// Non-cyclic, so each wheel stops at its first and last item instead of wrapping around.
		v.setCyclic(false);
		v.setTextSize(18);
	}

	public boolean isHijri() {
		return dateModel.isHijri();
	}

	public void toggleCalendar() {
		dateModel.toggleCalendar();
	}

	/**
	 * Applies year, then month, then day, as positions in lists the model has already filled.
	 */
	public void setCurrentSelect(Selection selection) {
		yearWheel.setCurrentItem(selection.yearIndex);
		monthWheel.setCurrentItem(selection.monthIndex);
		dayWheel.setCurrentItem(selection.dayIndex);
	}

	/**
	 * 设置日
	 */
	public void setDayAdapter(IndexedItemSource adapter) {
		dayWheel.setAdapter(asWheelAdapter(adapter));
	}

	/**
	 * 设置月
	 */
	public void setMonthAdapter(IndexedItemSource adapter) {
		monthWheel.setAdapter(asWheelAdapter(adapter));
	}

	public void setOnSelectChangeListener(OnSelectChangeListener selectChangeListener) {
		this.selectChangeListener = selectChangeListener;
	}

	/**
	 * 设置年
	 */
	public void setYearAdapter(IndexedItemSource adapter) {
		yearWheel.setAdapter(asWheelAdapter(adapter));
	}

	/**
	 * The wheel library's view of an item source: the same items, count and lookup.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static WheelAdapter<Object> asWheelAdapter(final IndexedItemSource source) {
		// The wrapper keeps no copy: count, items and lookups are read from the source on each
		// call.
		return new WheelAdapter<Object>() {
			@Override
			public int getItemsCount() {
				return source.getCount();
			}

			@Override
			public Object getItem(int index) {
				return source.getItem(index);
			}

			@Override
			public int indexOf(Object o) {
				return source.indexOf(o);
			}
		};
	}

	/**
	 * Holder passed between the view and the model, where each field is a position in that wheel's
	 * list.
	 */
	public static class Selection {
		public int yearIndex;
		public int monthIndex;
		public int dayIndex;
	}

	/**
	 * Called from each wheel's item-selected handler with all three current indexes.
	 */
	public interface OnSelectChangeListener {
		public void onDateSelected(int yearIndex, int monthIndex, int dayIndex);
	}
}
