/*
 * Sets up the Baidu Mobads ad SDK and the MSA device-identifier helper as one ad controller. On
 * first attach with autoShow set, onAttach passes permission flags to MobadsPermissionSettings for
 * the optional permissions the activity lacks. doLoad needs a non-empty app id; it then gives
 * WebView a per-process data directory, starts the SDK in processes named after the package, and
 * starts the identifier helper, whose callback logs the OAID. canShowAt accepts ad kinds 5 and 6
 * only, and canShow accepts every slot.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MobadsInitializer extends AdBaseController {
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefsKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Runs only from onAttach on API 23 (M) or later, because checkSelfPermission needs that
     * level. Each check that finds a permission not granted calls the matching Mobads setter with
     * true. The location flag is set if either of the two checked permissions is missing.
     */
    @TargetApi(23)
    private void requestOptionalPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) MobadsPermissionSettings.setPermissionReadDeviceID(true);

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED)
            MobadsPermissionSettings.setPermissionStorage(true);

        if ((activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED))
            MobadsPermissionSettings.setPermissionLocation(true);

        SharedPrefsHelper helper = new SharedPrefsHelper(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String key = appListFlagKey;
        // A missing value reads as false, so the first run stores true and sets the app-list flag.
        // Every later run with the same preferences finds true and skips it, so the flag is set
        // once per stored state.
        boolean isGranted = helper.getBooleanOr(key, false);
        if (!isGranted) {
            helper.saveBoolean(key, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                String processName = processInfo.processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * Builds the Mobads config from the app name and app id in the config and initializes it
     * against the application context. It is called only from doLoad, after the app id has been
     * checked as non-empty.
     */
    private void initMobadsSdk(Context context, AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        BDAdConfig adConfig = new BDAdConfig.Builder().setAppName(config.getAppName()).setAppsid(config.getAppId()).build(context.getApplicationContext());
        adConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Callback for MdidSdkHelper; the supported flag is ignored, and the OAID is logged only when
     * a supplier is passed in.
     */
    private static void onOaidReceived(boolean supported, IdSupplier supplier) {
        long startTime = System.currentTimeMillis();
        if (supplier != null) {
            String oaid = supplier.getOAID();
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAttach(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The base attach runs first, so its state is in place before the permission step reads
        // autoShow.
        super.onAttach(activity);
        if (autoShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestOptionalPermissions(activity);
        }
        // Clearing autoShow here means later attaches skip the permission step until the flag is
        // set to true again.
        autoShow = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        // Without an app id nothing is initialized: an error is logged and the method returns
        // before any SDK or WebView setup.
        if (TextUtils.isEmpty(config.getAppId())) {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String processName = AppUtils2.getProcessName(context);
        // On API 28 (P) and later, processes of one app cannot share a WebView data directory.
        // Each non-main process therefore gets its own suffix, taken from its process name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }

        // The null check guards the prefix test. Only a process whose name begins with the package
        // name, such as the main process or one of its named subprocesses, initializes the SDK and
        // calls enable().
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initMobadsSdk(context, config);
            enable();
        }

        try {
            // The Throwable catch covers Errors as well as exceptions. A failure here is printed,
            // and doLoad still finishes, leaving the earlier SDK setup in place.
            int ret = MdidSdkHelper.InitSdk(AppCore.getApp(), true, (supported, supplier) -> onOaidReceived(supported, supplier));
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean canShowAt(int adKind) {
        long startTime = System.currentTimeMillis();
        // For example, adKind 5 or 6 gives true, and 4 gives false.
        boolean result = adKind == 6 || adKind == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdName() {
        long startTime = System.currentTimeMillis();
        String name = prefsKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public boolean canShow(int slotId) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
