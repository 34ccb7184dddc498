/*
 * Gets the process Application through the Utils helper and uses it for network checks,
 * installed-app checks, sharing and a permission hint. The public context field is filled when the
 * class loads. If Utils could not give an Application then, the first getApplication call fills it
 * instead. Every getter alias ends in getApplication.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 全局 Application 的入口，以及几个依赖它的常用判断
 */
public final class AppContextHolder {

    private static final String PACKAGE_WEIXIN = "com.tencent.mm";
    private static final String PACKAGE_ALIPAY = "com.eg.android.AlipayGphone";

    /** 全局 Context（Kotlin 以 AppContextHolder.context 读取） */
    public static Context context = findApplication();

    private AppContextHolder() {
    }

    public static Application getApplication() {
        Application app = Utils.getApp();
        // Fills the field when class loading found no Application, so readers of context see the
        // Application after the first call.
        if (context == null) {
            context = app;
        }
        return app;
    }

    private static Application findApplication() {
        try {
            return Utils.getApp();
        } catch (RuntimeException e) {
            // An exception thrown here would break the class's static initialization, so it gives
            // null and getApplication fills the field later.
            return null;
        }
    }

    public static Application get() {
        return getApplication();
    }

    public static Application getInstance() {
        return getApplication();
    }

    public static Application getContext() {
        return getApplication();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected();
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWeixinInstalled(Context context) {
        return AppUtils.isAppInstalled(PACKAGE_WEIXIN);
    }

    public static boolean isAlipayInstalled() {
        return AppUtils.isAppInstalled(PACKAGE_ALIPAY);
    }

    /** 系统分享：标题与链接 */
    public static void shareNews(String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(intent, title);
        // The new-task flag is needed because the chooser is started from the Application, not
        // from an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);
    }

    /** 权限被永久拒绝时，提示去设置页打开 */
    public static void showPermissionSettingsHint(Activity activity, String message, boolean finishOnCancel) {
        // No dialog is shown for a missing or closing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancel closes the activity only when the caller asked for it; otherwise the
                    // dialog just goes away.
                    if (finishOnCancel) {
                        activity.finish();
                    }
                })
                .show();
    }
}
