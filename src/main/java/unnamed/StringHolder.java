/*
 * Mutable wrapper around a single String whose public field can be replaced in place.
 */
package unnamed;

public class StringHolder {
    public String content;

    public StringHolder(String v) {
        content = v;
    }
}
