/*
 * Keeps one process-wide stack of RouteTarget entries for ads and pages that are showing. pushAd
 * adds an entry, popCurrent takes the newest one off, and removeAd takes off a given one.
 * reportTop sends the newest entry to AnalyticsTracker, as an event for a routed ad or as a page
 * view for an info entry.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    private static final String TAG = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * push, peek and pop all work on the head of this LinkedList, so the head is always the most
     * recently pushed entry.
     */
    private final LinkedList<RouteTarget> pendingAds = new LinkedList<>();

    private void logStack() {
        RouteTarget top = this.peekTop();
        if (top == null) return;
        if (!top.hasRoute() || top.route == null) {
            if (!top.hasInfo()) return;
            if (top.info == null) return;
            if (!FeatureFlags.getFlagGolf()) return;
            String msg = StringCipher.decode(new byte[]{}, new byte[]{}) + this.pendingAds.toString();
            msg = StringCipher.decode(new byte[]{}, new byte[]{}) + top;
            return;
        }
        if (!FeatureFlags.getFlagGolf()) return;
        String msg = StringCipher.decode(new byte[]{}, new byte[]{}) + this.pendingAds.toString();
        msg = StringCipher.decode(new byte[]{}, new byte[]{}) + top;
    }

    public static AdStackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private RouteTarget peekTop() {
        if (this.pendingAds.isEmpty()) return null;
        return this.pendingAds.peek();
    }

    public void popCurrent() {
        if (this.pendingAds.isEmpty()) return;
        this.pendingAds.pop();
        this.logStack();
    }

    public void removeAd(RouteTarget ad) {
        if (this.pendingAds.isEmpty()) return;
        // When only one entry is left it is never removed here, so only popCurrent can empty the
        // stack; remove drops the first entry equal to ad.
        if (this.pendingAds.size() == 1) return;
        this.pendingAds.remove(ad);
        this.logStack();
    }

    public void reportTop() {
        // Nothing is reported unless the basis provider has reporting enabled.
        if (!(ComponentManager.Companion.getInstance().getBasisProvider().isReportEnabled())) return;
        StringCipher.decode(new byte[]{}, new byte[]{});
        RouteTarget top = this.peekTop();
        if (top == null) return;
        // An entry without a route is reported as a page with info.label and its name; a routed
        // entry is reported as an event with the ad id and position id.
        if (!top.hasRoute()) {
            if (!top.hasInfo()) return;
            if (top.info == null) return;
            AnalyticsTracker.trackPage(top.info.label, top.name);
            return;
        }
        AdInfo3 adInfo = top.route;
        if (adInfo == null) return;
        AnalyticsTracker.trackEvent(adInfo.getId(), adInfo.getPositionId(), top.name);
    }

    public void pushAd(RouteTarget ad) {
        // When the route is non-null, only the reward-video, full-video, interaction and splash
        // source types are pushed, and any other type returns without checking info; a null route
        // falls through to the info check.
        if (ad.hasRoute()) {
            AdInfo3 adInfo = ad.route;
            if (adInfo != null) {
                AInfoAdSourceType sourceType = adInfo.getSourceType();
                if (sourceType == AInfoAdSourceType.REWARD_VIDEO ||
                    sourceType == AInfoAdSourceType.FULL_VIDEO ||
                    sourceType == AInfoAdSourceType.INTERACTION ||
                    sourceType == AInfoAdSourceType.SPLASH) {
                    this.pendingAds.push(ad);
                    this.logStack();
                }
                return;
            }
        }
        if (!ad.hasInfo()) return;
        if (ad.info == null) return;
        this.pendingAds.push(ad);
        this.logStack();
    }

    private AdStackManager() {
    }

    /**
     * The instance is built when this holder class is first initialised, which the JVM does once
     * and in a thread-safe way.
     */
    public static class InstanceHolder {
        private static final AdStackManager instance = new AdStackManager();

        private InstanceHolder() {
        }

        public static AdStackManager getInstance() {
            return instance;
        }
    }
}
