/*
 * Single-method callback that takes one AdItem, returns a boolean and may throw.
 */
package unnamed;

public abstract class ResultCallback18 {
    public abstract boolean handle(AdItem adItem) throws Exception;
}
