/*
 * Static helpers that turn ad data into display text: a parsed date becomes an elapsed-time label,
 * a count becomes a shortened string, and a NativeResponse is checked for full app details. No
 * state is kept, and the unit text they append comes from StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdDisplayUtils {
    /**
     * toRelativeTime compares elapsed seconds against these in ascending order; a month counts as
     * 30 days and a year as 365.
     */
    private static final long SECONDS_PER_MINUTE = 60L; // 每分钟的秒数
    private static final long SECONDS_PER_HOUR = 3600L; // 每小时的秒数
    private static final long SECONDS_PER_DAY = 86400L; // 每天的秒数
    private static final long SECONDS_PER_MONTH = 2592000L; // 每月的秒数（30天）
    private static final long SECONDS_PER_YEAR = 31536000L; // 每年的秒数（365天）

    /**
     * 将日期字符串转换为相对时间格式
     *
     * @param dateString 输入的日期字符串
     * @return 对应的相对时间表示，无法转换时返回原始字符串
     */
    public static String toRelativeTime(String dateString) {
        // Starts as the input, so a caught error leaves the original string as the result; the
        // year branch assigns here instead of returning.
        String value = dateString;
        try {
            // 定义日期时间格式并指定区域设置
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            // 解析日期字符串
            Date date = format.parse(dateString);
            if (date == null) {
                return dateString; // 解析失败，返回原始字符串
            }
            long time = date.getTime();
            long now = System.currentTimeMillis();
            if (now < time) {
                return dateString; // 日期晚于当前时间，返回原始字符串
            }
            // 获取当前时间与指定日期的时间差（以秒为单位）
            long elapsedSeconds = (now - time) / 1000;
            // 根据时间差返回相对时间
            if (elapsedSeconds < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (elapsedSeconds < SECONDS_PER_HOUR) {
                // Whole minutes, truncated: 90 seconds gives 90 / 60 = 1, followed by a decoded
                // unit suffix.
                return (int) (elapsedSeconds / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (elapsedSeconds < SECONDS_PER_DAY) {
                return (int) (elapsedSeconds / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (elapsedSeconds < SECONDS_PER_MONTH) {
                return (int) (elapsedSeconds / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (elapsedSeconds < SECONDS_PER_YEAR) {
                // Thirty-day months: 40 days is 3456000 seconds, past the day branch, so 3456000 /
                // 2592000 = 1.
                return (int) (elapsedSeconds / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                // A year or more; 800 days gives 69120000 / 31536000 = 2.
                value = (int) (elapsedSeconds / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } catch (Throwable localThrowable) {
            // 捕获所有异常
        }
        return value;
    }

    /**
     * 检查 NativeResponse 对象是否包含完整的应用信息
     *
     * @param response 输入的 NativeResponse 对象
     * @return 如果应用信息完整返回 true，否则返回 false
     */
    public static boolean hasCompleteAppInfo(NativeResponse response) {
        // Action type must equal 2 and all four fields must be non-empty; && short-circuits, so
        // later getters aren't called once a check fails, and TextUtils.isEmpty treats null like
        // empty.
        return response.getAdActionType() == 2 &&
                !TextUtils.isEmpty(response.getAppVersion()) &&
                !TextUtils.isEmpty(response.getPublisher()) &&
                !TextUtils.isEmpty(response.getAppPermissionLink()) &&
                !TextUtils.isEmpty(response.getAppPrivacyLink());
    }

    /**
     * 格式化数字，将其转换为易读的字符串格式
     *
     * @param count 输入的数字
     * @return 格式化后的字符串
     */
    public static String formatCount(int count) {
        // Every result begins with this decoded prefix, including the negative-count case.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0); // 负数记为0
        } else if (count < 10000) {
            builder.append(count); // 小于10000直接追加数字
        } else {
            // 123456 splits into 12 and 3456; only the thousands digit of the remainder is kept,
            // 3456 / 1000 = 3, giving prefix, 12, separator, 3, suffix.
            int wan = count / 10000; // 计算万
            int qian = count % 10000; // 计算万以下的余数
            builder.append(wan); // 添加万部分
            if (qian > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(qian / 1000); // 添加千部分
            }
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return builder.toString(); // 返回格式化后的字符串
    }
}
