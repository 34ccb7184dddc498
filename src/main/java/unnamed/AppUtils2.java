/*
 * Static Android helpers that query the package manager for app metadata (icons, labels, version
 * data, install time and installed packages), find the current process name, and start activities
 * for launching apps, opening URLs, settings or market pages, and installing an APK. Most lookups
 * return a neutral value (null, 0, false or "") on null input or on a caught exception. The
 * higher-level starters build an Intent, check it with resolveActivity where needed, and route it
 * through startActivitySafely. The only shared state is the cached first-install time. Every
 * method records its start time and runs the same elapsed-time print check before each return.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序通用工具类
 */
public class AppUtils2 {

    /**
     * Holds the first-install timestamp once getFirstInstallTime has read it; 0 means not loaded
     * yet, so a failed lookup leaves it at 0 and the next call tries again.
     */
    private static long cachedFirstInstallTime;

    /**
     * Returns the external storage root as a string only when the reported storage state equals
     * the decoded state string, ignoring case; in every other state the result is null, so callers
     * must check for null before building paths.
     */
    public static String getExternalStoragePath() {
        long currentTimeMillis = System.currentTimeMillis();
        // The state is read once and compared before the directory is asked for, so no path is
        // returned for a state that does not match.
        String path = Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) ? Environment.getExternalStorageDirectory().toString() : null;
        // Prints the elapsed time only above a fixed threshold
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return path;
    }

    /**
     * Looks up the icon of one specific activity through the package manager; null inputs, any
     * lookup exception and an out-of-memory error while loading all give null instead of
     * propagating.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        }
        try {
            // Throws PackageManager.NameNotFoundException when the component is not installed,
            // which the catch below turns into a null result.
            Drawable activityIcon = context.getPackageManager().getActivityIcon(componentName);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return activityIcon;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        } catch (OutOfMemoryError oom) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        }
    }

    /**
     * Starts the given intent and reports whether startActivity returned without throwing; any
     * Exception, for example no matching activity or a missing new-task flag, is printed and gives
     * false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays false unless the startActivity call completes, so the flag is true only on the
        // success path.
        boolean started = false;
        try {
            context.startActivity(intent);
            started = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return started;
    }

    /**
     * Starts the activity for a decoded action in a new task; unlike the safely variant,
     * exceptions from startActivity reach the caller.
     */
    public static void startActivityInNewTask(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Reports whether any activity can handle a view-style intent built from a decoded action and
     * a decoded URI, without starting it.
     */
    public static boolean isActivityAvailable(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // resolveActivity returns the best matching component or null, so a non-null result means
        // at least one handler exists.
        boolean available = intent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return available;
    }

    /**
     * Starts the activity for a decoded action when the decoded permission is granted; otherwise,
     * if the context is an Activity, asks for permissions with request code 1001, and for any
     * other context does nothing.
     */
    public static void checkPermissionAndStart(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted and -1 when denied.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // The grant result comes back asynchronously to the Activity's
            // onRequestPermissionsResult with request code 1001; this method does not wait for it
            // or retry the start.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Finds the current process name by trying, in order, Application.getProcessName on API 28 and
     * later, a text file whose path is built around the current pid, the running-process list from
     * the activity manager, and finally getProcessNameReflective.
     */
    public static String getProcessName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Application.getProcessName exists only from Android P (API 28), so older devices skip
        // straight to the file lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209188L) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(sb.toString());
                }
                return processName;
            }
        }
        try {
            // The file path is a decoded prefix, then the numeric pid, then a decoded suffix; for
            // pid 1234 that is prefix + "1234" + suffix.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // Only the first line is used, trimmed of surrounding whitespace; an empty file makes
            // readLine return null, and the resulting exception is caught below so the search
            // moves on.
            String nameFromFile = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(nameFromFile)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209188L) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(sb.toString());
                }
                return nameFromFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int myPid = android.os.Process.myPid();
        // The system service is fetched by a decoded name and cast to ActivityManager.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // When the list is non-null but has no entry for this pid the method returns null here;
        // the reflective lookup below runs only when the list itself is null.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                // Matches on pid rather than name, since this process's own pid is the only value
                // known for sure.
                if (runningAppProcessInfo.pid == myPid) {
                    String processName = runningAppProcessInfo.processName;
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713957209188L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        System.out.println(sb.toString());
                    }
                    return processName;
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        }
        String processNameReflective = getProcessNameReflective();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return processNameReflective;
    }

    /**
     * Returns the resource id of an installed app's icon, or 0 when the context or package name is
     * null, when the package is not found, or when loading runs out of memory; 0 also means the
     * app declares no icon.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return 0;
        }
        try {
            // Flags 0 asks for no extra metadata, which is enough because only the icon id is
            // read.
            int icon = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return 0;
        } catch (OutOfMemoryError oom) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return 0;
        }
    }

    /**
     * Starts the package's launcher activity and returns true unless an exception is thrown; a
     * package without a launcher entry or an unknown package leads to an exception and false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts true and is cleared only in the catch, so any non-throwing start counts as
        // launched.
        boolean launched = true;
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
            launched = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return launched;
    }

    /**
     * Reports whether a package is installed by asking for its PackageInfo; null inputs give
     * false, and a lookup exception leaves packageInfo null, which also gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        boolean installed = packageInfo != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return installed;
    }

    /**
     * Reports whether the explicit component resolves to at least one activity by querying
     * activities for an intent that names it; null inputs, an empty or null result, and any
     * exception all give false.
     */
    public static boolean isComponentResolvable(Context context, ComponentName componentName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context != null && componentName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                // An intent with a component set resolves only to that component, so the list
                // holds at most that one activity.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                if (!(activities == null || activities.isEmpty())) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713957209188L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        System.out.println(sb.toString());
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return false;
    }

    /**
     * Returns this app's first-install time in milliseconds since the epoch, reading it from the
     * package manager once and caching it in cachedFirstInstallTime for later calls.
     */
    public static long getFirstInstallTime(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long cached = cachedFirstInstallTime;
        // A non-zero cache short-circuits the lookup; since 0 is the unset marker, a real value of
        // 0 would be fetched again each time.
        if (cached != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            // Logs the first-install and last-update times together through LogHelper before
            // caching.
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read from the field rather than the local, so a failed lookup returns the previous
        // value, which is still 0.
        long result = cachedFirstInstallTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return result;
    }

    /**
     * Lists package names of all installed packages that do not have the system flag set; a null
     * context gives null rather than an empty list.
     */
    public static List<String> getNonSystemPackages(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        }
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so a zero result keeps packages that are not
            // part of the system image.
            if ((packageInfo.applicationInfo.flags & 1) == 0) {
                packageNames.add(packageInfo.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return packageNames;
    }

    /**
     * Returns the app's display label as a string, or "" when either argument is null or the
     * loaded label is null.
     */
    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        String label = "";
        if (context == null || applicationInfo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return label;
        }
        CharSequence loadedLabel = applicationInfo.loadLabel(context.getPackageManager());
        if (loadedLabel != null) {
            label = loadedLabel.toString();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return label;
    }

    /**
     * Returns the package's launcher intent from the package manager, or null when either argument
     * is null; whatever getLaunchIntentForPackage returns, including null for a package with no
     * launcher entry, is passed through.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        }
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return launchIntentForPackage;
    }

    /**
     * Loads an installed app's icon drawable by package name, returning null for null inputs, a
     * package that is not found, any other exception, or an out-of-memory error during loading.
     */
    public static Drawable getAppIconDrawable(Context context, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        } catch (OutOfMemoryError oom) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        }
    }

    /**
     * Starts the activity for a decoded action in a new task through startActivitySafely, so
     * failures are printed and swallowed instead of thrown.
     */
    public static void startActivityInNewTaskSafely(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setFlags replaces any existing flags, so FLAG_ACTIVITY_NEW_TASK is the only one set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The boolean result is dropped; callers cannot tell whether the start worked.
        startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Gets a process name by reflectively calling a static no-argument method, both class and
     * method named by decoded strings; any Throwable or a non-String result gives null.
     */
    public static String getProcessNameReflective() {
        long currentTimeMillis = System.currentTimeMillis();
        String processName = null;
        try {
            // Passing false to Class.forName loads the class without running its static
            // initializers, and the framework class loader from Application is used to find it.
            Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets a non-public declared method be invoked.
            declaredMethod.setAccessible(true);
            // The null receiver means the target method must be static; an instance method would
            // throw, which the catch turns into null.
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return processName;
    }

    /**
     * Opens a settings screen for this app, built from a decoded action and a decoded URI prefix
     * followed by the app's package name; if no activity resolves it, the data is replaced with a
     * second decoded prefix and tried once more, and if neither resolves nothing happens.
     */
    public static void openAppSettings(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first picks which URI to use; startActivitySafely would
        // otherwise just report false with no fallback.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            // Re-sets only the new-task flag; the action set earlier is kept and only the data
            // changes.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Returns the versionName of the named package, or "" when the lookup throws, for example when
     * the package is not installed or the context is null.
     */
    public static String getVersionName(Context context, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return versionName;
    }

    /**
     * Starts a decoded action on the parsed URL in a new task and reports whether startActivity
     * returned without throwing; a null URL gives false at once.
     */
    public static boolean openUrl(Context context, String url) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean opened = false;
        if (url == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return false;
        }
        // Uri.parse does not check the string, so a malformed URL is only rejected when no
        // activity accepts it and startActivity throws.
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                opened = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return opened;
    }

    /**
     * Loads the icon drawable for an ApplicationInfo the caller already has, or null when either
     * argument is null.
     */
    public static Drawable getApplicationIcon(Context context, ApplicationInfo applicationInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return null;
        }
        Drawable icon = applicationInfo.loadIcon(context.getPackageManager());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return icon;
    }

    /**
     * Returns the integer versionCode of the named package, or 0 when the lookup throws.
     */
    public static int getVersionCode(Context context, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        int versionCode = 0;
        try {
            // PackageInfo.versionCode is the deprecated 32-bit field; on newer platforms it holds
            // only the low part of the long version code.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return versionCode;
    }

    /**
     * Builds an install intent for an APK file with a decoded action, the new-task flag and
     * read-URI permission; if the context is null or the file is missing or not a regular file, it
     * returns the intent with no data set.
     */
    public static Intent createInstallIntent(Context context, File file) {
        Uri uri;
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read a content URI from
        // FileProvider; FLAG_ACTIVITY_NEW_TASK allows starting it from an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The file must be non-null, since exists() is called on it whenever the context is
        // non-null.
        if (context == null || !file.exists() || !file.isFile()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209188L) {
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return intent;
        }
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            // The authority is the package name followed by a decoded suffix, and it must match a
            // FileProvider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            StringBuilder authority = new StringBuilder();
            authority.append(context.getPackageName());
            authority.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            uri = FileProvider.getUriForFile(context, authority.toString(), file);
        }
        // setDataAndType sets the URI and a decoded MIME type together; setting them separately
        // would let each call clear the other.
        intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return intent;
    }

    /**
     * Opens a market page for the given package, built from a decoded action and a decoded URI
     * prefix followed by the package name; if no activity resolves it, a second decoded prefix is
     * tried, and if neither resolves nothing happens.
     */
    public static void openMarketPage(Context context, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Replaces only the data; the action and the new-task flag stay as first set.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Returns the display label of an installed package looked up by name, or "" when the context
     * is null, the package is not found or any other exception occurs.
     */
    public static String getAppLabelByPackage(Context context, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        String label = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return label;
    }

    /**
     * Builds the install intent for the file and starts it from the application context, returning
     * whether the start call returned without throwing.
     */
    public static boolean installApk(Context context, File file) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = createInstallIntent(context, file);
        // The application context is used so the start does not depend on a live Activity, which
        // works only because createInstallIntent sets FLAG_ACTIVITY_NEW_TASK; a null context
        // throws here after createInstallIntent has already returned.
        boolean started = startActivitySafely(context.getApplicationContext(), intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209188L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return started;
    }
}
