package unnamed;

import androidx.annotation.Nullable;

/**
 * The app's hook into its requests: carries their configuration and decides on a failure
 * whether it is shown (true) or passed over.
 */
public abstract class RequestCallback2 {
    private final RequestConfig config;

    /**
     * The config is fixed for the callback's lifetime; getConfig always returns this same object.
     */
    public RequestCallback2(RequestConfig config) {
        this.config = config;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public abstract boolean onFailure(int code, @Nullable String message);
}
