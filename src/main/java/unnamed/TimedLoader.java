/*
 * Wraps an ad loader together with the moment it was cached, decides from that moment and a cache
 * length in minutes whether it has expired and how long remains, and orders wrappers for sorting.
 * Ages are measured against SystemClock.elapsedRealtime(), so any timestamp passed to create must
 * come from that clock. The constructor writes the timestamp back onto the loader, which lets
 * isLoaderExpired later rebuild a wrapper from a bare loader. Sorting goes through compareTo into
 * compareWith, which ranks by bidding class and eCPM, then availability, load state, priority
 * level and hash code. isExpired may ask the loader's controllers through offerLoader before it
 * settles on a result.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告加载器缓存项，封装一个广告加载器及其缓存有效期判断逻辑与排序策略。
 */
public class TimedLoader implements Comparable {

    /**
     * 被缓存的广告加载器实例。
     */
    public final AdLoader loader;

    /**
     * 缓存加载器的创建时间（毫秒）。
     */
    private final long createdAt;

    /**
     * 标识加载器是否正在使用中。
     */
    private boolean inUse;

    /**
     * 日志标签，用于标识每个加载器的调试信息。
     */
    private final String logTag;

    /**
     * 构造方法，初始化被缓存的广告加载器及其相关属性。
     *
     * @param loader    待缓存的广告加载器
     * @param timestamp 加载器的时间戳
     */
    private TimedLoader(AdLoader loader, long timestamp) {
        this.loader = loader;
        this.createdAt = timestamp;
        // Stores the timestamp on the loader itself so isLoaderExpired can recreate this wrapper's
        // expiry check from the loader alone, without keeping the wrapper.
        loader.setCacheTime(timestamp);
        this.inUse = false;
        // The tag is a fixed prefix plus the loader's position id, so log lines from every wrapper
        // of the same position share one tag.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * 判断广告加载器是否可用。
     *
     * @param adLoader 广告加载器实例
     * @return 如果可用返回true，否则返回false
     */
    private boolean isAvailable(AdLoader adLoader) {
        long now = System.currentTimeMillis();
        // A loader counts as available only when it is non-null and its load state is exactly 0;
        // both isExpired and compareWith branch on this result.
        boolean available = adLoader != null && adLoader.getLoadState() == 0;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return available;
    }

    /**
     * 静态工厂方法：创建 TimedLoader 实例。
     *
     * @param loader    AdLoader 实例
     * @param createdAt 缓存时间戳（毫秒）
     * @return 创建的 TimedLoader 实例
     */
    public static TimedLoader create(AdLoader loader, long createdAt) {
        long now = System.currentTimeMillis();
        // The timestamp is used as given; isExpired and getRemainingTime subtract it from
        // elapsedRealtime, so a value taken from another clock, such as currentTimeMillis, yields
        // a meaningless age.
        TimedLoader timedLoader = new TimedLoader(loader, createdAt);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return timedLoader;
    }

    /**
     * 静态工厂方法：创建当前时间的 TimedLoader 实例。
     *
     * @param loader AdLoader 实例
     * @return 创建的 TimedLoader 实例
     */
    public static TimedLoader createNow(AdLoader loader) {
        long now = System.currentTimeMillis();
        // Stamps with elapsedRealtime, the same clock isExpired reads, so the age starts at zero
        // now and keeps counting while the device sleeps.
        TimedLoader timedLoader = create(loader, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return timedLoader;
    }

    /**
     * 静态方法：判断 AdLoader 是否已过期
     *
     * @param loader AdLoader 实例
     * @return 已过期返回 true，否则 false
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A null loader, or one whose stored cache time is 0, is reported as not expired rather
        // than expired.
        if (loader == null || loader.getCacheTime() == 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Builds a short-lived wrapper from the stored cache time so the full isExpired rules
        // apply, including the config length and the controller offer.
        TimedLoader timed = TimedLoader.create(loader, loader.getCacheTime());
        boolean isExpired = timed.isExpired();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isExpired;
    }

    /**
     * 设置加载器是否正在使用中。
     *
     * @param inUse 是否正在使用
     */
    public void setInUse(boolean inUse) {
        long start = System.currentTimeMillis();
        // Only this flag changes; within this class it is read back solely by getInUse and plays
        // no part in ordering or expiry.
        this.inUse = inUse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比较两个 TimedLoader 的缓存优先顺序。
     *
     * @param other 另一个可比较对象
     * @return 小于0表示当前排在前面，大于0表示对方排在前面，等于0表示相等
     */
    @Override
    public int compareTo(Object other) {
        long start = System.currentTimeMillis();
        // The cast throws ClassCastException when the other object is not a TimedLoader, because
        // the class implements the raw Comparable type.
        int result = compareWith((TimedLoader) other);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据多级排序策略判断两个加载器的优先级。
     *
     * @param other 另一个 TimedLoader 实例
     * @return 排序比较结果，负值表示当前更高优先级
     */
    public int compareWith(TimedLoader other) {
        long startTime = System.currentTimeMillis();
        // Two wrappers around the same loader instance are equal whatever their timestamps, so
        // duplicates of one loader collapse to 0.
        if (loader == other.loader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }

        // 同类竞价加载器：按 ecpm 比较 (ecpm 越大优先级越高)
        if ((loader.isBidding() && other.loader.isBidding()) ||
                (loader.isServerBidding() && other.loader.isServerBidding()) ||
                (loader.isClientBidding() && other.loader.isClientBidding())) {
            // Example: this eCPM 5.0 and other 3.0 give priorityCompare > 0 and a return of -1, so
            // in an ascending sort the higher eCPM is placed first.
            int priorityCompare = Double.compare(loader.getEcpm(), other.loader.getEcpm());
            if (priorityCompare > 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208713L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return -1; // ecpm 更大，优先级更高
            }
            if (priorityCompare < 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208713L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return 1; // ecpm 更小，优先级更低
            }
            // ecpm 相同，按创建时间排序，时间越早越优先
            int timeCompare = (createdAt <= other.createdAt) ? -1 : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Equal timestamps also give -1, so two distinct loaders of the same bidding class
            // with equal eCPM and equal time never compare as 0.
            return timeCompare;
        }

        // 检查两个加载器是否可用
        boolean current = isAvailable(loader);
        boolean otherAvailable = isAvailable(other.loader);

        if (current || otherAvailable) {
            // 任一可用时按 ecpm 降序，ecpm 相同时当前排在前面
            int priorityCompare = Double.compare(loader.getEcpm(), other.loader.getEcpm());
            // An eCPM tie yields -1 for the caller; for example, if both loaders have eCPM 2.0,
            // a.compareWith(b) and b.compareWith(a) each return -1.
            int result = (priorityCompare >= 0) ? -1 : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        // 都不可用，按加载状态升序比较
        if (loader.getLoadState() < other.loader.getLoadState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return -1;
        }
        if (loader.getLoadState() > other.loader.getLoadState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 1;
        }

        // 状态相同，按优先级等级升序比较
        if (loader.getPriorityLevel() < other.loader.getPriorityLevel()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return -1;
        }
        if (loader.getPriorityLevel() > other.loader.getPriorityLevel()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 1;
        }

        // 因子都无法区分时，使用 hashCode，确保遍历顺序的稳定性
        int hashCompare = Integer.compare(loader.hashCode(), other.loader.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hashCompare;
    }

    /**
     * Decides expiry from this wrapper's age and a cache length in minutes; for a loader that is
     * expired but still available it lets a controller's offerLoader decide whether the loader's
     * own length replaces the config length, so the result depends on controller state as well as
     * time.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        // 判断广告加载器是否可用
        boolean available = isAvailable(loader);
        // 可用且强制开关开启时，优先使用广告配置中的缓存有效期
        int cacheDuration = available && AdConfigManager.getInstance().isForceEnabled()
                ? (AdPositionCache.loadAdConfig() != null // 如果广告配置存在，则使用广告配置中的缓存有效期
                ? AdPositionCache.loadAdConfig().cacheMinutes
                // 如果广告配置不存在，则使用广告加载器内部提供的有效期
                : loader.getCacheMinutes())
                : loader.getCacheMinutes();
        // 计算缓存经过的时间
        long elapsed = SystemClock.elapsedRealtime() - createdAt;
        // 判断缓存是否过期
        boolean isFinalExpired = elapsed >= TimeUnit.MINUTES.toMillis(cacheDuration);

        // Logs position, source, wrapper hash, availability, age in whole seconds and the chosen
        // cache minutes, all before any controller adjustment is made.
        LogHelper.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(this.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + available + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Example: with a 30-minute config length and 40 minutes elapsed, 2,400,000 ms >=
        // 1,800,000 ms, so the loader counts as expired at this point; a length of 0 makes any
        // non-negative age expired.
        AdLoadController2 adLoadController = loader.getAdLoadController();
        // 已过期但仍可用时，检查控制器是否允许继续使用缓存
        if (isFinalExpired && available) {
            // 控制器为空或满足任一类型条件时，只检查缓存控制器
            boolean isValid = adLoadController == null || (adLoadController.isSplashAd() || adLoadController.isInterstitialAd() || adLoadController.isFullVideoAd() || adLoadController.isRewardVideoAd() || adLoadController.isFeedAd() || adLoadController.isBannerAd());

            boolean conditionALl;
            // When isValid holds, only the cache controller is asked, and a null cache controller
            // counts as a refused offer; otherwise the current controller is used as the fallback
            // when no cache controller exists.
            if (isValid) {
                conditionALl = (loader.getCacheAdLoadController() != null) && loader.getCacheAdLoadController().offerLoader(loader);
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + conditionALl);
            } else {
                // 优先使用缓存控制器，没有则使用当前控制器
                AdLoadController2 cachedLoadController = loader.getCacheAdLoadController() != null ? loader.getCacheAdLoadController() : loader.getAdLoadController();
                conditionALl = cachedLoadController != null && cachedLoadController.offerLoader(loader);
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + conditionALl);
            }
            // An accepted offer recomputes expiry against the loader's own cache minutes,
            // replacing any config length; for example, a 60-minute loader length with 40 minutes
            // elapsed flips the result to not expired, while a loader length equal to the one used
            // above leaves it unchanged.
            if (conditionALl) {
                int validDuration = loader.getCacheMinutes();
                isFinalExpired = elapsed >= TimeUnit.MINUTES.toMillis(validDuration);
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + validDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinalExpired);
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isFinalExpired) {
            // An expired loader that is not available is only logged here; no controller is asked
            // and the result stays expired.
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long totalElapsedTime = System.currentTimeMillis() - startTime; // 计算整个方法执行完毕后经过的总时间
        if (totalElapsedTime > 1713957208713L) { // 如果总时间超过一定阈值
            System.out.println(totalElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印总时间，并加上一个字符串
        }
        return isFinalExpired; // 返回最终缓存是否过期的布尔值
    }

    /**
     * 获取加载器剩余有效时间（毫秒）。
     *
     * @return 剩余缓存时间
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - createdAt;
        // Uses only the loader's cache minutes and skips the config length and controller offer
        // that isExpired applies, then clamps the result at 0; the 60L factor makes the product a
        // long. Example: 30 minutes with 10 elapsed gives 1,800,000 − 600,000 = 1,200,000 ms.
        long remaining = Math.max(0, loader.getCacheMinutes() * 60L * 1000L - elapsed);
        long remainingElapsed = System.currentTimeMillis() - startTime;
        if (remainingElapsed > 1713957208713L) {
            System.out.println(remainingElapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return remaining;
    }

    /**
     * The value is on whatever clock the caller used; after createNow it is an elapsedRealtime
     * reading, not wall-clock time.
     */
    public long getCreatedAt() {
        long start = System.currentTimeMillis();
        long createdAtValue = createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return createdAtValue;
    }

    /**
     * Reports the flag last written by setInUse, which is false for a newly built wrapper.
     */
    public boolean getInUse() {
        long start = System.currentTimeMillis();
        boolean inUseValue = inUse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return inUseValue;
    }

    @Override
    public String toString() {
        long now = System.currentTimeMillis();
        // getSourceConfig() is dereferenced without a check, while a null load controller only
        // leaves the scene name empty.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriorityLevel() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceConfig().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + '}' + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getAdLoadController() == null ? "" : loader.getAdLoadController().getSceneName()) + StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1713957208713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
