/*
 * Loads a CSJ splash ad through TTAdSdk, places it in the SplashAdCache singleton's public fields
 * and calls SplashAdPresenter.showSplashAd. With ready set, the splash view goes into a new last
 * child of the content view sized by the cache's click-eye width and height. Running the main
 * looper then detaches that child and clears the cache. With ready unset, no view is added and the
 * ad and view are dropped from the cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.SoftReference;

/** A CSJ splash ad kept after the splash closes shrinks into a small click-eye window on the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashClickEyeTest {

    /**
     * Returns the ad handed to onSplashRenderSuccess, the only callback that stores anything, or
     * null if render never succeeded.
     */
    private static CSJSplashAd loadSplash(Activity activity) {
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build());
        // A one-element array lets the anonymous listener store a result, since it may capture
        // only effectively final locals.
        CSJSplashAd[] loaded = new CSJSplashAd[1];
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(new AdSlot.Builder().setCodeId("887").build(),
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess() {
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        loaded[0] = ad;
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                    }
                }, 3000);
        // The SDK's callbacks are posted to the main looper, so idling it here is what fills the
        // array before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return loaded[0];
    }

    @Test
    public void readySplashShowsInTheClickEyeUntilTheSdkClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CSJSplashAd ad = loadSplash(activity);
        SplashAdCache cache = SplashAdCache.getInstance();
        // These fields are set directly to stand for the state a closed splash leaves behind.
        cache.splashAdRef = new SoftReference<>(ad);
        cache.splashView = ad.getSplashView();
        // The distinct sizes 100 and 178 let the later assertions tell width from height.
        cache.clickEyeWidth = 100;
        cache.clickEyeHeight = 178;
        // A true ready flag selects the click-eye path in showSplashAd.
        cache.ready = true;

        new SplashAdPresenter(activity).showSplashAd();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The click-eye container is expected to be the child appended last to the content view.
        ViewGroup eye = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertSame(ad.getSplashView(), eye.getChildAt(0));
        assertEquals(100, eye.getLayoutParams().width);
        assertEquals(178, eye.getLayoutParams().height);
        // The cache gives up its view reference as soon as the view is moved, before any posted
        // work runs.
        assertNull(cache.splashView);

        // Running the pending main-looper work is what detaches the click-eye and resets ready and
        // the ad reference.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(eye.getParent());
        assertFalse(cache.ready);
        assertNull(cache.splashAdRef);
    }

    @Test
    public void splashNotReadyIsReleasedAndNothingIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CSJSplashAd ad = loadSplash(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The count taken before the call proves that showSplashAd adds no view on this path.
        int children = content.getChildCount();
        SplashAdCache cache = SplashAdCache.getInstance();
        cache.splashAdRef = new SoftReference<>(ad);
        cache.splashView = ad.getSplashView();
        // A false ready flag selects the path that releases the cached ad and view.
        cache.ready = false;

        new SplashAdPresenter(activity).showSplashAd();

        assertEquals(children, content.getChildCount());
        assertNull(cache.splashAdRef);
        assertNull(cache.splashView);
    }
}
