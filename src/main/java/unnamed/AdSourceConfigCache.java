/*
 * Keeps one process-wide map from source ID to AdSourceIDConfig, filled from
 * AdPositionCache.loadSourceIdConfigs(). init creates the singleton lazily and reloads its map on
 * every call. reset simply runs init again, and clear empties the current map before reloading.
 * getInstance throws IllegalStateException until init has run once. The lookup methods return an
 * empty map or null instead of throwing when the map or key is absent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源配置缓存，采用静态的方式加载，<br/>
 * 获取实例前请先调用 {@link #init(Context)}方法初始化实例到内存
 */
public class AdSourceConfigCache {

    public static final String TAG = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    /**
     * Replaced by whatever loadSourceIdConfigs returns on each init, so the getters check it for
     * null rather than assume a map.
     */
    private Map<String, AdSourceIDConfig> adSourceConfigs;
    /**
     * Stays null until the first init; no method here sets it back to null.
     */
    private static AdSourceConfigCache instance;

    private AdSourceConfigCache() {
        adSourceConfigs = new HashMap<>();
    }

    @Deprecated
    public static void init(Context context) {
        long beginTime = System.currentTimeMillis();
        if (instance == null){
            instance = new AdSourceConfigCache();
        }
        instance.adSourceConfigs = AdPositionCache.loadSourceIdConfigs();
        LogHelper.debug(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{})+instance.adSourceConfigs.toString());
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208653L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void clear() {
        long beginTime = System.currentTimeMillis();
        if (instance != null) {
            // The old map is emptied before the reload, so any caller still holding it from
            // getConfigs sees no entries.
            instance.adSourceConfigs.clear();
        }
        // The reload happens even when instance was null, so clear also creates the singleton as a
        // side effect.
        reset();
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208653L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void reset() {
        long beginTime = System.currentTimeMillis();
        // Passing null works only because init ignores its context.
        init(null);
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208653L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 外部获取实例
     * 需要先调用 {@link #init(Context)}方法初始化一次
     * @return AdSourceConfigCache实例
     */
    public static AdSourceConfigCache getInstance() {
        long beginTime = System.currentTimeMillis();
        // Fails instead of creating the instance lazily, since only init loads the configs.
        if (instance == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long spanTime = endTime - beginTime;
            if (spanTime > 1713957208653L) {
                System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208653L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        long beginTime = System.currentTimeMillis();
        // A fresh empty map is returned each time the field is null, so entries put into it are
        // not kept in the cache.
        if (adSourceConfigs == null) {
            Map<String, AdSourceIDConfig> map = new HashMap<>();
            long endTime = System.currentTimeMillis();
            long spanTime = endTime - beginTime;
            if (spanTime > 1713957208653L) {
                System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return map;
        }
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208653L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSourceConfigs;
    }

    public AdSourceIDConfig getConfig(String sourceId) {
        long beginTime = System.currentTimeMillis();
        if (adSourceConfigs == null) {
            long endTime = System.currentTimeMillis();
            long spanTime = endTime - beginTime;
            if (spanTime > 1713957208653L) {
                System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing key returns null here. A key mapped to null also yields null from get, so
        // callers cannot tell the two cases apart.
        if (!adSourceConfigs.containsKey(sourceId)) {
            long endTime = System.currentTimeMillis();
            long spanTime = endTime - beginTime;
            if (spanTime > 1713957208653L) {
                System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = adSourceConfigs.get(sourceId);
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208653L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSourceIDConfig;
    }
}
