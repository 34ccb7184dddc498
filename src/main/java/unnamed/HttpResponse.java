/*
 * Holds an HTTP status code, header map and raw body bytes in public mutable fields that either
 * constructor fills.
 */
package unnamed;

import java.util.Map;

public class HttpResponse {
    public int code;
    public Map<String, String> headers;
    public byte[] body;

    public HttpResponse(int code, Map<String, String> headers, byte[] body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }


    /**
     * Leaves headers null, so readers of headers must handle that case.
     */
    public HttpResponse(int code,byte[] body) {
        this.code = code;

        this.body = body;
    }
}
