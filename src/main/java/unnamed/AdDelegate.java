/*
 * Abstract base for ad implementations. It keeps the AdConfig given at construction as a fixed
 * host and forwards events to that host through notifyEvent. Subclasses supply loading, showing,
 * lifecycle handling and AdInfo3 reporting.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class AdDelegate {
    private final AdConfig host;

    public AdDelegate(AdConfig host) {
        this.host = host;
    }

    public AdConfig getHost() {
        return host;
    }

    /**
     * Calls dispatch on the host directly, so a delegate built with a null host throws here.
     */
    public void notifyEvent(AdListener3 event) {
        host.dispatch(event);
    }

    public abstract void loadAd(Activity activity, @NonNull AdConfig adConfig);

    public abstract void showAd(Activity activity);

    public abstract boolean isReady();

    public abstract void refreshAd();

    public abstract void clickAd();

    public abstract void destroyAd();

    public abstract void requestLoad();

    public abstract void resumeAd();

    public abstract void closeAd();

    public abstract void showLoaded(Activity activity);

    public abstract AdInfo3 getAdInfo();
}
