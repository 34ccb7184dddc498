/*
 * Single-method interface that hands one string to the implementer, usable as a lambda target.
 */
package unnamed;

public interface StringCallback {
    void call(String str);
}
