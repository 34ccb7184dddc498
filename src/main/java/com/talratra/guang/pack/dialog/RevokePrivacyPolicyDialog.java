/*
 * The user picks one of two buttons, and only those buttons run a callback.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.drama.R;

/**
 * Asks before the user's consent to the privacy policy is withdrawn.
 */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        // The dialog stays cancelable, so dismissing it with back or a touch outside runs neither
        // onCancel nor onRevoke.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.drama_privacy_revoke_title)
                .setMessage(R.string.drama_privacy_revoke_message)
                .setNegativeButton(R.string.drama_cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(R.string.drama_privacy_revoke_confirm, (dialog, which) -> onRevoke.run())
                .show();
    }
}
