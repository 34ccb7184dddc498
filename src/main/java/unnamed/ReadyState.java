package unnamed;

import android.os.SystemClock;

/**
 * Whether a rewarded video is on screen (ReadyStateManager): active from its activation until it is
 * deactivated.
 */
public class ReadyState {
    public boolean active;
    private long activeSince;

    public void activate() {
        // elapsedRealtime is above 0 after boot and ignores wall-clock changes, so any activation
        // reads as active.
        activeSince = SystemClock.elapsedRealtime();
    }

    public void deactivate() {
        activeSince = 0;
    }

    /** Brings {@link #active} in line with the last activation. */
    public void refresh() {
        // active changes only here, so after activate or deactivate it is stale until refresh
        // runs.
        active = activeSince > 0;
    }
}
