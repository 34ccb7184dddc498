/*
 * Shows a network-error toast on the UI thread for an exception or message, and tells the caller
 * whether the text came from a network error. Both public wrappers funnel into showErrorToast. It
 * picks the text by Volley error subtype and falls back to a generic network string when no usable
 * text remains. It then shows the toast directly on the main thread, or posts it there from any
 * other thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

import java.io.PrintStream;

public class NetErrorToast {
    /**
     * Accepts any result object; anything that is not an Exception, including null, is passed on
     * as null, so the generic text is shown and false is returned.
     */
    public static boolean showErrorToastForResult(Context context, Object obj) {
        long startTime = System.currentTimeMillis();
        boolean showErrorToast = showErrorToast(context, obj != null && (obj instanceof Exception) ? (Exception) obj : null, null);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed with a decoded suffix only above this fixed limit;
        // every method here ends with the same check.
        if (currentTimeMillis > 1713957209167L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return showErrorToast;
    }

    /**
     * Passes no caller message, so a non-Volley exception always gets the generic text.
     */
    public static boolean showExceptionToast(Context context, Exception exc) {
        long startTime = System.currentTimeMillis();
        boolean showErrorToast = showErrorToast(context, exc, null);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1713957209167L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return showErrorToast;
    }

    /**
     * Returns false with no toast when context is null. For a VolleyError the given message is
     * overwritten; otherwise the message is used if it has non-whitespace text.
     */
    public static boolean showErrorToast(final Context context, Exception exc, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713957209167L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream.println(sb.toString());
            }
            return false;
        }
        // true when the message was taken from a network error
        boolean handled = false;
        if (exc != null && (exc instanceof VolleyError)) {
            // Tests run in this order: YGServerError uses its own message, then timeout, server
            // and parse errors get their own strings, and every other Volley error gets the
            // generic one. A YGServerError with a blank message still ends up with the generic
            // text below.
            message = exc instanceof YGServerError ? ((YGServerError) exc).getMessage() : exc instanceof TimeoutError ? context.getString(R.string.yg_sdk_network_error_timeout_tips) : exc instanceof ServerError ? context.getString(R.string.yg_sdk_network_error_server_error_tips) : exc instanceof ParseError ? context.getString(R.string.yg_sdk_network_error_parse_error_tips) : exc instanceof NetworkError ? context.getString(R.string.yg_sdk_net_work_error) : exc instanceof AuthFailureError ? context.getString(R.string.yg_sdk_net_work_error) : context.getString(R.string.yg_sdk_net_work_error);
            handled = true;
        }
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = context.getString(R.string.yg_sdk_net_work_error);
        }
        // Toasts are shown on the main looper. From other threads a final copy of the message is
        // posted there, and the method returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, message, 0).show();
        } else {
            final String toastMessage = message;
            HandlerExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.makeToast(context, toastMessage, 0).show();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713957209167L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        sb.append(currentTimeMillis2);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        printStream.println(sb.toString());
                    }
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713957209167L) {
            PrintStream printStream2 = System.out;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis3);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream2.println(sb2.toString());
        }
        return handled;
    }
}
