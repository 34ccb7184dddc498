package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdWaterfall extends AdChain implements Observer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public boolean adReady;
    private AdCallback adConfig3;
    public boolean deferred;

    private static final int MAX_ATTEMPTS = 25;

    public void dispatchLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        Boolean previousState = this.loaderStates.get(loader);
        if (loader.loadSucceeded) {
            boolean release;
            if (loader.isRealtimeBid() && Boolean.TRUE.equals(previousState)) {
                this.loaderStates.remove(loader);
                release = true;
            } else if (!loader.isBidding() && !loader.isPreferred() || !this.deferred) {
                release = false;
            } else {
                release = true;
            }
            if (release) {
                LogHelper.info(
                        this.logTag,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                );
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.releaseLoader(loader);
                this.cacheLoader(this.sourceKey, loader);

                if (this.adReady) {
                    AdManager adManager = this.adManager;
                    if (adManager != null) {
                        adManager.dispatchEvent(this.sourceKey);
                    }
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713957208662L) {

                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return;
            }
        }
        if (this.deferred) {
            if (loader.isRealtimeBid() && loader.hasBidResponse() && !this.loaderStates.containsKey(loader)) {
                long currentUptimeMillis = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(currentUptimeMillis);
                if (loader.isRealtimeBid()) {
                    loader.getStatistics().setBidFinishTime(currentUptimeMillis);
                }

                LogHelper.infoAndFile(
                        logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty
                );
                EventReporter.reportFailure(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {

                LogHelper.infoAndFile(
                        logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty
                );

            }

            loadIfEmpty();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        if (this.adManager.isCached() && loader.isBidding()) {
            Double bidLimit = this.adManager.getBidLimitEcpm();
            if (loader.getEcpm() < bidLimit) {
                loader.loadFinished = true;
                loader.loadSucceeded = false;
                loader.bidFailed = true;
            }
        }
        if (this.hasCycle()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.adConfig3.onShow();
        }
        if (!this.loaderStates.containsKey(loader) && loader instanceof AbstractBidLoader && loader.isBidding() && loader.isRealtimeBid()
                && !loader.loadSucceeded && !loader.bidFailed) {
            this.loaderStates.put(loader, Boolean.FALSE);

            this.sendLoadMessage(loader);

            LogHelper.debug(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );


            ((AbstractBidLoader) loader).logCompletion();
            loader.bidStatistics.setBidStartTime(SystemClock.uptimeMillis());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        LogHelper.debug(
                this.logTag,
                this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        this.messageHandler.removeMessages(1, loader);
        this.loaderStates.remove(loader);

        if (this.shouldKeepLoader(loader)) {
            AdLoader bestLoader;
            if (loader.loadSucceeded) {
                this.evictFromCache(loader);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.unlinkLoader(loader, false);
                this.cacheLoader(this.sourceKey, loader);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.appendLoader(loader);
            }
            bestLoader = this.findBestLoader();
            if (bestLoader != null) {
                bestLoader.registerObserver(this);

                LogHelper.infoAndFile(
                        this.logTag,
                        this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestLoader.getEcpm(),
                        this.dirty
                );

                if (!this.adReady) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.unlinkLoader(bestLoader, false);
                    this.prependLoader(bestLoader);
                }
            }
            if (this.isChainReady()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    this.shown = true;

                    LogHelper.infoAndFile(
                            this.logTag,
                            this.placementName + bestLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getAdInfo().getSourceType()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getLoadInfo(),
                            this.dirty
                    );
                }
                this.dispatchAsync();
            } else {

                LogHelper.infoAndFile(
                        this.logTag,
                        this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        this.dirty
                );


            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        if (this.isChainReady() && this.findBestLoader() != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.shown = true;
            this.dispatchAsync();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        if (this.checkLoaderChain()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            LogHelper.infoAndFile(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.dirty
            );
            this.adConfig3.onClick();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208662L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void startAdLoad() {
        long startTime = System.currentTimeMillis();
        this.onNoLoaders();
        this.tryFillLoader(null);
        AdLoader bestLoader = this.getPrimaryLoader();
        if (bestLoader != null) {
            this.requesting = true;

            LogHelper.infoAndFile(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.dirty
            );
            HandlerExecutor.postToMain(() -> this.notifyAdLoaded(bestLoader));
        } else {

            LogHelper.infoAndFile(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.unitId,
                    this.dirty
            );
            LogHelper.infoAndFile(
                    this.logTag,
                    this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.dirty
            );
            HandlerExecutor.postToMain(this::onLoadFailure);
        }
        this.adReady = true;
        if (this.adManager != null) {
            this.adManager.dispatchEvent(this.sourceKey);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208662L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public boolean hasNextLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = findBestLoader2() != null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208662L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public boolean shouldKeepLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.isBidding() && loader.isRealtimeBid()
                && loader.hasBidResponse() && !loader.bidFailed) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208662L) {

                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return true;
        }
        boolean shouldKeep = loader.loadFinished && loader.loadSucceeded;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208662L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return shouldKeep;
    }
}
