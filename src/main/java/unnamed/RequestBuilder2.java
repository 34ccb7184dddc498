/*
 * Holds the method, URL, query parameters and headers of an HTTP request. Setters return the same
 * instance so calls can be chained, and the two map getters create an empty map on first access.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder2 {
    /**
     * Stays GET until setMethod replaces it; a null passed to setMethod is stored as is.
     */
    private String method = "GET";
    private String url;
    private Map<String, String> params;
    private Map<String, String> headers;

    public RequestBuilder2() {
    }

    public RequestBuilder2 setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public String getMethod() {
        return this.method;
    }

    public RequestBuilder2 setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public Map<String, String> getHeaders() {
        // Creating the map here lets callers add headers through the returned reference; after
        // setHeaders(null), the next call makes a fresh empty map.
        if (this.headers == null) {
            this.headers = new HashMap();
        }

        return this.headers;
    }

    public RequestBuilder2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public Map<String, String> getParams() {
        // Same lazy creation as getHeaders, so callers can add parameters through the returned map
        // without calling setParams first.
        if (this.params == null) {
            this.params = new HashMap();
        }

        return this.params;
    }

    public RequestBuilder2 setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
}
