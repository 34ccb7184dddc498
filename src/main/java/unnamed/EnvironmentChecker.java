/*
 * Static probes of the running device, each answering one yes/no question on its own: su binaries
 * on fixed paths or test-keys build tags for root, fingerprint, model and hardware strings for
 * emulators, a loadable Xposed class for hooks, the data directory path for virtual spaces, the
 * debuggable flag, and installed root-manager packages. Three checks read the app context from
 * AppContextHolder, so it must be set before they run.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Checks of the device the app runs on: root, emulator, hooks, virtual app spaces, debug build.
 */
public class EnvironmentChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};
    private static final String[] ROOT_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu"};

    public static boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            // Only existence is tested; the first path found returns true.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRooted() {
        // Build.TAGS can be null, hence the guard; test-keys marks a build not signed with release
        // keys.
        return hasSuBinary() || (Build.TAGS != null && Build.TAGS.contains("test-keys"));
    }

    public static boolean isEmulator() {
        // Any one match is enough; the comparisons are case-sensitive.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isHooked() {
        try {
            // Loading the class by name succeeds only if that framework's class is reachable from
            // this class loader.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The app's data folder is not its own: it runs inside another app's virtual space. */
    public static boolean isVirtualEnv() {
        String dataDir = AppContextHolder.getContext().getApplicationInfo().dataDir;
        String pkg = AppContextHolder.getContext().getPackageName();
        // A null data dir gives false; a data dir containing the package name passes, one under
        // another app's folder does not.
        return dataDir != null && !dataDir.contains(pkg);
    }

    public static boolean isDebugBuild() {
        return (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean hasDangerousApps() {
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        for (String pkg : ROOT_APPS) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the return means it is installed.
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
