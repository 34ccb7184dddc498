/*
 * Filters position config items by their ad platform using a switch kept in an MMKV store. Each
 * platform's switch is read under the upper-cased platform name, and a missing switch counts as
 * on. accept logs warnings for a blocked platform and returns the blocked flag.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements PositionConfigFilter {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean isPlatformBlocked(String platform) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // An empty or null platform is never blocked, and the MMKV store is not opened.
        if (TextUtils.isEmpty(platform)) {
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1713957208699L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        MMKV mmkvProvider = MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The key is upper-cased and the default is true. For example, "csj" reads key "CSJ" and
        // is blocked only if false was stored there.
        boolean switchStatus = mmkvProvider.getBoolean(platform.toUpperCase(), true);
        result = !switchStatus;
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208699L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        boolean blocked = isPlatformBlocked(adPlatform);
        // The method returns true exactly when the platform is blocked. The warnings are logged
        // only in that case.
        if (blocked) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId());
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1713957208699L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }
}
