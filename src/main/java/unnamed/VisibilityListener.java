/*
 * A callback that reports visibility changes and whether user interaction caused them.
 */
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible, boolean byUserInteraction);
}
