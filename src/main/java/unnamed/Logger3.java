package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger3 {
	void debug(@NonNull String message, @Nullable Object... args);

	void error(@NonNull String message, @Nullable Object... args);

	void errorWithThrowable(@Nullable Throwable throwable, @NonNull String message,
							@Nullable Object... args);

	void info(@NonNull String message, @Nullable Object... args);

	void verbose(@NonNull String message, @Nullable Object... args);

	void warn(@NonNull String message, @Nullable Object... args);

	void wtf(@NonNull String message, @Nullable Object... args);

	void d(@Nullable Object data);

	void json(@Nullable String json);

	/**
	 * Logs a single line with the given priority, tag, message and error.
	 */
	void logLine(int level, @Nullable String tag, @Nullable String message, @Nullable Throwable error);

	void logMessage(@NonNull LogCallback callback);

	void xml(@Nullable String data);

	void clear();

	/**
	 * Sets a tag for the next log message.
	 */
	Logger3 tag(@Nullable String tag);
}
