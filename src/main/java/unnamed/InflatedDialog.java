/*
 * A Dialog whose layout is inflated once in the constructor and attached in onCreate, so the
 * inflated view is available before the dialog is shown. show and dismiss swallow exceptions, and
 * a show failure is logged only when a feature flag is on. onStop records that the dialog has been
 * stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class InflatedDialog extends Dialog {

    private int layoutRes;
    public View contentView;

    private boolean stopped;

    public InflatedDialog(Activity context, int layoutRes) {
        // Uses the customDialog style when the caller gives no theme.
        this(context, R.style.customDialog, layoutRes);
    }


    public InflatedDialog(Activity context, int themeResId, int layoutRes) {
        super(context, themeResId);
        this.layoutRes = layoutRes;
        // The layout is inflated with a null parent, so root layout params from the XML are not
        // resolved against a parent. Because the view exists before show, callers can look up its
        // children early.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // This is set before super.onStop and never cleared, so isStopped stays true even if the
        // dialog is shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (FeatureFlags.getFlagGolf()) {
                LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
