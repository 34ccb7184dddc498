/*
 * Delivers results to ResultCallback16 instances on the main thread by posting a Runnable through
 * HandlerExecutor.postToMain; a null callback is ignored.
 */
package unnamed;

/**
 * 异步回调工具类
 * 用于把结果投递到主线程上的回调
 */
public class AsyncCallbacks {

    /**
     * The callback runs later, not before this method returns, so the caller must not rely on it
     * having fired.
     */
    public static <T> void notifySuccess(final ResultCallback16<T> callback, final T value) {
        if (callback != null) {
            HandlerExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    /**
     * The raw type lets any ResultCallback16 receive an error regardless of its value type.
     */
    public static void notifyError(final ResultCallback16 callback, final String message) {
        if (callback != null) {
            HandlerExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(message);
                }
            });
        }
    }
}
