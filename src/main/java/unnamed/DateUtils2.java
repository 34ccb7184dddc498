/*
 * Static helpers that turn text or epoch seconds into Date, format the current time and compare
 * two dates. Each call builds its own SimpleDateFormat instead of sharing one.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    // 将包含自定义时间日期字符串转换为Date对象
    public static Date parseDateTime(String data) {
        // 创建时间日期对象
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);

        // Text that does not match yyyy-MM-dd HH:mm:ss falls through to return null; the default
        // locale and time zone apply.
        try {
            return format.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    // 将 GMT 的时间字符串转换为Date对象
    public static Date parseDate(String t) {
        // t must be non-null. Text without GMT is read as epoch seconds, e.g. "1700000000" gives
        // the Date at 1700000000000 ms; non-numeric text returns null.
        if (t.indexOf("GMT") < 0) {
            try {
                long l = Long.valueOf(t);
                return new Date(l * 1000);
            } catch (Exception e) {
                return null;
            }
        }
        // 创建时间日期对象
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        try {
            return format.parse(t.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    // 将时间戳转换为Date对象
    public static Date fromEpochSeconds(Long ts) {
        // Seconds become milliseconds by multiplying by 1000; a null ts fails on unboxing, is
        // caught, and returns null.
        try {
            return new Date(ts * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取当前时间的文本形式
     */
    public static String currentDateTime() {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        return format.format(now);
    }

    /**
     * 比较时间大小
     *
     * @param aDate 时间a
     * @param bDate 时间b
     * @return aDate > bDate 为 true，否则为false；date不合法也返回false
     */
    public static boolean isAfter(Date aDate, Date bDate) {
        if (aDate == null || bDate == null) {
            return false;
        }
        // Strictly greater: two equal instants give false.
        long diff = aDate.getTime() - bDate.getTime();
        return diff > 0;
    }
}
