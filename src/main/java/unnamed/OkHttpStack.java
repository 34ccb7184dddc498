/*
 * Runs Volley requests over an OkHttp client. Each call derives a per-request client whose
 * connect, read and write timeouts all equal the request's timeout, and merges the request headers
 * with the extra ones. It then maps the Volley method and body to an OkHttp request, executes it
 * synchronously on the calling thread, and turns the OkHttp status, headers and body stream into
 * Volley's HttpResponse.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley 的网络层交给 OkHttp 执行：请求方法、请求头、请求体与超时照 Volley 请求设定。
 */
public class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder reuses the base client's settings and pool, but the timeouts are set on a new
        // client, so the base client passed to the constructor keeps its own.
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // additionalHeaders wins over the request's own header of the same name, because putAll
        // runs second.
        headers.putAll(additionalHeaders);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl()).headers(Headers.of(headers));
        byte[] body = request.getBody();
        RequestBody requestBody = body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        switch (request.getMethod()) {
            // The legacy method sends POST only when a body exists. Without one, the builder keeps
            // its default, GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                if (requestBody != null) {
                    builder.post(requestBody);
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.POST:
                // OkHttp needs a body for POST, so a missing one becomes an empty body with no
                // content type.
                builder.post(requestBody == null ? RequestBody.create(null, new byte[0]) : requestBody);
                break;
            default:
                // Any other method, such as PUT or DELETE, is rejected with an exception instead
                // of being sent.
                throw new IllegalStateException("method " + request.getMethod());
        }
        Response response = callClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        Headers okHeaders = response.headers();
        for (int i = 0; i < okHeaders.size(); i++) {
            responseHeaders.add(new Header(okHeaders.name(i), okHeaders.value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // contentLength is -1 when the length is unknown, and the cast passes that value on. The
        // body is handed over as an open stream for Volley to read.
        return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(), responseBody.byteStream());
    }
}
