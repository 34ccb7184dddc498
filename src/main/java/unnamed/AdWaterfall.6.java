package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdWaterfall extends AdLoaderChain implements Observer {

    private static final int MAX_ATTEMPTS = 25;
    private AdLoader currentLoader;
    private AdLoader pendingLoader;
    private AdCallback adConfig3;
    public boolean adReady;
    public AdLoader currentLoader2;
    public boolean deferred;
    public boolean fallbackEnabled;
    public boolean isFinished;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    @Override
    public AdLoader findLoader(boolean poll) {
        long startTime = System.currentTimeMillis();
        if (this.shown) {
            AdLoader loader = this.headLoader;
            if (loader != null) {
                AdLoader found = loader.IllIilil();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return found;
            }
            if (poll) {
                AdLoader polled = pollLoader(false);
                if (polled != null) {
                    LogHelper.infoAndFile(logTag,
                            placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + polled.liilli1iI(),
                            dirty);
                    prependLoader(polled);
                    AdLoader found = getPrimaryLoader();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208662L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return found;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public void onLoadSuccess() {
        long startTime = System.currentTimeMillis();
        adConfig3.onClose();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void onLoaderUpdate(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AdLoader current = currentLoader;
        if (current != null && loader == current) {
            if (this.isFinished) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
                if (loader.lIlIIlIl() && loader.ilili() && loader.l11l1Iil) {
                    loaderList.add(loader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (loader.lIlIIlIl() && loader.ilili()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (loader.l11l1Iil) {
                    evictFromCache(loader);
                    linkLoaders(loader, currentLoader2);
                    AdLoader primary = getPrimaryLoader();
                    String primaryInfo = primary != null ? StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + primary.Iii1ll()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + primary.liilli1iI()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + primary.illiii1IIl() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) : "";
                    LogHelper.infoAndFile(logTag,
                            placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + primaryInfo,
                            dirty);
                    LogHelper.infoAndFile(logTag,
                            placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            dirty);
                    tryFillLoader(primary);
                    AdLoader filled = getPrimaryLoader();
                    String filledInfo = filled != null ? StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + filled.Iii1ll()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + filled.liilli1iI()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + filled.illiii1IIl() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) : "";
                    LogHelper.infoAndFile(logTag,
                            placementName + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + filledInfo,
                            dirty);
                    HandlerExecutor.postToMain(() -> {
                        notifyAdLoaded();
                    });
                    this.adReady = true;
                    AdLoadController2 adManager = this.adManager;
                    if (adManager != null) {
                        adManager.dispatchEvent(sourceKey);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208662L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                LogHelper.info(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentLoader.liilli1iI());
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentLoader.liilli1iI(),
                        dirty);
                onLoadFinished(currentLoader);
            }
        }
        AdLoader pending = pendingLoader;
        if (pending != null && loader == pending) {
            if (loader.l11l1Iil) {
                this.mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(sourceKey, loader);
                this.pendingLoader = null;
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            } else {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (deferred) {
            if (loader.ilili() && loader.lIIii1llII() && !loader.iIIIi1I) {
                long now = SystemClock.uptimeMillis();
                loader.i1il1li().iiiiiIiI(now);
                if (loader.ilili()) {
                    loader.i1il1li().liiIi1I1l(now);
                }
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
                EventReporter.reportFailure(loader.i1il1li(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            }
            if (fallbackEnabled) {
                loadIfEmpty();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (shouldKeepLoader(loader)) {
            if (loader.l11l1Iil) {
                evictFromCache(loader);
            }
            AdLoader fallback = findBestLoader2();
            if (fallback != null) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
                this.logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                unlinkLoader(fallback, false);
                prependLoader(fallback);
            }
            if (hasCycle()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (fallback != null) {
                    this.shown = true;
                    LogHelper.infoAndFile(logTag,
                            placementName + fallback.liilli1iI() + StringDecoder.decode(
                                    new byte[]{}, new byte[]{})
                                    + fallback.lI1IlIi1I().lIii1i(),
                            dirty);
                }
                scheduleLoad();
            } else {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dirty);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (hasCycle() && hasNextLoader()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.shown = true;
            scheduleLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (allLoadersExhausted()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            LogHelper.infoAndFile(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    dirty);
            clearLoaders(true);
            onLoadSuccess();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
