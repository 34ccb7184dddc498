/*
 * Shows a horizontal progress dialog while an AdItem downloads and, if the download fails, asks
 * whether to download again. createHandler builds the dialog and returns a DownloadCallback that
 * moves the bar and dismisses the dialog on success or failure. On failure the callback also opens
 * the retry prompt. The prompt's buttons either restart the download through redownload, hand the
 * retry to AppContext3, or just close. The static helpers let the anonymous listeners reach this
 * launcher's target, redownload and prompt through an explicit instance.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * 下载失败重试窗口
 *
 */
public class RetryDownloadDialog extends TaskLauncher {
    public static void retryFromDialog(RetryDownloadDialog launcher) {
        launcher.redownload();
    }

    public static AdItem getTask(RetryDownloadDialog launcher) {
        return launcher.target;
    }

    public static void showRetryDialog(RetryDownloadDialog launcher) {
        launcher.showRetryPrompt();
    }

    /**
     * 弹窗，询问是否重试
     */
    private void showRetryPrompt() {
        // The prompt is built on AppContext3's current activity, not the one passed to
        // createHandler. When the target is retryable, the prompt cannot be cancelled with the
        // back key, so the user must pick a button.
        new AlertDialog.Builder(AppContext3.getInstance().getActivity())
                .setCancelable(!target.isRetryable())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(target.isRetryable() ? "" : "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // Retryability is read again at click time. A retryable target
                                // hands the retry to AppContext3; otherwise the prompt simply
                                // closes.
                                if (getTask(RetryDownloadDialog.this).isRetryable()) {
                                    AppContext3.getInstance().retryDownload();
                                } else {
                                    dialog.dismiss();
                                }
                                // Tracking runs after the action, for both outcomes.
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button restarts the download directly on this launcher.
                        retryFromDialog(RetryDownloadDialog.this);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    @Override
    public DownloadCallback createHandler(AdItem info, Activity activity) {
        // The dialog counts from 0 to 100 and cannot be dismissed by the user, so only the
        // callback below closes it.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogDismisser.show(progressDialog);
        return new DownloadCallback() {
            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                // Converts bytes to a percentage: 512 of 1024 gives 0.5 * 100 = 50. With total 0
                // the float division yields NaN or Infinity, which the int cast turns into 0 or
                // Integer.MAX_VALUE.
                progressDialog.setProgress((int) (current * 1.0f / total * 100));
            }

            @Override
            public void onDownloadSuccess(File file) {
                // 下载成功
                DialogDismisser.dismiss(progressDialog);
            }

            @Override
            public void onDownloadFailed(Throwable e) {
                // The progress dialog is closed before the retry prompt opens, so the two are
                // never on screen together.
                DialogDismisser.dismiss(progressDialog);
                showRetryDialog(RetryDownloadDialog.this);
            }
        }   ;
    }
}
