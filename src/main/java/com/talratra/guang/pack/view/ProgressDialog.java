package com.talratra.guang.pack.view;

import android.content.Context;

/** The SDK's waiting dialog: a spinning progress indicator (ProgressDialogFactory makes it). */
public class ProgressDialog extends android.app.ProgressDialog {

    /**
     * Uses the platform's default dialog theme for the given context.
     */
    public ProgressDialog(Context context) {
        super(context);
    }
}
