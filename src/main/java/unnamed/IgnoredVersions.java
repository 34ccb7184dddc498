package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已忽略的版本
 */
public class IgnoredVersions {
    private static final String preferenceName = "update_preference";

    private static SharedPreferences preferences() {
        Context context = AppContextHolder.getContext();
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public static void ignoreVersion(int version) {
        List<String> ignoredVersions = getIgnoredVersions();
        if (!ignoredVersions.contains(String.valueOf(version))) {
            ignoredVersions.add(String.valueOf(version));
            preferences().edit()
                .putString("ignoreVersions", ignoredVersions.toString())
                .apply();
        }
    }

    /** 已忽略的版本列表 */
    public static List<String> getIgnoredVersions() {
        String versions = preferences().getString("ignoreVersions", "");
        if (TextUtils.isEmpty(versions)) {
            return new ArrayList<>();
        }
        versions = versions.replace("[", "").replace("]", "").replace(" ", "");
        String[] split = versions.split(",");
        return new ArrayList<>(Arrays.asList(split));
    }
}
