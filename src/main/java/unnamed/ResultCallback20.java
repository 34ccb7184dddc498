/*
 * Callback interface that delivers a map from integer keys to TimedLoader objects in a single
 * call.
 */
package unnamed;

import java.util.HashMap;

public interface ResultCallback20 {
    public void onResult(HashMap<Integer, TimedLoader> eflagTimerMap);
}
