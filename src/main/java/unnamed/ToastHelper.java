/*
 * Builds and shows Toasts with custom layouts in place of the system view: an image-style text
 * layout, an audit layout, and large-text layouts with one or three lines. The show methods share
 * the static currentToast: they post a runnable through ThreadUtils2.runOnMainThread that cancels
 * the previous toast, creates a new one from the application Context, stores it, sets its view and
 * shows it. A new toast therefore replaces the last one shown this way. On Android 7.1 (API 25)
 * every toast created here is passed to ToastHandlerPatch.hookHandler before it is shown. The make
 * methods only build a Toast and leave showing it to the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.syvetor.basis.R;

public class ToastHelper {

    

    /**
     * Holds the last toast stored by a show method or setCurrentToast; cancelCurrentToast acts
     * only on it, so toasts from the make methods are never tracked.
     */
    private static Toast currentToast;

    public static Toast makeToastFromRes(Context context, @StringRes int resid, int duration) {
        // getText keeps any styling in the resource string; the result is then built as in
        // makeToast.
        return makeToast(context, context.getResources().getText(resid), duration);
    }

    private static View inflateImageToastView(Context context, CharSequence message) {
        // The layout is inflated without a parent because the toast owns the view; the message
        // goes into the layout's text view.
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.common_toast_image_view, null);
        TextView messageTextView = (TextView) toastLayout.findViewById(R.id.text);
        messageTextView.setText(message);
        return toastLayout;
    }

    /**
     * 在主线程显示带图片布局的文字 Toast
     *
     * @param context  context
     * @param url      显示的文字
     * @param isLonger 展示时长
     */
    public static void showImageToast(final Context context, final String url, final boolean isLonger) {
        // Empty or null text does nothing, leaving any current toast on screen.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling must come before currentToast is replaced: once the new toast is
                // stored, the old reference is gone and could no longer be cancelled.
                cancelCurrentToast();
                // The toast is built with empty text from the application Context because the
                // custom view set below supplies the content; isLonger picks LENGTH_LONG over
                // LENGTH_SHORT.
                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", isLonger ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                //Android 7.1 上修补 Toast
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastHandlerPatch.hookHandler(getCurrentToast());
                }
                getCurrentToast().setView(getImageToastView(context, url));
                getCurrentToast().show();
            }
        }, false);
    }


    public static void showMultiStyleToast(Context context,String text1,String text2,String text3,String textColor1,String textColor2,String textColor3,int textSize1,int textSize2,int textSize3) {
        ThreadUtils2.runOnMainThread(() -> {
            cancelCurrentToast();
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            //Android 7.1 上修补 Toast
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastHandlerPatch.hookHandler(currentToast);
            }
            // There is no empty check here: with all three texts empty, the toast still shows,
            // with every line hidden.
            currentToast.setView(createBigTextView(context,text1,text2,text3,textColor1,textColor2,textColor3,textSize1,textSize2,textSize3 ));
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        },false);

    }

    /** 在主线程显示文字 Toast（短时长） */
    public static void show(Context context, String text) {
        // Same as showToast: a short image toast, and empty text shows nothing.
        showImageToast(context, text, false);
    }

    public static void showToast(Context context, String text) {
        showImageToast(context, text, false);
    }

    /**
     * The toast is built but neither shown nor stored in currentToast, so cancel() will not
     * dismiss it.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return makeToast(context, text, duration);
    }

    public static void cancel() {
        cancelCurrentToast();
    }

    /**
     * 取消Toast
     */
    public static void cancelCurrentToast() {
        // The reference is not cleared after cancelling, so a repeat call cancels the same toast
        // again.
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // Null becomes empty because the text goes both to Toast.makeText and into the custom
        // view.
        if (text == null) {
            text = "";
        }
        // Uses the given context directly, unlike the show methods, which use the application
        // Context.
        Toast toast = Toast.makeText(context, text, duration);
        //Android 7.1 上修补 Toast
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerPatch.hookHandler(toast);
        }
        toast.setView(inflateImageToastView(context, text));
        return toast;
    }

    /**
     * Returns its argument so callers can store and use the toast in one expression.
     */
    public static Toast setCurrentToast(Toast toast) {
        ToastHelper.currentToast = toast;
        return toast;
    }


    private static View createAuditToastView(Context context, CharSequence message) {
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.audit_toast_image_view, null);
        TextView messageTextView = (TextView) toastLayout.findViewById(R.id.text);
        messageTextView.setText(message);
        return toastLayout;
    }

    public static View getImageToastView(Context context, CharSequence message) {
        return inflateImageToastView(context, message);
    }
    /**
     * 在主线程显示带图片布局的文字 Toast（长时长）
     *
     * @param context context
     * @param url     显示的文字
     */
    public static void showSimpleImageToast(final Context context, final String url) {
        // Behaves like showImageToast with isLonger set to true.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelCurrentToast();
                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                //Android 7.1 上修补 Toast
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastHandlerPatch.hookHandler(getCurrentToast());
                }
                getCurrentToast().setView(getImageToastView(context, url));
                getCurrentToast().show();
            }
        }, false);
    }

    private static View createBigTextView3(Context context, String text1) {
        View bigTextView = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view3, null);
        TextView tvText1 = (TextView) bigTextView.findViewById(R.id.text1);
        if (!TextUtils.isEmpty(text1)) {
            // Text is parsed as HTML, so tags style the line; empty or null text hides the line
            // rather than showing it blank.
            tvText1.setText(Html.fromHtml(text1));
            tvText1.setVisibility(View.VISIBLE);
        } else {
            tvText1.setVisibility(View.GONE);
        }
        return bigTextView;
    }

    /**
     * 显示 audit 布局的 toast
     */
    public static void showAuditToast(final Context context, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelCurrentToast();
                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                //Android 7.1 上修补 Toast
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastHandlerPatch.hookHandler(getCurrentToast());
                }
                // The only difference from showSimpleImageToast is the audit layout.
                getCurrentToast().setView(getAuditToastView(context, url));
                getCurrentToast().show();
            }
        }, false);

    }
    public static View getAuditToastView(Context context, CharSequence message) {
        return createAuditToastView(context, message);
    }


    private static View createBigTextView2(Context context, String text) {
        View bigTextView = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view2, null);
        TextView tvText1 = (TextView) bigTextView.findViewById(R.id.text1);
        if (!TextUtils.isEmpty(text)) {
            // Follows the same HTML and hide-when-empty rule as the layout used by
            // showBigTextToast, but inflates its own layout.
            tvText1.setText(Html.fromHtml(text));
            tvText1.setVisibility(View.VISIBLE);
        } else {
            tvText1.setVisibility(View.GONE);
        }
        return bigTextView;
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }

    public static void showBigTextTop(Context context,String text) {
        ThreadUtils2.runOnMainThread(() -> {
            cancelCurrentToast();
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            //Android 7.1 上修补 Toast
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastHandlerPatch.hookHandler(currentToast);
            }
            currentToast.setView(createBigTextView2(context,text));
            // Top gravity with zero offsets; there is no empty check, so empty text shows the
            // layout with its line hidden.
            currentToast.setGravity(Gravity.TOP, 0, 0);
            currentToast.show();
        },false);
    }

    /**
     * Each of the three lines is filled only when its text is non-empty; otherwise it is hidden.
     * Color and size are applied only then, so an empty text2, for example, leaves textColor2
     * unparsed, while a shown line needs a color that Color.parseColor accepts or it throws
     * IllegalArgumentException. Sizes go through setTextSize(float), which uses scaled sp units.
     */
    private static View createBigTextView(Context context, CharSequence text1,CharSequence text2,CharSequence text3,String textColor1,String textColor2,String textColor3,int textSize1,int textSize2,int textSize3) {
        View bigTextView = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view, null);
        TextView tvText1 = (TextView) bigTextView.findViewById(R.id.text1);
        TextView tvText2 = (TextView) bigTextView.findViewById(R.id.text2);
        TextView tvText3 = (TextView) bigTextView.findViewById(R.id.text3);
        if (!TextUtils.isEmpty(text1)) {
            tvText1.setTextColor(Color.parseColor(textColor1));
            tvText1.setTextSize(textSize1);
            tvText1.setText(text1);
            tvText1.setVisibility(View.VISIBLE);
        } else {
            tvText1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(text2)) {
            tvText2.setTextColor(Color.parseColor(textColor2));
            tvText2.setTextSize(textSize2);
            tvText2.setText(text2);
            tvText2.setVisibility(View.VISIBLE);
        } else {
            tvText2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(text3)) {
            tvText3.setTextColor(Color.parseColor(textColor3));
            tvText3.setTextSize(textSize3);
            tvText3.setText(text3);
            tvText3.setVisibility(View.VISIBLE);
        } else {
            tvText3.setVisibility(View.GONE);
        }
        return bigTextView;
    }

    /**
     * 居中显示大字 toast
     */
    public static void showBigTextToast(Context context,String text) {
        ThreadUtils2.runOnMainThread(() -> {
            cancelCurrentToast();
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            //Android 7.1 上修补 Toast
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastHandlerPatch.hookHandler(currentToast);
            }
            // Centered large text using the single-line HTML layout.
            currentToast.setView(createBigTextView3(context,text));
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        },false);

    }
}
