/*
 * Static logging front end over android.util.Log that every public entry point funnels through a
 * shared gate. The gate is isLoggable, which needs the enabled flag turned on and the tag not
 * matched by the LogFilter singleton. A passing tag is then rewritten by withTagPrefix before
 * reaching the platform log. Info, debug and verbose split long text into 4000-character chunks
 * before emitting it. The info and error variants can also append one CRLF-terminated line to a
 * file through FileUtils4.writeFileAsync.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class LogHelper {
	/**
	 * Declared alongside maxChunkLength, but the chunk loops below use their own literal limits
	 * (4, or 8 in debugLong) rather than this value.
	 */
	public static final int maxChunkSplits = 4;
	/**
	 * Longest slice the chunking loops pass to a single platform log call.
	 */
	public static final int maxChunkLength = 4000;
	/**
	 * Prefix tested by withTagPrefix to decide whether a tag already carries the prefix and needs
	 * no rewriting.
	 */
	private static final String tagPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
	/**
	 * Starts false, so isLoggable rejects every tag until setEnabled(true) is called.
	 */
	private static boolean enabled = false;
	/**
	 * Single Log.w call with no chunking, so long text goes out as one entry.
	 */
	public static void warn(String tag, String data) {
		long start = System.currentTimeMillis();
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			// A null message is dropped after the gate passes, so nothing reaches the platform
			// log.
			if (data == null) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1713957209191L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
				}
				return;
			}
			Log.w(tag, data);
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	public static void info(String tag, String data) {
		long start = System.currentTimeMillis();
		LogHelper.infoAndFile(tag, data, false);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * Master switch read by isLoggable on every call; it takes effect for all later logging calls.
	 */
	public static void setEnabled(boolean value) {
		long start = System.currentTimeMillis();
		LogHelper.enabled = value;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * Shared body of info; when logToFile is true it also queues the message to a file under the
	 * package storage directory.
	 */
	public static void infoAndFile(String tag, String data, boolean logToFile) {
		long start = System.currentTimeMillis();
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (data == null) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1713957209190L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
				}
				return;
			}
			// Emit leading chunks of maxChunkLength characters, then the remainder
			if (data.length() > LogHelper.maxChunkLength) {
				int i;
				// The loop guard i <= 4 allows at most five leading chunks. For example, 25000
				// characters give five 4000-character entries, then the loop breaks with 5000
				// characters still left, and those are logged in one final call.
				for (i = 0; data.length() > LogHelper.maxChunkLength; ++i) {
					if (i <= 4) {
						Log.i(tag, data.substring(0, LogHelper.maxChunkLength));
						data = data.substring(LogHelper.maxChunkLength);
						continue;
					}
					break;
				}
			}
			Log.i(tag, data);
			// data was reassigned by the chunk loop, so the file line holds only the final
			// remainder, not the leading chunks already sent to Log.i.
			if (logToFile) {
				FileUtils4.writeFileAsync(StorageConstants.StoragePaths.packageDir, StringDecoder.decode(new byte[] {}, new byte[] {}) + tag + StringDecoder.decode(new byte[] {}, new byte[] {}) + data + "\r\n");
			}
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * A null data returns without logging, so tr is dropped too in that case.
	 */
	public static void debugWithThrowable(String tag, String data, Throwable tr) {
		long start = System.currentTimeMillis();
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (data == null) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1713957209191L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
				}
				return;
			}
			Log.d(tag, data, tr);
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * Emits five separate warn calls, each gated and prefixed on its own. Only the middle call
	 * carries data, and Java string concatenation turns a null data into the text "null" there, so
	 * that entry is never skipped.
	 */
	public static void warnSeparated(String tag, String data) {
		long start = System.currentTimeMillis();
		LogHelper.warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + data);
		LogHelper.warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * Gate used by every logging path. It returns false while disabled; otherwise it returns true
	 * only when LogFilter does not match the raw, unprefixed tag.
	 */
	private static boolean isLoggable(String tag) {
		long start = System.currentTimeMillis();
		if (!LogHelper.enabled) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1713957209190L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
			}
			return false;
		}
		boolean result = !LogFilter.getInstance().matchesTag(tag);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
		return result;
	}
	/**
	 * Same as debug, but the guard i <= 8 allows up to nine 4000-character chunks before the
	 * remainder is logged. For example, 40000 characters give nine chunks plus a final 4000.
	 */
	public static void debugLong(String tag, String data) {
		long start = System.currentTimeMillis();
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (data == null) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1713957209190L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
				}
				return;
			}
			if (data.length() > LogHelper.maxChunkLength) {
				int i;
				for (i = 0; data.length() > LogHelper.maxChunkLength; ++i) {
					if (i <= 8) {
						Log.d(tag, data.substring(0, LogHelper.maxChunkLength));
						data = data.substring(LogHelper.maxChunkLength);
						continue;
					}
					break;
				}
			}
			Log.d(tag, data);
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * Same chunking as debug (up to five leading chunks), sent at verbose level.
	 */
	public static void verbose(String tag, String data) {
		long start = System.currentTimeMillis();
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (data == null) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1713957209191L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
				}
				return;
			}
			if (data.length() > LogHelper.maxChunkLength) {
				int i;
				for (i = 0; data.length() > LogHelper.maxChunkLength; ++i) {
					if (i <= 4) {
						Log.v(tag, data.substring(0, LogHelper.maxChunkLength));
						data = data.substring(LogHelper.maxChunkLength);
						continue;
					}
					break;
				}
			}
			Log.v(tag, data);
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * Chunks at debug level with the five-chunk limit, then logs whatever is left in one call.
	 */
	public static void debug(String tag, String data) {
		long start = System.currentTimeMillis();
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (data == null) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1713957209190L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
				}
				return;
			}
			if (data.length() > LogHelper.maxChunkLength) {
				int i;
				for (i = 0; data.length() > LogHelper.maxChunkLength; ++i) {
					if (i <= 4) {
						Log.d(tag, data.substring(0, LogHelper.maxChunkLength));
						data = data.substring(LogHelper.maxChunkLength);
						continue;
					}
					break;
				}
			}
			Log.d(tag, data);
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * Info counterpart of warnSeparated; each of the five lines goes through infoAndFile without
	 * file output.
	 */
	public static void infoSeparated(String tag, String data) {
		long start = System.currentTimeMillis();
		LogHelper.info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + data);
		LogHelper.info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * The gate runs here on the raw tag, and error repeats it. A null t throws before any check of
	 * the message. When there is no message, the stack trace goes to standard error through
	 * printStackTrace instead of Log.e.
	 */
	public static void exception(String tag, Throwable t) {
		long start = System.currentTimeMillis();
		if (isLoggable(tag)) {
			String message = t.getMessage();
			if (message == null) {
				t.printStackTrace();
			} else {
				LogHelper.error(tag, message);
			}
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * Builds a fresh LogFileWriter2 for the given tag on each call; nothing is cached here, and
	 * tag may be null.
	 */
	public static LogFileWriter2 createLogger(@Nullable String tag) {
		long start = System.currentTimeMillis();
		LogFileWriter2 logger = new LogFileWriter2(tag);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
		return logger;
	}
	public static boolean getEnabled() {
		long start = System.currentTimeMillis();
		boolean value = LogHelper.enabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
		return value;
	}
	/**
	 * Logs with one Log.e call and no chunking, so an error message is never split. The optional
	 * file line combines the prefixed tag and the full data, ending in CRLF.
	 */
	public static void errorAndFile(String tag, String data, boolean log_to_file) {
		long start = System.currentTimeMillis();
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (data == null) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1713957209190L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
				}
				return;
			}
			Log.e(tag, data);
			if (log_to_file) {
				FileUtils4.writeFileAsync(StorageConstants.StoragePaths.packageDir, StringDecoder.decode(new byte[] {}, new byte[] {}) + tag + StringDecoder.decode(new byte[] {}, new byte[] {}) + data + "\r\n");
			}
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
	/**
	 * Normalises a tag before logging. An empty or null tag is replaced outright. A tag lacking
	 * tagPrefix gets a decoded string prepended. A tag that already starts with the prefix is
	 * returned unchanged, so repeated calls don't stack prefixes.
	 */
	private static String withTagPrefix(String tag) {
		long start = System.currentTimeMillis();
		String result;
		// TextUtils.isEmpty covers both null and zero-length tags, so the startsWith call below
		// never sees null.
		if (TextUtils.isEmpty(tag)) {
			result = StringDecoder.decode(new byte[] {}, new byte[] {});
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1713957209191L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
			}
			return result;
		}
		if (!tag.startsWith(LogHelper.tagPrefix)) {
			tag = StringDecoder.decode(new byte[] {}, new byte[] {}) + tag;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1713957209191L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
			}
			return tag;
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
		return tag;
	}
	/**
	 * Plain error entry point; it delegates to errorAndFile with file output off.
	 */
	public static void error(String tag, String data) {
		long start = System.currentTimeMillis();
		LogHelper.errorAndFile(tag, data, false);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1713957209190L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));;
		}
	}
}
