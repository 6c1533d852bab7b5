package com.valmerex.travel.ui.calendarview;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Calendar Date model
 * Note: The day and month values are started from 1 not 0
 *
 */
public class CalendarDate implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    public int day;        // 1-31
    public int month;    // 1-12
    public int year;
    public int column;     // 0-6

    public CalendarDate() {
        year = CalendarUtil.getCurrentYear();
        month = CalendarUtil.getCurrentMonth();
        day = CalendarUtil.getCurrentDay();
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDate(Calendar calendar) {
        // Adds 1 so the month is stored in the 1 to 12 range this class uses.
        this(CalendarUtil.getYear(calendar),
                CalendarUtil.getMonth(calendar) + 1,
                CalendarUtil.getDayOfMonth(calendar));
    }

    /**
     * Create an instance with given date para
     *
     * @param date : CalendarDate
     * @param day  : An integer between 1 and daysOfMonth
     * @return : CalendarDate
     */
    public static CalendarDate withDay(CalendarDate date, int day) {
        // The column field is not copied and starts at 0.
        return new CalendarDate(date.year, date.month, day);
    }


	/*
     * Convert Methods
	 */

    public Date toDate() {
        return toCalendar().getTime();
    }

	/*
     * Inner Methods
	 */

    public void applyTo(Calendar c) {
        // Clearing first sets the time fields to zero, so toDate returns midnight of that day.
        c.clear();
        // Subtracts 1 because java.util.Calendar counts months from 0: month 3 is stored as 2.
        c.set(year, month - 1, day);
    }

    public Calendar toCalendar() {
        Calendar c = Calendar.getInstance();
        applyTo(c);
        return c;
    }

    @Override
    public String toString() {
        // No zero padding, so month 3 and day 5 print as "-3-5".
        return year + "-" + month + "-" + day;
    }
}
