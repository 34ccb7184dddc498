package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// One part of the AdLoadController2 class. Members called here but declared in the other parts:
//   private void cancelLoad()
//   private void startLoading()
//   private void setFlag(int i)
//   private boolean hasFlag(int i)
//   private void releaseLoader(AdLoader loader)
//   private void resetFlags()
//   public boolean isVisible()
//   public void loadAd(Activity activity, int index, CardState callback)
//   public boolean hasFlag512()
//   public boolean hasFlag2048()
//   public AdStatsStore getAdapter()
//   public AdLoader getCurrentLoader()
//   public boolean hasFlag4()
public class AdLoadController2 {

    private final Map<String, ViewState> entryMap = new ConcurrentHashMap<>();
    private final AtomicBoolean isCancelled = new AtomicBoolean();
    private final String placeId;
    private final Handler mainHandler;
    private final AdPositionController statsRecorder;
    private int adFlags = 0x0;
    private String activePositionId;

    private StringBuilder stringBuilder;
    private AdLoader cachedLoader = null;

    private boolean isCompleted;

    private AdLoaderChain adChain;
    private AdStatsStore adShowHelper;
    private CardState callback;
    private String logTag;
    private BottomAdConfigWrapper adQueue;
    private AdLoader currentLoader;
    private String adSourceId;
    private int adPositionType;


    public volatile boolean isDestroyed;

    private MultiAdListener adCallback;
    public AdListener getAdListener() {
        long startTime = System.currentTimeMillis();
        AdListener result = adCallback;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasValidEntry(String placeId) {
        long startTime = System.currentTimeMillis();
        boolean running = getOrCreateEntry(placeId).isRunning();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    public String getPositionId() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(activePositionId)) {
            String result = placeId;
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208747L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = activePositionId;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.shouldReleaseOnClose()) {
            releaseLoader(loader);
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void incrementShowCount(String placeId) {
        long startTime = System.currentTimeMillis();
        ViewState entry = getOrCreateEntry(placeId);
        entry.setCapacity(entry.getCapacity() + 1);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag8Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getStateBinary() {
        long startTime = System.currentTimeMillis();
        String result = Integer.toBinaryString(adFlags);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getEntryValue(String placeId) {
        long startTime = System.currentTimeMillis();
        String label = getOrCreateEntry(placeId).getLabel();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.logTag = requestId;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208746L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCacheTime(String placeId) {
        long startTime = System.currentTimeMillis();
        long time = statsRecorder.getStartTime(placeId);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        loadAd(activity, index, null);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewState getOrCreateEntry(String placeId) {
        long startTime = System.currentTimeMillis();
        ViewState state;
        if (entryMap.containsKey(placeId)) {
            state = entryMap.get(placeId);
        } else {
            state = new ViewState();
            state.setEnabled(FileConfig.getInstance().shouldShowAd(this.placeId));

            entryMap.put(placeId, state);
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public void incrementLoadCount(String placeId) {
        long startTime = System.currentTimeMillis();
        ViewState entry = getOrCreateEntry(placeId);
        entry.setLevel(entry.getLevel() + 1);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlagSet2048() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        setFlag(2048);
        setFlag(2);
        startLoading();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getConfigData() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = adChain;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public CardState getCallback() {
        long startTime = System.currentTimeMillis();
        CardState result = callback;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postInitTask() {
        long startTime = System.currentTimeMillis();
        TaskRunner.runOnMain(this::cancelLoad, false);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlagSet32() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        setFlag(32);
        startLoading();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBidBelowLimit(PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (loader != null && loader.isBidding()) {
            if (config == null) {
                config = AdPositionCache.getPositionConfig(this.placeId);
            }
            double bidEcpmLimit = -1d;
            if (config != null) {
                bidEcpmLimit = config.getBidEcpmLimit();
            }
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidEcpmLimit));
            result = loader.getEcpm() < bidEcpmLimit;
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isLoading2() {
        long startTime = System.currentTimeMillis();
        boolean result = isCancelled.get();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordLoaderInfo(String placeId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ViewState entry = getOrCreateEntry(placeId);
        ItemRecord seq = loader.getItemRecord();
        ItemRecord record = entry.getSource();
        if (record != null) {
            record.setOldKey(seq.getLegacyTag());
            record.setStgId(seq.getStgId());
            record.setPrefix(seq.getPrefix());
            record.setRegion(seq.getRegion());
            record.setWeight(seq.getWeight());
            record.setAmount(seq.getWeightOrDefault());
            record.setReady(seq.isReady());
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        int result = adPositionType;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader createLoader(String positionId, String sourceId, int index) {
        long startTime = System.currentTimeMillis();
        AdLoader result = getAdapter().obtainLoader(positionId, sourceId, index);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void applyFlagSet512() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        setFlag(512);
        setFlag(2);
        startLoading();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = cachedLoader;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int resolveStatus() {
        long startTime = System.currentTimeMillis();
        if (isFlag4Set()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (hasFlag4()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isVisible()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }

        if (hasFlag512()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }

        if (hasFlag2048()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208748L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }

        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208748L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void applyFlagSet128() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        setFlag(2);
        setFlag(128);
        startLoading();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlagSet256() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        setFlag(256);
        setFlag(2);
        startLoading();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyResponse(String placeId, PlaceLookup.PlaceInfo place) {
        long startTime = System.currentTimeMillis();
        if (place == null) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 1713957208747L) {
                System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ViewState entry = getOrCreateEntry(placeId);
        ItemRecord seq = entry.getSource();
        if (seq != null) {
            seq.setSource(place.address);
            seq.setLanguage(place.fullName);
            seq.setWeight3(place.padding);
            seq.setRatio(place.latitude);
            seq.setSessionId(place.name);
            seq.setPort(2);
            if (seq.getSelectedIndex() > 0) {
                seq.setPort(seq.getSelectedIndex());
            } else {
                seq.setPort(2);
            }
            if (place.region != null) {
                seq.setLevel(place.region.getLimit());
                seq.setPageToken(place.region.getCapacity(), place.region.getPriority());
            }
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > 1713957208747L) {
            System.out.println((currentTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
