/*
 * Static helper over Arrays.asList, so the returned list is a fixed-size view backed by the given
 * array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }
}
