package com.talratra.guang.pack.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.drama.R;

/**
 * Tells the user that the privacy policy has a new version, with what changed.
 */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String content) {
        // This dialog can be cancelled and OK has no action: it only informs and reports nothing
        // back.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.drama_privacy_changed_title)
                .setMessage(content)
                .setPositiveButton(R.string.drama_ok, null)
                .show();
    }
}
