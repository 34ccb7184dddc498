/*
 * Reads the app's version name from PackageManager and splits it with a decoded separator into
 * major, minor and patch numbers. Each number is parsed on first use and cached in a static field,
 * with -1 meaning not yet known. getVersionTag joins major and minor with another decoded string
 * and caches the result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionInfo {
    private static int majorCache = -1;
    private static int minorCache = -1;
    private static int patchCache = -1;
    private static String versionTag;
    private static String versionName;

    private static int getMinor(Context context) {
        // If the name has fewer than two parts, the cache stays -1 and the split is retried on the
        // next call. A non-numeric part makes parseInt throw NumberFormatException.
        if (minorCache == -1) {
            String[] parts = getVersionName(context).split(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (parts.length >= 2) {
                minorCache = Integer.parseInt(parts[1]);
            }
        }
        return minorCache;
    }

    public static int getPatch(Context context) {
        if (patchCache == -1) {
            String[] parts = getVersionName(context).split(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // Needs at least three parts. Otherwise -1 is returned and the lookup is retried on
            // the next call.
            if (parts.length >= 3) {
                patchCache = Integer.parseInt(parts[2]);
            }
        }
        return patchCache;
    }

    private static int getMajor(Context context) {
        if (majorCache == -1) {
            String[] parts = getVersionName(context).split(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // parts[0] is parsed whenever split returns any element.
            if (parts.length != 0) {
                majorCache = Integer.parseInt(parts[0]);
            }
        }
        return majorCache;
    }

    public static String getVersionTag(Context context) {
        // Rebuilt while null or empty. An unknown major or minor contributes -1, so the tag can
        // read as -1, then the separator, then -1.
        if (versionTag == null || versionTag.equals("")) {
            versionTag = getMajor(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinor(context);
        }
        return versionTag;
    }


    public static String getVersionName(Context context) {
        // Only null triggers the lookup. If the lookup fails, the field stays null, the next call
        // retries it, and callers get an empty string meanwhile.
        if (versionName == null) {
            PackageManager packageManager = context.getPackageManager();

            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }
}
