package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.syvetor.basis.utils.date.DateStyle;

/**
 * Dates as text (yyyy-MM-dd, or in a given DateStyle) and the days between two of them.
 */
public class DateFormatUtils {
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public static String format(Date date) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits Latin in any device language.
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(date);
    }

    public static String format(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.US).format(date);
    }

    public static String formatDate(Date date, DateStyle style) {
        return format(date, style);
    }

    /** Whole days from {@code from} to {@code to}, both yyyy-MM-dd; unreadable text counts as far apart. */
    public static int daysBetween(String to, String from) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.US);
        try {
            // Parsed in the device's time zone, in whole days, in either order: ("2024-03-04",
            // "2024-03-01") and the reverse both give 3.
            long diff = format.parse(to).getTime() - format.parse(from).getTime();
            return (int) Math.abs(TimeUnit.MILLISECONDS.toDays(diff));
        } catch (ParseException e) {
            // The largest int keeps any "at least N days apart" check true.
            return Integer.MAX_VALUE;
        }
    }
}
