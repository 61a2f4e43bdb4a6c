package tech.elrovik.com.elevatorinspectsz.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * Dates travel as text: "yyyy-MM-dd" for days and "yyyy-MM-dd HH:mm:ss" for times, unless a
 * pattern is passed.
 */
public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String DATETIME = "yyyy-MM-dd HH:mm:ss";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurDateStr() {
        return currentDatetime();
    }

    public static String getCurDateStr(String pattern) {
        return format(pattern).format(new Date());
    }

    public static String currentDatetime() {
        return format(DATETIME).format(new Date());
    }

    public static long millis() {
        return System.currentTimeMillis();
    }

    /**
     * The day of the given time, "yyyy-MM-dd".
     */
    public static String getDay(long timeMillis) {
        return format(DAY).format(new Date(timeMillis));
    }

    /**
     * The month of the given time, "yyyy-MM".
     */
    public static String getMouth(long timeMillis) {
        return format("yyyy-MM").format(new Date(timeMillis));
    }

    /**
     * The date part of a server date or time: "2024-05-01 08:00:00" gives "2024-05-01". Empty
     * input gives "", and text without a time part comes back unchanged.
     */
    public static String getDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String trimmed = date.trim();
        int space = trimmed.indexOf(' ');
        return space > 0 ? trimmed.substring(0, space) : trimmed;
    }

    /**
     * A server date or time as a zero-padded "yyyy-MM-dd", or "" when it does not start with a
     * date.
     */
    public static String getYMD(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            return format(DAY).format(format(DAY).parse(date.trim()));
        } catch (ParseException e) {
            return "";
        }
    }

    public static Date parseDate(String date) throws ParseException {
        return format(DAY).parse(date);
    }

    public static Date parseDatetime(String datetime, String pattern) throws ParseException {
        return format(pattern).parse(datetime);
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date str2Date(String date, String pattern) {
        try {
            return format(pattern).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whole days from start to end; negative when end comes first.
     */
    public static long getDayDiff(Date start, Date end) {
        return (end.getTime() - start.getTime()) / DAY_MILLIS;
    }

    /**
     * Today plus the given number of days, "yyyy-MM-dd".
     */
    public static String getDayDate(int days) {
        return getDayDate_1(days);
    }

    public static String getDayDate_1(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(DAY).format(calendar.getTime());
    }

    /**
     * The given "yyyy-MM-dd" day plus the given number of days, or null when the day does not
     * parse.
     */
    public static String getDayDate_2(String date, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format(DAY).parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format(DAY).format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Today plus the given number of months, "yyyy-MM-dd".
     */
    public static String getNMonthDate(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return format(DAY).format(calendar.getTime());
    }

    /**
     * 1 when the second time is later than the first, -1 when it is earlier, 0 when they are equal
     * or either does not parse. Times are "yyyy-MM-dd HH:mm".
     */
    public static int compareDate(String first, String second) {
        return compareDate(first, second, MINUTE);
    }

    public static int compareDate(String first, String second, String pattern) {
        try {
            return Long.compare(millisOf(second, pattern), millisOf(first, pattern));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Minutes from the first time to the second ("yyyy-MM-dd HH:mm:ss"); negative when the second
     * comes first, 0 when either does not parse.
     */
    public static int getGapMinutes(String first, String second) {
        return getGapMinutes(first, second, DATETIME);
    }

    public static int getGapMinutes(String first, String second, String pattern) {
        try {
            return (int) ((millisOf(second, pattern) - millisOf(first, pattern)) / (60 * 1000));
        } catch (Exception e) {
            return 0;
        }
    }

    private static long millisOf(String text, String pattern) throws ParseException {
        return format(pattern).parse(text).getTime();
    }

    /**
     * Number of days in the month (1 to 12) of the year.
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.DAY_OF_WEEK of a "yyyy-MM-dd" day (1 is Sunday), or 0 when it does not parse.
     */
    public static int getWeek(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format(DAY).parse(date));
            return calendar.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
