/*
 * Static helpers for clamping, null-safe checks, quiet closing, locale-fixed number formatting and
 * digit counting. fitToDigits depends on countDigits(int) to decide whether a number fits the
 * wanted width.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {

    /**
     * If min is greater than max, the first check wins: clamp(5, 10, 0) returns 10.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * A NaN value fails both comparisons and is returned unchanged.
     */
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }
        return value;
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Only IOException is caught and logged, and a null argument does nothing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two nulls count as equal, and a null a with a non-null b does not.
     */
    public static boolean isEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static String formatDouble(double speed) {
        // The fixed Locale.CHINESE keeps the decimal separator the same whatever the device locale
        // is.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), speed);
    }

    public static int countDigits(int length) {
        // 335 -> 3; 27600 -> 5
        if (length <= 0) {
            return 0;
        }

        // 取对数，然后就是位数
        return (int) (Math.log10(length) + 1);
    }

    public static int countDigits(long length) {
        // 335 -> 3; 27600 -> 5
        if (length <= 0) {
            return 0;
        }

        // 取对数，然后就是位数
        return (int) (Math.log10(length) + 1);
    }

    /**
     * For fitToDigits(12345, 3), countDigits gives 5, which is more than 3, so the decoded piece
     * is appended three times and then the suffix is added. Because countDigits returns 0 for
     * negatives, a negative input such as -5000 is always returned as plain text.
     */
    public static String fitToDigits(int length, int expectDigits) {
        int currentDigits = countDigits(length);
        if (currentDigits > expectDigits) {
            // Too many digits: build a capped text of expectDigits parts plus a suffix
            StringBuilder nines = new StringBuilder();
            for (int i = 1; i <= expectDigits; i++) {
                nines.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nines.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        }
        return String.valueOf(length);
    }

    public static String formatFloat(float speed) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), speed);
    }
}
