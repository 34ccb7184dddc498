package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadController2 {

    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_LOADING = 2;
    private final Map<String, ViewState> entryMap = new ConcurrentHashMap<>();

    private String adSourceId;
    private CardState callback;
    private final String sceneName;
    private boolean isCompleted;
    private ContentHolder adConfig;
    private boolean isLoading;
    private AdRecord adShowHelper;
    private PositionConfigCallback adConfig2;
    private AdLoaderChain adChain;
    private boolean isFinished;
    private boolean fallbackEnabled = false;
    private long lastLoadTime2;
    private MultiAdListener adCallback;
    private String adPositionTypeName;
    private String activePositionId;
    private long loadStartTime;
    private int adPositionType;
    private int adFlags = 0;
    private Context context;
    private final String placeId;
    private String logTag;

    private AdLoader cachedLoader = null;

    private final AdPositionController statsRecorder;

    public static void timedLoad(
        AdLoadController2 controller,
        Activity activity,
        int loadType,
        PositionConfigBean bean
    ) {
        long l = System.currentTimeMillis();
        controller.loadAd(activity, loadType, bean);
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static CardState getConfigProvider(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        CardState provider = controller.callback;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    public static boolean setPreferCached(AdLoadController2 controller, boolean preferCached) {
        long l = System.currentTimeMillis();
        controller.isLoading = preferCached;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preferCached;
    }

    public static AdLoader resolveLoader(
        AdLoadController2 controller,
        PositionConfigBean bean,
        boolean preloadMode
    ) {
        long l = System.currentTimeMillis();
        AdLoader loader = controller.obtainLoader(bean, preloadMode);
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private void scheduleAdTask(String source, PositionConfigBean bean) {
        long l = System.currentTimeMillis();

        // Nothing to schedule without an ad config unless bidding is used
        if (bean.getAdConfig() == null) {
            if (!bean.isBidStrategy()) {
                l = System.currentTimeMillis() - l;

                long m = 1713957208747L;
                int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
                if (i > 0) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (adChain != null) {
            if (AppCore.isDebug()) {
                AdLoader activeLoader = getCurrentLoader();
                if (activeLoader != null) {
                    if (!activeLoader.isConsumed()) {
                        if (!isCompleted) {
                            LogHelper.error(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.error(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ToastUtils.showShort(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            isCompleted = false;
            adChain.release();
        }

        long elapsedRealtime = SystemClock.uptimeMillis() - lastLoadTime2;
        boolean preferAsync = false;
        if (isLoading3()) preferAsync = true;
        else if (hasFlag4()) preferAsync = true;
        else if (isFailed()) preferAsync = true;
        else if (isCached()) preferAsync = true;
        else if (isFlag1024Set()) preferAsync = true;

        AdChainBuilder.AdRequest request = new AdChainBuilder.AdRequest();
        request.slotId = source;
        request.sceneId = sceneName;
        request.useAsyncChain = preferAsync;
        request.context = context;
        request.session = this;
        request.positionConfig = bean;
        request.listener = adConfig;
        request.requestTimeMillis = elapsedRealtime;

        adChain = AdChainBuilder.buildChain(request);
        l = System.currentTimeMillis() - l;
        long n = 1713957208747L;
        int j = (l > n) ? 1 : ((l == n) ? 0 : -1);
        if (j > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLoadStartTime(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        long loadStartTime = controller.loadStartTime;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadStartTime;
    }

    public static AdLoadController2 recreate(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        Context targetContext = controller.context != null
            ? controller.context
            : AppCore.getApp();

        CardState cb = controller.callback;
        if (cb != null) {
            cb.reset();
        }

        controller = new AdLoadController2(targetContext, controller.adConfig, controller.callback);
        l = System.currentTimeMillis() - l;

        long m = 1713957208746L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    public static String getTraceKey(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        String traceKey = controller.logTag;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return traceKey;
    }

    private void loadAd(
        Activity activity,
        int adType,
        PositionConfigBean bean
    ) {
        long l2 = System.currentTimeMillis();
        LogHelper.info(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(placeId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adChain != null)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isLoading)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this)
                .toString()
        );

        if (!isDestroyed() && adFlags != 0 && bean != null) {
            // Reuse the current loader instead of starting a new one
            AdLoader activeLoader = getCurrentLoader();
            if (isLoading && activeLoader != null) {
                fallbackEnabled = true;
                cachedLoader = activeLoader;
                showLoadedAd(activity, adType);
                l2 = System.currentTimeMillis() - l2;
                long l3 = 1713957208748L;
                if (l2 > l3) {
                    System.out.println(
                        l2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return;
            }

            activePositionId = bean.getVAdPosId();
            adPositionType = bean.getAdPositionType();
            adPositionTypeName = bean.getAdPositionTypeName();

            AdLoader newLoader = findBestLoader();
            LogHelper.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader
            );

            if (newLoader != null && !newLoader.isConsumed()) {
                if (!shouldSkipLoader(bean, newLoader)) {
                    LogHelper.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.isReady() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.needsCopy() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.isBidding() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId
                    );

                    // Some loaders must be copied for this controller before they can be shown
                    if (newLoader.needsCopy()) {
                        newLoader = newLoader.copyFor(
                            activity,
                            this,
                            callback,
                            adSourceId,
                            adCallback
                        );
                        if (newLoader != null && adChain != null) {
                            newLoader.setChain(adChain);
                        }
                    }

                    if (newLoader != null) {
                        statsRecorder.recordRequest(this, placeId, adSourceId);
                        fallbackEnabled = true;
                        cachedLoader = newLoader;

                        String key2 = adChain != null
                            ? adChain.getPlacementId()
                            : getSceneName();
                        EventReporter.reportStringPair(placeId, key2);
                        newLoader.show(activity, adType, true);

                        ViewState adEntry = findViewState(key2);
                        if (adEntry != null && adEntry.isRunning()) {
                            displayAd(bean);
                        }

                        l2 = System.currentTimeMillis() - l2;
                        long l4 = 1713957208748L;
                        if (l2 > l4) {
                            System.out.println(
                                l2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                        return;
                    }
                }
            }

            handleMissingLoader(bean, adType);
            if (adCallback != null) {
                ItemInfo3 errorInfo = new ItemInfo3();
                errorInfo.setLevel(701);
                errorInfo.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback.onAdShown(errorInfo);
            }

            l2 = System.currentTimeMillis() - l2;
            long l5 = 1713957208748L;
            if (l2 > l5) {
                System.out.println(
                    l2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }
        l2 = System.currentTimeMillis() - l2;

        long m3 = 1713957208748L;
        int ii2 = (l2 > m3) ? 1 : ((l2 == m3) ? 0 : -1);
        if (ii2 > 0) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // True when every bit of the given mask is set
    private boolean hasFlag(int flags) {
        long l = System.currentTimeMillis();
        boolean hasFlags = (adFlags & flags) == flags;
        l = System.currentTimeMillis() - l;

        long m = 1713957208747L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlags;
    }

    private void releaseLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (loader == null) {
            l = System.currentTimeMillis() - l;
            long m = 1713957208748L;
            int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
            if (i > 0) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loader.stopLoad();
        loader.destroy();
        l = System.currentTimeMillis() - l;
        long m2 = 1713957208748L;
        int i2 = (l > m2) ? 1 : ((l == m2) ? 0 : -1);
        if (i2 > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetFlags() {
        long l = System.currentTimeMillis();
        adFlags = 0;
        l = System.currentTimeMillis() - l;

        long m = 1713957208747L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        Context ctx = controller.context;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctx;
    }

    public static MultiAdListener getCallback(AdLoadController2 controller) {
        long l = System.currentTimeMillis();
        MultiAdListener callback = controller.adCallback;
        l = System.currentTimeMillis() - l;

        long m = 1713957208748L;
        int i = (l > m) ? 1 : ((l == m) ? 0 : -1);
        if (i > 0) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

}
