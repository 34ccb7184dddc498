package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadController2 {

    private final String placeId;
    @Deprecated
    public static final String DEFAULT_LOG_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int FLAG_4 = 4;
    private static final int FLAG_1 = 1;
    private static final int FLAG_2048 = 1 << 11;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_LOADING = 1 << 1;
    private int adFlags = 0;
    public String adSourceKey;
    private int adPositionType;
    private String adPositionTypeName;
    private Record adRequest;
    private PositionConfigCallback adConfig2;
    private MultiAdListener adCallback;
    private AdLoader cachedLoader = null;
    private AdLoader currentLoader;
    private AdLoaderChain adChain;
    private List<AdListener> adConfigs = new CopyOnWriteArrayList<>();
    private ContentHolder adConfig;
    private CardState callback;
    private long lastLoadTime;
    private String adSourceId;
    private String logTag;
    public volatile boolean isDestroyed;
    private String activePositionId;
    private long lastAdTimeMillis;
    private boolean failOnMissingConfig;
    public boolean isLoading() {
        long j = System.currentTimeMillis();
        boolean r = hasFlag(1);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    public String getAdSource() {
        long j = System.currentTimeMillis();
        String r = activePositionId;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    public String getPlaceId() {
        long j = System.currentTimeMillis();
        String r = placeId;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    public String getVersionCode() {
        long j = System.currentTimeMillis();
        String r = String.valueOf(adPositionType);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    private void clearFlag(int flag) {
        long j = System.currentTimeMillis();
        adFlags = adFlags & ~flag;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void cleanupState(AdLoadController2 controller) {
        long j = System.currentTimeMillis();
        controller.clearState();
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    public void setCurrentLoader(AdLoader loader) {
        long j = System.currentTimeMillis();
        resetFlags();
        setFlag(FLAG_8);
        currentLoader = loader;
        refreshState();
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean offerLoader(AdLoader loader) {
        long j = System.currentTimeMillis();
        if (adChain != null) {
            boolean r = adChain.isPrimaryLoader(loader);
            long spent = System.currentTimeMillis() - j;
            if (spent > 1713957208748L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return r;
        }
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    public boolean isAllReady() {
        long j = System.currentTimeMillis();
        if (adChain == null) {
            long spent = System.currentTimeMillis() - j;
            if (spent > 1713957208748L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }

        // Every link up the chain must be ready.
        AdLoaderChain current = adChain;
        while (current != null) {
            if (!current.isAllReady()) {
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208748L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            current = current.getParent();
        }
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    public AdBaseController getAdInfo() {
        long j = System.currentTimeMillis();
        AdBaseController adBaseController = null;
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            adBaseController = loader.getAdController();
        }
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adBaseController;
    }

    public boolean isVisible() {
        long j = System.currentTimeMillis();
        boolean r = hasFlag(256);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    public boolean isCached() {
        long j = System.currentTimeMillis();
        boolean r = hasFlag(FLAG_64);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    public void setListener(Record adRequest) {
        long j = System.currentTimeMillis();
        resetFlags();
        setFlag(4);
        this.adRequest = adRequest;
        refreshState();
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    public void loadAd(Activity activity, int positionType) {
        long j = System.currentTimeMillis();
        if (isLoading2() || adFlags == 0) {
            long spent = System.currentTimeMillis() - j;
            if (spent > 1713957208748L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(placeId);
        if (positionConfig == null) {
            // No cached config yet: continue once it arrives.
            adConfig2 = new PositionConfigCallback() {
                @Override
                public void onConfigLoaded(PositionConfigBean positionConfigBean) {

                    long j = System.currentTimeMillis();
                    AdLoadController2.timedLoad(AdLoadController2.this, activity, positionType, positionConfigBean);
                    long spent = System.currentTimeMillis() - j;
                    if (spent > 1713957208744L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
                @Override
                public void onConfigError(int errorCode, String errorMsg) {

                    long j = System.currentTimeMillis();
                    if (AdLoadController2.getCallback(AdLoadController2.this) != null) {
                        ItemInfo3 adInfo = new ItemInfo3();
                        adInfo.setLevel(errorCode);
                        adInfo.setLabel(errorMsg);
                        AdLoadController2.getCallback(AdLoadController2.this).onAdShown(adInfo);
                    }
                    long spent = System.currentTimeMillis() - j;
                    if (spent > 1713957208744L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            };
            if (failOnMissingConfig) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + placeId);
                adConfig2.onConfigError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208748L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            loadWithConfig(activity, positionType, positionConfig);
        }
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void startLoad(Activity activity, CardState stateCallback) {
        long j = System.currentTimeMillis();
        loadAdWithCallback(activity, -1, stateCallback);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getSceneName() {
        long j = System.currentTimeMillis();
        String r = adSourceId;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208748L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    public void initAdRequest(AdListener adConfig) {
        long j = System.currentTimeMillis();
        adCallback = new MultiAdListener(adConfig, adConfigs) {

            @Override
            public void onAdShown(ItemInfo3 adInfo) {

                long j = System.currentTimeMillis();
                AdEventLogger.logSourceInfo(AdLoadController2.getReportKey(AdLoadController2.this), adInfo);
                AdLoadController2.notifyError(AdLoadController2.this, adInfo);
                super.onAdShown(adInfo);
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdStarted() {

                long j = System.currentTimeMillis();
                AdEventLogger.logMessage(AdLoadController2.getReportKey(AdLoadController2.this));
                HandlerExecutor.postToMain(() -> checkLoadTimeout());
                super.onAdStarted();
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            private void checkLoadTimeout() {
                long j = System.currentTimeMillis();
                AdLoadController2.getPositionController(AdLoadController2.this).onLoadTimeout(AdLoadController2.this, AdLoadController2.this.getCurrentLoader());
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {

                long j = System.currentTimeMillis();
                AdLoadController2.setCompleted(AdLoadController2.this, true);
                super.onAdClosed();
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorCode) {

                long j = System.currentTimeMillis();
                LogHelper.debug(AdLoadController2.getTraceKey(AdLoadController2.this), AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadController2.this.isLoading()) {
                    AdEventLogger.logPositionConfig(AdLoadController2.getReportKey(AdLoadController2.this), errorCode);
                }
                AdLoadController2.clearLoadState(AdLoadController2.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                    AdLoadController2.this.isDestroyed = true;
                }
                super.onAdFailed(errorCode);
                long spent = System.currentTimeMillis() - j;
                if (spent > 1713957208744L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {

                long j = System.currentTimeMillis();
                AdLoader adLoader = AdLoadController2.this.getCurrentLoader();
                LogHelper.debug(AdLoadController2.getTraceKey(AdLoadController2.this),
                        AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader == null ? -1 : adLoader.getLoadIndex()));
                if (AdLoadController2.this.isBidBelowLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long spent = System.currentTimeMillis() - j;
                    if (spent > 1713957208744L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController2.this.isLoading()) {
                    AdEventLogger.logLoaderInfo(AdLoadController2.getReportKey(AdLoadController2.this), AdLoadController2.this.getCurrentLoader());
                }
                AdLoadController2.clearLoadState(AdLoadController2.this);
                super.onAdLoaded();
                if (AdLoadController2.this.isLoading2() && adLoader != null && !adLoader.isUsed() && !adLoader.isExpired() && adLoader.getCacheCount() != 0) {
                    if (AdLoadController2.this.isCached()) {
                        AdCacheManager.getConfig().cacheLoader(AdLoadController2.this.adSourceKey, adLoader);
                    } else {
                        AdCacheManager.getDefaultStore().storeLoader(AdLoadController2.this.adSourceKey, adLoader);
                    }
                }
                long spent2 = System.currentTimeMillis() - j;
                if (spent2 > 1713957208744L) {
                    System.out.println(spent2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    public String getLogTag() {
        long j = System.currentTimeMillis();
        String str = logTag;
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208746L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return str;
    }

    public void addAdConfig(AdListener config) {
        long j = System.currentTimeMillis();
        adConfigs.add(config);
        long spent = System.currentTimeMillis() - j;
        if (spent > 1713957208747L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
