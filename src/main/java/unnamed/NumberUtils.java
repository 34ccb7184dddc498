/*
 * Static helpers that format, check and round numbers. Each method records a start time, compares
 * the elapsed time with a fixed threshold before every return, and prints a message only past it,
 * so results never depend on timing. Three formatters pass a double through String.format with a
 * decoded pattern. formatByteSize steps through 1024-based levels, and roundToOneDecimal rounds
 * through BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 提供数字处理的工具方法，包括格式化、验证、舍入、转换等。
 */
public class NumberUtils {
    /**
     * 按预设格式将double值格式化为字符串
     *
     * @param value 要格式化的double值
     * @return 格式化后的字符串
     */
    public static String formatDouble(double value) {
        long startTime = System.currentTimeMillis();
        // String.format uses the default locale, so the decimal separator follows the device
        // setting.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        // This is the only path that prints; the returned value is the same either way.
        if (elapsed > 1713957208777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将字节数按1024进制逐级换算并格式化为带后缀的字符串
     *
     * @param num    byte数值
     * @param digits 保留的小数位数
     * @return 格式化后的字符串
     */
    public static String formatByteSize(double num, int digits) {
        long startTime = System.currentTimeMillis();

        // The value is divided by 1024 up to five times. Each time the quotient drops below 1, the
        // previous level's value is rounded HALF_UP to digits places and given that level's
        // suffix. For 1536 with digits 1: 1536/1024 is 1.5, then 1.5/1024 is below 1, so 1.5*1024
        // yields "1.5" plus the second suffix.
        double result = num / 1024;
        // Below 1024, and for any negative value, the raw double is appended unrounded and digits
        // is ignored; 512 gives "512.0" plus the suffix.
        if (result < 1) {
            String resultStr = num + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultStr;
        }
        result = result / 1024;
        if (result < 1) {
            // Double.toString gives the shortest decimal form, so HALF_UP rounds that form and not
            // the double's binary expansion.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(result * 1024));
            String resultStr = bigDecimal.setScale(digits,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultStr;
        }
        result = result / 1024;
        if (result < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(result * 1024));
            String resultStr = bigDecimal.setScale(digits,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultStr;
        }
        result = result / 1024;
        if (result < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(result * 1024));
            String resultStr = bigDecimal.setScale(digits,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultStr;
        }
        result = result / 1024;

        // Every value past the fourth level lands here however large it is, and the double's exact
        // binary value is rounded. NaN and infinities also reach this line, and new BigDecimal
        // throws NumberFormatException for them.
        BigDecimal bigDecimal = new BigDecimal(result);
        String resultStr = bigDecimal.setScale(digits,
                BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultStr;
    }

    /**
     * 判断字符串是否全部由数字字符组成
     *
     * @param str 要判断的字符串
     * @return 如果字符串不为null且每个字符都是数字返回 true，否则返回 false
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        // Null returns false.
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        int i = 0;
        // An empty string never enters the loop and returns true. Character.isDigit also accepts
        // non-ASCII Unicode digits, and a true result does not mean the value fits in an int or
        // long.
        while (i < str.length()) {
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208777L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            i++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 按预设格式将double值格式化为字符串
     *
     * @param valueDouble double数值
     * @return 格式化后的字符串
     */
    public static String formatDecimal(double valueDouble) {
        long startTime = System.currentTimeMillis();
        // Same shape as formatDouble; the result depends only on the decoded pattern.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), valueDouble);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 按预设格式将double值格式化为字符串
    public static String formatValue(double decimalValue) {
        long startTime = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), decimalValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取数组中的最大值
     *
     * @param values 要查找最大值的整数数组
     * @return 数组中的最大值
     */
    public static int max(int[] values) {
        long startTime = System.currentTimeMillis();
        // Reading the first element first means an empty array throws
        // ArrayIndexOutOfBoundsException and a null array throws NullPointerException.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * 将double数据保留一位小数点
     *
     * @param num double数值
     * @return 保留一位小数点后的double数值
     */
    public static double roundToOneDecimal(double num) {
        long startTime = System.currentTimeMillis();
        // 保留一位小数点
        BigDecimal bigDecimal = new BigDecimal(num);
        // new BigDecimal(num) keeps the exact binary value: 0.25 rounds to 0.3, but 0.15 is stored
        // as 0.1499999… and rounds to 0.1. NaN and infinities throw NumberFormatException.
        double result = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
