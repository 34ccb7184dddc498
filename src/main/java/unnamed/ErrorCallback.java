/*
 * Callback receiving an error code, an optional message and the URL involved.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorCallback {

  void onError(int errorCode, @Nullable String errorMessage, @NonNull String url);
}
