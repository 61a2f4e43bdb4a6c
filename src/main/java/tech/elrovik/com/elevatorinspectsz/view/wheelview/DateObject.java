/*
 * Each constructor fills only the fields of its own kind and leaves the rest at 0, so a month
 * entry reports year 0. listItem is fixed at construction. Numbers are zero-padded to two digits
 * with Locale.ROOT so the digits stay ASCII in any locale, and a day entry adds the weekday name
 * from string resources.
 */
package tech.elrovik.com.elevatorinspectsz.view.wheelview;

import android.content.Context;

import java.util.Locale;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * One entry of a date or time wheel: its value and the text the wheel shows for it.
 */
public class DateObject {

    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_HOUR = 3;
    public static final int TYPE_MINUTE = 4;

    /**
     * Resource ids in Calendar order, index 0 being Sunday, so a week of 1 to 7 maps to index week
     * - 1.
     */
    private static final int[] WEEKDAYS = {R.string.sunday, R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};

    private int year;
    private int month;
    private int day;
    private int week;
    private int hour;
    private int minute;
    private final String listItem;

    /**
     * A year, month, hour or minute entry. Values past the end wrap round, so a month of 14 is
     * February and an hour of 25 is 1.
     */
    public DateObject(Context context, int value, int type) {
        switch (type) {
            case TYPE_YEAR:
                year = value;
                listItem = String.valueOf(year);
                break;
            case TYPE_MONTH:
                // floorMod keeps the month between 1 and 12 even for 0 or negative values; e.g. 0
                // gives floorMod(-1, 12) = 11, plus 1, which is December.
                month = Math.floorMod(value - 1, 12) + 1;
                listItem = String.format(Locale.ROOT, "%02d", month);
                break;
            case TYPE_HOUR:
                hour = Math.floorMod(value, 24);
                listItem = String.format(Locale.ROOT, "%02d", hour);
                break;
            case TYPE_MINUTE:
                minute = Math.floorMod(value, 60);
                listItem = String.format(Locale.ROOT, "%02d", minute);
                break;
            default:
                throw new IllegalArgumentException("unknown type " + type);
        }
    }

    /**
     * A day entry. week is the day of the week as Calendar counts it (1 is Sunday) and may run past
     * 7; a day past monthOfDay wraps into the next month.
     */
    public DateObject(Context context, int day, int week, int monthOfDay) {
        // E.g. day 33 in a 31-day month gives (32 % 31) + 1 = 2; a monthOfDay of 0 or less leaves
        // the day as given.
        this.day = monthOfDay > 0 && day > monthOfDay ? (day - 1) % monthOfDay + 1 : day;
        // Maps any week to 1 to 7; e.g. 9 becomes 2, Monday.
        this.week = Math.floorMod(week - 1, 7) + 1;
        listItem = String.format(Locale.ROOT, "%02d", this.day) + " " + context.getString(WEEKDAYS[this.week - 1]);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /** The text shown on the wheel. */
    public String getListItem() {
        return listItem;
    }
}
