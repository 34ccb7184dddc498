/*
 * Specialises PositionAdLoader as a loader that never shows anything itself: canShow and
 * tryFillLoader always return false, isLoadAllowed always returns true, and showAd has no effect.
 * It builds a readable placement name for its logs and refuses to append ineligible loaders. When
 * a loader changes, it caches that loader under sourceKey; if observers exist, it also unlinks and
 * prepends the loader before handing over to the parent.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderImpl extends PositionAdLoader {
    public AdLoaderImpl(ViewState2 queue, PositionConfigBean position) {
        super(queue, position);
        // Built after super() returns, from the inherited unitId and priority plus the queue's
        // description, and used as the prefix of this loader's log lines.
        placementName = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                queue.getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + priority +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1713957208681L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // Always false, so this loader never reports an ad as ready to show.
        return false;
    }

    @Override
    public boolean isLoadAllowed() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1713957208681L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean tryFillLoader(AdLoader next) {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1713957208681L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // Always false, whatever loader is passed in.
        return false;
    }

    @Override
    public void appendLoader(AdLoader next) {
        long start = System.currentTimeMillis();
        // Ineligible loaders are only logged and never reach the parent; eligible ones go to
        // super.appendLoader unchanged.
        if (!next.isEligible()) {
            LogHelper.info(logTag, placementName + next + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - start;
            if (executionTime > 1713957208681L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendLoader(next);
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1713957208681L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing beyond timing, in line with canShow always returning false.
     */
    @Override
    public void showAd(Activity context, int flag) {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1713957208681L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderChanged(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(
                new byte[]{}, new byte[]{}), dirty);
        // Without observers, the loader is only cached under sourceKey. With observers, a note
        // goes into logBuffer, then the loader is unlinked with false, cached and prepended, in
        // that order.
        if (observers == null) {
            cacheLoader(sourceKey, loader);
        } else {
            logBuffer.append(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            unlinkLoader(loader, false);
            cacheLoader(sourceKey, loader);
            prependLoader(loader);
        }
        // The parent's notification runs last in both branches, after the caching above.
        super.notifyLoaderChanged(loader);
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1713957208681L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
