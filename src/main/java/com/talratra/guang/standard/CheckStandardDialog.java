package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells a debug build which SDK integration standards are not yet met. */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String standards) {
        // A dialog cannot be shown for a missing or finishing activity, so nothing is shown then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // OK has no listener; it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(standards)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
