/*
 * Builds a non-cancelable update prompt from updateInfo and wires each button to one of the base
 * class's final actions. Confirm starts the update through showUpdate, the neutral button ignores
 * this version through notifyUpdate, and the negative button calls onDismiss. Each handler then
 * closes the dialog through DialogDismisser and reports the click to Sensors Analytics.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends BaseUpdateDialog {
    @Override
    public Dialog createDialog(Activity activity) {
        // Joins the version name, three newlines and the notes; for example, "2.1" and "Fixes"
        // give "2.1\n\n\nFixes".
        String message = "" + updateInfo.getVersionName() + "\n\n\n" + updateInfo.getUpdateContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setTitle("\u4f60\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showUpdate();
                        DialogDismisser.dismiss((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        // Skipping is offered only when the item allows ignoring and the update is not forced.
        if (updateInfo.isIgnore()
                && !updateInfo.isForced()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    notifyUpdate();
                    DialogDismisser.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // A forced update gets no negative button, and because setCancelable(false) blocks back
        // and outside taps, confirm is then the only way out.
        if (!updateInfo.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onDismiss();
                    DialogDismisser.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        builder.setCancelable(false);
        return builder.create();
    }
}
