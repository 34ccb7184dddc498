package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位加载调度
 */
public class AdLoadController2 {


    private static final int FLAG_8 = 8;


    private AdConfig2 adRequest;
    private AdDataHolder adQueue;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private AdLoader currentLoader;
    private final AdPositionController statsRecorder;
    private final String placeId;
    private AdLoader cachedLoader = null;



    public String adSourceKey;
    private AdLoaderChain adChain;
    private long loadStartTime;
    private long lastAdTimeMillis;

    private boolean isFinished;

    public void refreshState() {
        long delegateStartMs = System.currentTimeMillis();
        resetFlags();
        setFlags(256);
        setFlags(32);
        startLoad();
        long consumeMs = System.currentTimeMillis() - delegateStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 按当前模式将广告项写入对应的缓存。
     *
     * @param adSourceKey 当前广告项标识
     */
    public void dispatchEvent(String adSourceKey) {
        long dispatchStartMs = System.currentTimeMillis();
        AdRecord statsHelper = getAdapter();
        if (isCached()) {
            AdCacheManager.getConfig().merge(adSourceKey, statsHelper);
        } else if (isFlag1024Set()) {
            AdCacheManager.getReporter().merge(adSourceKey, statsHelper);
        } else {
            AdCacheManager.getDefaultStore().merge(adSourceKey, statsHelper);
        }
        long consumeMs = System.currentTimeMillis() - dispatchStartMs;
        if (consumeMs > 1713957208748L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long getterStartMs = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config = highEcpmConfig;
        if (config == null) {
            long consumeMs = System.currentTimeMillis() - getterStartMs;
            if (consumeMs > 1713957208747L) {
                System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = config.bidLimitEcpm;
        long consumeMs = System.currentTimeMillis() - getterStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bidLimitEcpm;
    }

    public void setAdQueue(AdDataHolder adQueue) {
        long delegateStartMs = System.currentTimeMillis();
        resetFlags();
        this.adQueue = adQueue;
        setFlags(1024);
        startLoad();
        long consumeMs = System.currentTimeMillis() - delegateStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void configure(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig,
                          long lastAdTimeMillis, long loadStartTime) {
        long configMethodStartMs = System.currentTimeMillis();
        resetFlags();
        setFlags(64);
        this.highEcpmConfig = highEcpmConfig;
        this.lastAdTimeMillis = lastAdTimeMillis;
        this.loadStartTime = loadStartTime;
        startLoad();
        long consumeMs = System.currentTimeMillis() - configMethodStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告位的加载结果：选出可用的加载器，补全并上报打点数据，然后写入缓存并按需展示。
     *
     * @param sourceKey 广告源Key
     */
    public synchronized void loadAd(String sourceKey) {
        long loadAdStartMs = System.currentTimeMillis();

        ViewState2 viewState2 = getOrCreateEntry(sourceKey);
        boolean panelReady = viewState2.isRunning();
        int pageCount = viewState2.getCapacity();
        int pageIndex = viewState2.getIndex();
        int localeIndex = viewState2.getLevel();
        String locale = viewState2.getLabel();
        ItemRecord wrapSource = viewState2.getSource();
        int flagCount = wrapSource.getPageIndex();
        boolean visible = wrapSource.getVisible();
        String description2 = wrapSource.getDescription3();

        boolean gainedReady = false;
        // 记录请求ID
        wrapSource.setRequestId(statsRecorder.getRequestId());

        if(panelReady){
            // 该广告位已处理过，不再查询
            Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            AdLoader adLoader = getCurrentLoader();
            ItemRecord adConfigItem = wrapSource;
            long adCacheTimeMillis = adConfigItem.getWindowMillis();

            long intervalTime = SystemClock.uptimeMillis();

            // 缓存加载器属于该广告源且优先级更高时，改用缓存加载器
            if (cachedLoader != null && cachedLoader.getAdUnitId().equals(sourceKey) && (adLoader == null || adLoader.getPriority() < cachedLoader.getPriority())) {
                adLoader = cachedLoader;
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceKey());
            }

            ViewState2 viewState3 = viewState2;
            if (adLoader != null) {
                // 有可用的加载器
                long uptimeMillis = intervalTime;
                ItemRecord adConfigItem2;
                if (adLoader.isOutdated() && !adLoader.getAdUnitId().equals(sourceKey)) {

                    StringDecoder.decode(new byte[]{

                    },new byte[]{
                    });
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (hasFlag4()) {
                        adConfigItem.setShownRegion(adConfigItem.getRegion());
                        adConfigItem.setEndpoint(adConfigItem.getPrefix());
                        adConfigItem.setLimit(adConfigItem.getPriorityLevel());
                        adConfigItem.setLabel(adConfigItem.getStgName());
                        adConfigItem.setExpiry(SystemClock.elapsedRealtime() - adRequest.getRevision());
                    }
                    adConfigItem2 = adConfigItem;
                } else {
                    adConfigItem2 = adLoader.getRecord();
                    adConfigItem2.setSourceKey(adLoader.getSourceKey());
                    if (hasFlag4()) {
                        adConfigItem2.setShownRegion(adLoader.getSourceKey());
                        adConfigItem2.setEndpoint(adLoader.getNetInfo().getHost());
                        adConfigItem2.setLimit(adLoader.getPriority());
                        adConfigItem2.setLabel(adLoader.getRecord().getStgName());
                        adConfigItem2.setExpiry(adLoader.getLoadEndMillis() - adRequest.getRevision());
                    }
                }

                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem2.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem2.getCodeName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem2.getPriorityLevel());

                notifyRecord(adConfigItem2, getRequestInfo());
                if (hasFlag4()) {
                    adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adConfigItem2.setPrefix2(adRequest.getLabel());
                    adConfigItem2.setHost(adRequest.getTitle());
                    adConfigItem2.setProgress(adRequest.getScore());
                    adConfigItem2.setAuthor(adRequest.getAuthor());
                } else {
                    if (isCached()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (isFlag1024Set()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (isVisible()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (hasFlag512()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (hasFlag2048()) {
                        adConfigItem2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                if (adLoader.getLoaderTag() != null) {
                    adConfigItem2.setRank(adLoader.getLoaderTag().hashCode());
                }

                adConfigItem2.setEnabled(wrapSource.getEnabled());
                adConfigItem2.setPageCount(pageCount);
                adConfigItem2.setPriority(pageIndex);
                adConfigItem2.setIndex2(localeIndex);
                adConfigItem2.setLocale(locale);
                adConfigItem2.setFlagCount(flagCount);
                adConfigItem2.setVisible(visible);
                adConfigItem2.setDescription2(description2);
                long loadStartTime = viewState2.getOffset();
                long duration = uptimeMillis - loadStartTime;
                if (duration <= 0) {
                    // 耗时不为正时改用当前 uptime 重新计算
                    duration = SystemClock.uptimeMillis() - loadStartTime;
                }
                statsRecorder.setCacheDuration(duration);
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem2.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter.reportTiming(adConfigItem2, loadStartTime, uptimeMillis, duration);
                viewState3.setRunning(true);
                if (viewState3.isVisible()){
                    viewState3.setVisible(false);
                    statsRecorder.onFailure(adChain);
                }

                ItemRecord adConfigItem3 = adLoader.getRecord();
                BidRecordCache.getInstance().saveBid(true, adConfigItem3.getModuleName(), adLoader.getSlotId(), adConfigItem3.getCodeName(), adLoader.getSourceKey(), adLoader.getRank(), adConfigItem3.getWeightOrDefault(), adConfigItem3.getPrefix(), false, System.currentTimeMillis());
            } else {
                // 当前广告位没有可用的加载器
                notifyRecord(wrapSource, getRequestInfo());
                if (hasFlag4()) {
                    wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (isCached()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (isFlag1024Set()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (isVisible()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (hasFlag512()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (hasFlag2048()) {
                        wrapSource.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                long uptimeMillis = intervalTime;
                wrapSource.setRank(hashCode());
                wrapSource.setPageCount(pageCount);
                wrapSource.setPriority(pageIndex);
                wrapSource.setIndex2(localeIndex);
                wrapSource.setLocale(locale);
                wrapSource.setLoadStartMillis(SystemClock.uptimeMillis());
                EventReporter.reportTiming(wrapSource, adCacheTimeMillis, uptimeMillis, wrapSource.getRemainingTime());
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapSource.getRemainingTime());
                Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                statsRecorder.setCacheDuration(wrapSource.getRemainingTime());
                viewState3.setRunning(true);
                if (viewState3.isVisible()){
                    viewState3.setVisible(false);
                    statsRecorder.onFailure(adChain);
                }
            }
            gainedReady = true;
        }

        dispatchEvent(adSourceKey);

        if (gainedReady) displayAd(null);
        long consumeMs = System.currentTimeMillis() - loadAdStartMs;
        if (consumeMs > 1713957208747L) {
            System.out.println(consumeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
