/*
 * Ad controller for a placement that takes in loaders but never displays them: loading is always
 * allowed, canShow and tryFillLoader return false and showAd does nothing. Loaders must pass a
 * validity check before being appended, and a changed loader is cached under sourceKey and, when a
 * head loader exists, unlinked and prepended before the superclass is notified.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask extends PositionAdController {

    /**
     * placementName is built after super() returns, from the inherited unitId and priority and the
     * context description; it prefixes this class's log lines.
     */
    public AdLoadTask(ViewState2 context, PositionConfigBean positionConfig) {
        super(context, positionConfig);
        placementName = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + priority +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always true, so this class adds no condition that blocks loading.
     */
    @Override
    public boolean isLoadAllowed() {
        long instrumentationTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always false, so this controller never reports an ad as ready, which matches the empty
     * showAd below.
     */
    @Override
    public boolean canShow() {
        long instrumentationTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int priority) {
        long instrumentationTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false: no loader is accepted through this path.
     */
    @Override
    public boolean tryFillLoader(AdLoader loader) {
        long instrumentationTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long instrumentationTime = System.currentTimeMillis();
        // loaders that fail this check are logged and not appended
        if (!loader.isValid()) {
            LogHelper.info(logTag, placementName + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - instrumentationTime;
            if (elapsed > 1713957208682L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only loaders that pass isValid reach the superclass's handling.
        super.appendLoader(loader);
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs with the dirty flag, then caches the loader under sourceKey in both branches; with an
     * existing head loader it also appends a note to logBuffer, unlinks the loader and prepends
     * it, in that order. The superclass is notified last, after this bookkeeping.
     */
    @Override
    public void notifyLoaderChanged(AdLoader loader) {
        long instrumentationTime = System.currentTimeMillis();
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        // With no head loader there is nothing to unlink or prepend against, so only the cache is
        // updated.
        if (headLoader == null) {
            cacheLoader(sourceKey, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            unlinkLoader(loader, false);
            cacheLoader(sourceKey, loader);
            prependLoader(loader);
        }

        super.notifyLoaderChanged(loader);
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
