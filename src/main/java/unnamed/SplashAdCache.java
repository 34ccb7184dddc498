package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * Keeps the CSJ splash ad whose view shrinks into a small "click-eye" window when the splash closes:
 * the ad, its view, where it stood on the screen and the size of the window it shrinks to.
 */
public class SplashAdCache {
    private static final SplashAdCache INSTANCE = new SplashAdCache();

    public interface SplashClickEyeListener {
        void onAdDisplayed();

        void onAdStatusChanged(int status);
    }

    /**
     * Soft, so the ad can be collected under memory pressure; check get() for null.
     */
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    public final int[] splashLocation = new int[2];
    public int decorWidth;
    public int decorHeight;
    public int clickEyeWidth;
    public int clickEyeHeight;
    public boolean ready;

    public static SplashAdCache getInstance() {
        return INSTANCE;
    }

    /**
     * Moves the splash view into a click-eye window at the bottom right of the container and tells the
     * listener it is displayed.
     *
     * @return the click-eye window, or null when there is no view to show
     */
    public ViewGroup showClickEye(View view, ViewGroup container, SplashClickEyeListener listener) {
        if (view == null || container == null) {
            return null;
        }
        // A view can have only one parent, so it leaves its old one before joining the window.
        ViewUtils.removeFromParent(view);
        FrameLayout eye = new FrameLayout(container.getContext());
        eye.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Set clickEyeWidth and clickEyeHeight first; at their default of 0 the window has no
        // size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
        params.gravity = android.view.Gravity.END | android.view.Gravity.BOTTOM;
        container.addView(eye, params);
        if (listener != null) {
            listener.onAdDisplayed();
        }
        return eye;
    }

    /** The ad's view now lives in the click-eye window. */
    public void onClickEyeShown() {
        splashView = null;
    }

    public void release() {
        // The location, decor and click-eye sizes are kept for the next ad.
        splashAdRef = null;
        splashView = null;
        ready = false;
    }
}
