/*
 * Plain mutable holder for ad settings: ids, timeout, retries, cache, preload, load, debug and log
 * switches, version, user agent and a Context. It has no logic, and its fields start at Java's
 * zero or null values.
 */
package unnamed;

import android.content.Context;

/**
 * 广告设置类
 */
public class AdSettings {
    public String adUnitId;

    public String appKey;

    public int timeoutSeconds;

    public int retryCount;

    public boolean cacheEnabled;

    public int maxCacheSize;

    public boolean preloadEnabled;

    public boolean autoLoad;

    public boolean debugEnabled;

    public boolean logEnabled;

    public int versionCode;

    public String userAgent;

    public Context context;
}
