package unnamed;

/** Logs a scene's name as an ad controller is set up for it. */
public class LogUtil {

    public static void log(String message) {
        // The tag is always this class's simple name, whatever the caller.
        LogHelper.debug(LogUtil.class.getSimpleName(), message);
    }
}
