/*
 * Wraps android.util.Log so that each verbose, debug, info, warn, error and println call writes
 * only when the shared DeviceLevel controller reports isAtLeast for that priority; otherwise
 * nothing is logged. Every written tag goes through buildTag, which starts from a decoded prefix.
 * When a tagExtra object is passed, buildTag also adds that object's class name and the calling
 * method's name before the caller's tag. isLoggable and getStackTraceString go straight to Log
 * without consulting the controller.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {

    /**
     * These match android.util.Log's priority numbers, VERBOSE 2 to ASSERT 7, and the methods
     * below pass the same numbers as literals to isAtLeast.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    /**
     * This is not a compile-time constant: its value comes from StringDecoder.decode when LogUtils
     * is initialized.
     */
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One controller is shared by every method, and its isAtLeast answer alone decides whether a
     * message is written.
     */
    private static DeviceLevel logController = new DeviceLevel();

    public static final int println(int priority, String tag, String msg) {
        if (logController.isAtLeast(priority)) {
            return Log.println(priority, buildTag(tag, null), msg);
        }
        // -1 means the message was filtered out, which a caller can tell apart from Log.println's
        // non-negative count of bytes written.
        return -1;
    }

    public static final void info(String tag, String msg, Throwable t) {
        // 4 is INFO; each level method passes the literal matching its own level to this check.
        if (logController.isAtLeast(4)) {
            Log.i(buildTag(tag, null), msg, t);
        }

    }

    public static final boolean isEnabled() {
        return logController.isAvailable();
    }

    public static final void error(String tag, String msg) {
        if (logController.isAtLeast(6)) {
            Log.e(buildTag(tag, null), msg);
        }

    }

    public static final boolean isLoggable(String tag, int level) {
        // This uses Android's own per-tag setting with the raw tag rather than the buildTag
        // result, and it ignores logController.
        return Log.isLoggable(tag, level);
    }

    public static final void debug(String tag, String msg) {
        if (logController.isAtLeast(3)) {
            Log.d(buildTag(tag, null), msg);
        }

    }

    /**
     * This answers from the controller's isFallback, a separate check from the isAtLeast gate that
     * decides writing.
     */
    public static final boolean isLogOpen() {
        return logController.isFallback();
    }

    public static final void error(String tag, String msg, Throwable t) {
        if (logController.isAtLeast(6)) {
            Log.e(buildTag(tag, null), msg, t);
        }

    }

    public static final void info(String tag, String msg) {
        if (logController.isAtLeast(4)) {
            Log.i(buildTag(tag, null), msg);
        }

    }

    public static final void warn(String tag, String msg) {
        if (LogUtils.logController.isAtLeast(5)) {
            Log.w(buildTag(tag, null), msg);
        }

    }

    public static final void verbose(String tag, String msg, Throwable t) {
        if (logController.isAtLeast(2)) {
            Log.v(buildTag(tag, null), msg, t);
        }

    }

    /**
     * A non-null tagExtra makes buildTag prefix the tag with tagExtra's class name and the name of
     * the method that called debug.
     */
    public static final void debug(String tag, String msg, Object tagExtra) {
        if (logController.isAtLeast(3)) {
            Log.d(buildTag(tag, tagExtra), msg);
        }

    }

    public static final void warn(String tag, String msg, Throwable t) {
        if (logController.isAtLeast(5)) {
            Log.w(buildTag(tag, null), msg, t);
        }

    }

    public static final void verbose(String tag, String msg, Object tagExtra) {
        if (logController.isAtLeast(2)) {
            Log.v(buildTag(tag, tagExtra), msg);
        }

    }

    public static final void error(String tag, String msg, Object tagExtra) {
        if (logController.isAtLeast(6)) {
            Log.e(buildTag(tag, tagExtra), msg);
        }

    }

    public static final void debug(String tag, String msg, Throwable t) {
        if (logController.isAtLeast(3)) {
            Log.d(buildTag(tag, null), msg, t);
        }

    }

    public static final void info(String tag, String msg, Object tagExtra) {
        if (logController.isAtLeast(4)) {
            Log.i(buildTag(tag, tagExtra), msg);
        }

    }

    public static final void warn(String tag, String msg, Object tagExtra) {
        if (logController.isAtLeast(5)) {
            Log.w(buildTag(tag, tagExtra), msg);
        }

    }

    public static final void verbose(String tag, String msg) {
        if (logController.isAtLeast(2)) {
            Log.v(buildTag(tag, null), msg);
        }

    }

    public static final String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    // With tagExtra, the tag also carries its class name and the calling method's name
    private static final String buildTag(String tag, Object tagExtra) {
        String newTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Any exception here, such as a stack shorter than three frames, is swallowed, and the tag
        // built so far is returned, possibly without the caller's tag.
        try {
            if (tagExtra != null) {
                newTag = newTag + tagExtra.getClass().getName();
                newTag = newTag + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Frame 0 is buildTag, frame 1 is the LogUtils method and frame 2 is its caller,
                // so adding another call layer in between would change which method name appears.
                newTag = newTag + (new Exception()).getStackTrace()[2].getMethodName();
                newTag = newTag + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // A null tag is appended as the text "null" rather than causing an exception.
            newTag = newTag + tag;
        } catch (Exception e) {
        }

        return newTag;
    }

}
