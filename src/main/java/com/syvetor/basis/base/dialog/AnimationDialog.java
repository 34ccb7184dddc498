/*
 * Dialog base that animates the window's decor view on show and before closing. Subclasses give
 * the layout and bind views in init during onCreate. dismiss, and the back key through it, plays
 * the exit animation and calls callDismiss when the animation ends. dismissNoAnimation goes
 * straight to callDismiss. The dismissing flag stops repeated dismiss calls from starting the exit
 * again until the next show.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * 带进出场动画的对话框：布局由 {@link #getLayoutResource()} 给出，{@link #init()} 里绑定视图；
 * {@link #dismiss()} 播完退场动画再经 {@link #callDismiss()} 关闭
 */
public abstract class AnimationDialog extends Dialog {

    /**
     * Set by the first dismiss or dismissNoAnimation and cleared by show; while it is set, dismiss
     * returns at once.
     */
    private boolean dismissing;

    public AnimationDialog(Context context) {
        super(context);
    }

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    /** 进场动画，null 表示没有 */
    protected AnimationSet getInAnimation() {
        return null;
    }

    /** 退场动画，null 表示没有 */
    protected AnimationSet getOutAnimation() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    @Override
    public void show() {
        super.show();
        // Cleared after super.show so a dialog can be dismissed again with animation each time it
        // is reopened.
        dismissing = false;
        AnimationSet in = getInAnimation();
        View content = getWindow() == null ? null : getWindow().getDecorView();
        // Without an enter animation, or without a window, the dialog simply appears.
        if (in != null && content != null) {
            content.startAnimation(in);
        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /** 不播退场动画，立即关闭 */
    public void dismissNoAnimation() {
        dismissing = true;
        callDismiss();
    }

    /** 播放退场动画后经 {@link #callDismiss()} 关闭 */
    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        // Set before the animation starts, so a second dismiss during the exit, for example a
        // double back press, is ignored.
        dismissing = true;
        AnimationSet out = getOutAnimation();
        View content = getWindow() == null ? null : getWindow().getDecorView();
        // Without an exit animation, a window, or a showing dialog, there is nothing to animate,
        // so the dialog closes right away.
        if (out == null || content == null || !isShowing()) {
            callDismiss();
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting to the decor view runs the real close after this animation callback
                // returns, instead of tearing the window down from inside it.
                content.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    /** 真正关闭；子类在此接上关闭后的动作 */
    public void callDismiss() {
        // Calls Dialog.dismiss directly, bypassing the animated override and the dismissing check;
        // subclasses that override this must keep this call for the dialog to close.
        super.dismiss();
    }
}
