/*
 * Static helpers fill an EventTracker2.ParamBuilder with reporting parameters. The parameters come
 * from a ContentConfig, from a SceneConfig, and from device and app details read through the
 * Android context, display and build info. Each helper writes into the builder the caller passes
 * in, so the caller owns the builder and decides which groups go into one event. Every method
 * measures its own wall-clock run time and prints it only when it passes a fixed threshold.
 * generateUniqueId stands apart: it hashes device, random and time values into an id string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * Holds only static methods and no fields, so no state is shared between calls.
 */
public final class EventReporter5 {

    /**
     * Throws on construction, so the class cannot be instantiated even by reflection that bypasses
     * private access; the message joins the simple class name with a decoded text.
     */
    private EventReporter5() {
        throw new RuntimeException(EventReporter5.class.getSimpleName()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 添加内容配置信息。
     *
     * @param builder       上报参数构建器
     * @param contentConfig 内容配置
     */
    public static void addContentParams(EventTracker2.ParamBuilder builder, 
                                        ContentConfig contentConfig) {
        // Start of the timing window that closes after the last putParam; every method below
        // repeats the same timing pattern.
        long startTime = System.currentTimeMillis();
        // Each putParam returns a builder that the next call extends, so the nine parameters are
        // added in this fixed order, each under a key produced by StringDecoder.
        EventTracker2.ParamBuilder builder2 = builder.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), contentConfig.contentPosId);
        EventTracker2.ParamBuilder builder3 = builder2.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), contentConfig.contentPosName);
        EventTracker2.ParamBuilder builder4 = builder3.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), contentConfig.type);
        EventTracker2.ParamBuilder builder5 = builder4.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), contentConfig.stgId);
        EventTracker2.ParamBuilder builder6 = builder5.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), contentConfig.platform);
        EventTracker2.ParamBuilder builder7 = builder6.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), contentConfig.sourceId);
        // The channel id goes through String.valueOf, so it is stored as text whatever
        // getChannelId returns.
        EventTracker2.ParamBuilder builder8 = builder7.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), String.valueOf(contentConfig.getChannelId()));
        EventTracker2.ParamBuilder builder9 = builder8.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), contentConfig.adPosId);
        builder9.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), contentConfig.getSessionId());
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed limit; otherwise the
        // method returns without output.
        if (elapsed > 1713957214074L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 添加设备信息
     *
     * @param builder 上报参数构建器
     */
    public static void addDeviceInfo(EventTracker2.ParamBuilder builder) {
        long startTime = System.currentTimeMillis();
        // Application context from AppCore, used below for the package manager, resources, system
        // services and the Android id.
        Context context = AppCore.getApp();
        String uuidKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.putParam(uuidKey, AppCore.getDeviceUuid());
        String placementKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // getPlacementId is called directly on the result of ModuleManager.getModule, so this line
        // relies on an AdProvider module being available.
        builder.putParam(placementKey, ModuleManager.getModule(
                AdProvider.class).getPlacementId());
        String firstCodeKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The constant 3001 is written under two separate keys, here and again further down.
        builder.putParam(firstCodeKey, 3001);
        String firstTextKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.putParam(firstTextKey,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String secondTextKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.putParam(secondTextKey,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String osVersionKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // TextUtils.isEmpty covers both null and empty, in which case a decoded default is sent;
        // otherwise the release string is sent trimmed of surrounding whitespace.
        builder.putParam(osVersionKey, TextUtils.isEmpty(
                Build.VERSION.RELEASE)
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : Build.VERSION.RELEASE.trim());
        String modelKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Same fallback rule as the OS version: a null or empty Build.MODEL is replaced by a
        // decoded default, and any other value is trimmed.
        builder.putParam(
                modelKey,
                TextUtils.isEmpty(Build.MODEL) ? StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        : Build.MODEL.trim());
        String networkKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.putParam(networkKey, NetworkNameHelper.getNetworkTypeName(context));
        String thirdTextKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.putParam(thirdTextKey,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String secondCodeKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.putParam(secondCodeKey, 3001);
        String fourthTextKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.putParam(fourthTextKey,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String flagKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.putParam(flagKey, Boolean.TRUE);
        String brandKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.putParam(brandKey, DeviceInfoReporter2.getBrand());
        // If the package lookup throws, the exception is logged and both version keys are left
        // out, while the rest of the method still runs.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionCodeKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            builder.putParam(versionCodeKey, packageInfo.versionCode);
            String versionNameKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            builder.putParam(versionNameKey, packageInfo.versionName);
        } catch (Exception e) {
            DebugLog2.logExceptionTrace(e);
        }
        // Starts from the DisplayMetrics size, which the next block may replace with the real
        // display size; these values also feed the fallback branch if that block fails.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Key bytes for the first display parameter, handed to StringDecoder below.
        byte[] firstDisplayKeyBytes = new byte[15];
        firstDisplayKeyBytes[0] = 73;
        firstDisplayKeyBytes[1] = 92;
        firstDisplayKeyBytes[2] = 109;
        firstDisplayKeyBytes[3] = 67;
        firstDisplayKeyBytes[4] = 81;
        firstDisplayKeyBytes[5] = 75;
        firstDisplayKeyBytes[6] = 82;
        firstDisplayKeyBytes[7] = 81;
        firstDisplayKeyBytes[8] = 94;
        firstDisplayKeyBytes[9] = 105;
        firstDisplayKeyBytes[10] = 70;
        firstDisplayKeyBytes[11] = 88;
        firstDisplayKeyBytes[12] = 86;
        firstDisplayKeyBytes[13] = 68;
        firstDisplayKeyBytes[14] = 90;
        try {
            Display display = ((WindowManager)
                    context.getSystemService(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists only from API 17 on; on older releases the DisplayMetrics width
            // and height stay in use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                widthPixels = realSize.x;
                heightPixels = realSize.y;
            }
            // Rotation, width and height go to DeviceInfoReporter2, which derives one value per
            // key; the two display keys use different pickers, pickValueIfNotMode here and
            // pickValueForMode below.
            builder.putParam(StringDecoder.decode(firstDisplayKeyBytes,
                    new byte[]{}),
                    DeviceInfoReporter2.pickValueIfNotMode(rotation, widthPixels, heightPixels));
            // Key bytes for the second display parameter, also decoded by StringDecoder.
            byte[] secondDisplayKeyBytes = new byte[16];
            secondDisplayKeyBytes[0] = 73;
            secondDisplayKeyBytes[1] = 92;
            secondDisplayKeyBytes[2] = 109;
            secondDisplayKeyBytes[3] = 67;
            secondDisplayKeyBytes[4] = 81;
            secondDisplayKeyBytes[5] = 75;
            secondDisplayKeyBytes[6] = 82;
            secondDisplayKeyBytes[7] = 81;
            secondDisplayKeyBytes[8] = 94;
            secondDisplayKeyBytes[9] = 105;
            secondDisplayKeyBytes[10] = 89;
            secondDisplayKeyBytes[11] = 84;
            secondDisplayKeyBytes[12] = 91;
            secondDisplayKeyBytes[13] = 87;
            secondDisplayKeyBytes[14] = 90;
            secondDisplayKeyBytes[15] = 77;
            builder.putParam(StringDecoder.decode(secondDisplayKeyBytes,
                    new byte[]{}),
                    DeviceInfoReporter2.pickValueForMode(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            // If getting the display, its size or either picked value throws, these two keys
            // receive whatever width and height were last assigned. Any display parameter already
            // put before the failure stays in the builder.
            builder.putParam(StringDecoder
                    .decode(new byte[]{},
                            new byte[]{}), widthPixels);
            builder.putParam(StringDecoder
                    .decode(new byte[]{},
                            new byte[]{}), heightPixels);
        }
        // The Android id is added only when it is non-null and non-empty, so events from devices
        // without one lack this key.
        String androidId = DeviceInfo3.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            builder.putParam(StringDecoder.decode(new byte[]{},
                    new byte[]{}), androidId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957214074L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 添加场景配置信息。<br>
     *
     * @param builder 上报参数构建器
     * @param config  场景配置
     */
    public static void addSceneParams(EventTracker2.ParamBuilder builder, SceneConfig config) {
        long startTime = System.currentTimeMillis();
        // Six scene fields are chained onto the builder in this order, each under its own decoded
        // key.
        EventTracker2.ParamBuilder builder8 = builder.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), config.getId());
        EventTracker2.ParamBuilder builder9 = builder8.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), config.getSceneId());
        EventTracker2.ParamBuilder builder10 = builder9.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), config.getPlaceId());
        EventTracker2.ParamBuilder builder11 = builder10.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), config.getAdId());
        EventTracker2.ParamBuilder builder12 = builder11.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), config.getAdInsertId());
        builder12.putParam(StringDecoder.decode(new byte[]{},
                new byte[]{}), config.getPlatformName());
        long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713957214074L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 生成唯一id
     *
     * @return 设备id、随机UUID与时间戳拼接后的MD5
     */
    public static String generateUniqueId() {
        long startTime = System.currentTimeMillis();
        // Concatenates the Android id, a random UUID, wall-clock milliseconds and nanoseconds
        // since boot, then hashes that text with Md5Util. The random UUID makes repeated calls
        // differ even within the same millisecond, and a null Android id simply becomes the text
        // "null" in the concatenation.
        String uniqueId = Md5Util.stringMd5(
                DeviceInfo3.getAndroidId(AppCore.getApp())
                        + UUID.randomUUID() + System.currentTimeMillis()
                        + SystemClock.elapsedRealtimeNanos());
        // Timing covers the id lookup, the concatenation and the hashing, and is reported under
        // the same threshold rule as the other methods.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957214074L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return uniqueId;
    }

}
