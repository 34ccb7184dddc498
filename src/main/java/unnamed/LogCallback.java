/*
 * Logging sink: isLoggable filters by priority and nullable tag; log writes a non-null message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface for logging
 */
public interface LogCallback {
  boolean isLoggable(int priority, @Nullable String tag);
  void log(int priority, @Nullable String tag, @NonNull String message);
}
