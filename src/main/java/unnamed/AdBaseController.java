/*
 * Serves as the base for ad source controllers: it keeps a volatile enabled flag that enable and
 * disable set and isEnabled reads, and gives defaults for subclasses to override. Every name
 * lookup goes through the abstract getAdName. getDisplayName, getSourceType, getSourceName,
 * getName and getKey return it, and reportState logs it. requestAd is the load entry point: it
 * calls the abstract doLoad on the caller's thread and then reports success to the callback, so
 * success means doLoad returned, not that an ad is ready. removeCachedLoader goes through the
 * tracker from AdCacheManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告控制器基类。
 *
 * <p>维护启用/禁用状态，并对外提供请求广告等基础能力；具体加载逻辑与广告名称由子类实现。</p>
 */
public abstract class AdBaseController {

    /**
     * 控制器启用标志位。
     */
    private volatile boolean enabled;

    /**
     * Starts as true, and any caller or subclass can assign it directly, because it is a plain
     * public field without the volatile guarantee that enabled has.
     */
    public boolean autoShow = true;

    /**
     * 以广告名称输出一条日志；参数未被使用。
     *
     * @param loaded 未使用
     */
    public void reportState(boolean loaded) {
        long startTime = System.currentTimeMillis();
        // The message begins with getAdName(), so a subclass that returns null gets the text null
        // at its head under Java string concatenation rather than an exception.
        LogHelper.warn(null, this.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 默认空实现，供子类覆盖。
     *
     * @param activity 当前 Activity
     */
    public void onAttach(Activity activity) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前控制器启用状态。
     *
     * @return true 表示已启用
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // This is a volatile read, so a change made by enable or disable on another thread is
        // visible here without further locking.
        boolean result = this.enabled;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告位 ID，默认返回 null。
     *
     * @return 广告位 ID
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // Callers must handle null, because a subclass that does not override this never supplies
        // a placement.
        String result = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 默认空实现，供子类覆盖。
     *
     * @param placementId 广告位 ID
     */
    public void onPlacementChanged(String placementId) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取显示名称，默认返回 {@link #getAdName()}。
     *
     * @return 名称
     */
    public String getDisplayName() {
        long startTime = System.currentTimeMillis();
        // This delegates on every call instead of caching, so it always follows what getAdName
        // returns at that moment.
        String result = this.getAdName();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** The ad source's name under the names the loaders call it by. */
    public String getSourceType() {
        return getAdName();
    }

    /**
     * Same value as getSourceType, so lookups by source name and by source type agree for one
     * controller.
     */
    public String getSourceName() {
        return getAdName();
    }

    /**
     * This is also backed by getAdName, so overriding getAdName changes all of these aliases
     * together.
     */
    public String getName() {
        return getAdName();
    }

    /**
     * If two controllers share an ad name, they also share this key.
     */
    public String getKey() {
        return getAdName();
    }

    /**
     * 由子类提供广告名称。
     *
     * @return 名称
     */
    public abstract String getAdName();

    /**
     * 默认返回 false。
     */
    @Deprecated
    public boolean canShowAt(int placement) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Refuses every placement whatever its value, the opposite of canShow, which allows every
        // index.
        return false;
    }

    /**
     * 默认优先级。
     *
     * @return 0
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        // Zero is the shared default, so controllers that don't override this all have equal
        // priority.
        int result = 0;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 默认返回 false。
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Stays false until a subclass overrides it, whatever the enabled flag holds or whether
        // requestAd has run.
        boolean result = false;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将控制器标记为启用。
     */
    public void enable() {
        long startTime = System.currentTimeMillis();
        // A volatile write, so isEnabled on any thread sees it afterwards, and calling enable
        // again has no further effect.
        this.enabled = true;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将控制器标记为禁用。
     */
    public void disable() {
        long startTime = System.currentTimeMillis();
        // Like enable, this is a volatile write that other threads see at once through isEnabled.
        this.enabled = false;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 默认返回 true。
     */
    @Deprecated
    public boolean canShow(int index) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true for any index, even a negative one, since the argument is never read.
        return true;
    }

    /**
     * 请求广告：调用 {@link #doLoad(Context, AdConfig6)} 后回调成功。
     *
     * @param context    上下文
     * @param adConfig   广告配置
     * @param callback   结果回调，可为 null
     */
    public void requestAd(Context context, AdConfig6 adConfig, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // doLoad runs before the callback, so if it throws, the callback is never invoked and the
        // exception reaches the caller of requestAd.
        this.doLoad(context, adConfig);
        // 默认情况下请求视为即时成功，由子类按需覆盖
        if (callback != null) {
            // errorMsg is null on this path, and success is reported even when doLoad only starts
            // asynchronous work that may fail later.
            callback.onResult(true, null);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957208727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 子类实现：执行具体的加载逻辑。
     */
    public abstract void doLoad(Context context, AdConfig6 adConfig);

    /** Takes a loader that moved to another cache out of the ad tracker's set under its cache key. */
    public void removeCachedLoader(String cacheKey, com.talratra.guang.adcore.ad.loader.AdLoader loader) {
        ((AdCacheManager) AdCacheManager.getTracker()).removeLoader(cacheKey, loader);
    }

    /**
     * 广告请求结果回调。
     */
    public interface ResultCallback {
        /**
         * @param success  请求是否成功
         * @param errorMsg 错误信息
         */
        void onResult(boolean success, String errorMsg);
    }
}
