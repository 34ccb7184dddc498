/*
 * Utility holder with no members besides a private constructor that blocks instantiation.
 */
package unnamed;

public final class Utils2 {

    private Utils2() {
    }
}
