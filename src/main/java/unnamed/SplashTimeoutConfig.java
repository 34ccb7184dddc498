/*
 * Holds first-splash timeout and ad-source settings as strings. Each of the three setters keeps a
 * non-empty string in memory and writes it to the default MMKV store under a decoded key.
 * getTimeout parses cachedJsonPrimary, reloading it from MMKV when memory is empty, into
 * FirstSplashTimeoutBean entries; it picks the first entry whose userGroup equals the user group
 * from DataCenter and caches the result, which hasTimeout compares against the -2 sentinel.
 * getPrimarySource and getBackupSource pass their in-memory strings to findMatchingSource.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 首次闪屏超时时间设置
 */
public class SplashTimeoutConfig {
    public static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The outer INSTANCE is read from SingletonHolder during class initialization, so both fields
     * hold the same object and getInstance never creates one.
     */
    private static final SplashTimeoutConfig INSTANCE = SplashTimeoutConfig.SingletonHolder.getInstance();

    public static SplashTimeoutConfig getInstance() {return INSTANCE;}

    public static class SingletonHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private SingletonHolder() {}

        public static SplashTimeoutConfig getInstance() {return INSTANCE;}
    }

    private final int noTimeoutValue;
    /**
     * -1 means not computed yet, noTimeoutValue (-2) means computed with no match, and any other
     * value is the cached timeout.
     */
    private int cachedTimeout = -1;
    private  final MMKV kvStore;
    /**
     * setCachedJson fills cachedJsonPrimary (read by getTimeout), setPrimaryJson fills
     * cachedJsonSecondary (read by getPrimarySource) and setBackupJson fills cachedJsonBackup.
     */
    private String cachedJsonSecondary;
    private String cachedJsonBackup;
    private String cachedJsonPrimary;

    private SplashTimeoutConfig() {
        noTimeoutValue = -2;
        kvStore = MMKV.defaultMMKV();
    }

    /**
     * This does not reset cachedTimeout, so once getTimeout has run, new JSON does not change its
     * result on this instance.
     */
    public void setCachedJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            cachedJsonPrimary = json;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    public void setBackupJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            cachedJsonBackup = json;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    public void setPrimaryJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            cachedJsonSecondary = json;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    public boolean hasTimeout() {
        return getTimeout() != noTimeoutValue;
    }

    public int getTimeout() {
        if (cachedTimeout == -1) {
            // Only this string is reloaded from MMKV; the secondary and backup strings exist only
            // after their setters run in this process.
            if (TextUtils.isEmpty(cachedJsonPrimary))cachedJsonPrimary = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(cachedJsonPrimary)) {
                List<FirstSplashTimeoutBean> list = null;
                try {
                    // Malformed JSON leaves list null and ends in the no-timeout sentinel.
                    list = JSON.parseArray(cachedJsonPrimary, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (list != null) {
                    int userGroup = DataCenter.Companion.getInstance().getUserGroup();
                    for (FirstSplashTimeoutBean bean : list) {
                        if (bean.userGroup != null && bean.userGroup == userGroup) {
                            // A matching entry with a null timeout defaults to 5; for example, an
                            // entry for group 3 with no timeout gives 5 when the user group is 3.
                            cachedTimeout = bean.timeout != null ? bean.timeout : 5;
                            break;
                        }
                    }

                }
            }
        }

        // Missing JSON, a parse failure and no matching group all end here, so -2 is cached and
        // later calls skip parsing.
        if (cachedTimeout == -1) {
            cachedTimeout = noTimeoutValue;
        }
        return cachedTimeout;
    }

    private boolean containsUserId(String allIds) {
        if (TextUtils.isEmpty(allIds)) return false;
        String userId = String.valueOf(DataCenter.Companion.getInstance().getUserGroup());
        try {
            for (String id : allIds.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (userId.equals(id)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    // 每项依次为渠道键、来源ID，可选第三段为次数上限
    public String findMatchingSource(String json) {
        // The first entry whose channel key ChannelChecker matches decides the result, and later
        // entries are not checked. With a limit, sourceId is returned while getShowCount is below
        // it, otherwise null: with limit 3, counts 0 to 2 return the id and count 3 returns null.
        if (json != null) {
            String[] sources = json.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String source : sources) {
                String[] sourceInfo = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Entries with fewer than two parts are skipped.
                if (sourceInfo.length > 1) {
                    String channelKey = sourceInfo[0];
                    String sourceId = sourceInfo[1];
                    if (ChannelChecker.isMatched(channelKey)) {
                        if (sourceInfo.length > 2) {
                            // A non-numeric limit throws NumberFormatException to the caller.
                            int sourceLimit = Integer.parseInt(sourceInfo[2]);
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLimit;
                            int adCount = ComponentManager.Companion.getInstance().getAppProvider().getShowCount(sourceId);
                            tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCount;
                            if (adCount < sourceLimit) {
                                return sourceId;
                            } else {
                                tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{});
                                return null;
                            }
                        } else {
                            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return sourceId;
                        }
                    }
                }
            }
        }
        return null;
    }

    public String getPrimarySource() {
        // When the config provider reports restricted, no primary source is chosen;
        // getBackupSource has no such check.
        if (ComponentManager.Companion.getInstance().getConfigProvider().isRestricted()) {
            return null;
        }
        return findMatchingSource(cachedJsonSecondary);
    }
    public String getBackupSource() {
        return findMatchingSource(cachedJsonBackup);
    }
}
