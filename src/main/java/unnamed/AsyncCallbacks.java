package unnamed;

/**
 * 异步回调工具类
 * 用于把结果投递到主线程上的回调
 */
public class AsyncCallbacks {

    public static <T> void notifySuccess(final ResultCallback2<T> callback, final T value) {
        if (callback != null) {
            TaskRunner.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    public static void notifyError(final ResultCallback2 callback, final String message) {
        if (callback != null) {
            TaskRunner.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(message);
                }
            });
        }
    }
}
