/*
 * A plain holder of an enabled flag, a label and a string map, all public and mutable.
 */
package unnamed;

import java.util.HashMap;

public class ToggleEntry {
    public boolean enabled;

    public String label;

    public HashMap<String, String> extras;

    public ToggleEntry(boolean enabled, String label, HashMap<String, String> extras) {
        this.enabled = enabled;
        this.label = label;
        // The caller's map reference is stored as is, so the caller's later changes show here.
        this.extras = extras;
    }
}
