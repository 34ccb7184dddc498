package unnamed;

/**
 * The app's ad listener under the names the pages override: a load that ends is onAdPreLoadEnd,
 * a load that fails is onAdPreLoadFail, a shown ad is onADShow.
 */
public class SimpleAdListener extends AdListener3 {

    /**
     * A subclass that overrides onAdLoaded, onAdFailed or onAdShowed skips the matching hook
     * unless it calls super.
     */
    @Override
    public void onAdLoaded() {
        onAdPreLoadEnd();
    }

    @Override
    public void onAdFailed(String message) {
        onAdPreLoadFail(message);
    }

    @Override
    public void onAdShowed() {
        onADShow();
    }

    public void onAdPreLoadEnd() {
    }

    public void onAdPreLoadFail(String message) {
    }

    public void onADShow() {
    }
}
