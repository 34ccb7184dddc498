/*
 * Date helpers that format and parse with patterns decoded at each call, plus millisecond
 * arithmetic on days and hours. Each formatter creates a new SimpleDateFormat per call in the
 * default time zone. Some read the current time from TimeSource and others from the device clock
 * through new Date().
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeUtils2 {
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Text must match the pattern: parsing with a ParsePosition returns null instead of throwing,
     * and getTime then throws NullPointerException.
     */
    public static long parseTime(String text) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(text, new ParsePosition(0)).getTime();
    }

    public static String formatServerDate() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Long.valueOf(TimeSource.getInstance().now()));
    }

    /**
     * Two instants count as the same day when they format to the same string in the default time
     * zone.
     */
    public static boolean isSameDay(long first, long second) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(Long.valueOf(first)).equals(simpleDateFormat.format(Long.valueOf(second)));
    }

    public static String formatCurrentDateTime() {
        Date now = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(now);
    }

    public static String formatMillis(long millis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(millis));
    }

    public static int daysBetween(Date start, Date end) {
        // Integer division truncates toward zero, so 47 hours give 1 and minus 47 hours give -1.
        return (int) ((end.getTime() - start.getTime()) / 86400000);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    /**
     * Returns null when the text does not match, as parse with a ParsePosition does.
     */
    public static Date parseDate(String text) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(text, new ParsePosition(0));
    }

    public static String formatCurrentDate() {
        Date now = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(now);
    }

    /**
     * Works on UTC days by integer division and moves any instant at hour 16 or later to the next
     * day before comparing. Example: 15:30 and the next day's 17:00 give different days, while
     * 16:00 and the next day's 08:00 match.
     */
    public static boolean isSameCutoffDay(long first, long second) {
        long day = ONE_DAY_MILLIS;
        long firstStart = first / day * day;
        long secondStart = second / day * day;
        long firstRest = first % day;
        long hour = ONE_HOUR_MILLIS;
        // from hour 16 of the UTC day on, a time counts toward the next day
        long firstDay = firstStart;
        if (firstRest / hour >= 16) {
            firstDay = firstStart + day;
        }
        long secondDay = secondStart;
        if (second % day / hour >= 16) {
            secondDay = secondStart + day;
        }
        return secondDay == firstDay;
    }

    public static String formatServerTime() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Long.valueOf(TimeSource.getInstance().now()));
    }

    public static String formatMillisDate(long millis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(millis));
    }

    public static String getMinutePart(long millis) {
        // Drops whole days, then whole hours, and returns the minute within the hour as text.
        // Example: 90,061,000 ms (1 day, 1 hour, 1 minute, 1 second) gives "1".
        long rest = (millis - (86400000 * (millis / 86400000))) % 3600000;
        StringBuilder builder = new StringBuilder();
        builder.append("");
        builder.append(rest / 60000);
        return builder.toString();
    }

    public static String formatNowDateTime() {
        Date now = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(now);
    }

    /**
     * Fields 11 to 14 are hour of day, minute, second and millisecond. Zeroing them truncates both
     * times to local midnight, so the result counts calendar days, and Math.abs makes argument
     * order irrelevant.
     */
    public static long daysBetweenDates(long first, long second) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(first));
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(new Date(second));
        instance2.set(11, 0);
        instance2.set(12, 0);
        instance2.set(13, 0);
        instance2.set(14, 0);
        return Math.abs((instance2.getTime().getTime() - instance.getTime().getTime()) / 86400000);
    }

    public static String formatDateTimeOf(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }
}
