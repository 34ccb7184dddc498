/*
 * Static helpers over PackageManager. Each package query goes through packageInfo, which turns an
 * unknown package into null, and each public getter then turns that null into a neutral value: 0
 * or an empty string. clearAppData acts only when the named package is the calling app itself.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Package facts (version, label) and clearing the app's own data.
 */
public class AppCleaner {

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info == null ? "" : info.versionName;
    }

    public static String getAppLabel(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        // A package can be found yet lack applicationInfo, so both cases give an empty label.
        if (info == null || info.applicationInfo == null) {
            return "";
        }
        return String.valueOf(info.applicationInfo.loadLabel(context.getPackageManager()));
    }

    public static String getAppName(Context context, String packageName) {
        return getAppLabel(context, packageName);
    }

    public static boolean isFilePresent(Context context, String path) {
        // The null check comes first because new File with a null path throws a
        // NullPointerException.
        return path != null && new File(path).exists();
    }

    /** Clears all of the app's data (the system ends the process). */
    public static void clearAppData(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or any package name other than the caller's own makes the call
        // do nothing, with no error reported.
        if (manager != null && context.getPackageName().equals(packageName)) {
            manager.clearApplicationUserData();
        }
    }
}
