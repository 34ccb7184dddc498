/*
 * Mutable holder of a public integer code and a text, defaulting to 0 and null.
 */
package unnamed;

public class ValueHolder {
    public int code;
    public String text;

    public ValueHolder() {
    }
}
