/*
 * Sums received and sent bytes for this app's UID over a time window, using NetworkStatsManager
 * summary buckets. It works only on API 23 through 27 with READ_PHONE_STATE granted and returns 0
 * otherwise. The app UID is looked up lazily on the first bucket and cached in a static shared by
 * all calls.
 */
package unnamed;

import android.Manifest;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class TrafficStatsHelper {

    /**
     * -1 means not yet resolved; once set, it stays for the life of the class.
     */
    public static volatile int appUid = -1;

    /**
     * The permission is checked against ApmConfig.appContext, not a passed context, so that must
     * be set first.
     */
    public static boolean hasPhoneStatePermission() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(ApmConfig.appContext, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * begin and end are epoch-millisecond bounds; stateType goes straight to querySummary as the
     * network type. Returns 0 if the check fails, the service is absent, or the query throws.
     */
    public static long queryTrafficBytes(@NonNull Context context, long begin, long end, int stateType) {
        if (!hasPhoneStatePermission())
            return 0L;

        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        if (networkStatsManager == null) return 0L;
        NetworkStats networkStateBucket = null;
        // A single Bucket is refilled by every getNextBucket call.
        final NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        try {
            // On failure the trace is printed and the null result skips the loop, giving 0.
            networkStateBucket = networkStatsManager.querySummary(stateType, null, begin, end);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long appTrafficBytes = 0;
        long appTrafficBytesTx = 0;
        while (networkStateBucket != null && networkStateBucket.hasNextBucket()) {
            networkStateBucket.getNextBucket(bucket);
            int bucketUid = bucket.getUid();
            // If lookup fails, appUid stays -1 and the next bucket tries again.
            if (appUid == -1) {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                    if (packageInfo != null) {
                        appUid = packageInfo.applicationInfo.uid;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Buckets of other UIDs are skipped; e.g. 1,000 rx plus 200 tx bytes in matching
            // buckets yield 1,200.
            if (appUid == bucketUid) {
                appTrafficBytes += bucket.getRxBytes();
                appTrafficBytesTx += bucket.getTxBytes();
            }
        }
        if (networkStateBucket != null) {
            networkStateBucket.close();
        }
        return appTrafficBytes + appTrafficBytesTx;
    }
}
