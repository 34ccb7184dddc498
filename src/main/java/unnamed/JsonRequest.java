/*
 * Network request whose replies are routed by a status code inside the JSON. The constructor
 * removes one field from `requestBody` when present, and `getHeaders` then sends that string as a
 * header. `parseNetworkResponse` turns the response bytes into a string with
 * FileUtils4.gunzipToString and builds a success result with cache headers, or a ParseError
 * result. `deliverResponse` hands the object to `handleResponse`. When the code equals
 * `successCode`, that method passes the parent either the data object or an empty JSONObject;
 * otherwise it delivers a YGServerError carrying the code and message. Most methods print their
 * elapsed milliseconds only when these exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends BaseRequest {
   public static final int CODE_SUCCESS = 0;
   public static final int CODE_NETWORK_ERROR = -1;
   public static final int CODE_SERVER_ERROR = -2;
   public static final int CODE_AUTH_ERROR = -3;
   public static final int CODE_PARSE_ERROR = -4;
   /**
    * The response code treated as success; the six-argument constructor passes 0.
    */
   private int successCode = 0;
   private String requestBody;

   /**
    * Delegates with a successCode of 0.
    */
   public JsonRequest(int method, String url, JSONObject jsonRequest, String requestBody, Callbacks.ResultCallback<JSONObject> listener, Callbacks.ErrorCallback errorListener) {
      this(method, url, jsonRequest, requestBody, listener, errorListener, 0);
   }

   public JsonRequest(int method, String url, JSONObject jsonRequest, String requestBody, Callbacks.ResultCallback<JSONObject> listener, Callbacks.ErrorCallback errorListener, int successCode) {
      super(method, url, jsonRequest, listener, errorListener);
      this.requestBody = requestBody;

      // If requestBody is not valid JSON, the JSONException is printed and the string is kept
      // unchanged.
      try {
         JSONObject obj = new JSONObject(requestBody);
         if (obj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            obj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.requestBody = obj.toString();
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      this.successCode = successCode;
   }

   public void handleResponse(JSONObject response) {
      long stime = System.currentTimeMillis();
      if (LogHelper.getEnabled()) {
         LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
      }

      try {
         // optInt returns 0 for a missing key, so a reply without a code counts as success under
         // the default successCode of 0.
         int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (code == this.successCode) {
            String result = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString yields an empty string for a missing key, so a missing result field also
            // delivers an empty JSONObject.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result) && !"".equals(result)) {
               // optJSONObject returns null when the field is absent or not an object, so the
               // parent may receive null here.
               JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
               // Calls the parent's delivery directly, so control does not loop back through the
               // overridden deliverResponse.
               super.deliverResponse(data);
            } else {
               super.deliverResponse(new JSONObject());
            }
         } else {
            String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(code);
            serverError.setMessage(message);
            this.deliverError(serverError);
         }
      } catch (Exception e) {
         if (LogHelper.getEnabled()) {
            e.printStackTrace();
         }

         // Any failure while reading the reply becomes a ParseError that carries the original
         // stack trace.
         ParseError parseError = new ParseError(e);
         parseError.setStackTrace(e.getStackTrace());
         this.deliverError(parseError);
      }

      long etime = System.currentTimeMillis();
      // The elapsed time is printed only when it exceeds this fixed constant.
      if (etime - stime > 1713957209172L) {
         System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the parent's body unchanged and only times the call.
    */
   @Override
   public byte[] getBody() {
      long stime = System.currentTimeMillis();
      byte[] body = super.getBody();

      long etime = System.currentTimeMillis();
      if (etime - stime > 1713957209172L) {
         System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return body;
   }

   @Override
   public String getBodyContentType() {
      long stime = System.currentTimeMillis();
      String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});

      long etime = System.currentTimeMillis();
      if (etime - stime > 1713957209172L) {
         System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return contentType;
   }

   @Override
   public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
      long stime = System.currentTimeMillis();
      Callbacks data;
      try {
         // Both a decoding failure and invalid JSON land in the catch below and return an error
         // result instead of throwing.
         String jsonString = FileUtils4.gunzipToString(response.data);
         data = Callbacks.success(new JSONObject(jsonString), CacheEntryParser.parseCacheHeaders(response));
      } catch (Exception e) {
         Callbacks<JSONObject> error = Callbacks.error(new ParseError(e));
         long etime = System.currentTimeMillis();
         if (etime - stime > 1713957209172L) {
            System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return error;
      }

      long etime = System.currentTimeMillis();
      if (etime - stime > 1713957209172L) {
         System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return data;
   }

   @Override
   public Map<String, String> getHeaders() throws AuthFailureError {
      long stime = System.currentTimeMillis();
      // With a non-empty requestBody, the returned map holds only this one header, so the parent's
      // headers are not included.
      if (!TextUtils.isEmpty(this.requestBody)) {
         Map<String, String> headers = new HashMap<>();
         headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.requestBody);
         long etime = System.currentTimeMillis();
         if (etime - stime > 1713957209172L) {
            System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return headers;
      } else {
         Map<String, String> headers = super.getHeaders();
         long etime = System.currentTimeMillis();
         if (etime - stime > 1713957209172L) {
            System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return headers;
      }
   }

   /**
    * The response must be a JSONObject, or the cast throws ClassCastException before any handling.
    */
   @Override
   public void deliverResponse(Object response) {
      long stime = System.currentTimeMillis();
      this.handleResponse((JSONObject)response);
      long etime = System.currentTimeMillis();
      if (etime - stime > 1713957209172L) {
         System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
