/*
 * Decides whether an ad position's chain of loaders has something ready to show, and starts the
 * show flow through the waterfall controller. canShow takes a candidate loader from this chain. If
 * that loader came from the cache, the pool or a preferred load and has already been shown or has
 * expired, it is swapped for another loader from the same chain and the check runs again. When the
 * chain has no candidate at all, the decision passes to the parent chain. Loading is never
 * permitted from this class.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChainLoader extends PositionAdController {

    /**
     * placementName joins unitId, the context description and priority with decoded text
     * fragments, reading unitId and priority only after super(...) has run.
     */
    public AdChainLoader(ViewState2 context, PositionConfigBean positionConfigBean) {
        super(context, positionConfigBean);
        placementName = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always returns false, so this chain never asks to load on its own; the timing lines around
     * it do not change the result.
     */
    @Override
    public boolean isLoadAllowed() {
        // Measures how long the body took and prints it, with a decoded suffix, only when it
        // exceeds a fixed threshold; every method here uses this pattern, and no return value
        // depends on it.
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b>1713957208681L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canShow() {
        long a = System.currentTimeMillis();
        // A null result means this chain holds no candidate, and control falls through to the
        // parent chain below.
        AdLoader loader = pollLoader2(true);
        if (loader != null) {
            //已展示或已过期的loader不能直接展示，改用同链条中的其他loader
            if ((loader.isFromCache() || loader.isFromPool() || loader.isPreferredLoad()) && (loader.hasShown() || !ExpiryChecker.isValid(loader))) {
                // The replacement is polled with the same preferred flag as the rejected loader.
                AdLoader otherLoader = pollLoader(loader.isPreferredLoad());
                if (otherLoader != null) {
                    LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + otherLoader.getSourceId(), dirty);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is dropped and the replacement placed at the front before
                    // rechecking, so the recursive call works on the updated chain.
                    removeLoader(loader);
                    prependLoader(otherLoader);
                    //再次判断
                    boolean b = canShow();
                    long b1 = System.currentTimeMillis() - a;
                    if (b1>1713957208681L){
                        System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return b;
                } else {
                    long b = System.currentTimeMillis() - a;
                    if (b>1713957208681L){
                        System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long b = System.currentTimeMillis() - a;
                if (b>1713957208681L){
                    System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        //当前链条找不到loader，通过父链条去解决
        if (parent != null) {
            boolean b = parent.canShow();
            long b1 = System.currentTimeMillis() - a;
            if (b1>1713957208681L){
                System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208681L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The whole load-and-show flow is delegated, passing this controller so the waterfall can work
     * on its loaders.
     */
    @Override
    public void showAd(Activity activity, int allowCacheTimeInterval) {
        long a = System.currentTimeMillis();
        WaterfallAdController.runLoadFlow(this, activity, allowCacheTimeInterval);
        long b1 = System.currentTimeMillis() - a;
        if (b1>1713957208681L){
            System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
