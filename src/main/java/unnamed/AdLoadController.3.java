package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    public String adSourceKey;
    public static long DEFAULT_TIMEOUT_MILLIS = 5000;
    @Deprecated
    public static final String DEFAULT_LOG_MESSAGE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});


    private final String placeId;
    private final String positionKey;
    private Context context;

    private String activePositionId;

    private List<AdListener2> adConfigs = new CopyOnWriteArrayList<>();

    private String adPositionTypeName;
    private int adPositionType;
    private boolean preferCached;

    public static class BidLoadCallback implements AdLoadCallback {
        private final String adPosName;
        private final AdLoadController owner;
        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long l = System.currentTimeMillis();
            if (owner == null || owner.isLoading2()) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713957208745L){
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getAdChain(owner) != null) {
                getAdChain(owner).appendLoader(bean);
            }
            setVAdPosId(owner, bean.getVAdPosId());
            setLoadStatus(owner, bean.getAdPositionType());
            setRequestId(owner, bean.getAdPositionTypeName());
            getAdConfigs(owner).applyBean(bean, adPosName);
            if (owner.isCached() || owner.isFlag1024Set()) {
               owner.adSourceKey = String.valueOf(bean.getAdPositionType());
            } else {
                owner.adSourceKey = owner.computeSourceKey();
            }
            boolean autoBid = bean.isAutoStrategy() || bean.isBidStrategy();
            if (autoBid) {
                Logger2.info(ErrorReporter.logTag, owner.getPlaceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DeviceInfo.getInstance().markForced();
            }
            if (owner.isLoading()) {
                if (!TextUtils.isEmpty(getPositionName(owner))) {
                    boolean result = AdRegistry2.getInstance().requestLoad(getPositionName(owner), owner);
                    if (result) {
                        Logger2.verbose(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l1 = System.currentTimeMillis() - l;
                        if (l1 > 1713957208745L){
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger2.verbose(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader adLoaderOne = resolveLoader(owner, bean, false);
                if (adLoaderOne != null) {
                    bindLoader(owner, bean, adLoaderOne, adPosName);
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1713957208745L){
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.isFlag8Set() && getCurrentLoader(owner) != null) {
                attachLoader(owner, bean, getCurrentLoader(owner));
                Logger2.verbose(getTraceKey(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713957208745L){
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.hasFlag128()) {
                AdLoader adLoaderThree = resolveLoader(owner, bean, true);
                if (adLoaderThree != null){
                    Logger2.debug(getTraceKey(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getAdConfigs(owner).recordAdded(bean);
                    if (getCallback(owner) != null){
                        getCallback(owner).onAdLoaded();
                    }
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1713957208745L){
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            getAdConfigs(owner).recordBean(bean);
            int adPositionType2 = bean.getAdPositionType();
            int i1 = DeviceInfo.getInstance().getSourceConfig(adPositionType2).configValue;
            LoadState loadStateNew = owner.getOrCreateEntry(adPosName);
            long total = loadStateNew.getTotal();
            // 判断是否有广告源
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                ReportData reportData = ReportData.fromBean(bean);
                reportData.setRank(owner.hashCode());
                ErrorReporter.applyLimitConfig(reportData, bean);
                reportData.setModuleName(adPosName);
                reportData.setPositionKey(getPositionKey(owner));
                reportData.setSize(SystemClock.uptimeMillis());
                if (owner.hasFlag4()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isCached()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isVisible()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    reportData.setGroup(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                reportData.setVisible(bean.isConfigFromCache());
                if (owner.isCached()) {
                    reportData.setLoadStartMillis(getLoadStartTime(owner));
                } else {
                    reportData.setLoadStartMillis(SystemClock.uptimeMillis());
                }
                reportData.setTimeoutSeconds(0);
                reportData.setConfigValue(i1);
                String stateBinary = owner.getStateBinary();
                reportData.setStgName(stateBinary);
                if (getConfigProvider(owner) != null) {
                    reportData.setResponseJson(getConfigProvider(owner).getProductInfo());
                }
                ErrorReporter.reportDetailed(reportData);
                Logger2.verbose(getTraceKey(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //没广告也要处理回调
                TaskRunner.postToMain(() -> failWithBean(bean));
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713957208745L){
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long sizeOffset = SystemClock.uptimeMillis();
            loadStateNew.setOffset(sizeOffset);
            ReportData reportDataLiquid = ReportData.fromBean(bean);
            reportDataLiquid.setModuleName(adPosName);
            reportDataLiquid.setPositionKey(getPositionKey(owner));
            reportDataLiquid.setFillTargetNum(bean.getFillAdTargetNum());
            reportDataLiquid.setSize(sizeOffset);
            if (owner.hasFlag4()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCached()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isVisible()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                reportDataLiquid.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                reportDataLiquid.setGroup(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportDataLiquid.setConfigValue(i1);
            reportDataLiquid.setVisible(bean.isConfigFromCache());
            reportDataLiquid.setLocked2(bean.isUsePresetCache());
            reportDataLiquid.setDescription2(bean.getUseLocalStgReason());
            String stateBinary = owner.getStateBinary();
            reportDataLiquid.setStgName(stateBinary);
            if (getConfigProvider(owner) != null) {
                reportDataLiquid.setResponseJson(getConfigProvider(owner).getProductInfo());
            }
            reportDataLiquid.setEcpm(owner.getEcpm());
            ErrorReporter.applyLimitConfig(reportDataLiquid, bean);
            loadStateNew.setSource(reportDataLiquid);
            ReportData reportData = ReportData.fromBean(bean);
            ErrorReporter.applyLimitConfig(reportData, bean);
            reportData.setModuleName(adPosName);
            reportData.setRank(owner.hashCode());
            reportData.setPositionKey(getPositionKey(owner));
            reportData.setSize(total);
            if (owner.hasFlag4()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCached()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isVisible()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                reportData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                reportData.setGroup(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportData.setVisible(bean.isConfigFromCache());
            reportData.setDescription2(bean.getUseLocalStgReason());
            if (owner.isCached()) {
                reportData.setLoadStartMillis(getLoadStartTime(owner));
            } else {
                reportData.setLoadStartMillis(SystemClock.uptimeMillis());
            }
            reportData.setTimeoutSeconds(0);
            reportData.setConfigValue(i1);
            String stateBinary1 = owner.getStateBinary();
            reportData.setStgName(stateBinary1);
            if (getConfigProvider(owner) != null) {
                reportData.setResponseJson(getConfigProvider(owner).getProductInfo());
            }
            ErrorReporter.reportDetailed(reportData);
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getPositionId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getPositionKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bean.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bean.getStgId());

            Logger2.debug(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.debug(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            dispatchLoad(owner, adPosName, bean);

            if (getLoadTask(owner) == null) {
                Logger2.error(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskRunner.postToMain(() -> fail());
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1713957208745L){
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            setAdSourceTag(owner, adPosName);
            Logger2.debug(getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
            setPreferCached(owner, false);

            getLoadTask(owner).getRequestInfo();
            int i2 = owner.queueSize();
            getMainHandler(owner).removeCallbacksAndMessages(null);

            // 启动超时计时
            getMainHandler(owner).postDelayed(() -> {
                long l11 = System.currentTimeMillis();
                cleanupState(owner);
                long l12 = System.currentTimeMillis() - l11;
                if (l12 > 1713957208745L){
                    System.out.println(l12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getLoadTask(owner).getTimeoutMillis() * i2);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713957208745L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    private static final int FLAG_32 = 32;
    private static final int FLAG_1 = 1;
    private static final int FLAG_LOADING = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    private long lastLoadTime;
    private long loadStartTime;
    private long lastLoadTime2;
    private AdRecord adShowHelper;
    private AdChain adChain;
    private AdLoader currentLoader;


    private final AtomicBoolean isCancelled = new AtomicBoolean();


}
