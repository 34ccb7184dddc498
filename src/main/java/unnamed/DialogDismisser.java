package unnamed;

import android.app.Dialog;

/** Shows and dismisses the update plug-in's dialogs: shows one that isn't showing, dismisses one that is. */
public final class DialogDismisser {

    public static void show(Dialog dialog) {
        // The checks make repeated calls harmless, and null is ignored.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
