/*
 * Static helpers that turn numbers into text, check strings for digits, find an array maximum and
 * round to one decimal. The formatting methods pass their value to String.format with a pattern
 * from StringDecoder.decode, and formatFileSize divides by 1024 until a quotient drops below 1.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtils {
    /**
     * 格式化数字为文本。
     * @param n 需要格式化的数字
     * @return 返回格式化的文本
     */
    public static String formatDouble(double n) {
        // The pattern is decoded again on every call.
        return String.format(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                n);
    }

    /**
     * 传入字节，返回文件大小
     *
     * @param size
     * @return 适合的单位大小
     */
    public static String formatFileSize(double size, int scale) {
        // The first quotient below 1 picks the branch: at scale 2, 1536 gives k=1.5 and m≈0.0015,
        // so this returns 1.50 plus the decoded suffix.
        double k = size / 1024.0;
        // Below 1024 the raw double is appended unrounded, and scale is ignored, so 500 gives
        // 500.0.
        if (k < 1.0)
            return size + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
        double m = k / 1024.0;
        if (m < 1.0)
            return (new BigDecimal(Double.toString(k))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()) +
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {});
        double g = m / 1024.0;
        if (g < 1.0)
            return (new BigDecimal(Double.toString(m))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()) +
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {});
        double t = g / 1024.0;
        if (t < 1.0)
            return (new BigDecimal(Double.toString(g))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()) +
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {});
        // No further division happens here, so t may exceed 1024.
        return (new BigDecimal(t)
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toPlainString()) +
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
    }

    /**
     * 检查输入的字符串是否是数字
     * @param s 包含数字的字符串
     * @return 判定结果
     */
    public static boolean isNumeric(String s){
        // Null returns false, but an empty string skips the loop and returns true.
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); ++i) {
            char c =  s.charAt(i);
            // Signs and decimal points fail, so -1 and 1.5 return false.
            if (!Character.isDigit(c))
                return false;
        }
        return true;
    }

    public static String formatDoubleValue(double d) {
        return String.format(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                d);
    }

    public static String formatDoubleText(double d) {
        return String.format(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                d);
    }

    public static int findMax(int[] intArray) {
        // Seeding from the first element means an empty array throws
        // ArrayIndexOutOfBoundsException.
        int max = intArray[0];
        for (int i : intArray) {
            if (i > max)
                max = i;
        }
        return max;
    }

    public static double roundToOneDecimal(double value) {
        // Half-up rounding applies to the exact binary value of the double, before converting back
        // to double.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
