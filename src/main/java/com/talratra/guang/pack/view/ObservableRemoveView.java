package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * An invisible view that reports when it leaves the window, that is when its group is removed.
 */
public class ObservableRemoveView extends View {

    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        removeListener = listener;
    }

    /**
     * Fires on every detach, including when the whole window goes, and again after any re-attach.
     * Nothing is reported while the listener is null.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
