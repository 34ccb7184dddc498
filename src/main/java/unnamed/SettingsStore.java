package unnamed;

import java.util.Set;

/** The SDK's stored settings (PreferenceSettings): an on/off switch, a saved set of entries, a saved value and its time. */
public interface SettingsStore {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    int countUnread(Set<String> inbox);

    String getSavedValue();

    void addEntry(String value);

    /**
     * Replaces the whole saved set, whereas addEntry adds a single entry.
     */
    void replaceAll(Set<String> data);

    void recordTimestamp();

    boolean containsEntry(String key);
}
