/*
 * A test applied to a single string, returning true when it matches.
 */
package unnamed;

public interface StringPredicate {
    boolean matches(String str);
}
