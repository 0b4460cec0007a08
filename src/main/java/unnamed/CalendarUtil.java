/*
 * Date helpers that convert between epoch milliseconds, Calendar fields and yyyyMMdd integers, and
 * count days between them. Methods without a Calendar argument borrow the current thread's
 * instance from threadCalendar and overwrite its state. Read a result before the next such call on
 * the same thread.
 */
package unnamed;

import java.util.Calendar;

public class CalendarUtil {


    /**
     * One Calendar per thread, created by Calendar.getInstance in the default time zone, because a
     * Calendar is mutable and not safe to share across threads.
     */
    public static ThreadLocal<Calendar> threadCalendar = new CalendarThreadLocal();
    
    public static long addDays(long millis, int days) {
        Calendar calendar = threadCalendar.get();
        calendar.setTimeInMillis(millis);
        // Adding to DAY_OF_YEAR carries into month and year, e.g. December 31 plus 1 day gives
        // January 1 of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
        
    }

    public static void addDaysTo(Calendar calendar, int days) {
        calendar.add(Calendar.DAY_OF_YEAR, days);
    }

    public static int toDateInt(long millis) {
        Calendar calendar = threadCalendar.get();
        calendar.setTimeInMillis(millis);
        return calendarToDateInt(calendar);
    }

    // Convert a calendar to integer. e.g. 2017-10-01 -> 20171001
    public static int calendarToDateInt(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        return year * 10000 + month * 100 + day;
    }

    public static int daysBetween(long startMillis, long endMillis) {
        final int hoursInDay = 24;
        final int secondsInHours = 60 * 60;
        // Integer division truncates. So 47 hours count as 1 day, and a 23-hour span across a
        // daylight-saving change counts as 0.
        return (int)(((endMillis - startMillis) / 1000 / secondsInHours / hoursInDay));
    }

    public static int daysBetweenDateInts(int startDate, int endDate) {
        long dateMillis1 = dateIntToMillis(startDate);
        long dateMillis2 = dateIntToMillis(endDate);
        final float hoursInDay = 24.0f;
        final int minutesInHours = 60;
        final int secondsInHours = 60;
        // The last division is by a float and the result is rounded. So a 23-hour daylight-saving
        // day still counts as 1, since 23/24 rounds up.
        return Math.round((dateMillis2 - dateMillis1) / 1000/ secondsInHours / minutesInHours / hoursInDay);
    }

	public static long dateToMillis(int year, int month, int day) {
		return setDateMillis(threadCalendar.get(), year, month, day);
	}
	
	public static long setDateMillis(Calendar calendar, int year, int month, int day) {
		// clear resets every field, leaving the time at midnight; month is taken as 1 to 12 and
		// shifted to Calendar's zero-based form.
		calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
	}
	
	public static long dateIntToMillis(int date) {
		return dateIntToMillisAt(threadCalendar.get(), date, 0);
	}
	
    public static long dateIntToMillisAt(Calendar calendar, int dateInt, int timeInt) {
        // e.g. 20171001 splits into year 2017, month 10 and day 1. timeInt is used only as the
        // hour; clear leaves minutes and seconds at zero.
        int day = dateInt % 100;
        int month = dateInt / 100 % 100;
        int year = dateInt / 10000;
        calendar.clear();

    	int hour = timeInt;
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        return calendar.getTimeInMillis();
    }
	
	public static void setTimeOfDay(Calendar calendar, int hour, int minute, int second, int milli) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, milli);
	}

	public static final class CalendarThreadLocal extends ThreadLocal<Calendar> {
	    @Override
	    public Calendar initialValue() {
	        return Calendar.getInstance();
	    }
	}
}
