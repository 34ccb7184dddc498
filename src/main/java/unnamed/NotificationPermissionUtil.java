/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. The check goes a different way on each Android level: below KitKat it assumes yes.
 * From KitKat up to before N it asks AppOpsManager through reflection. From N on it asks
 * NotificationManagerCompat. The settings intent is picked by device model first and then by API
 * level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtil {
    /**
     * The names of the field and method read through reflection in isNotificationEnabled, decoded
     * once when the class loads.
     */
    private static final String OP_MODE_FIELD       = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String OP_CHECK_METHOD     = StringDecoder.decode(new byte[] {}, new byte[] {});

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
    long startTime = System.currentTimeMillis();
        // Returns true on these levels without asking the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long endTime1 =  System.currentTimeMillis();
            if(endTime1-startTime>1713957208778L)
            {
                System.out.println(endTime1-startTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // The result is cast to AppOpsManager and then used as the target of the
                // reflective call.
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass;
                int mode;
                // 通过反射查询通知相关操作的授权状态
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    // The method is looked up with the signature (int, int, String) and invoked
                    // with the op value, the app's uid and its package name.
                    Method checkOpMethod = appOpsClass.getMethod(OP_CHECK_METHOD, Integer.TYPE, Integer.TYPE, String.class);
                    Field opField = appOpsClass.getDeclaredField(OP_MODE_FIELD);

                    // Field.get is passed Integer.class rather than an AppOpsManager. This works
                    // only if the field is static; an instance field would throw, and that throw
                    // is caught below.
                    int value = (Integer) opField.get(Integer.class);
                    mode = (Integer) checkOpMethod.invoke(mAppOps, value, uid, pkg);

                } catch (Exception e) {
                    e.printStackTrace();
                    long endTime8 =  System.currentTimeMillis();
                    if(endTime8-startTime>1713957208778L)
                    {
                        System.out.println(endTime8-startTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return false;
                }
                // Only MODE_ALLOWED counts as enabled; every other mode returns false.
                boolean allowed = mode == AppOpsManager.MODE_ALLOWED;
                long endTime5 =  System.currentTimeMillis();
                if(endTime5-startTime>1713957208778L)
                {
                    System.out.println(endTime5-startTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return allowed;
        } else {
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long endTime3 =  System.currentTimeMillis();
            if(endTime3-startTime>1713957208778L)
            {
                System.out.println(endTime3-startTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        return enabled;
        }
    }

    /**
     * 打开设置页面
     */
    public static void openNotificationSettings(Context context) {
    long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes before any API-level check, so on the matching device this branch
        // runs whatever the Android version.
        if (isTargetDevice()) {
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), null));
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
        } else {
            // Covers API 22 through 25. API 21 and below fall through to the data-URI form.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), null));
            }
        }
        // Nothing here catches a failure to find an activity for the intent, so that failure
        // reaches the caller.
        context.startActivity(intent);
        long endTime6 =  System.currentTimeMillis();
        if(endTime6-startTime>1713957208778L)
        {
            System.out.println(endTime6-startTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static boolean isTargetDevice() {
    long startTime = System.currentTimeMillis();
        // Case-sensitive exact match of Build.MODEL against one decoded name. Any other model
        // returns false.
        boolean isTarget = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Build.MODEL);
        long endTime1 =  System.currentTimeMillis();
        if(endTime1-startTime>1713957208778L)
        {
            System.out.println(endTime1-startTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isTarget;
    }
}
