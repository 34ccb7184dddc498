/*
 * Adds two short names over LogHelper's output: log writes at debug level, and logError also
 * passes the throwable.
 */
package unnamed;

/**
 * 日志：LogHelper 的各级输出，加上 log 与 logError
 */
public class Logger2 extends LogHelper {

    public static void log(String tag, String data) {
        debug(tag, data);
    }

    public static void logError(String tag, Throwable tr, String data) {
        // LogHelper takes the message before the throwable, so the arguments are reordered here.
        debugWithThrowable(tag, data, tr);
    }
}
