/*
 * Static date helpers for the calendar view. They compute month lengths with leap years, read the
 * current year, month and day from the device clock, compare months and days, and find the weekday
 * column of a month's first day. getFirstWeekday relies on getFirstDayOfMonth, which builds its
 * date by parsing a "yyyy-MM-dd" string. Months passed in and compared on CalendarDate are
 * 1-based, while getMonth returns Calendar's 0-based value.
 */
package com.valmerex.travel.ui.calendarview;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class CalendarUtil {

    /**
     * Seven labels, Sunday first, in the same column order that getFirstWeekday counts from.
     */
    public static String[] WEEK_DAY_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * A month past either end is moved into the next or previous year. Any month above 12 becomes
     * January of year + 1, so 14 also becomes 1, and any month below 1 becomes December of year -
     * 1.
     */
    public static int getDaysInMonth(int year, int month) {
        if(month > 12) {
            year++;
            month = 1;
        } else if(month < 1) {
            year--;
            month = 12;
        }

        int[] monthlyDays = {31, 28, 31, 30,
                31, 30, 31, 31, 30, 31, 30, 31};

        // Gregorian leap rule: 2024 and 2000 get a 29-day February, and 1900 does not.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            monthlyDays[1] = 29;
        }

        int daysInMonth = 0;
        try {
            daysInMonth = monthlyDays[month - 1];
        } catch (Exception ex) {
            ex.getStackTrace();
        }

        return daysInMonth;
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Reads the clock at each call and compares against a 1-based month, so it matches only when
     * sd.month is 1-based.
     */
    public static boolean isCurrentMonth(CalendarDate sd) {
        return sd.year == getCurrentYear() && sd.month == getCurrentMonth();
    }

    public static boolean isSameMonth(CalendarDate sd1, CalendarDate sd2) {
        return sd1.year == sd2.year && sd1.month == sd2.month;
    }

    /**
     * Compares year, month and day in the default time zone, so two times on the same local day
     * match. The single Calendar is read for date1 before setTime(date2) overwrites it.
     */
    public static boolean isSameDay(Date date1, Date date2){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int year = getYear(calendar);
        int month = getMonth(calendar);
        int day = getDayOfMonth(calendar);
        calendar.setTime(date2);
        return year == getYear(calendar)
                && month == getMonth(calendar)
                && day == getDayOfMonth(calendar);
    }

    /**
     * Warning: Calendar.MONTH starts from 0
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Warning: by default, the first day of the week is assumed to be SUNDAY
     */
    public static int getFirstWeekday(int year, int month) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7. Subtracting 1 gives a 0-based grid column, so a
        // month that starts on a Wednesday (4) yields 3.
        int weekday = 0;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getFirstDayOfMonth(year, month));
        weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        return weekday < 0 ? 0 : weekday;
    }

    /**
     * Warning: Calendar.MONTH starts from 0
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    public static int getDayOfMonth(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getFirstDayOfMonth(int year, int month) {
        Date firstDay = null;
        // Pads single-digit months, so (2024, 3) becomes "2024-03-01". If parsing fails, the
        // message is printed and null is returned.
        String dateString = year + "-" + (month > 9 ? month : "0" + month) + "-01";

        // Parses in the default time zone, so the result is local midnight on day 1.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            firstDay = format.parse(dateString);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }

        return firstDay;
    }

}
