/*
 * Turns an exception or a plain message into a short toast. showError picks the text: a Volley
 * error maps to a fixed message chosen by its subtype, a StarbabaServerError uses its own message,
 * and a missing or blank text falls back to a default. The toast is shown directly on the main
 * thread or posted there from any other thread. The return value reports only whether the
 * exception was a VolleyError, not whether a toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToaster {

    public static boolean showException(final Context context, final Exception e) {
        return showError(context, e, null);
    }

    public static boolean showErrorObject(final Context context, final Object e) {
        // Any non-Exception object, or null, is passed on as null, so only the default text is
        // shown and false is returned.
        return showError(context, (e != null && e instanceof Exception) ? (Exception)e : null, null);
    }

    public static boolean showError(final Context context, final Exception e, String errorMsg) {
        if (context == null) {
            return false;
        }

        boolean result = false;
        if (e != null) {
            // A non-Volley exception keeps the caller's errorMsg; its own message is not used.
            if (e instanceof VolleyError) {
                result = true;
                // Checked first, so a StarbabaServerError that also matches a later type still
                // shows the server's own message.
                if (e instanceof StarbabaServerError) {
                    errorMsg = e.getMessage();
                } else if (e instanceof TimeoutError) {
                    errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (e instanceof ServerError) {
                    errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (e instanceof ParseError) {
                    errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (e instanceof NetworkError) {
                    errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (e instanceof AuthFailureError) {
                    errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    errorMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }

        if (errorMsg == null || TextUtils.isEmpty(errorMsg.trim())) {
            errorMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // Toasts are shown from the main looper's thread; elsewhere the message is copied into a
        // final local so the posted Runnable can read it.
        if(Looper.myLooper() == Looper.getMainLooper()){
            ToastHelper.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            final String capturedMessage = errorMsg;
            ThreadUtils2.runOnMainThreadAlways(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, capturedMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return result;
    }

}
