package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdWaterfall extends AdLoaderChain implements Observer {
    private static final int MAX_ATTEMPTS = 25;
    private boolean loadPending;
    private AdLoader currentLoader;
    public boolean biddingEnabled; // 是否开启竞价
    public boolean fallbackEnabled; // 是否开启兜底策略
    public boolean adReady; // 有无广告
    public AdLoader currentLoader2;

    public boolean deferred; // 是否延迟请求
    private double ecpm = -1; // 设置的ECPM，默认是-1

    // 在当前加载器与最优加载器之间选出要使用的一个，放到链首后启动加载
        private void requestAd() {
        
        long startTime = System.currentTimeMillis();
        
        if (adReady) {
            LogHelper.info(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) );
            if (getAdManager() != null) {
                getAdManager().notifyReady(sourceKey);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
            }
            
            return;
        }

        
        if (!deferred && !hasCycle()) {
            LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) , dirty);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
            }
            
            return;
        }

        LogHelper.info(logTag, placementName + StringCipher.decode(
                
new byte[]  {},

new byte[]   {}) );
        AdLoader bestLoader = findBestLoader2();

        AdLoader bestBiddingLoader = findBestLoader();
        if( bestBiddingLoader == null) {
            LogHelper.info(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) );
        } else {
            LogHelper.info(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) + bestBiddingLoader.getSourceId() + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) + bestBiddingLoader.getEcpm());
        }

        boolean reachedFloor;
        boolean useWaterfall;
        if (!fallbackEnabled) {
            LogHelper.debug(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) );

            double bestEcpm;
            if (ecpm >= 0 && bestBiddingLoader != null && (bestEcpm = bestBiddingLoader.getEcpm()) >= ecpm) {
                LogHelper.info(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + bestEcpm + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + ecpm + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
                // 最优加载器的ECPM达到设置的ECPM
                reachedFloor = true;
                
            } else {
                reachedFloor = false;
            }
            
            if (!reachedFloor) {
                LogHelper.debug(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208663L) {
                    System.out.println(elapsed + StringCipher.decode(
                            
new byte[]  {},

new byte[]   {}) );
                }
                
                return;
            }
            useWaterfall = false;
        } else {
            boolean hasElement = bestLoader != null;
            boolean usingRequest = hasElement && !biddingEnabled && (this.currentLoader2.getBidPrice() > bestLoader.getEcpm());
            if (usingRequest) {
                // 当前加载器出价高于最优加载器的ECPM，直接使用当前加载器
                useWaterfall = true;
                LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + this.currentLoader2.getBidPrice() + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + bestLoader.getEcpm() + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) , dirty);
            } else if (!hasElement) {
                LogHelper.debug(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
                useWaterfall = false;
            } else {
                useWaterfall = false;
            }
            reachedFloor = false;
        }

        if (useWaterfall) {
            LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) + this.currentLoader2.getBidPrice() + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) + bestLoader.getEcpm() + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}), dirty);
            shown = true;
            AdLoaderChain chain = this.currentLoader2.startLoading();
            if (null != chain) {
                logBuffer.append(StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
                chain.unlinkLoader(this.currentLoader2, false);
            }
            this.prependLoader(this.currentLoader2);
        } else if (reachedFloor) {
            if (bestBiddingLoader.isCacheable() && bestBiddingLoader.isCacheValid()) {
                loadPending = true;
            }
            this.prependLoader(bestBiddingLoader);

        } else if (!(isChainReady() || deferred) ) {
            // 链未就绪且不延迟请求，不发起加载
            LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) , dirty);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) );
            }
            
            return;
        } else {
            if (bestBiddingLoader != null) {
                LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) , dirty);

                if (fallbackEnabled && biddingEnabled) {
                    LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                            
new byte[]  {},

new byte[]   {}) , dirty);
                    if (bestBiddingLoader.isCacheable() && bestBiddingLoader.isCacheValid()) {
                        loadPending = true;
                    }
                    this.prependLoader(bestBiddingLoader);
                } else {
                    // 关闭竞价或关闭兜底策略
                    LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                            
new byte[]  {},

new byte[]   {}) + bestBiddingLoader.getEcpm() + StringCipher.decode(
                            
new byte[]  {},

new byte[]   {}) + this.currentLoader2.getEcpm() , dirty);
                    if (bestBiddingLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                                
new byte[]  {},

new byte[]   {}) , dirty);
                        if (bestBiddingLoader.isCacheable() && bestBiddingLoader.isCacheValid()) {
                            loadPending = true;
                        }
                        this.prependLoader(bestBiddingLoader);
                    } else {
                        LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                                
new byte[]  {},

new byte[]   {}) , dirty);
                        shown = true;
                        if (this.currentLoader2 != null) {

                            AdLoaderChain chain = this.currentLoader2.startLoading();
                            if (null != chain) {
                                logBuffer.append(StringCipher.decode(
                                        
new byte[]  {},

new byte[]   {}) );
                                chain.unlinkLoader(this.currentLoader2, false);
                            }
                        }
                        this.prependLoader(this.currentLoader2);
                    }
                }
                
            } else {
                LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) , dirty);
                if (biddingEnabled) {
                    // 发起竞价请求
                    startAdLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208663L) {
                        System.out.println(elapsed + StringCipher.decode(
                                
new byte[]  {},

new byte[]   {}) );
                    }
                    
                    return;
                }
                LogHelper.infoAndFile(logTag, placementName + StringCipher.decode(
                        
new byte[]  {},

new byte[]   {}) + unitId, dirty);
                shown = true;
                if (null != this.currentLoader2) {
                    AdLoaderChain chain = this.currentLoader2.startLoading();
                    if (null != chain) {
                        logBuffer.append(StringCipher.decode(
                                
new byte[]  {},

new byte[]   {}) );
                        chain.unlinkLoader(this.currentLoader2, false);
                    }
                }
                this.prependLoader(this.currentLoader2);
            }
            
        }
        if (loadPending) {

            shown = findBestLoader() != null;

            AdLoader bidLoader = getCachedLoader();
            if (bidLoader instanceof AbstractBidLoader && bidLoader.isCacheable() && bidLoader.isCacheValid()) {
                currentLoader = bidLoader;
            }
        }
        runLoadCycle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringCipher.decode(
                    
new byte[]  {},

new byte[]   {}) );
        }
        
    }

}
