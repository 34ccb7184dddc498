/*
 * Holds a final key/value pair, created by the constructor or by of(), plus tags, label and
 * description fields that stay mutable and are null until set.
 */
package unnamed;

import java.util.List;

public  class ConfigEntry {
    public final String key;
    public final String value;
    public  ConfigEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
    public  static ConfigEntry of(String key, String value) {
        return new ConfigEntry(key, value);
    }

    public List<String> tags;
    public String label;
    public String description;
}
