package unnamed;

import android.content.Context;

/**
 * Base of the app's backend services. Each service names its path segment under one of the names
 * below (url, endpoint, base url, api name, request tag); every name answers with that one segment.
 */
public class BaseApi {
    public final Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    public String getUrl() {
        return getEndpoint();
    }

    public String getEndpoint() {
        return getBaseUrl();
    }

    public String getBaseUrl() {
        return getApiName();
    }

    public String getApiName() {
        return getRequestTag();
    }

    /**
     * End of the chain: a service overrides this or any name above it with its segment. The base
     * answers empty.
     */
    public String getRequestTag() {
        return "";
    }

    /**
     * The secret, key and token names also answer with the url segment.
     */
    public String getSecret() {
        return getUrl();
    }

    public String getSecretKey() {
        return getUrl();
    }

    public String getDeviceToken() {
        return getUrl();
    }
}
