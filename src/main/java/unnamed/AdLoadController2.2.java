package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    @Deprecated
    public static final String DEFAULT_LOG_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int FLAG_512 = 512;
    private static final int FLAG_8 = 8;
    private final Map<String, ViewState> entryMap = new ConcurrentHashMap<>();
    private final AtomicBoolean dispatchPending;
    private final String placeId;
    private final AdPositionController statsRecorder;
    private AdLoader cachedLoader = null;
    private String adSourceId;
    private PositionConfigCallback adConfig2;
    private AdLoaderChain adChain;
    private AdLoader currentLoader;
    private final Handler mainHandler;
    private boolean isLoading;
    private boolean isFinished;

    private void displayAd(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (this.cachedLoader == null || this.adChain == null) {
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.adChain);
        } else {
            this.cachedLoader.attachChain(this.adChain);
            if (this.cachedLoader.getAdInfo() != null) {
                this.cachedLoader.setSourceId(this.cachedLoader.getAdInfo().getSourceId());
            } else {
                LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader pickHigherPriority(AdLoader loader, AdLoader candidate) {
        long startTime = System.currentTimeMillis();
        if (candidate == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return candidate;
        }
        if (loader.getPriority() >= candidate.getPriority()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return candidate;
        }
    }

    public static void dispatchLoad(final AdLoadController2 controller, final String position, final PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        controller.scheduleAdTask(position, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetState() {
        long startTime = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        this.dispatchPending.compareAndSet(true, false);
        this.isLoading = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showInActivity(Activity activity, int orientation) {
        long startTime = System.currentTimeMillis();
        if (!isLoading2() && this.adChain != null) {
            this.statsRecorder.recordRequest(this, this.placeId, this.adChain.getPlacementId());
            EventReporter.reportStringPair(this.placeId, this.adChain.getPlacementId());
            this.adChain.showAd(activity, orientation);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getCurrentLoader(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = controller.currentLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    // Picks the highest-priority loader among the cached one and those created for the slot.
    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader cached = null;
        AdLoader[] loaders = LoaderSelector.selectBestLoaders(this.placeId, this, null, true, false);
        if (loaders != null && loaders.length > 0) {
            cached = loaders[0];
        }
        if (cached != null) {
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getPositionType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getSessionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getPriority()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getLoadMode()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cached.getCacheTime()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId);
        }
        AdLoader candidate1 = null, candidate2 = null;
        final String slotId = getSlotId();
        if (slotId != null) {
            candidate1 = createLoader(slotId, this.adSourceId, 0);
            if (candidate1 != null) {
                LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate1.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getPositionType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getSessionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getPriority()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getLoadMode()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate1.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId);
            }
            candidate2 = createLoader(slotId, this.adSourceId, 1);
            if (candidate2 != null) {
                LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getPositionType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getSessionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getPriority()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getLoadMode()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidate2.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId);
            }
        }
        if (candidate2 == null || candidate1 != null && candidate1.getPriority() > candidate2.getPriority()) {
            candidate2 = candidate1;
        }
        if (candidate2 != null && (cached == null || !(cached.getPriority() > candidate2.getPriority()))) {
            cached = candidate2;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208748L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    private void runOnBackground(final ItemInfo3 info) {
        long startTime = System.currentTimeMillis();
        HandlerExecutor.postToMain(() -> handleErrorInfo(info));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208747L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
