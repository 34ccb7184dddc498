// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
// fetchAdOnly() reports loaded (valid for half an hour); showAd() puts the plain view into the container
// and reports present, exposure, a tick and dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this(context, posId, listener, timeout, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "position id is empty"));
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        StandIn.post(() -> {
            if (!loaded) {
                listener.onNoAD(new AdError(4014, "ad is not loaded"));
                return;
            }
            container.addView(StandIn.plainView(context));
            listener.onADPresent();
            listener.onADExposure();
            // One tick of 0 here; the SDK ticks through the countdown until dismissal.
            listener.onADTick(0);
            listener.onADDismissed();
        });
    }
}
