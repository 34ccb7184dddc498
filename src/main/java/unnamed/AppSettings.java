package unnamed;

/**
 * The app's settings its callers read: whether this is a debug build (the debuggable flag DebugUtil reads).
 */
public class AppSettings {

    /**
     * Read from DebugUtil on every call, nothing cached here.
     */
    public static boolean isDebug() {
        return DebugUtil.isDebug();
    }
}
