/*
 * Writes formatted Android log lines tagged with the source's class name, gated by a global
 * switch. Every public method goes through logInternal, which drops VERBOSE, DEBUG and INFO unless
 * enabled is true, while WARN and ERROR always print.
 */
package unnamed;

import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class PriorityLogger {
	/**
	 * Defaults to false, so until it is set only WARN and ERROR get through.
	 */
	public static boolean enabled;
	private static final String TAG_PREFIX = "FileDownloader.";

	public static void debug(Object source, String message, Object... extra) {
		log(Log.DEBUG, source, message, extra);
	}

	public static void error(Object source, String message, Object... extra) {
		log(Log.ERROR, source, message, extra);
	}

	public static void errorWithCause(Object source, Throwable throwable, String message, Object... extra) {
		logInternal(Log.ERROR, source, throwable, message, extra);
	}

	public static void info(Object source, String message, Object... extra) {
		log(Log.INFO, source, message, extra);
	}

	private static void log(int priority, Object source, String message, Object... args) {
		logInternal(priority, source, null, message, args);
	}

	private static void logInternal(int priority, Object source, Throwable throwable, String message, Object... extra) {
		// Android priorities run VERBOSE 2, DEBUG 3, INFO 4, WARN 5, ERROR 6.
		if (priority < Log.WARN && !enabled){
			return;
		}

		String tag = tagFor(source);
		final String formattedMessage = FileDownloadUtils.formatString(message, extra);
		Log.println(priority, tag, formattedMessage);

		if (throwable != null) {
			// The stack trace goes to standard error, not into the Log line above.
			throwable.printStackTrace();
		}
	}

	private static String tagFor(Object source) {
		// A Class is used directly and any other object gives its runtime class, so source must
		// not be null; for example, a String source yields the tag FileDownloader.String.
		Class<?> clazz = (source instanceof Class) ? (Class<?>) source : source.getClass();
		return TAG_PREFIX + clazz.getSimpleName();
	}

	public static void verbose(Object source, String message, Object... extra) {
		log(Log.VERBOSE, source, message, extra);
	}

	public static void warn(Object source, String message, Object... extra) {
		log(Log.WARN, source, message, extra);
	}
}
