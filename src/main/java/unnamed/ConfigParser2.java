/*
 * Subclasses turn a JSON config string into an AdItem and may throw on bad input.
 */
package unnamed;

public abstract class ConfigParser2 {

    public abstract AdItem parse(String configJson) throws Exception;
}
