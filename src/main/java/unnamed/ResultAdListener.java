/*
 * Extends AdListener with one extra callback that delivers a result as an untyped Object.
 */
package unnamed;

public interface ResultAdListener extends AdListener {
    void onResult(Object value);
}
