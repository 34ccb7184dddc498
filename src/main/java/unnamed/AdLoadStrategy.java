/*
 * Specializes the loader chain so that it keeps only loaders that have an activity, and moves a
 * changed loader to the front when observers are present. The constructor builds a placement label
 * from a prefix, unitId, the state's description, priority and a debug tag chosen by
 * AdChainConfig's mode checks, and that label prefixes later log lines. canShow and tryFillLoader
 * return false and showAd produces no output, so this chain neither displays nor fills ads itself.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadStrategy extends AbstractLoaderChain {

    public AdLoadStrategy(ViewState2 state) {
        super(state);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String debug = "";
        // Mode checks run in order and the first true one wins; only mode four also replaces the
        // prefix, and when no mode matches, debug stays empty.
        if (AdChainConfig.isModeOne()) {
            debug = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdChainConfig.isModeTwo()) {
            debug = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdChainConfig.isModeThree()) {
            debug = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdChainConfig.isModeFour()) {
            debug = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Reads the inherited unitId and priority as they stand once super(state) has returned.
        placementName = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                state.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + debug+ StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canShow() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208687L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports this chain as not ready to show.
        return false;
    }

    @Override
    public void showAd(Activity activity, int width) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208687L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean tryFillLoader(AdLoader loader) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208687L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Declines every loader, so nothing is filled here.
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long _st = System.currentTimeMillis();
        // A loader without an activity is logged and dropped before the superclass sees it, so the
        // chain holds only loaders with an activity.
        if (!loader.hasActivity()) {
            LogHelper.info(logTag, placementName + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1713957208687L) {
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(loader);
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208687L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderChanged(AdLoader loader) {
        long _st = System.currentTimeMillis();
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        // With no observers the loader is only cached under sourceKey; otherwise it is unlinked,
        // cached and then prepended, which moves it to the front of the chain.
        if (observers == null) {
            cacheLoader(sourceKey, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            unlinkLoader(loader, false);
            cacheLoader(sourceKey, loader);
            prependLoader(loader);
        }
        // The superclass is notified last, after the cache and the chain order have been updated.
        super.notifyLoaderChanged(loader);
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208687L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
