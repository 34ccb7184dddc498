/*
 * Reads channel data for the running app from its own installed APK file. Each loader first gets
 * the APK path from the application info and returns null if that path is null or empty. Otherwise
 * it hands a File for that path to ApkChannelParser, which yields either a NamedParams or a string
 * map. The name and extra-value lookups are built on these two loaders, and nothing here keeps a
 * result, so each call goes back to the parser. Each method apart from the constructor ends with a
 * timing check that prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkChannel {
    /**
     * Private constructor keeps callers from creating instances; everything is reached through the
     * static methods.
     */
    private ApkChannel() {
    }

    /**
     * Returns null when no APK path is available. Otherwise it returns the parser's result
     * unchanged, which the annotation allows to be null as well, so callers must check before
     * reading the name.
     */
    @Nullable
    public static NamedParams loadChannelInfo(@NonNull Context context) {
        long startTime;
        startTime = currentTimeMillis();
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsed = currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this fixed threshold; the same
            // check closes every return path in these files.
            if (elapsed > 1713957210957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        NamedParams channelInfo = ApkChannelParser.parseChannelInfo(new File(sourceDir));
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957210957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelInfo;
    }

    /**
     * Any Throwable raised while reading the application info is swallowed and becomes a null
     * result. Callers therefore see a failed lookup and a missing path the same way.
     */
    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        long startTime;
        startTime = currentTimeMillis();
        String sourceDir = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            }
        } catch (Throwable ignored) {
            // falls back to null
        }
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957210957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceDir;
    }

    /**
     * Follows the same flow as loadChannelInfo but asks the parser for the raw key/value map. A
     * null result means the APK path was missing or the parser itself returned null.
     */
    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        long startTime;
        startTime = currentTimeMillis();
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsed = currentTimeMillis() - startTime;
            if (elapsed > 1713957210957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Map<String, String> channelMap = ApkChannelParser.parseChannelMap(new File(sourceDir));
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957210957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelMap;

    }

    /**
     * Falls back to defaultChannel only when no NamedParams could be loaded. If one was loaded,
     * its name is returned even when that name is null. For example, a missing path with default
     * "x" yields "x".
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        NamedParams channelInfo;
        long startTime;
        startTime = currentTimeMillis();
        channelInfo = loadChannelInfo(context);
        if (channelInfo == null) {
            long elapsed = currentTimeMillis() - startTime;
            if (elapsed > 1713957210957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultChannel;
        }
        String channel = channelInfo.getName();
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957210957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Nullable
    public static String getChannelName(@NonNull Context context) {
        long startTime;
        startTime = currentTimeMillis();
        // Passing null as the default means that a missing path and a missing name both come back
        // as null.
        String channel = getChannelOrDefault(context, null);
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957210957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;

    }

    /**
     * Looks up key in the map from getChannelMap and returns null if the map is missing, the key
     * is absent, or it maps to null. Each call re-runs the whole APK parse through getChannelMap.
     */
    @Nullable
    public static String getExtra(@NonNull Context context, @NonNull String key) {
        Map<String, String> channelMap;
        long startTime;
        startTime = currentTimeMillis();
        channelMap = getChannelMap(context);
        if (channelMap == null) {
            long elapsed = currentTimeMillis() - startTime;
            if (elapsed > 1713957210957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String value = channelMap.get(key);
        long elapsed = currentTimeMillis() - startTime;
        if (elapsed > 1713957210957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }
}
