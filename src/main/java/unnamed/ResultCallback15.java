/*
 * Callback that receives one non-null AdEvent through onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback15 {

    void onResult(@NonNull AdEvent event);
}
