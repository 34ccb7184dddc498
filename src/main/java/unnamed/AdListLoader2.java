/*
 * Builds a ranked list of ad loaders for one placement from a PositionConfigBean and hands it to a
 * callback. loadAds posts dispatchResult through HandlerExecutor. dispatchResult turns each config
 * item into an AdLoadState (getAds), orders the states by descending eCPM (sortAds with
 * PriceComparator) and stamps each with a dense price rank (filterAds). It then asks
 * AdChainBuilder for a loader per state (dedupeAds) and posts the states that got one to the
 * callback via HandlerExecutor.postToMain. The logTag and logPrefix set by recordPosition begin
 * every log line, and positionConfig, replaceable through setPositionConfig, feeds both the item
 * list and the request parameters.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListLoader2 implements AdListProcessor {

    /**
     * Prepended to log messages; until recordPosition is called it is null, and string
     * concatenation then writes the text "null".
     */
    public String logPrefix;
    public String logTag;
    /**
     * Copied into every AdRequest as useAsyncChain by createRequestParams.
     */
    public boolean isAsync;
    public PositionConfigBean positionConfig;
    /**
     * Supplies placement id, context, manager and loader config for requests, and receives every
     * loader obtained in dedupeAds through appendLoader.
     */
    public AdLoaderChain adSource;
    public ViewState2 adContext;

    public AdListLoader2(AdLoaderChain adSource, PositionConfigBean config, ViewState2 context, boolean async) {
        this.isAsync = async;
        positionConfig = config;
        this.adSource = adSource;
        adContext = context;
    }

    /**
     * Orders states by their position item's eCPM, highest first; because Double.compare is used
     * with the arguments reversed, a NaN price sorts ahead of every number.
     */
    public static final class PriceComparator implements Comparator<AdLoadState> {
        @Override
        public int compare(AdLoadState o1, AdLoadState o2) {
            long instrumentationTime = System.currentTimeMillis();
            int i1 = comparePrice(o1, o2);
            long elapsed = System.currentTimeMillis() - instrumentationTime;
            if (elapsed > 1713957208699L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i1;
        }

        /**
         * Example: prices 2.5 and 4.0 give Double.compare(4.0, 2.5) = 1, so the 2.5 item sorts
         * after the 4.0 item.
         */
        public int comparePrice(AdLoadState o1, AdLoadState o2) {
            long instrumentationTime = System.currentTimeMillis();
            double v1 = o1.positionItem.getEcpmPrice();
            double v2 = o2.positionItem.getEcpmPrice();
            if (o1 == o2) {
                long elapsed = System.currentTimeMillis() - instrumentationTime;
                if (elapsed > 1713957208699L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            // higher eCPM first
            int i1 = Double.compare(v2, v1);
            long elapsed = System.currentTimeMillis() - instrumentationTime;
            if (elapsed > 1713957208699L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i1;
        }
    }


    /**
     * Returns right after posting; the list reaches callback only later, from dispatchResult.
     */
    @Override
    public void loadAds(@MainThread final ResultCallback17<List<AdLoadState>> callback) {
        long instrumentationTime = System.currentTimeMillis();
        HandlerExecutor.postTask(() -> dispatchResult(callback));
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The step order matters: filterAds ranks by comparing each price with the one before it, so
     * the list must already be sorted, and dedupeAds then copies those ranks onto the loaders.
     */
    private void dispatchResult(final ResultCallback17<List<AdLoadState>> callback) {
        long instrumentationTime = System.currentTimeMillis();
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdLoadState> adLoadStateList = getAds();
        adLoadStateList = sortAds(adLoadStateList, new PriceComparator());
        adLoadStateList = filterAds(adLoadStateList);
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadStateList.size());
        // Final so the main-thread lambda can capture it; it is the read-only list from dedupeAds
        // and is empty when no loader was created.
        final List<AdLoadState> result = dedupeAds(adLoadStateList);
        HandlerExecutor.postToMain(() -> {
            long instrumentationTime1 = System.currentTimeMillis();
            callback.onResult(result);
            long elapsed = System.currentTimeMillis() - instrumentationTime1;
            if (elapsed > 1713957208700L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs one fixed debug line under logTag and logPrefix.
     */
    public void logAdList(List<AdLoadState> result) {
        long instrumentationTime = System.currentTimeMillis();
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes no entry: it gives each state a 1-based dense rank, raising the rank only when the
     * price differs from the previous entry's, and returns the same list. Example: sorted prices
     * 8.0, 8.0, 5.0, 3.0 get indices 1, 1, 2, 3.
     */
    @Override
    public List<AdLoadState> filterAds(List<AdLoadState> adList) {
        long instrumentationTime = System.currentTimeMillis();
        int index = 0;
        // Start value so that the first entry normally gets index 1; a leading item priced exactly
        // -999 would keep index 0.
        double lastPrice = -999;
        for (AdLoadState state : adList) {
            double price = state.positionItem.getEcpmPrice();
            if (lastPrice != price) {
                index++;
            }
            state.index = index;
            lastPrice = price;
            if (LogHelper.getEnabled()) {
                LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
            }
        }
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adList;
    }

    /**
     * Builds a new, mutable list with one fresh AdLoadState per config item, in config order;
     * mutability matters because sortAds sorts it in place. A null or empty ad config yields an
     * empty list.
     */
    @Override
    public List<AdLoadState> getAds() {
        long instrumentationTime = System.currentTimeMillis();
        List<AdLoadState> loadStates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
                AdLoadState adLoadState = new AdLoadState();
                adLoadState.positionItem = configItem;
                loadStates.add(adLoadState);
            }
        }
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadStates;
    }

    /**
     * Replaces the config read by later getAds and createRequestParams calls.
     */
    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long instrumentationTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the price rank from filterAds onto the loader and links the loader back to its state;
     * the info log in dedupeAds reads both.
     */
    public void bindLoader(AdLoadState state, AdLoader loader) {
        long instrumentationTime = System.currentTimeMillis();
        loader.rankIndex = state.index;
        state.loader = loader;
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the tag and prefix used by every log call in this class.
     */
    @Override
    public void recordPosition(String tag, String prefix) {
        long instrumentationTime = System.currentTimeMillis();
        this.logPrefix = prefix;
        this.logTag = tag;
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdChainBuilder.tryLoadItem and returns its result unchanged in both branches;
     * the only extra work is logging the failure reason when no loader was produced and a reason
     * is given.
     */
    public AdChainBuilder.LoadResult requestAd(PositionConfigBean.PositionConfigItem positionItem, AdConfig3.PositionAdTypeConfig adTypeConfig, AdChainBuilder.AdRequest params, @Nullable PositionConfigFilter filter) {
        long instrumentationTime = System.currentTimeMillis();
        final AdChainBuilder.LoadResult loadResult = AdChainBuilder.tryLoadItem(params, positionItem, adTypeConfig, filter);
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.reason)) {
                LogHelper.debug(logTag, logPrefix + loadResult.reason);
            }
            long elapsed = System.currentTimeMillis() - instrumentationTime;
            if (elapsed > 1713957208700L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    /**
     * Builds one AdRequest from adSource, its loader config, isAsync and the current
     * positionConfig; dedupeAds reuses this single object for every item.
     */
    public AdChainBuilder.AdRequest createRequestParams() {
        long instrumentationTime = System.currentTimeMillis();
        final AdChainBuilder.AdRequest params = new AdChainBuilder.AdRequest();
        params.slotId = adSource.placementId;
        params.useAsyncChain = isAsync;
        params.context = adSource.context;
        params.positionConfig = positionConfig;
        params.session = adSource.adManager;
        params.listener = adSource.loaderConfig.getPayload();
        params.requestTimeMillis = adSource.loaderConfig.getTimestamp();
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Requests a loader for each state in list order and keeps only the states that got one, so
     * the output keeps the price order and ranks from filterAds. Each kept loader is bound to its
     * state, reported, and appended to adSource. Example: of three states, if the second gets no
     * loader, the result holds the first and third.
     */
    @Override
    public List<AdLoadState> dedupeAds(List<AdLoadState> adList) {
        long instrumentationTime = System.currentTimeMillis();
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdLoadState> loadStateList = new ArrayList<>();
        // Looked up once by the source's network id and shared by all requests.
        AdConfig3.PositionAdTypeConfig adTypeConfig = AdConfigManager.getInstance().getSourceConfig(adSource.getNetworkId());
        PositionConfigFilter filter = null;
        // A filter is passed only in debug builds; otherwise requestAd gets null.
        if (AppCore.isDebug()) {
            filter = new AdPlatformFilter();
        }
        AdLoadReporter reporter = new AdLoadReporter(adSource.getUnitId());
        AdChainBuilder.AdRequest params = createRequestParams();
        // Becomes true if any result was marked skipped, so at most one toast appears per call
        // however many items were skipped.
        boolean shownToast = false;
        for (AdLoadState loadState : adList) {
            final AdChainBuilder.LoadResult loadResult = requestAd(loadState.positionItem, adTypeConfig, params, filter);
            shownToast = shownToast | loadResult.skipped;
            final AdLoader loader = loadResult.loader;
            if (loader == null) {
                continue;
            }
            bindLoader(loadState, loader);
            loadStateList.add(loadState);
            reporter.reportLoader(loader);
            adSource.appendLoader(loader);
        }
        if (shownToast) {
            ToastUtils2.showToast(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (LogHelper.getEnabled() && loadStateList.size() > 0) {
            for (AdLoadState state : loadStateList) {
                LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.rankIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Callers receive a read-only view; adding or removing through it throws
        // UnsupportedOperationException.
        List<AdLoadState> result = Collections.unmodifiableList(loadStateList);
        logAdList(result);
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sorts the given list in place by PriceComparator and returns that same list, so the list
     * must be mutable, as the one from getAds is.
     */
    @Override
    public List<AdLoadState> sortAds(List<AdLoadState> adList, Comparator<AdLoadState> comparator) {
        long instrumentationTime = System.currentTimeMillis();
        Collections.sort(adList, new PriceComparator());
        long elapsed = System.currentTimeMillis() - instrumentationTime;
        if (elapsed > 1713957208699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adList;
    }
}
