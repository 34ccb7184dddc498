/*
 * Yields a non-null ToggleEntry on every call to get.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Supplier {

    @NonNull
    ToggleEntry get();

}
