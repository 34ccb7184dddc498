/*
 * Callbacks for ad lifecycle events, from request to close, with a reason on failure.
 */
package unnamed;

public interface AdListener {
    void onAdImpression();

    void onAdPaused();

    void onAdRequested();

    void onAdReward();

    void onAdStarted();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String reason);

    void onAdLoaded();

    void onSkippedVideo();
}
