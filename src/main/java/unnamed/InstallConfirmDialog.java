/*
 * Builds an install prompt from adData's version name and update content. The positive button
 * starts the download, and in non-forced mode extra buttons either finish the ad or notify a show
 * before closing. Forced mode keeps only the positive button and stops its click from closing the
 * dialog. Because back presses and outside touches are also disabled, a forced prompt cannot be
 * left.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 安装弹窗
 */
public class InstallConfirmDialog extends AdDialogHolder {

    /**
     * Dialog's dismiss path returns early when this flag is false, so clearing it makes the
     * automatic dismiss after a button click do nothing. Any reflection failure is swallowed, and
     * the dialog then closes normally.
     */
    private void clearShowingFlag(DialogInterface dialogInterface) {
        try {
            Class<?> cls = dialogInterface.getClass().getSuperclass();
            Field fld = cls.getDeclaredField("mShowing");
            fld.setAccessible(true);
            fld.set(dialogInterface, false);
        } catch (Exception e) {
        }
    }

    @Override
    public Dialog createDialog(Activity finder) {
        String msg = String.format("", adData.getVersionName(), adData.getUpdateContent());
        AlertDialog.Builder dialog = new AlertDialog.Builder(finder).setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f").setMessage(msg);
        dialog.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int i) {
                if (adData.isForced()) {
                    clearShowingFlag(dialog);
                } else {
                    DialogDismisser.dismiss((Dialog) dialog);
                }
                startDownload();
                SensorsDataAutoTrackHelper.trackDialog(dialog, i);
            }
        });
        // The neutral button requires both a non-forced dialog and isIgnore; it finishes the ad
        // before dismissing.
        if (!adData.isForced() && adData.isIgnore()) {
            dialog.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int i) {
                    finishAd();
                    DialogDismisser.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, i);
                }
            });
        }
        if (!adData.isForced()) {
            dialog.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int i) {
                    notifyAdShow();
                    DialogDismisser.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, i);
                }
            });
        }
        AlertDialog dlg = dialog.create();
        // With both cancel routes disabled, only the buttons can close the dialog.
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        return dlg;
    }
}
