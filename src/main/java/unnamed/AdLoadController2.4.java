package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制类
 */
public class AdLoadController2 {
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    @Deprecated
    public static final String DEFAULT_LOG_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;

    private long lastAdTimeMillis;

    private boolean isLoading;

    private boolean isFinished;

    private Record adRequest;

    private PositionConfigCallback adConfig2;

    private long loadStartTime;

    // 广告链
    private AdLoaderChain adChain;

    private ContentHolder adConfig;

    private String adSourceId;

    private AdLoader currentLoader;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private MultiAdListener adCallback;

    private String activePositionId;

    private long lastLoadTime2;

    private int adPositionType;

    private List<AdListener> adConfigs = new CopyOnWriteArrayList<>();

    private final AtomicBoolean loadStarted = new AtomicBoolean();

    // 按位累加的状态标记
    private int adFlags = 0;

    private Context context;

    private final String logTag;

    private final String placeId;

    private CardState callback;

    private BottomAdConfigWrapper adQueue;

    private String nowDate;

    private final AtomicBoolean active;

    private final AdPositionController statsRecorder;

    private void prepareLoad(PositionConfigBean bidInfo, AdLoader nextLoader, String requestId) {
        long star = System.currentTimeMillis();
        ViewState2 parent = new ViewState2();
        parent.setDelegate(this);
        parent.setTitle(placeId);
        parent.setOptions(adCallback);
        parent.setContext(context);
        parent.setHolder(callback);
        parent.setDescription(bidInfo.getStgId());
        parent.setLevel(bidInfo.getAdPositionType());
        parent.setLabel(requestId);
        parent.setIndex(nextLoader.getLoadMode() == 0 ? 0 : 1);

        AdLoadController2 embedded = nextLoader.getController();
        if (embedded != null) {
            embedded.isFinished = true;

            if (!embedded.hasFlag4() && !embedded.isCached()) {
                if (bidInfo.isLocalCacheConfig()) {
                    nextLoader.getReportRecord().setGroup(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    nextLoader.getReportRecord().setGroup(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (embedded.isCached()) {
                nextLoader.getReportRecord().setSource2(bidInfo.getModuleId());
                nextLoader.getReportRecord().setNote(bidInfo.getModuleName());
                nextLoader.getReportRecord().setAdPosName(bidInfo.getAdPosName());
                nextLoader.getReportRecord().setAdPositionType(bidInfo.getAdPositionType());
                nextLoader.getReportRecord().setAdPositionTypeName(bidInfo.getAdPositionTypeName());
            }
        }

        this.adChain = ChainedAdLoader.create(parent, nextLoader);

        isFinished = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + nextLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getEcpm());

        // 启动加载策略监听
        statsRecorder.applyAutoStrategy(bidInfo);

        adChain.onLoadFailed();

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postFailure() {
        long star = System.currentTimeMillis();

        HandlerExecutor.postToMain(() -> {
            notifyFailure();
        });

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startBidLoad(PositionConfigBean nexInfo, AdLoader nextLoader) {
        long stat = System.currentTimeMillis();
        ViewState2 parent = new ViewState2();
        parent.setDelegate(this);
        parent.setTitle(placeId);
        parent.setOptions(adCallback);
        parent.setContext(context);
        parent.setHolder(callback);
        parent.setDescription(nexInfo.getStgId());
        parent.setLevel(nexInfo.getAdPositionType());
        parent.setIndex(nextLoader.getLoadMode() == 0 ? 0 : 1);
        parent.setLabel(nextLoader.getRequestId());

        this.adChain = ChainedAdLoader.create(parent, nextLoader);

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + nextLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + nextLoader.getEcpm());

        statsRecorder.applyStrategyConfig(nexInfo);

        adChain.onLoadFailed();

        long elapsed = System.currentTimeMillis() - stat;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postLoadResult() {
        long wart = System.currentTimeMillis();
        HandlerExecutor.postToMain(() -> {
            dispatchLoadResult();
        });

        long elapsed = System.currentTimeMillis() - wart;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setActivePositionId(AdLoadController2 controller, String activePositionId) {
        long star = System.currentTimeMillis();
        controller.activePositionId = activePositionId;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activePositionId;
    }

    public static PositionConfigCallback getPositionConfigCallback(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        PositionConfigCallback adConfig2 = controller.adConfig2;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig2;
    }

    public static AdPositionController getStatsRecorder(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        AdPositionController statsRecorder = controller.statsRecorder;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsRecorder;
    }

    /**
     * 更改链条的名字
     */
    private void updateChainLabel(String adLabel) {
        long start = System.currentTimeMillis();
        boolean multiNode = false;
        boolean moreOfThree = false;
        AdLoaderChain parent = this.adChain;
        boolean isWaterfall = parent instanceof AdWaterfall;
        while (parent != null) {
            if (parent.countLoaders() < 2) {
                if (!moreOfThree) {
                    moreOfThree = true;
                }
            } else if (!multiNode) {
                multiNode = true;
            }

            if (moreOfThree && multiNode) {
                break;
            }

            parent = parent.getParent();
        }

        String loadLabel;
        if (multiNode) {
            if (isWaterfall) {
                loadLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                loadLabel = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            if (isWaterfall) {
                loadLabel = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                loadLabel = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }

        ViewState viewState2 = getOrCreateEntry(adLabel);
        viewState2.setLabel(loadLabel);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyFailure() {
        long stat = System.currentTimeMillis();
        if (highEcpmConfig != null) {
            String requestId31 = EventReporter.queryIdentifier();
            getOrCreateEntry(requestId31).setTotal(lastAdTimeMillis);
            if (highEcpmConfig.isSuccess()) {
                BidLoadCallback bidLoadCallback = new BidLoadCallback(this, requestId31);
                bidLoadCallback.onConfigLoaded(highEcpmConfig);
            } else {
                BidLoadCallback bidLoadCallback = new BidLoadCallback(this, requestId31);
                bidLoadCallback.onConfigError(-1, highEcpmConfig.errorMsg);
            }
        } else {
            MultiAdListener adCallback = this.adCallback;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long elapsed = System.currentTimeMillis() - stat;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isLoading(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        boolean loading = controller.isLoading;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    public static String getPlaceId(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        String placeId = controller.placeId;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeId;
    }

    public static void invokeStartBidLoad(AdLoadController2 controller, PositionConfigBean bean, AdLoader loader) {
        long star = System.currentTimeMillis();
        controller.startBidLoad(bean, loader);
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeCompleteLoad(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        controller.completeLoad();
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void releaseIfIdle() {
        long star = System.currentTimeMillis();
        active.compareAndSet(true, false);
        if (!isLoading) {
            AdControllerRegistry.getInstance().remove(this);
        }
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokePrepareLoad(AdLoadController2 controller, PositionConfigBean bean, AdLoader loader, String requestId) {
        long star = System.currentTimeMillis();
        controller.prepareLoad(bean, loader, requestId);
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendRequestReport(PositionConfigBean nexInfo, int state) {
        long star = System.currentTimeMillis();
        ItemRecord report = new ItemRecord();
        CardState holder = callback;
        if (holder != null) {
            report.setTitle(holder.getTitle());
            report.setPlaceId(placeId);
            report.setServerHost(callback.getTitle());
            report.setResponseJson(callback.getJsonData());
        }

        PositionConfigBean info = nexInfo;
        if (info == null) {
            info = AdPositionCache.getPositionConfig(placeId);
        }

        if (info != null) {
            report.setCpAdPosId(info.getCpAdPosId());
            report.setVAdPosId(info.getVAdPosId());
            report.setVAdPosName(info.getVadPosName());

            report.setAdPosName(info.getAdPosName());
            report.setAdPositionType(info.getAdPositionType());
            report.setAdPositionTypeName(info.getAdPositionTypeName());

            report.setAccessToken(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            report.setCategory2(String.valueOf(state));
            report.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));

            report.setStgId(info.getStgId());
            report.setPath(info.getStgName());
            report.setBucket(info.getCrowdId());

            report.setSource2(info.getModuleId());
            report.setNote(info.getModuleName());
            report.setPriority2(info.getEcpmLimit());

            report.setAdSourceId(adSourceId);
        }

        EventReporter.reportEvent(report, getRequestInfo(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadResult(ItemInfo3 errorInfo) {
        long star = System.currentTimeMillis();
        statsRecorder.onLoadResult(this, getCurrentLoader(), errorInfo);
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * add the flag
     */
    private void addFlag(int flag) {
        long star = System.currentTimeMillis();
        this.adFlags = flag | this.adFlags;

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyStatusCategory(ItemRecord report, HttpCallResult result) {
        long star = System.currentTimeMillis();
        report.setHint(result.getHint());
        if (hasFlag4()) {
            report.setPageIndex(3);
        } else if (isCached()) {
            report.setPageIndex(4);
        } else if (!isLoading3() && !isFailed()) {
            report.setPageIndex(0);
        } else {
            if (isVisible()) {
                report.setPageIndex(1);
            } else if (hasFlag512()) {
                report.setPageIndex(2);
            } else if (hasFlag2048()) {
                report.setPageIndex(2);
            } else {
                report.setPageIndex(0);
            }
        }

        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeLoadError(AdLoadController2 controller, ItemInfo3 errorInfo) {
        long star = System.currentTimeMillis();
        controller.onLoadError(errorInfo);
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoaderChain getAdChain(AdLoadController2 controller) {
        long star = System.currentTimeMillis();
        AdLoaderChain adChain = controller.adChain;
        long elapsed = System.currentTimeMillis() - star;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChain;
    }
}
