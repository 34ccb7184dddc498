/*
 * Wraps a themed Dialog that can inflate its own layout and also manages a second, separate
 * progress dialog built by ProgressDialogFactory. show and dismiss on the outer dialog catch and
 * log exceptions. showDialog, hideDialog and isDialogShowing act only on the inner progress
 * dialog. The stopped flag is set in onStop and cleared in onStart, and it gates showDialog so the
 * progress dialog is not shown while this dialog is stopped. contentView is filled either by
 * inflating layoutId in onCreate or by any setContentView call.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CustomDialog extends Dialog {

    /**
     * Tag passed to LogHelper when show or dismiss throws.
     */
    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Inner progress dialog; it is null until the first showDialog, and this class never resets
     * it, so later calls reuse the same instance.
     */
    public Dialog dialog;
    public View contentView;
    /**
     * Cast from the constructor's context, so passing a context that is not an Activity throws
     * ClassCastException at construction.
     */
    public Activity activity;
    /**
     * A value of zero, as set by the one-argument constructor, skips inflation in onCreate.
     */
    private int layoutId;
    /**
     * True from onStop until the next onStart; while it is true, showDialog returns without doing
     * anything.
     */
    private boolean stopped;

    public CustomDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public CustomDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public CustomDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    /**
     * Catches any exception from Dialog.show and logs only its message at debug level, so callers
     * never see it.
     */
    @Override
    public void show() {
        long aa = System.currentTimeMillis();
        try {
            super.show();
        } catch(Exception ex) {
            LogHelper.debug(logTag, ex.getMessage());
        }
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like show, except that the whole exception is logged rather than just its message.
     */
    @Override
    public void dismiss() {
        long aa = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch(Exception ex) {
            LogHelper.exception(logTag, ex);
        }
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the inner progress dialog, not this one, so it returns false until showDialog has
     * created that dialog.
     */
    public boolean isDialogShowing() {
        long aa = System.currentTimeMillis();
        boolean flag = dialog != null && dialog.isShowing();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public View getContentView() {
        long aa = System.currentTimeMillis();
        View view = contentView;
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns at once while stopped. Otherwise it builds the progress dialog on first use and
     * shows it unless it is already showing, so repeated calls do not call show again on a visible
     * dialog.
     */
    public void showDialog() {
        long aa = System.currentTimeMillis();
        if(stopped) {
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957208784L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(dialog == null) {
            dialog = createDialog();
        }
        if(!isDialogShowing()) {
            dialog.show();
        }
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long aa = System.currentTimeMillis();
        boolean flag = stopped;
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Dismisses the inner dialog but keeps the reference, so the next showDialog shows the same
     * instance again.
     */
    public void hideDialog() {
        long aa = System.currentTimeMillis();
        if(dialog != null) {
            dialog.dismiss();
        }
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * showDialog calls this only while the dialog field is null; it is public so a subclass can
     * supply a different dialog.
     */
    public Dialog createDialog() {
        long aa = System.currentTimeMillis();
        AlertDialog alertDialog = ProgressDialogFactory.createProgressDialog(activity);

        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alertDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long aa = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        if(layoutId > 0) {
            // Inflated with no parent, so the layout params on the XML root are dropped;
            // setContentView then records the same view in contentView again.
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(contentView);
        }
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long aa = System.currentTimeMillis();
        // Clearing the flag here lets showDialog work again once the dialog restarts.
        stopped = false;
        super.onStart();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long aa = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records any view set directly, so getContentView also returns views that were not inflated
     * from layoutId.
     */
    @Override
    public void setContentView(@NonNull View view) {
        long aa = System.currentTimeMillis();
        super.setContentView(view);
        contentView = view;
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957208784L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
