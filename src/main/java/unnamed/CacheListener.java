package unnamed;

import java.util.HashMap;

/** Hears the ad cache's valid entries, by ad position type, when AdCache refreshes. */
public interface CacheListener {
    /**
     * Keys are ad position types; values are the entries still valid.
     */
    void onResult(HashMap<Integer, TimedLoader> entries);
}
