/*
 * Returns the larger of two ints by delegating to Math.max.
 */
package unnamed;

public final class RangeUtils {

    public static int max(int a, int b) {
        return Math.max(a, b);
    }
}
