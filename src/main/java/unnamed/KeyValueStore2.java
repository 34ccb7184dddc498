/*
 * Declares a string-keyed store of AdItem entries, with non-null lookups, presence checks, a
 * context-taking init and a per-key count update.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface KeyValueStore2 {
    @NonNull
    AdItem getEntry(String key, boolean createIfAbsent);

    @NonNull
    AdItem getEntryOrDefault(String key, int defaultValue);

    boolean contains(String key);

    void init(Context context);

    void setCount(String key, int increment);
}
