/*
 * Holds process-wide ad settings as static fields with getters and setters, so every caller reads
 * and writes one shared copy and no instance is needed. Each of the twelve fields has exactly one
 * getter and one setter. No setter validates or synchronises anything: it stores its argument as
 * given. Because the fields are not volatile, a value written on one thread carries no visibility
 * guarantee for readers on another.
 */
package unnamed;

public class AdConfig5 {

    private static int mode = 1;
    private static int level = 3;

    /**
     * The int settings that default to zero keep that value until their setter runs, and negative
     * values are accepted unchanged.
     */
    private static int pageSize = 0;
    private static int retryCount = 2;
    private static float threshold = 0.9f;
    private static float density = 2.0f;
    private static int maxCount = 0;
    private static int frameCount = 0;
    private static float alpha = 9.0f;
    private static int timeoutMs = 0;
    private static int cacheSize = 0;
    private static float zoomFactor = 1.0f;

    /**
     * This and every other setter overwrite the shared static value for all later readers in the
     * process, not for a single caller.
     */
    public static void setRetryCount(int retryCount) {
        AdConfig5.retryCount = retryCount;
    }

    public static int getMode() {
        return mode;
    }


    public static float getDensity() {
        return density;
    }

    public static float getThreshold() {
        return threshold;
    }

    public static void setZoomFactor(float zoomFactor) {
        AdConfig5.zoomFactor = zoomFactor;
    }

    public static void setAlpha(float alpha) {
        AdConfig5.alpha = alpha;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static int getFrameCount() {
        return frameCount;
    }

    public static int getTimeoutMs() {
        return timeoutMs;
    }

    public static void setThreshold(float threshold) {
        AdConfig5.threshold = threshold;
    }

    public static void setPageSize(int pageSize) {
        AdConfig5.pageSize = pageSize;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public static float getZoomFactor() {
        return zoomFactor;
    }

    public static void setMode(int mode) {
        AdConfig5.mode = mode;
    }

    public static void setMaxCount(int maxCount) {
        AdConfig5.maxCount = maxCount;
    }

    public static void setCacheSize(int cacheSize) {
        AdConfig5.cacheSize = cacheSize;
    }

    public static void setTimeoutMs(int timeoutMs) {
        AdConfig5.timeoutMs = timeoutMs;
    }


    public static void setLevel(int level) {
        AdConfig5.level = level;
    }


    public static void setDensity(float density) {
        AdConfig5.density = density;
    }

    public static int getLevel() {
        return level;
    }

    public static void setFrameCount(int frameCount) {
        AdConfig5.frameCount = frameCount;
    }

    public static int getCacheSize() {
        return cacheSize;
    }

    public static float getAlpha() {
        return alpha;
    }
}
