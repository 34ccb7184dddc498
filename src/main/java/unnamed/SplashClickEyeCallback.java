/*
 * Receives click-eye events for a CSJ splash ad. On display it puts the ad's click-eye view into
 * the presenter activity's content root and notifies the SplashAdCache it was built with. Status
 * changes are received but cause no action.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Shows the splash ad's click-eye view in the activity content.
 */

public class SplashClickEyeCallback implements SplashAdCache.SplashClickEyeListener {

    public final SplashAdPresenter activityHolder;
    public final CSJSplashAd splashAd;
    public final SplashAdCache listener;

    public SplashClickEyeCallback(SplashAdPresenter activityHolder, CSJSplashAd splashAd, SplashAdCache listener) {
        this.activityHolder = activityHolder;
        this.splashAd = splashAd;
        this.listener = listener;
    }

    @Override
    public void onAdDisplayed() {
        long startTime = System.currentTimeMillis();
        // The activity is read at call time, so the presenter's activity must still be set when
        // the ad reports display. The cache is notified only after the view has been added.
        splashAd.showSplashClickEyeView((ViewGroup) activityHolder.activity.findViewById(android.R.id.content));
        listener.onClickEyeShown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Status updates cause no action here; the method only runs the timing check.
     */
    @Override
    public void onAdStatusChanged(int status) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
