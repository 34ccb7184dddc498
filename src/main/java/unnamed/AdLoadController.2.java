package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 中文：负责广告加载与重试流程。
 */
public class AdLoadController {
    private static final int FLAG_1 = 1;
    private static final int FLAG_LOADING = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_32 = 32;
    private static final int FLAG_256 = 256;
    private int adPositionType;
    private final String cacheKey;
    private List<AdListener2> adConfigs = new CopyOnWriteArrayList<>();
    private AdRequest adConfig;
    private AdCallback callback;
    private AdFailListener adCallback;
    private final AtomicBoolean dispatchPending;
    private final String placeId;
    private final Handler mainHandler;


    private StringBuilder logBuilder;
    private String logTag;
    private final AdFlowHandler statsRecorder;
    private Context context;
    private long loadStartTime;
    private String activePositionId;
    public volatile boolean isDestroyed;
    public String adSourceKey;
    @Deprecated
    public static final String DEFAULT_LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String getCountString() {
        long start0 = System.currentTimeMillis();
        String __result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public String getSlotId() {
        long start1 = System.currentTimeMillis();
        String __result = adSourceKey;
        long elapsed = System.currentTimeMillis() - start1;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public boolean isLoading3() {
        long start2 = System.currentTimeMillis();
        boolean __result = hasFlag(FLAG_LOADING);
        long elapsed = System.currentTimeMillis() - start2;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public String appendLog(String msg) {
        long start3 = System.currentTimeMillis();
        if (!LogSwitch.isLogEnabled()) {
            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start3;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        logBuilder.append(msg);
        logBuilder.append("\n");

        String __result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - start3;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public boolean isFailed() {
        long start4 = System.currentTimeMillis();
        boolean __result = hasFlag(FLAG_32);
        long elapsed = System.currentTimeMillis() - start4;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    public AdLoadController(Context context, @NonNull AdRequest config, AdCallback adCallback) {
        this(context, config, adCallback, null);
    }

    public AdLoadController(Context context, @NonNull AdRequest config, AdCallback callback, AdListener2 adListener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A known product id is mapped to its position id; otherwise the value is used as the position id.
        if (AdConfigManager.getInstance().containsProduct(config.getValue())) {
            cacheKey = config.getValue();
            placeId = AdConfigManager.getInstance().getPositionId(cacheKey);
        } else {
            cacheKey = null;
            placeId = config.getValue();
        }
        this.callback = callback;
        initAdRequest(adListener);
        this.adConfig = config;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId;
        dispatchPending = new AtomicBoolean(false);
        statsRecorder = new AdFlowHandler(placeId);
        isDestroyed = false;
    }


    public static final class StatsHelper {
        private final AdLoadController owner;


        public StatsHelper(AdLoadController owner1) {
            owner = owner1;
        }

        public void reportMetric(double val, String code, String position) {
            long start5 = System.currentTimeMillis();
            ItemRecord rec = owner.getOrCreateEntry(position).getSource();
            if (rec != null) {
                rec.setRatio(val);
                rec.setWeight3(val);
                rec.setLanguage(code);
                rec.setSource(code);
            }
            long elapsed = System.currentTimeMillis() - start5;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addListener(PlaceLookup.PlaceInfo item) {
            long start6 = System.currentTimeMillis();
            getStatsRecorder(owner).recordPlace(item);
            long elapsed = System.currentTimeMillis() - start6;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clearListeners() {
            long start7 = System.currentTimeMillis();
            getStatsRecorder(owner).markAsNoFill();
            long elapsed = System.currentTimeMillis() - start7;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void startLoad() {
            long start8 = System.currentTimeMillis();
            getStatsRecorder(owner).markAsFilled();
            long elapsed = System.currentTimeMillis() - start8;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isCached() {
            long start9 = System.currentTimeMillis();
            boolean __result = AdLoadController.isCached(owner);
            long elapsed = System.currentTimeMillis() - start9;
            if (elapsed > 1713957208744L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;
        }
    }

    public static class BidLoadCallback implements AdLoadCallback {
        private final String adPosName;
        private final AdLoadController owner;
        public BidLoadCallback(AdLoadController owner1, String adPosName) {
            this.adPosName = adPosName;
            owner = owner1;
        }

        private void failWithBean(PositionConfigBean bean) {
            long start10 = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (getCallback(owner) != null) {
                getCallback(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start10;
            if (elapsed > 1713957208745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failWithMessage(String msg) {
            long start11 = System.currentTimeMillis();
            owner.appendLog(msg);
            if (getCallback(owner) != null) {
                getCallback(owner).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - start11;
            if (elapsed > 1713957208745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void fail() {
            long start12 = System.currentTimeMillis();
            if (owner.hasFlag4()) {
                LogHelper.info(AdLoadController.getTraceKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(adPosName);
            }
            if (getCallback(owner) != null) {
                getCallback(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start12;
            if (elapsed > 1713957208745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
