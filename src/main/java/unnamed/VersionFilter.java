/*
 * Filters update items by comparing each item's version code with the installed app's version
 * code, read from the package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本过滤器
 */
public class VersionFilter extends ResultCallback18 {

    public VersionFilter() {
    }


    @Override
    public boolean handle(AdItem item) throws Exception {
        int versionCode = getVersionCode(AppContextHolder.getContext());
        // 强制升级版本优先级高于忽略版本
        if (item.getVersionCode() > versionCode && (item.isForced() || !IgnoredVersions.getIgnoredVersions().contains(String.valueOf(item.getVersionCode())))) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前apk 版本号
     */
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException if the package lookup fails.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

}
