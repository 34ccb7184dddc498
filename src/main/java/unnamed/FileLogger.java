package unnamed;

/**
 * Holds the app's request hook (set at process start) and the configuration it carries.
 */
public class FileLogger {
    private static RequestCallback2 requestCallback;

    public static void request(RequestCallback2 callback) {
        // A later call replaces the hook. callback must not be null, because getConfig is called
        // on it.
        requestCallback = callback;
        RequestConfig.apply(callback.getConfig());
    }

    public static RequestCallback2 getRequestCallback() {
        return requestCallback;
    }
}
