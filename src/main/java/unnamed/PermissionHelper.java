/*
 * Gates a caller's action behind one runtime permission through a lazily created singleton that
 * keeps two timestamps, read once from shared preferences and updated in step by saveTimestamp.
 * requestPermission runs onGranted at once if the permission is held. If a denial was recorded
 * less than a day ago, it runs onDenied and offers a settings tip. Otherwise it stamps the time,
 * schedules a tip through the tracker and asks through PermissionUtils. Both result paths cancel
 * that tip before running the caller's runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper {
    /**
     * Log tag for this class's Logger2 errors, set once in the static initializer.
     */
    private static final String storageKey;

    /**
     * Loads both timestamps once, so later checks compare against memory; requestPermission reads
     * a lastDeniedTime of 0 as no recorded denial.
     */
    private PermissionHelper(){
         SharedPrefsHelper prefs = new SharedPrefsHelper(AppContext.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastRationaleTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastDeniedTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.tracker = new PermissionTipScheduler();
    }

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private long lastRationaleTime ;
    private long lastDeniedTime;

    private static PermissionHelper instance;

    private PermissionTipScheduler tracker ;

    /**
     * The outer check skips the class lock once the instance exists; the inner check stops two
     * racing threads from each building one.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    static {
        storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The positive action shows a toast, then starts an activity for the decoded action with a URI
     * naming this package. The negative action does nothing.
     */
    private void showSettingsTip(Activity activity, String tip) {
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(StringDecoder.decode(new byte[]{}, new byte[]{}), tip, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void requestPermission(Activity activity, String tip, final Runnable onGranted, final Runnable onDenied) {
        String PERMISSION_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        // When already granted, no tip is scheduled and no timestamp is saved.
        boolean PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, PERMISSION_STORAGE);

        if (PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }

        final String finalTip = TextUtils.isEmpty(tip) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tip;
        // Example: a denial stamped 3 hours ago gives 10,800,000 < 86,400,000, so the request is
        // skipped and only the tip is offered.
        boolean PERMISSION_DENIED = lastDeniedTime != 0L && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS;

        // onDenied runs before the tip is shown, so the caller's fallback does not wait on the
        // dialog.
        if (PERMISSION_DENIED) {
            Logger2.error(storageKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            showSettingsTip(activity, finalTip);
            return;
        }

        saveTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordRationaleShown(finalTip);
        // Taken after the tip is scheduled; the 500 ms test below measures from here.
        final long requestTime = System.currentTimeMillis();

        PermissionUtils permissionRequest = PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})));

        permissionRequest.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                // Continues straight to the system request without showing any rationale UI of its
                // own.
                shouldRequest.again(true);
            }
        });

        permissionRequest.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                // The scheduled tip is cancelled first so it cannot appear after the result
                // arrives.
                onPermissionResolved();
                onGranted.run();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                onPermissionResolved();
                // Either list may be null or empty; both must be non-empty for the settings tip.
                boolean hasDeniedForever = deniedForever != null && deniedForever.size() > 0;
                boolean hasDenied = denied != null && denied.size() > 0;

                // Denied within 500 ms of the request: point the user to the settings page
                if (hasDeniedForever && hasDenied && System.currentTimeMillis() - requestTime < 500) {

                    // Example: a result 200 ms after the request, with one entry in each list,
                    // shows the tip; at 600 ms only onDenied runs.
                    showSettingsTipFor(PermissionHelper.this, activity, finalTip);
                }

                onDenied.run();
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity act) {
                // Applied to the helper activity that PermissionUtils creates to host the request.
                ScreenUtils.setFullScreen(act);
            }
        }).request();
    }

    public void onPermissionResolved() {
        tracker.cancelTip();
    }

    public void recordRationaleShown(String msg) {

        tracker.scheduleTip(msg);
    }

    /**
     * Reads the store on each call rather than the cached fields.
     */
    public long getRecordedTime(String type) {
        return new SharedPrefsHelper(AppContext.getApp(),StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(type);

    }

    /**
     * The store and both cached fields get the same now value, so memory matches what the next
     * constructor would read.
     */
    public void saveTimestamp(String type) {

        long now = System.currentTimeMillis();
        new SharedPrefsHelper(AppContext.getApp(),StringDecoder.decode(new byte[]{}, new byte[]{})).saveLong(type, now);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            lastRationaleTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            lastDeniedTime = now;
        }
    }

    /**
     * Static bridge that the anonymous callback uses to reach the private dialog method.
     */
    public static void showSettingsTipFor(PermissionHelper self, Activity activity, String tip) {
        self.showSettingsTip(activity, tip);
    }

    public void markRuntimePermissionState(Context context) {
        // Runtime permission checks arrived in API 23 (M); older devices log an error and load
        // with 1, newer ones with 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger2.error(storageKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SessionManager2.getInstance().loadDelayed(1);
        } else {
            SessionManager2.getInstance().loadDelayed(2);
        }
    }
}
