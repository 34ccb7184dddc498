/*
 * Logs each HTTP call that passes through an OkHttp chain and may rewrite one request header
 * before the call goes out. intercept parses that header's value as JSON, drops one field if it is
 * present and rebuilds the request. It then logs the unmodified request, sends the rebuilt request
 * or the original one, and logs the request and response together. The two read helpers turn
 * request and response bodies into text, defaulting to UTF-8, and return an empty string for a
 * null body. Both log methods return at once when DebugLog2 reports logging disabled, so bodies
 * are read only while logging is on.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp 日志拦截器：记录每次网络请求的 URL、Header、请求/响应 Body。
 * 同时移除指定 Header 的 JSON 值中的一个字段后再发送请求。
 */
public final class LoggingInterceptor implements Interceptor {

    /**
     * 读取响应体文本。OkHttp 的 body 只能读一次，这里用 Buffer.clone() 避免消费原始流。
     */
    private String readResponseBody(@Nullable ResponseBody body) { long startTime = System.currentTimeMillis();
        if (body == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return ""; }
        BufferedSource source = body.source();
        // The length is captured before reading. An unknown length is reported as -1, not 0, so
        // bodies of unknown length are still read below.
        long contentLength = body.contentLength();
        try {
            // Asks the source to buffer the whole body. Okio returns false at end of stream
            // instead of throwing, so the catch only covers real read errors, after which the
            // bytes already buffered are used.
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {
            // 预读取失败时忽略，继续读取已缓冲的内容
        }
        // This is the source's own buffer, not a copy. Reading it directly would drain the bytes
        // that the caller of intercept later reads from the response.
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // charset(UTF_8) yields the declared charset or UTF-8 when none is declared. charset
            // stays null only when there is no content type, and the fallback on the read line
            // covers that case.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        // Only an explicit zero length short-circuits. For example, a length of -1 falls through
        // and is read normally.
        if (contentLength == 0) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return "";
        }

        // Reading from a clone leaves the shared buffer intact, so the response body is still
        // fully readable downstream.
        String result = buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * 记录完整的请求-响应日志。仅在日志开关打开时输出。
     */
    private void logResponse(Request request, Response response) { long startTime = System.currentTimeMillis();
        // Returning here skips both body reads, so a disabled log costs no body serialization.
        if (!DebugLog2.isEnabled()) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return; }
        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String requestMethod = request.method();
        // intercept passes the original request, so the logged header and body are the values from
        // before the rewrite. The request body is serialized a second time here through writeTo.
        String requestBody = readRequestBody(request.body());
        // The response body is read through a buffer clone, so the response returned by intercept
        // is not consumed.
        String responseBody = readResponseBody(response.body());
        DebugLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody + StringDecoder.decode(new byte[]{}, new byte[]{})); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 在发送前记录请求日志。仅在日志开关打开时输出。
     */
    private void logRequest(Request request) { long startTime = System.currentTimeMillis();
        if (!DebugLog2.isEnabled()) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return; }
        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String requestMethod = request.method();
        String requestBody = readRequestBody(request.body());
        DebugLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{})); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 读取请求体文本。通过 Buffer 写入后再转字符串。
     */
    private String readRequestBody(@Nullable RequestBody body) { long startTime = System.currentTimeMillis();
        if (body == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return ""; }
        // A fresh buffer is used on each call, and the body writes itself into it, so no content
        // length is needed.
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException exception) {
            // After a write failure, whatever part of the body reached the buffer is still decoded
            // and returned.
            DebugLog2.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), exception);
        }

        Charset charset = null;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        String result = buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    @Override
    public Response intercept(Chain chain) throws IOException { long startTime = System.currentTimeMillis();
        Request originalRequest = chain.request();
        Headers headers = originalRequest.headers();
        // Headers.get returns the last value for the name, or null when the header is absent.
        String headerValue = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Request request = null;
        try {
            // A null or empty header falls back to a decoded default text. If either text is not
            // valid JSON, the JSONException is logged in the catch, request stays null and the
            // original request is sent.
            JSONObject headerJson = new JSONObject(headerValue == null || headerValue.isEmpty() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : headerValue);
            // 若 Header 的 JSON 中含有该字段，则移除后用新的 Header 重建请求
            if (headerJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                headerJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces every value of the header with the re-serialized JSON, minus the
                // removed field. All other headers are kept as they were.
                Headers newHeaders = headers.newBuilder()
                    .set(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson.toString())
                    .build();
                request = originalRequest.newBuilder().headers(newHeaders).build();
            }
        } catch (JSONException exception) {
            DebugLog2.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), exception);
        }
        // request is null whenever no field was removed or parsing failed.
        Request requestToSend = request == null ? originalRequest : request;

        // The request is logged before proceed, so the log shows the header as it was built, not
        // as it was sent.
        logRequest(originalRequest);
        // An IOException from proceed propagates to the caller, and the response log is then
        // skipped.
        Response response = chain.proceed(requestToSend);
        logResponse(originalRequest, response); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957214070L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return response;
    }
}
