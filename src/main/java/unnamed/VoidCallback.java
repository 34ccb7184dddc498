/*
 * Callback with a single no-argument completion notification, onDone.
 */
package unnamed;

public interface VoidCallback {
    void onDone();
}
