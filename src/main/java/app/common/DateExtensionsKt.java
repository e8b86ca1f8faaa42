/*
 * Date helpers built on shared SimpleDateFormat instances that use the US locale. Formatters turn
 * a Date into display text. Predicates compare a Date with the current clock, and formatRelative
 * combines both to choose a label. The shared formatters are static and SimpleDateFormat keeps
 * mutable state, so concurrent use from several threads needs outside locking.
 */
package app.common;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateExtensionsKt {

    public static final SimpleDateFormat dateFormat;

    public static final SimpleDateFormat dateFormatWithoutYear;

    public static final SimpleDateFormat timeFormat;

    public static final SimpleDateFormat dateTimeFormatWithTimeZone;

    public static final SimpleDateFormat dateTimeFormat;

    public static final SimpleDateFormat longDateTimeFormat;

    public static final SimpleDateFormat dateTimeFormatWithoutYear;

    public static final SimpleDateFormat monthYearFormat;

    public static final SimpleDateFormat shortDateFormat;

    public static final SimpleDateFormat timeZoneFormat;

    static {
        // Each formatter captures TimeZone.getDefault() when the class initializes. A later change
        // of the device zone does not reach these instances.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        dateFormat = simpleDateFormat;
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM dd", Locale.US);
        simpleDateFormat2.setTimeZone(TimeZone.getDefault());
        dateFormatWithoutYear = simpleDateFormat2;
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("h:mm a", Locale.US);
        simpleDateFormat3.setTimeZone(TimeZone.getDefault());
        timeFormat = simpleDateFormat3;
        // The trailing "(z)" appends the short time-zone name in parentheses after the time.
        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("MMM dd yyyy, h:mm a (z)", Locale.US);
        simpleDateFormat4.setTimeZone(TimeZone.getDefault());
        dateTimeFormatWithTimeZone = simpleDateFormat4;
        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("MMM dd yyyy, h:mm a", Locale.US);
        simpleDateFormat5.setTimeZone(TimeZone.getDefault());
        dateTimeFormat = simpleDateFormat5;
        SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("MMMM dd yyyy, h:mm a", Locale.US);
        simpleDateFormat6.setTimeZone(TimeZone.getDefault());
        longDateTimeFormat = simpleDateFormat6;
        SimpleDateFormat simpleDateFormat7 = new SimpleDateFormat("MMM dd, h:mm a", Locale.US);
        simpleDateFormat7.setTimeZone(TimeZone.getDefault());
        dateTimeFormatWithoutYear = simpleDateFormat7;
        // Two-digit month and two-digit year separated by a slash, the same shape a card expiry
        // uses.
        SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("MM/yy", Locale.US);
        simpleDateFormat8.setTimeZone(TimeZone.getDefault());
        monthYearFormat = simpleDateFormat8;
        SimpleDateFormat simpleDateFormat9 = new SimpleDateFormat("MM/dd/yy", Locale.US);
        simpleDateFormat9.setTimeZone(TimeZone.getDefault());
        shortDateFormat = simpleDateFormat9;
        SimpleDateFormat simpleDateFormat10 = new SimpleDateFormat("z", Locale.US);
        simpleDateFormat10.setTimeZone(TimeZone.getDefault());
        timeZoneFormat = simpleDateFormat10;
    }

    // Month, day and year, e.g. 12/31/25: the short date format under the name the promotion
    // credits use.
    public static final SimpleDateFormat monthDayYearFormat = shortDateFormat;

    /**
     * The millisecond difference is divided by 86,400,000 and truncated toward zero. A 47-hour
     * span gives 1, a 23-hour daylight-saving day gives 0, and an earlier date2 yields zero or a
     * negative count.
     */
    public static final int daysBetween(Date date, Date date2) {
        return (int) ((date2.getTime() - date.getTime()) / TimeUnit.DAYS.toMillis(1L));
    }

    /**
     * Chooses a label in order. A date in an earlier year gets the full date and time without
     * zone. A date within the last 10 minutes, or any future date (the difference is negative),
     * gets "Just now". Anything else gets month, day and time.
     */
    public static final String formatRelative(Date date) {
        if (isBeforeCurrentYear(date)) {
            return formatDateTime$default(date, false, 1);
        }
        if (isWithinMinutes(date, 10)) {
            return "Just now";
        }
        String format = dateTimeFormatWithoutYear.format(date);
        return format;
    }

    public static final String formatDate(Date date) {
        String format = dateFormat.format(date);
        return format;
    }

    public static final String formatDateTime(Date date, boolean showTimeZone) {
        String format = showTimeZone ? dateTimeFormatWithTimeZone.format(date) : dateTimeFormat.format(date);
        return format;
    }

    // Bit 0 of mask selects the default of showTimeZone (false).
    public static String formatDateTime$default(Date date, boolean showTimeZone, int mask) {
        return formatDateTime(date, (mask & 1) != 0 ? false : showTimeZone);
    }

    public static final String formatTime(Date date) {
        String format = timeFormat.format(date);
        return format;
    }

    public static final boolean isBeforeCurrentYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        // Calendar field 1 is YEAR. Only years are compared, so a date later this year or in a
        // future year returns false.
        return calendar.get(1) > calendar2.get(1);
    }

    public static final boolean isToday(Date date) {
        return DateUtils.isToday(date.getTime());
    }

    public static final boolean isWithinMinutes(Date date, int minutes) {
        // The limit is computed in int, so minutes must stay at or below 35,791 to avoid overflow.
        // A future date gives a negative difference and counts as within.
        return new Date().getTime() - date.getTime() <= minutes * 60 * 1000;
    }

    public static final boolean isYesterday(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Field 6 is DAY_OF_YEAR. Calendar.add rolls back across month and year boundaries, so
        // comparing year plus day of year also works on the first day of a year.
        calendar.add(6, -1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        return calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6);
    }

    /**
     * The comparison is strict, so exactly seven days ago returns false. Future dates return true.
     */
    public static final boolean isWithinWeek(Date date) {
        // Dates in the last seven days, counted back from now.
        return new Date().getTime() - date.getTime() < TimeUnit.DAYS.toMillis(7L);
    }

    public static final String dayName(Date date) {
        // A fresh formatter is built per call instead of reusing a shared one; it yields the full
        // English weekday name.
        String format = new SimpleDateFormat("EEEE", Locale.US).format(date);
        return format;
    }

    public static final String toIsoString(Date date, boolean withMillis) {
        // Output is always in UTC. The millisecond variant writes a literal ".000", so the Date's
        // own milliseconds never appear.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(withMillis ? "yyyy-MM-dd'T'HH:mm:ss'.000Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = simpleDateFormat.format(date);
        return format;
    }

    // Returns the current time one day ahead; the receiver is not used.
    public static final Date tomorrow(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries over month and year ends.
        calendar.add(6, 1);
        Date time = calendar.getTime();
        return time;
    }
}
