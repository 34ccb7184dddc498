/*
 * Extends AppProvider with initialize and clearCache hooks that receive the application context.
 */
package unnamed;

import android.content.Context;

public interface ContextModule extends AppProvider {
    void initialize(Context appContext);
    void clearCache(Context appContext);
}
