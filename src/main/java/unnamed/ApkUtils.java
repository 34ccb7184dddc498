package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 读取apk信息工具
 */
public final class ApkUtils {

    private ApkUtils() {

    }

    /**
     * 通过apk获取渠道包
     * @param context {@link Context}
     * @return {@link NamedParams}，可能为 {@code null}
     */
    @Nullable
    public static NamedParams getChannelInfo(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        return ApkChannelParser.parseChannelInfo(new File(sourceDir));
    }

    /**
     * 获取apk target地址
     * @param context {@link Context}
     * @return {@link String}，可能为 {@code null}
     */
    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            return applicationInfo.sourceDir;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 获取apk渠道列表
     * @param context {@link Context}
     * @return {@link Map}，可能为 {@code null}
     */
    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        return ApkChannelParser.parseChannelMap(new File(sourceDir));
    }

    /**
     * 获取apk渠道，默认值
     * @param context {@link Context}
     * @param defChannel {@link String}
     * @return {@link String}，可能为 {@code null}
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defChannel) {
        NamedParams channelInfo = getChannelInfo(context);
        return channelInfo == null ? defChannel : channelInfo.getName();
    }
    
    /**
     * 获取apk渠道
     * @param context {@link Context}
     * @return {@link String}，可能为 {@code null}
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 从渠道列表中按名称取值
     */
    @Nullable
    public static String getMetaValue(@NonNull Context context, @NonNull String metaName) {
        Map<String, String> metaData = getChannelMap(context);
        return metaData == null ? null : metaData.get(metaName);
    }

}
