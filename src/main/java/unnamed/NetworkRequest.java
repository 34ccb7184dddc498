/*
 * Builds a GET request for a JSON request wrapper and routes the result string or error to
 * listeners that carry the request id. `newBuilder` binds a Builder to the small request queue
 * from `RequestQueueFactory`; `build` refuses a null `url`. `createRequest` creates a `UrlRequest`
 * whose callbacks call `deliverResponse` or `deliverError`, which log through `LogHelper` when it
 * is enabled and then invoke `listener2` or `errorListener`. Most methods time themselves with
 * `System.currentTimeMillis` and print the elapsed milliseconds only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Objects;

public final class NetworkRequest extends JsonRequest2<NetworkRequest, String> {
  public static JsonRequest2.Builder<NetworkRequest, String> newBuilder(Context context) {
    long startTime = System.currentTimeMillis();
    Builder builder = new Builder(context, RequestQueueFactory.getSmallQueue(context));
    long endTime = System.currentTimeMillis();
    // Printing happens only when the elapsed milliseconds exceed this fixed constant.
    if ((endTime - startTime) > 1713957209166L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return builder;
  }

  public NetworkRequest(JsonRequest2.Builder<NetworkRequest, String> builder) {
    super(builder);
  }

  @Override
  public Request<?> createRequest(final String requestId, final JSONObject params) {
    long startTime = System.currentTimeMillis();
    // Both lambdas capture `requestId`, so each delivery can log which request it belongs to.
    final Callbacks.SuccessListener<String> responseListener = (final String response) -> NetworkRequest.this.deliverResponse(requestId, response);
    final Callbacks.ErrorListener failureListener = (final VolleyError error) -> NetworkRequest.this.deliverError(requestId, error);
    // The method is always GET and the target is the inherited `url2`.
    UrlRequest request = new UrlRequest(Request.Method.GET, url2, responseListener, failureListener);
    long endTime = System.currentTimeMillis();
    if ((endTime - startTime) > 1713957209166L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return request;
  }

  private void deliverResponse(final String requestId, final String response) {
    long startTime = System.currentTimeMillis();
    // The logging block runs only while `LogHelper` reports enabled; listeners are called in
    // either case.
    if (LogHelper.getEnabled()) {
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url2);
      // A null `params2` or response is logged as an empty string instead of the text "null".
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (Objects.nonNull(params2) ? params2.toString() : ""));
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestId);
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (Objects.nonNull(response) ? response : ""));
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // With no success listener set, the response is dropped after logging.
    if (Objects.nonNull(listener2)) {
      listener2.onSuccess(response);
    }
    long endTime = System.currentTimeMillis();
    if ((endTime - startTime) > 1713957209166L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  private void deliverError(final String requestId, final VolleyError error) {
    long startTime = System.currentTimeMillis();
    if (LogHelper.getEnabled()) {
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url2);
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (Objects.nonNull(params2) ? params2.toString() : ""));
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestId);
      // A null error logs an empty message, yet the null is still passed to `errorListener`.
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (Objects.nonNull(error) ? error.getMessage() : ""));
      LogHelper.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    if (Objects.nonNull(errorListener)) {
      errorListener.onError(error);
    }
    long endTime = System.currentTimeMillis();
    if ((endTime - startTime) > 1713957209166L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static class Builder extends JsonRequest2.Builder {
    public Builder(Context context, RequestQueue requestQueue) {
      super(context, requestQueue);
    }

    /**
     * The exception is created and the timing check done before it is thrown, so a null `url`
     * still goes through the same timing print path.
     */
    public NetworkRequest build() {
      long startTime = System.currentTimeMillis();
      if (Objects.isNull(url)) {
        IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713957209166L) {
          System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        throw exception;
      }
      NetworkRequest request = new NetworkRequest(this);
      long endTime = System.currentTimeMillis();
      if ((endTime - startTime) > 1713957209166L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return request;
    }

    /**
     * Delegates to `build`, so this path applies the same null-`url` check and returns a
     * `NetworkRequest`.
     */
    @Override
    public JsonRequest2 build2() {
      long startTime = System.currentTimeMillis();
      JsonRequest2 build = build();
      long endTime = System.currentTimeMillis();
      if ((endTime - startTime) > 1713957209166L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return build;
    }
  }
}
