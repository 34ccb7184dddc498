package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2  {
    @Deprecated
    public final static String LEGACY_CONSTANT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;

    private final AtomicBoolean dispatchPending;
    private final String placeId;

    public String adSourceKey;
    private final AdPositionController statsRecorder;
    private CardState callback;
    private final String reportName;
    private String adSourceId;
    private MultiAdListener adCallback;
    private Context context;
    private String logTag;
    private long loadStartTime;
    private long lastAdTimeMillis;
    public volatile boolean isDestroyed;
    private boolean fallbackEnabled = false;
    private String activePositionId;

    private int adPositionType;
    private String adPositionTypeName;
    private AdLoader currentLoader;
    private AdConfig2 adRequest;
    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;
    private AdLoaderChain adChain;
    private long lastLoadTime2;

    /**
     * Starts loading this position, reusing a cached, preloaded or auto-strategy loader when one fits,
     * and otherwise dispatches a new bid request.
     */
    private void loadAd(){
        long adStartLoadTime = System.currentTimeMillis();
        if (!AppCore.isReady()) {
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoading2()) {
            AdLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        isDestroyed = false;
        fallbackEnabled = false;
        AdConfig3 startUpConfig = MaterialDepotAgent.loadAdConfig();
        List<String> closePositionList = startUpConfig!=null?startUpConfig.closePositionList:null;
        if(closePositionList!=null && closePositionList.size()>0&& closePositionList.contains(placeId)){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        statsRecorder.reset();
        if (isLoading()) {
            AdLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            TaskExecutor.getInstance().runTask(this::loadOnWorker);
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isFlag1024Set()) {
            AdLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            TaskExecutor.getInstance().runTask(this::reloadOnWorker);
            long time = System.currentTimeMillis() - adStartLoadTime;
            if(time>1713957208747L){
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lastLoadTime2 = SystemClock.uptimeMillis();
        PositionConfigBean positionConfig = MaterialDepotAgent.getPositionConfig(placeId);

        int status = positionConfig!=null?positionConfig.getBidStrategyType():0;
        AdLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlaceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Report.describeLevel(status));
        adSourceId = EventReporter.queryIdentifier();
        if (isCached()) {
            ItemRecord reportInfo = new ItemRecord();
            reportInfo.setPlaceId(placeId);
            reportInfo.setModuleName(adSourceId);
            EventReporter.reportStatus(reportInfo);
            if (null!=positionConfig) {
                activePositionId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                statsRecorder.applyPositionConfig(positionConfig,adSourceId);
                adSourceKey = getPositionId();
                if (!TextUtils.isEmpty(activePositionId)) {
                    if (AdLoadManager2.getInstance().requestLoad(activePositionId,this)) {
                        AdLog.debug(logTag, placeId + " " + activePositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time = System.currentTimeMillis() - adStartLoadTime;
                        if(time>1713957208747L){
                            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AdLog.debug(logTag, placeId + " " + activePositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (!dispatchPending.compareAndSet(false, true)) {
                AdLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - adStartLoadTime;
                if(time>1713957208747L){
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if(!isAllReady()){
                AdLoader currentLoader = getCurrentLoader();
                if(currentLoader!=null && !currentLoader.isInvalid() && !isBidBelowLimit(positionConfig,currentLoader) && !TimedLoader.isLoaderExpired(currentLoader)){
                    AdLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adCallback!=null){
                        adCallback.onAdLoaded();
                    }
                    long time = System.currentTimeMillis() - adStartLoadTime;
                    if(time>1713957208747L){
                        System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            String requestId = getCallback() != null? getCallback().getTitle() : null;
            statsRecorder.onRequestIdReceived(requestId);
            if (null != positionConfig) {
                activePositionId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                AdLoader loader = obtainLoader(positionConfig, false);
                if (loader != null && !isBidBelowLimit(positionConfig, loader)) {
                    applyLoaderConfig(positionConfig, loader, adSourceId);
                    if (!Report.isLevelOne(status)) {
                        Report params = Report.newBuilder()
                                .withName(reportName)
                                .withTitle(placeId)
                                .withLabel(adSourceId)
                                .withWeight(getEcpm())
                                .withLimit(resolveStatus())
                                .withCount(status).build();
                        AdPositionManager.getInstance(context).load(params);
                    }
                    long time = System.currentTimeMillis() - adStartLoadTime;
                    if(time>1713957208747L){
                        System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        if (isFlag8Set()) {
            if(null != positionConfig){
                activePositionId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                adSourceKey = getPositionId();
                if(null!=currentLoader){
                    applyCachedLoader(positionConfig, currentLoader);
                    AdLog.debug(logTag, placeId + " " + activePositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long time = System.currentTimeMillis() - adStartLoadTime;
                if(time>1713957208747L){
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if(hasFlag128()){
            if(null != positionConfig) {
                activePositionId = positionConfig.getVAdPosId();
                AdLoader loader = obtainLoader(positionConfig,true);
                if(loader != null){
                    if(!isBidBelowLimit(positionConfig, loader)){
                        AdLog.info(logTag, placeId + " " + activePositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        statsRecorder.applyAutoStrategy(positionConfig);

                        if (adCallback != null) {
                            adCallback.onAdLoaded();
                        }
                        long time = System.currentTimeMillis() - adStartLoadTime;
                        if(time>1713957208747L){
                            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }
        AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getOrCreateEntry(adSourceId).setTotal(SystemClock.uptimeMillis());
        Report.ReportBuilder report = Report.newBuilder()
                .withName(reportName)
                .withTitle(placeId)
                .withLabel(adSourceId)
                .withWeight(getEcpm())
                .withLimit(resolveStatus())
                .withCount(status)
                .withListener(new BidLoadCallback(this, adSourceId));
        Report params = report.withEnabled(callback != null && callback.isPinned()).build();
        AdPositionManager.getInstance(context).load(params);
        long time = System.currentTimeMillis() - adStartLoadTime;
        if(time>1713957208747L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
