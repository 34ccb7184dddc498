/*
 * Contract for a one-step setup hook that receives the running Application.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer {
    void initialize(Application app);
}
