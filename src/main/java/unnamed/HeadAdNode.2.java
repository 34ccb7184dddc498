package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class HeadAdNode
        extends AdChain
        implements Observer {
    private boolean loadPending;
    private AdLoader currentLoader;
    public AdChainNode currentResponse;
    public boolean fallbackEnabled;
    public AdChain chain;
    public boolean adReady;
    private boolean canShowNow;
    private AdDisplayController adConfig3;
    public boolean deferred;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdChain getChain() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChain chain = this.chain;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208663L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    public AdLoader findBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        if (adLoader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208662L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader2 = null;
        int i;
        // At most 25 hops, so a cyclic chain cannot loop forever
        for (i = 25; adLoader != null && i > 0; i--, adLoader = adLoader.getNext()) {
            if (this.shouldKeepLoader(adLoader) && adLoader.ready && adLoader.loaded) {
                if (adLoader2 == null && adLoader.ecpm != null || adLoader.ecpm != null && adLoader.ecpm > adLoader2.ecpm) {
                    adLoader2 = adLoader;
                }
            }
        }
        if (i == 0 && Logger2.getEnabled()) {
            Logger2.debugWithThrowable(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    @Override
    public void onLoadFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderList.clear();
        if (!this.adConfig3.isLoaded()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208662L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = this.headLoader;
        Logger2.info(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}) + (this.cacheEnabled ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})));
        while (adLoader != null) {
            String string2 = adLoader.isCached() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.isLoading() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.isFailed() ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})));
            Logger2.infoAndFile(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getRequestInfo().toDisplayString() + StringCipher.decode(new byte[]{}, new byte[]{}) + string2 + StringCipher.decode(new byte[]{}, new byte[]{}), this.dirty);
            adLoader.detach();
            this.getAdManager().onLoadRequested(this.placementId);
            adLoader = adLoader.getNext();
        }
        this.mainHandler.postDelayed(this.adConfig3.getRunnable(), this.expireTime);
        LoadStats.StatsHelper statsHelper = new LoadStats.StatsHelper(this.adManager);
        statsHelper.startLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.cacheEnabled) {
            this.refreshStatus();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208663L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdChain currentResponse = this.currentResponse;
        if (currentResponse != null) {
            if (!this.fallbackEnabled) {
                Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208663L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!currentResponse.reportEnabled && !currentResponse.hasCycle()) {
                Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208663L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.fallbackEnabled && !this.deferred) {
            Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208663L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.loadPending) {
            if (this.adReady && this.getPrimaryLoader() != null) {
                Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
                this.getAdManager().onPlacementReady(this.placementId);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208663L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.canShowNow) {
                Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713957208663L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (!this.deferred && !this.hasCycle()) {
            Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208663L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.debug(this.logTag, this.placementName + StringCipher.decode(new byte[]{}, new byte[]{}));
        this.getAdManager().onPlacementReady(this.placementId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208663L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchAsync() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> this.requestAd(), false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setChain(AdChain adChain) {
        long currentTimeMillis = System.currentTimeMillis();
        this.chain = adChain;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208663L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdConfig(AdDisplayController adDisplayController) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adConfig3 = adDisplayController;
        this.paused = adDisplayController instanceof AdAutoStrategyLoader || adDisplayController instanceof AdLoadController;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void processLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.deferred) {
            adLoader.setBidPrice(0.0);
        }
        adLoader.prepare();
        this.markLoaderReady(adLoader);
        if (this.cacheEnabled) {
            this.dispatchLoad(adLoader);
        } else {
            this.onLoaderUpdate(adLoader);
        }
        if (this.deferred) {
            adLoader.setPriority(2);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208662L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
