/*
 * Turns failures into VolleyError values for display. convertException maps each exception type to
 * a YGServerError with a fixed negative code and decoded message, or to null on cancellation;
 * withDefaultMessage replaces null or connectivity errors with localized strings. The two message
 * getters pick one of two decoded strings by whether AppInfoProvider2 reports a zero timeout. Each
 * public method prints its elapsed time only past a fixed threshold, never changing its result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ErrorUtils {

    /**
     * Throws on every call, reflection included, so no instance can exist.
     */
    private ErrorUtils() {
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 统一的异常处理
     *
     * @param ve 异常
     * @return 取消时返回 null
     */
    @Nullable
    public static VolleyError convertException(Exception ve) {
        long startMillis = System.currentTimeMillis();
        VolleyError result;
        // Server errors keep their own code and message; without this case they would fall to the
        // generic -11110001 branch.
        if (ve instanceof YGServerError) {
            result = (VolleyError) ve;
        } else if (ve instanceof JSONException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110002);
            serverError.setMessage(errorMessage);
            result = serverError;
        } else if (ve instanceof ConnectException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(errorMessage);
            result = serverError;
        } else if (ve instanceof SocketTimeoutException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(errorMessage);
            result = serverError;
        } else if (ve instanceof CancellationException) {
            result = null;
        } else if (ve instanceof UnknownHostException
            || ve instanceof UnknownServiceException
            || ve instanceof SocketException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(errorMessage);
            result = serverError;
        } else {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110001);
            serverError.setMessage(errorMessage);
            result = serverError;
        }
        // Timing check only; the result is untouched.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957214073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks one of two decoded messages by whether the AppInfoProvider2 module's timeout is
     * exactly 0, looked up on each call.
     */
    public static String getNetworkStatusMessage() {
        long startMillis = System.currentTimeMillis();
        String message;
        if (ModuleManager
              .get(AppInfoProvider2.class)
              .getTimeoutMillis() == 0) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957214073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * Same zero-timeout selection as getNetworkStatusMessage, over its own pair of decoded
     * messages.
     */
    public static String getFallbackMessage() {
        long startMillis = System.currentTimeMillis();
        String message;
        if (ModuleManager
              .get(AppInfoProvider2.class)
              .getTimeoutMillis() == 0) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957214073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * Never returns null: a null input becomes a generic SDK error message.
     */
    @NonNull
    public static VolleyError withDefaultMessage(VolleyError volleyError) {
        long startMillis = System.currentTimeMillis();
        // Fetched before the null check, so the ContentLoaderFactory module is needed on every
        // call.
        Context context = ModuleRegistry.getModule(ContentLoaderFactory.class)
                                                    .getApplicationContent();
        if (volleyError == null) {
            volleyError = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else {
            // Volley's NoConnectionError extends NetworkError, so it is tested first to get the
            // no-network text.
            if (volleyError instanceof NoConnectionError) {
                // Replacements carry only a message string; the original error's network response
                // is dropped, and other error types are returned as given.
                volleyError = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
            } else if (volleyError instanceof NetworkError) {
                volleyError = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713957214073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volleyError;
    }
}
