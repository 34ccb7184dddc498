/*
 * Shows a cached splash ad's click-eye view over an activity's content, with the SplashAdCache
 * singleton as shared state. showSplashAd releases the cache when it is not ready; otherwise it
 * reads the ad from a soft reference, asks the cache to place its splash view into
 * android.R.id.content, and on success registers SplashClickEyeHandler. That handler removes the
 * placed view and releases the cache when the click-eye closes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdPresenter {

    public final Activity activity;

    public SplashAdPresenter(Activity activity) {
       this.activity = activity;
    }

    public void showSplashAd() {
        long startTime = System.currentTimeMillis();
        SplashAdCache splashManager = SplashAdCache.getInstance();
        ViewGroup clickEyeView;
        // Releasing here discards anything the cache holds when it is not ready, so no partial ad
        // lingers.
        if (!splashManager.ready) {
            splashManager.release();
        } else {
            SplashAdCache splashManagerInstance = SplashAdCache.getInstance();
            SoftReference<CSJSplashAd> splashAdRef = splashManagerInstance.splashAdRef;
            CSJSplashAd splashAd = splashAdRef != null ? splashAdRef.get() : null;
            ViewGroup rootView;
            // A cleared soft reference, a missing content root or no cached splash view each leave
            // clickEyeView null; then nothing is registered and the cache is not released here.
            if (splashAd != null) {
                rootView = (ViewGroup) this.activity.findViewById(android.R.id.content);
                SplashClickEyeCallback listener = new SplashClickEyeCallback(this, splashAd, splashManagerInstance);
                if (rootView == null) {
                    clickEyeView = null;
                } else {
                    View eyeView = splashManagerInstance.splashView;
                    clickEyeView = eyeView != null ? splashManagerInstance.showClickEye(eyeView, rootView, listener) : null;
                }
            } else {
                clickEyeView = null;
            }
            if (clickEyeView != null) {
                // Passing 0 for both animations suppresses the activity transition.
                this.activity.overridePendingTransition(0, 0);
                // The ad is read again from the soft reference, so the handler is attached only if
                // the ad is still reachable.
                SoftReference<CSJSplashAd> currentAdRef = splashManager.splashAdRef;
                CSJSplashAd currentAd = currentAdRef != null ? currentAdRef.get() : null;
                SplashClickEyeHandler clickEye = new SplashClickEyeHandler(clickEyeView, currentAd);
                if (currentAd != null) {
                    currentAd.setSplashClickEyeListener(clickEye);
                }
            }
        }
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208489L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Holds the click-eye view through a SoftReference so the listener does not keep it alive; the
     * view may therefore already be gone when close fires.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        public SoftReference<View> clickEyeView;

        public SplashClickEyeHandler(View clickEyeViewNew, CSJSplashAd ad) {
            this.clickEyeView = new SoftReference(clickEyeViewNew);
            new SoftReference(ad);
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            long resultTime = System.currentTimeMillis() - startTime;
            if (resultTime > 1713957208503L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            long resultTime = System.currentTimeMillis() - startTime;
            if (resultTime > 1713957208503L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            // Hides and detaches the view only if it is still reachable, then nulls the reference
            // so a second close skips it; the cache is released on every close, whether or not the
            // view was present.
            if (this.clickEyeView != null && this.clickEyeView.get() != null) {
                this.clickEyeView.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(this.clickEyeView.get());
                this.clickEyeView = null;
            }

            SplashAdCache.getInstance().release();
            long resultTime = System.currentTimeMillis() - startTime;
            if (resultTime > 1713957208503L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
