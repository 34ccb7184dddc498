/*
 * Helpers for the app's notifications: opening a system settings screen for them, checking whether
 * they and a given channel are enabled, and collapsing the status bar. Each helper chooses its
 * approach by SDK level and uses reflection on older versions. isChannelEnabled first calls
 * areNotificationsEnabled2, and the two name constants below feed the reflective AppOps check in
 * that method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Method;

public class NotificationHelper3 {

    /**
     * These names are looked up by reflection in areNotificationsEnabled2: a method taking (int,
     * int, String) and a static int field whose value is passed as that method's first argument.
     */
    private static final String opCheckMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opModeFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an Activity, such as
     * an application context.
     */
    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The device-model match is tested before any SDK check, so a matching model always takes
        // this branch whatever its API level.
        if (isDeviceModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * 判断 {@link Build#MODEL} 是否为指定机型
     */
    public static boolean isDeviceModelMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean enabled = true;
        // Below API 19 no check is made, and notifications are reported as enabled.
        if (sdkInt < 19) {
            return true;
        }
        // API 19 to 23 query AppOps by reflection, and API 24 and up use
        // NotificationManagerCompat.
        if (sdkInt < 24) {
            //通过反射调用AppOpsManager检查通知权限
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Class[] parameterTypes = new Class[3];
                // Parameter order is op code, uid, package name, matching the arguments passed in
                // the invoke call below.
                parameterTypes[1] = parameterTypes[0] = int.class;
                parameterTypes[2] = String.class;
                // The field is read as a static, so the Integer.class argument to get is ignored.
                // A returned mode of 0 gives true, and any other mode gives false.
                return ((Integer) appOpsClass.getMethod(opCheckMethodName, parameterTypes)
                        .invoke(appOpsManager,
                                Integer.valueOf(((Integer) appOpsClass.getDeclaredField(opModeFieldName).get(Integer.class)).intValue()),
                                Integer.valueOf(uid), packageName)).intValue() != 0 ? false : enabled;
            } catch (Exception e) {
                e.printStackTrace();
                // Any reflection failure, such as a missing method or field, reports notifications
                // as disabled.
                return false;
            }
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 判断Channel是否开启
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // A disabled app-wide setting makes every channel count as disabled.
        if (!areNotificationsEnabled2(context)) {
            return false;
        }
        //8.0及以上则需要检测Channel是否开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);

            //如果通道不存在
            if (notificationChannel == null) {
                // As a result, callers get true for a channel that has not been created yet.
                return true;
            }
            //通道开启
            return notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        // Below API 26 there are no channels, so the app-wide result alone decides.
        return true;
    }

    public static void collapseStatusBar(Context context) {
        Object statusBarManager = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When getSystemService returns null the method ends without doing anything.
        if (statusBarManager == null) {
            return;
        }
        try {
            Class<?> statusBarManagerClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapseStatusBarMethod;
            // API 16 and below look up a different method name than later versions. In both cases
            // the method takes no arguments and is invoked on the service object.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapseStatusBarMethod = statusBarManagerClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapseStatusBarMethod = statusBarManagerClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            collapseStatusBarMethod.setAccessible(true);
            collapseStatusBarMethod.invoke(statusBarManager);
        } catch (Exception e) {
            // Failures are only printed, so callers cannot tell whether the bar collapsed.
            e.printStackTrace();
        }
    }
}
