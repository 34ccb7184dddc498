/*
 * Performs decimal arithmetic through BigDecimal so results avoid binary floating-point error:
 * double inputs are first turned into their shortest decimal text, string inputs are parsed
 * directly, and results go back out as double, BigDecimal or string. Rounding is HALF_UP wherever
 * a scale is applied, and each method taking a scale rejects a negative one with an exception. The
 * formatting methods build a DecimalFormat from a pattern supplied by StringDecoder, and two
 * helpers draw random integers from an inclusive range.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 提供精确的数学运算，例如加法、减法、乘法、除法、舍入
 */
public class DecimalMath {
    // 默认除法运算精度
    private static final int DEFAULT_SCALE = 10;

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add2(double v1, double v2) {
        // Going through Double.toString makes the BigDecimal hold the double's shortest decimal
        // form, so add2(0.1, 0.2) returns 0.3 rather than 0.30000000000000004; NaN or infinite
        // inputs make the constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，精确到小数点
     * 以后10位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2) {
        // Uses the ten-digit default, so divide2(1, 3) yields 0.3333333333.
        return divideScaled(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divideScaled(double v1, double v2, int scale) {
        // The check runs before any division, so a negative scale fails here even when the divisor
        // is zero.
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // With the scale fixed, a non-terminating quotient is rounded instead of throwing:
        // divideScaled(2, 3, 2) gives 0.67, while a zero divisor still throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final BigDecimal valueOf = new BigDecimal(Double.toString(v));
        // Rounding the decimal text rather than the binary value means round(2.345, 2) returns
        // 2.35.
        return valueOf.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 按格式输出double
     */
    public static String formatDouble(double value) {
        return formatDecimal(value);
    }

    /**
     * 按格式输出数值
     *
     * @param v 需要格式化的数字
     * @return 格式化后的结果
     */
    public static String formatDecimal(double v) {
        final String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A new DecimalFormat is built on every call, so no formatter instance is shared between
        // threads.
        final DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(v);
    }

    /**
     * Multiplies exactly, converts the product to double, then hands it to round, so
     * multipyScaled(1.25, 1.1, 1) computes 1.375 and returns 1.4; a negative scale throws from
     * round only after the multiplication.
     */
    public static double multipyScaled(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return round(b1.multiply(b2).doubleValue(), scale);
    }

    /**
     * String inputs skip the double conversion, so the sum keeps every digit and the larger scale
     * of the operands: "1.10" plus "2" gives 3.10.
     */
    public static BigDecimal addDecimal(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2);
    }

    public static int randomUpTo(int maxNumber) {
        return randomInRange(0, maxNumber);
    }

    public static int randomInRange(int minimum, int maximum) {
        if (maximum == minimum)
            return maximum;
        // Math.random is in [0, 1), so for bounds (1, 6) the expression lies in [1, 7) and the
        // cast truncates it to 1 through 6; randomUpTo(5) can thus return 0 through 5.
        return (int) (Math.random() * (maximum - minimum + 1) + minimum);

    }

    /**
     * 格式化数值，无法解析时原样返回
     */
    public static String formatString(String data) {
        try {
            // Only NumberFormatException is caught, so text such as "abc" comes back unchanged,
            // while a null argument lets the NullPointerException from parseDouble escape.
            double num = Double.parseDouble(data);
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(num);
        } catch (NumberFormatException e) {
            return data;
        }
    }

    /**
     * 相加后格式化
     */
    public static String addAndFormat(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        final String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        final DecimalFormat decimalFormat = new DecimalFormat(pattern);
        final double value = b1.add(b2).doubleValue();
        return decimalFormat.format(value);
    }

    /**
     * 相乘返回相应的结果
     *
     * @param scale 保留的小数位数
     */
    public static String multiplyToString(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Rounding happens after the exact product, so multiplyToString("1.005", "1", 2) returns
        // "1.01", and a larger scale pads with zeros.
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 相加返回相应的结果
     *
     * @param scale 保留的小数位数
     * @throws IllegalAccessException scale小于0时
     */
    public static String addToString(String v1, String v2, int scale) throws IllegalAccessException {
        // Here a negative scale raises the checked IllegalAccessException, so callers must declare
        // or catch it.
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 相减返回相应的结果
     *
     * @param scale 保留的小数位数
     * @throws IllegalAccessException scale小于0时
     */
    public static String subtractToString(String v1, String v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 相减返回相应的结果
     */
    public static BigDecimal subtractDecimal(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2);
    }

    /**
     * 判断v1是否大于v2
     */
    public static boolean isGreaterThan(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "1.0" against "1" returns false.
        return (b1.compareTo(b2)) > 0;
    }

    /**
     * 相乘返回相应的结果
     */
    public static BigDecimal multiplyDecimal(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2);
    }

    /**
     * 取余
     *
     * @param scale 保留的小数位数
     */
    public static BigDecimal remainder2(BigDecimal v1, BigDecimal v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // remainder takes the sign of the dividend, so -7 remainder 3 at scale 0 is -1; a zero
        // divisor throws ArithmeticException.
        return v1.remainder(v2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 取余返回相应的结果
     *
     * @param scale 保留的小数位数
     */
    public static String remainderString(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 保留多少位小数
     *
     * @param scale 保留的小数位数
     */
    public static String setScaleToString(String v1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        // Parsing the string keeps 1.005 exact, so setScaleToString("1.005", 2) rounds half up to
        // "1.01".
        return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 相除返回相应的结果
     *
     * @param scale 保留的小数位数
     */
    public static String divideToString(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 相除返回相应的结果
     */
    public static String divideString(String v1, String v2) {
        // Fixed at ten decimals, so divideString("1", "3") returns "0.3333333333".
        return divideToString(v1, v2, DEFAULT_SCALE);
    }


    /**
     * 以万为单位显示次数
     */
    public static String formatCount(long mFollowCount) {
        // Zero and negative counts return a constant string instead of a number, and counts below
        // ten thousand are shown as plain digits.
        if (mFollowCount <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (mFollowCount < 10000) {
            return String.valueOf(mFollowCount);
        } else {
            // Larger counts are expressed in ten-thousands with one rounded decimal: 12500 becomes
            // 1.25, rounds half up to 1.3, and the text is 1.3 followed by a suffix constant;
            // exactly 10000 yields 1.0 plus the suffix.
            final double value = (double) mFollowCount / (double) 10000;
            BigDecimal b1 = new BigDecimal(value);
            return b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
