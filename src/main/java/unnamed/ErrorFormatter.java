/*
 * Formats a Throwable as its stack-trace text; any other object fails the cast.
 */
package unnamed;

/**
 * 错误堆栈输出格式转换
 */
public class ErrorFormatter implements Formatter {

    @Override
    public String format(Object object) {
        return LogUtils.getStackTraceString((Throwable) object);
    }
}
