/*
 * Maps string keys to AdVersion values, filled once in the static initializer, and builds
 * AdTargetInfo records from them in two ways. resolveTarget checks that a key is registered, then
 * reuses targetCache or fills it from AdSourceManager.getSourceInfo, so the result comes from that
 * manager rather than from the AdVersion. preloadAll runs resolveTarget for every registered key
 * to warm the cache. createTargetInfo builds a fresh record from the AdVersion on each call and
 * never touches the cache. Both maps are shared HashMaps without locking, so calls from several
 * threads need outside synchronization.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告版本注册表。
 *
 * <p>维护字符串键到 {@link AdVersion} 的映射，并把解析得到的 {@link AdTargetInfo}
 * 缓存在内存中，供后续查询复用。</p>
 */
public class AdSdkRegistry {

    public static final String PREF_KEY_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_TARGET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 字符串键 → {@link AdVersion} 的映射，在类初始化时构建。
     */
    public static final Map<String, AdVersion> versionByCode = new HashMap<>();

    /**
     * 已经解析过的广告目标缓存，由 {@link #resolveTarget(String)} 读写。
     */
    public static final Map<String, AdTargetInfo> targetCache = new HashMap<>();

    static {
        // 注册各键对应的广告版本。
        versionByCode.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.CSJ);

        // A put whose key is already present replaces the earlier entry, so each key must be
        // distinct for all registered versions to stay reachable.
        versionByCode.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.GDT);

        versionByCode.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AdVersion.KuaiShou);

        versionByCode.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AdVersion.MOBVISTA);

        versionByCode.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.BAIDU);

        versionByCode.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AdVersion.Sigmob);

        versionByCode.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AdVersion.Vloveplay);

        versionByCode.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AdVersion.MUSTANG);

        versionByCode.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AdVersion.CSJMediation);

        versionByCode.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AdVersion.TopOn);

        versionByCode.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AdVersion.Bingomobi);

        versionByCode.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.OPPO);

        versionByCode.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.VIVO);

        versionByCode.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.TANX);

        versionByCode.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AdVersion.ZJ);
    }

    /**
     * 为所有已注册的键解析目标信息并填充缓存。
     */
    public static void preloadAll() {
        long enterTime = System.currentTimeMillis();
        // resolveTarget writes only targetCache and never versionByCode, so this iteration is not
        // disturbed. Keys whose source info comes back null leave no cache entry and are looked up
        // again on the next call.
        for (String versionCode : versionByCode.keySet()) {
            AdSdkRegistry.resolveTarget(versionCode);
        }
        long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1713957208689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据键解析出对应的广告目标信息。
     *
     * <p>查询顺序：注册表 → 已缓存的 targetCache → {@link AdSourceManager#getPlatform}。
     * 新解析的结果写入缓存，失败返回 {@code null}。</p>
     *
     * @param versionCode 注册表中的键
     * @return 对应的广告目标信息，未命中时返回 {@code null}
     */
    public static AdTargetInfo resolveTarget(String versionCode) {
        long enterTime = System.currentTimeMillis();
        // 未注册的键，直接放弃。
        if (versionByCode.get(versionCode) == null) {
            // An unregistered key returns null before the cache is checked, so a cache entry can
            // never answer for a key that versionByCode lacks.
            long costTime = System.currentTimeMillis() - enterTime;
            if (costTime > 1713957208689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 优先命中本地缓存，避免重复转换。
        Map<String, AdTargetInfo> cache = targetCache;
        // containsKey would count a key stored with a null value as a hit, but only the non-null
        // record built below is ever put here, so a hit always returns a record.
        if (cache.containsKey(versionCode)) {
            AdTargetInfo result = cache.get(versionCode);
            long costTime = System.currentTimeMillis() - enterTime;
            if (costTime > 1713957208689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 缓存未命中，回源到广告源管理器获取元数据。
        MethodInfo targetMeta = AdSourceManager.getSourceInfo(versionCode);
        // A null from the source manager is not cached, so every later call for this key asks the
        // manager again until it returns data.
        if (targetMeta == null) {
            long costTime = System.currentTimeMillis() - enterTime;
            if (costTime > 1713957208689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdTargetInfo created = new AdTargetInfo();
        // index becomes targetCode and tag becomes targetName; for example, a MethodInfo with
        // index 3 yields a record whose getTargetCode returns 3.
        created.targetCode = targetMeta.index;
        created.targetName = targetMeta.tag;
        // 写回缓存以加速后续查询。
        cache.put(versionCode, created);
        long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1713957208689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    /**
     * 根据键创建一个新的 {@link AdTargetInfo}，未注册时返回字段为初值的实例。
     *
     * <p>与 {@link #resolveTarget(String)} 不同，本方法直接取自 {@link AdVersion}，不读写缓存。</p>
     *
     * @param versionCode 注册表中的键
     * @return 广告目标信息（永远非空）
     */
    @NonNull
    public static AdTargetInfo createTargetInfo(String versionCode) {
        long enterTime = System.currentTimeMillis();
        // The record is created before the lookup, so an unregistered key, or null, which HashMap
        // accepts as a key, returns targetCode 0 and targetName null instead of a null reference.
        AdTargetInfo result = new AdTargetInfo();
        AdVersion version = versionByCode.get(versionCode);
        if (version == null) {
            long costTime = System.currentTimeMillis() - enterTime;
            if (costTime > 1713957208689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // These values come from the AdVersion itself, so they can differ from what resolveTarget
        // caches for the same key from the source manager.
        result.targetCode = version.getTargetCode();
        result.targetName = version.getTargetName();
        long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1713957208689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告目标信息：目标码与目标名称。
     */
    public static final class AdTargetInfo {

        /**
         * Stays 0 when nothing assigns it, which is what createTargetInfo hands back for an
         * unregistered key.
         */
        public int targetCode;

        /**
         * Stays null when nothing assigns it; callers using getTargetName must allow for that.
         */
        public String targetName;

        public String getTargetName() {
            long enterTime = System.currentTimeMillis();
            String result = targetName;
            long costTime = System.currentTimeMillis() - enterTime;
            if (costTime > 1713957208689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getTargetCode() {
            long enterTime = System.currentTimeMillis();
            int result = targetCode;
            long costTime = System.currentTimeMillis() - enterTime;
            if (costTime > 1713957208689L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
