package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdWaterfall extends AdLoaderChain implements Observer {
    
    private static final int MAX_ATTEMPTS = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoaderChain chain;
    public boolean fallbackEnabled;
    public boolean biddingEnabled;
    public boolean isFinished;
    public boolean adReady;
    public boolean deferred;
    public AdLoader currentLoader2;
    private AdLoader pendingLoader;
    private AdLoader currentLoader;
    private boolean loadPending;
    private boolean canShowNow;
    
    private void dispatchAd() {
        long t91 = System.currentTimeMillis();
        if (adReady) {
            /*
             *  广告已就绪时：若主loader不是currentLoader2，则把currentLoader2交给其所属链缓存
             */
            if (currentLoader2 != null) {
                AdLoader bid = getPrimaryLoader();
                //主loader就是currentLoader2时直接返回
                if (bid != null && bid == currentLoader2) {
                    long t911 = System.currentTimeMillis() - t91;
                    if (t911 > 1713957208663L) {
                        System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    if (currentLoader2.IllllIII() != null) {
                        currentLoader2.IllllIII().cacheLoader(sourceKey, currentLoader2);
                        if (currentLoader2.iliII1lii1() != null) {
                            currentLoader2.iliII1lii1().dispatchEvent(sourceKey);
                        }
                    }
                }
            }
            long t911 = System.currentTimeMillis() - t91;
            if (t911 > 1713957208663L) {
                System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (deferred || isFinished || hasCycle()) {
            LogHelper.info(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader loader;
            if (canShowNow) {
                loader = null;
            } else {
                loader = findBestLoader2();
            }
            if (loader == null) {
                LogHelper.info(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.info(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.illiii1IIl());
            }
            boolean canShow = false;
            AdLoader cacheLoAder = null;
            if (!fallbackEnabled) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                if (loader != null && chain != null) {
                    AdLoaderPair reporter = chain.getReporter();
                    final AdLoader primaryLoader = reporter.primaryLoader;
                    cacheLoAder = reporter.backupLoader;
                    double prAe = loader.ilIlI11i();
                    if (primaryLoader != null) {
                        double pe = primaryLoader.ilIlI11i();
                        LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pe);
                        canShow = prAe >= pe;
                        if (canShow) {
                            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cacheLoAder = primaryLoader;
                        } else if (primaryLoader.l11l1Iil) {
                            cacheLoAder = null;
                        } else {
                            if (cacheLoAder == null) {
                                LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                canShow = true;
                                cacheLoAder = null;
                            } else {
                                double cPe = cacheLoAder.ilIlI11i();
                                LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoAder.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cPe);
                                canShow = prAe >= cPe;
                                if (canShow) {
                                    LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    cacheLoAder = null;
                                }
                            }
                        }
                    } else {
                        if (cacheLoAder != null) {
                            double cPe = cacheLoAder.ilIlI11i();
                            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoAder.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cPe);
                            canShow = prAe >= cPe;
                            if (canShow) {
                                LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                cacheLoAder = null;
                            }
                        } else {
                            cacheLoAder = null;
                        }
                    }
                }
                // 比价未通过时直接返回
                if (!canShow) {
                    long t911 = System.currentTimeMillis() - t91;
                    if (t911 > 1713957208663L) {
                        System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (loader != null) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                boolean canUseCache = !adManager.isCached();
                boolean showNow = adManager.isCached();
                Double bidEcpm = adManager.getBidLimitEcpm();
                if (showNow) {
                    if (bidEcpm != null && loader.illiii1IIl() < bidEcpm) {
                        LogHelper.infoAndFile(logTag,
                                placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iIIIIii + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                        AdLoader l1 = loader;
                        while (l1 != null) {
                            if (l1.lIlIIlIl()) {
                                if (l1.ilili()) {
                                    l1.liiliiI(loader);
                                } else if (l1.iIIIi1I) {
                                    if (l1.l11l1Iil) {
                                        l1.liiliiI(loader);
                                    }
                                }
                            }
                            l1 = l1.Iil1l();
                        }
                        clearLoaders(false);
                        shown = true;
                        loadPending = false;
                        if (currentLoader2 != null) {
                            AdLoaderChain chain1 = currentLoader2.IllllIII();
                            if (chain1 != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain1.unlinkLoader(currentLoader2, false);
                            }
                            prependLoader(currentLoader2);
                        }
                    } else {
                        LogHelper.infoAndFile(logTag,
                                placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getBidLimitEcpm(), dirty);
                        canUseCache = true;
                    }
                }
                
                if (canUseCache) {
                    if (canShow || (fallbackEnabled && biddingEnabled)) {
                        if (canShow) {
                            LogHelper.infoAndFile(logTag,
                                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                        }
                        if (fallbackEnabled && biddingEnabled) {
                            LogHelper.infoAndFile(logTag,
                                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                        }
                        AdLoader nextLoader = findNextLoader(loader);
                        if (cacheLoAder != null) {
                            if (cacheLoAder.iIIIi1I && cacheLoAder.l11l1Iil) {
                                if (nextLoader != null) {
                                    if (cacheLoAder.illiii1IIl() > nextLoader.illiii1IIl()) {
                                        nextLoader = cacheLoAder;
                                    }
                                } else {
                                    nextLoader = cacheLoAder;
                                }
                            }
                        }
                        loader.iIIIIii(nextLoader);
                        if (loader.lIlIIlIl() && loader.ilili()) {
                            loadPending = true;
                        }
                        prependLoader(loader);
                    } else {
                        LogHelper.infoAndFile(logTag,
                                placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.illiii1IIl(), dirty);
                        if (loader.illiii1IIl() >= currentLoader2.illiii1IIl()) {
                            LogHelper.infoAndFile(logTag,
                                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                            AdLoader nextLoader = findNextLoader(loader);
                            if (nextLoader == null || !(nextLoader.illiii1IIl() > currentLoader2.illiii1IIl())) {
                                nextLoader = currentLoader2;
                            }
                            loader.iIIIIii(nextLoader);
                            if (loader.lIlIIlIl() && loader.ilili()) {
                                loadPending = true;
                            }
                            prependLoader(loader);
                        } else {
                            LogHelper.infoAndFile(logTag,
                                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                            shown = true;
                            if (adManager.isCached() && adManager.getBidLimitEcpm() != null && loader.ilIlI11i() >= adManager.getBidLimitEcpm()) {
                                LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getBidLimitEcpm(), dirty);
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                unlinkLoader(loader, false);
                                loader.iIIIIii(null);
                                if (loader.ilili()) {
                                    if (!loader.l11l1Iil) {
                                        adReady = true;
                                        pendingLoader = loader;
                                        mainHandler.postDelayed(() -> {
                                            startLoadingWith(loader);
                                        }, expireTime);
                                        ((AbstractBidLoader) loader).logCompletion();
                                    }
                                } else if (loader.l11l1Iil) {
                                    LogHelper.infoAndFile(logTag,
                                            placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                                    cacheLoader(sourceKey, loader);
                                    evictFromCache(loader);
                                }
                                
                            }
                            AdLoader _currLoader = currentLoader2;
                            if (_currLoader != null) {
                                AdLoaderChain l = _currLoader.IllllIII();
                                if (l != null) {
                                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    l.unlinkLoader(_currLoader, false);
                                }
                            }
                            prependLoader(currentLoader2);
                        }
                    }
                }
                
            } else {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                if (biddingEnabled) {
                    startAdLoad();
                    long t911 = System.currentTimeMillis() - t91;
                    if (t911 > 1713957208663L) {
                        System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, dirty);
                shown = true;
                AdLoader _currLoader = currentLoader2;
                if (_currLoader != null) {
                    AdLoaderChain l = _currLoader.IllllIII();
                    if (l != null) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        l.unlinkLoader(_currLoader, false);
                    }
                }
                prependLoader(currentLoader2);
            }
            finishWithBestLoader();
            if (loadPending) {
                LogHelper.infoAndFile(logTag,
                        placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                AdLoader firstLoader = getCachedLoader();
                if (firstLoader == null) {
                    if (!shown) {
                        LogHelper.warn(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    firstLoader.lilli1i1i();
                }
                if (firstLoader instanceof AbstractBidLoader) {
                    if (firstLoader.lIlIIlIl() && firstLoader.ilili()) {
                        if (!firstLoader.l11l1Iil) {
                            LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                            AdLoader currentLoader21 = firstLoader;
                            currentLoader = currentLoader21;
                            adReady = true;
                            mainHandler.postDelayed(() -> {
                                startLoading();
                            }, expireTime);
                            ((AbstractBidLoader) currentLoader).logCompletion();
                            currentLoader.IiIl.li11IliIi(SystemClock.uptimeMillis());
                            long t911 = System.currentTimeMillis() - t91;
                            if (t911 > 1713957208663L) {
                                System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }
            }
            AdLoader lastExecuteLoader = getPrimaryLoader();
            if (lastExecuteLoader != null) {
                if (lastExecuteLoader.lIlIIlIl() || lastExecuteLoader.lIil1i()) {
                    linkLoaders(lastExecuteLoader, currentLoader2);
                }
                lastExecuteLoader.lilli1i1i();
            }
            onNoLoaders();
            String status1 = lastExecuteLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + lastExecuteLoader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastExecuteLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastExecuteLoader.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogHelper.infoAndFile(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + status1, dirty);
            LogHelper.infoAndFile(logTag,
                    placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            tryFillLoader(lastExecuteLoader);
            AdLoader loader2 = getPrimaryLoader();
            String status2 = loader2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogHelper.infoAndFile(logTag,
                    (this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + status2), dirty);
            
            HandlerExecutor.postToMain(() -> this.reportAdLoaded());
            
            adReady = true;

            if (adManager != null) {
                adManager.dispatchEvent(sourceKey);
            }
            long t911 = System.currentTimeMillis() - t91;
            if (t911 > 1713957208663L) {
                System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.infoAndFile(logTag,
                this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        long t911 = System.currentTimeMillis() - t91;
        if (t911 > 1713957208663L) {
            System.out.println(t911 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

}
