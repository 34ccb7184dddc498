/*
 * Formats dates and compares times through a cache of SimpleDateFormat instances, one per pattern,
 * locale and thread. Every formatting method sends an empty or null pattern to DEFAULT_PATTERN. If
 * no formatter can be built for the pattern, or formatting throws IllegalArgumentException, it
 * returns an empty string. The two comparison methods parse a fixed decoded cutoff with
 * DEFAULT_PATTERN in the default locale and return false when parsing fails. All formatter lookups
 * go through the synchronized getFormatter.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DateFormats {

    public static final String PATTERN_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The key is a two-element list of pattern and locale. List equality compares element by
     * element, so equal pairs find the same entry. The HashMap is reached only inside synchronized
     * getFormatter, and the ThreadLocal gives each thread its own SimpleDateFormat, because that
     * class is not thread-safe.
     */
    private static Map<List<Object>, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * Uses the default locale. DateFormat.format accepts a Number as epoch milliseconds, so 0
     * formats as the epoch in the default time zone.
     */
    public static String formatMillis(long timeMillis, String pattern) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat formatter = getFormatter(pattern, Locale.getDefault());
        if (formatter == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A null formatter means the pattern could not be turned into a SimpleDateFormat, so
            // the caller gets an empty string instead of an exception.
            return "";
        }
        String result = "";
        try {
            result = formatter.format(timeMillis);
        } catch (IllegalArgumentException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 格式化日期
     */
    public static String formatDate(Date date, String pattern) {
        long startTime = System.currentTimeMillis();
        // Same as formatDateLocale with the default locale.
        String result = formatDateLocale(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // One formatter per pattern, locale and thread; only cached when it could be created.
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long startTime = System.currentTimeMillis();
        // A null locale is a valid part of the key. createFormatter uses the default locale for
        // it, but the key keeps the null, so null and an explicit default locale end up as
        // separate entries.
        ThreadLocal<SimpleDateFormat> formatterThreadLocal = formatCache.get(Arrays.<Object>asList(pattern, locale));
        if (formatterThreadLocal == null) {
            formatterThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long inner = System.currentTimeMillis();
                    SimpleDateFormat result = createFormatter();
                    long innerElapsed = System.currentTimeMillis() - inner;
                    if(innerElapsed > 1713957208867L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                public SimpleDateFormat createFormatter() {
                    long inner = System.currentTimeMillis();
                    SimpleDateFormat result = null;
                    try {
                        result = locale == null
                                ? new SimpleDateFormat(pattern, Locale.getDefault())
                                : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    long innerElapsed = System.currentTimeMillis() - inner;
                    if(innerElapsed > 1713957208867L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            };
            // Calling get here runs initialValue on the current thread. The ThreadLocal is stored
            // only if that produced a formatter, so a bad pattern is retried on every call. Other
            // threads create their own formatter the first time they call get on the cached
            // ThreadLocal.
            if (formatterThreadLocal.get() != null) {
                formatCache.put(Arrays.<Object>asList(pattern, locale), formatterThreadLocal);
            }
        }
        // On the thread that just created the ThreadLocal, this returns the formatter already
        // built by the check above, without building a second one.
        SimpleDateFormat result = formatterThreadLocal.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 格式化日期
     */
    public static String formatDefaultPattern(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        // Uses DEFAULT_PATTERN with the caller's locale, which may be null.
        String result = formatDateLocale(date, DEFAULT_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 格式化日期
     */
    public static String formatDateLocale(Date date, final String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();
        final String p = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        SimpleDateFormat formatter = getFormatter(p, locale);
        if (formatter == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = "";
        try {
            result = formatter.format(date);
        } catch (IllegalArgumentException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Parses the cutoff again on every call. Returns true only when date is strictly later than
     * the cutoff, and false when the cutoff text does not parse.
     */
    public static boolean isAfterCutoff(Date date) {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            SimpleDateFormat formatter = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            Date cutoff = formatter.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = date.after(cutoff);
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 格式化日期
     */
    public static String formatDefault(Date date) {
        long startTime = System.currentTimeMillis();
        // Uses DEFAULT_PATTERN in the default locale.
        String result = formatDate(date, DEFAULT_PATTERN);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isBeforeTime(long timeMillis) {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            SimpleDateFormat formatter = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            Date cutoff = formatter.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(cutoff == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713957208867L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // True only when the cutoff is strictly earlier than timeMillis. For a cutoff at 1000
            // ms, an input of 1000 gives false and 1001 gives true.
            result = cutoff.getTime() < timeMillis;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208867L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
