/*
 * Interface for an ad source that is told when an AdLoader finishes loading or fails, and reports
 * an integer value and readiness per loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannel {
    String getChannelName();

    /**
     * Receives the loader together with whether its load succeeded, so one channel can tell its
     * loaders apart.
     */
    void onAdLoaded(AdLoader adLoader, boolean success);

    void onErrorCode(int code);

    int getEcpm();

    boolean isReady(AdLoader adLoader);
}
