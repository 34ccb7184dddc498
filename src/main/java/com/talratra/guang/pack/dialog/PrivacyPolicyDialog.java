package com.talratra.guang.pack.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.drama.R;

/**
 * The consent dialog at first start: the user agrees to the user agreement and privacy policy,
 * or disagrees. It cannot be dismissed otherwise.
 */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both runnables are called without a null check.
     */
    public void show(Runnable onDisagree, Runnable onAgree) {
        // With setCancelable(false), back and outside taps do nothing. The dialog closes only
        // through a button, and each button runs its own callback.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.drama_privacy_title)
                .setMessage(R.string.drama_privacy_message)
                .setCancelable(false)
                .setNegativeButton(R.string.drama_privacy_disagree, (dialog, which) -> onDisagree.run())
                .setPositiveButton(R.string.drama_privacy_agree, (dialog, which) -> onAgree.run())
                .show();
    }
}
