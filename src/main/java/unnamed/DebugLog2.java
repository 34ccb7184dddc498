/*
 * Static Android debug logger whose output is switched by one process-wide flag. logDebugWithTag,
 * logErrorWithTag and logException check the flag, build a tag with buildTag and write through
 * Log. The untagged helpers pick a fixed tag and forward to one of the tagged methods. buildTag
 * normalises the caller's tag and appends the source file and line of the code that called into
 * this class, which callerElement finds by scanning the current thread's stack. The error helpers
 * can also show a toast through ToastUtils2 on the application from AppCore, again only while the
 * flag is set.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DebugLog2 {
    /**
     * Shared by every method and starts false, so logging and toasts stay off until
     * setEnabled(true) is called. It is read on each call, so a change takes effect on the next
     * log call from any caller.
     */
    private static boolean enabled;

    // Ensures the tag carries the prefix and appends the caller's file name and line number
    @NonNull
    private static String buildTag(@Nullable String tag) {
        long t0 = System.currentTimeMillis();
        String result;
        // Null and empty tags both take the default-tag branch. A tag that already starts with the
        // prefix is kept as is rather than being prefixed twice.
        if (tag != null && tag.length() != 0) {
            if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{})
                        .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .concat(tag);
            } else {
                result = tag;
            }
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // The location comes from the first frame outside this class, so the file and line belong
        // to the code that called a public logging method, not to a wrapper inside DebugLog2 such
        // as logDebug. If no such frame is found, the tag is returned without a location.
        StackTraceElement callerStackTrace = callerElement();
        if (callerStackTrace != null) {
            String fileName = callerStackTrace.getFileName();
            int lineNumber = callerStackTrace.getLineNumber();
            result = result
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(fileName)
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(lineNumber))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Returns the first stack frame that follows this class's own frames
    @Nullable
    private static StackTraceElement callerElement() {
        long t0 = System.currentTimeMillis();
        // The array runs from the innermost frame outward, beginning with the stack-walking call
        // itself, so the caller sits below this class's own frames.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        // Starts false, so frames before the first DebugLog2 frame, such as the
        // Thread.getStackTrace entry, are skipped rather than returned.
        boolean lastFrameMatched = false;
        String className = DebugLog2.class.getName();
        for (StackTraceElement s : stackTraceElements) {
            String frameClassName = s.getClassName();
            boolean currentFrameMatched = frameClassName.equals(className);
            // Fires on the first change from a DebugLog2 frame to another class. Example: for
            // frames Thread.getStackTrace, callerElement, buildTag, logDebugWithTag, logDebug,
            // MainActivity.onCreate, the flag turns true at callerElement, stays true through
            // logDebug, and the onCreate frame is returned.
            if (lastFrameMatched && !currentFrameMatched) {
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1713957214058L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }
            lastFrameMatched = currentFrameMatched;
        }

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no DebugLog2 frame is followed by a frame of another class; buildTag then
        // leaves the location off.
        return null;
    }

    public static void logEvent(String tag, String msg) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logException(String tag, Throwable throwable) {
        long t0 = System.currentTimeMillis();
        // While disabled the throwable is never touched; getMessage below needs a non-null
        // throwable once logging is on.
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty message goes to printStackTrace, which writes the trace to standard
        // error without the tag. Otherwise only the message, not the stack trace, is logged at
        // error level.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            tag = buildTag(tag);
            Log.e(tag, throwable.getMessage());
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the flag that the gated methods and isEnabled read.
     */
    public static void setEnabled(boolean enabled) {
        long t0 = System.currentTimeMillis();
        DebugLog2.enabled = enabled;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug-level counterpart of logErrorWithTag: returns at once while disabled, otherwise builds
     * the tag and passes the message unchanged to Log.d.
     */
    public static void logDebugWithTag(String tag, String message) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tag = buildTag(tag);
        Log.d(tag, message);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logExceptionTrace(Throwable throwable) {
        long t0 = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logExceptionWithTag(tag, throwable);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logExceptionWithTag(String tag, Throwable throwable) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(String message) {
        long t0 = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logEvent(tag, message);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logError(String message) {
        long t0 = System.currentTimeMillis();
        // The toast is shown before logging and only while enabled; logErrorWithTag repeats the
        // enabled check on its own.
        if (enabled) {
            ToastUtils2.showToast(AppCore.getApp(), message);
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logErrorWithTag(tag, message);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorMessage(String message) {
        long t0 = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logErrorWithTag(tag, message);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarningWithTag(String tag, String message) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The fixed tag goes through buildTag in logDebugWithTag like any caller-supplied tag, so it
     * also gets the caller's file and line.
     */
    public static void logDebug(String msg) {
        long t0 = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logDebugWithTag(tag, msg);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the flag last set by setEnabled, or false before any call.
     */
    public static boolean isEnabled() {
        long t0 = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void logWarningMessage(String message) {
        long t0 = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logWarningWithTag(tag, message);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws even when reached through reflection, so the class is never instantiated and is used
     * only through its static methods.
     */
    private DebugLog2() {
        throw new RuntimeException(DebugLog2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logErrorWithTag(String tag, String message) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713957214058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Tag building walks the stack, and it is skipped entirely while disabled because it comes
        // after the check.
        String builtTag = buildTag(tag);
        Log.e(builtTag, message);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as logError but with the caller's tag; both the toast and the log line depend on the
     * flag.
     */
    public static void logAndToastError(String tag, String message) {
        long t0 = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showToast(AppCore.getApp(), message);
        }
        logErrorWithTag(tag, message);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes through logException: the throwable's message is logged under the fixed tag when it
     * has one, and the stack trace is printed otherwise.
     */
    public static void logThrowable(Throwable throwable) {
        long t0 = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logException(tag, throwable);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713957214058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
