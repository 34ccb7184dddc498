package unnamed;

import java.util.Objects;

/**
 * Static convenience methods that help a method or constructor check whether it
 * was invoked correctly (whether its <i>preconditions</i> have been met).
 */
public final class Preconditions {
	public static <T> T checkNotNullWithMessage(T reference, String message) {
		return Objects.requireNonNull(reference, message);
	}

	public static void checkArgument(boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Ensures that an object reference passed as a parameter to the calling
	 * method is not null.
	 * 
	 * @param reference
	 *            an object reference
	 * @return the non-null reference that was validated
	 * @throws NullPointerException
	 *             if {@code reference} is null
	 */
	public static <T> T checkNotNull(T reference) {
		return Objects.requireNonNull(reference);
	}

	public static void checkArgumentWithMessage(boolean expression,
			String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void checkAllNotNull(Object... references) {
		for (Object reference : references) {
			checkNotNull(reference);
		}
	}
}
