/*
 * Callback that takes a CloudMessage and reports a boolean result.
 */
package unnamed;

public interface ResultCallback19 {
    boolean handle(CloudMessage cloudMessage);
}
