/*
 * Callbacks for lifecycle events: start, stop, pause, ready, visibility changes, and errors whose
 * reason may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface StatusListener {

    void onStart();
    void onStop();

    void onError(@Nullable String reason);

    void onReady();

    void onPause();

    void onVisibilityChanged(boolean isVisible);
}
