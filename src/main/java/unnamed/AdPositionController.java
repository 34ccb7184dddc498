/*
 * Keeps the reporting state of one ad position in a single HttpCallResult and sends it through
 * EventReporter at three points in a request. onRequestIdReceived stamps the start uptime, assigns
 * a fresh hint through persistState and reports the session. performLoad stamps the end time,
 * copies the source record, works out a priority level and reports again. onLoadTimeout and
 * onLoadResult pass to handleLoadResult, which either reactivates an entry or clears both flags
 * and sends a detailed report. performLoad, onLoadTimeout and onLoadResult return early while the
 * hint is null, and recordRequest uses the two flags to decide whether to rerun persistState and
 * performLoad.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Apart from the two atomic flags, nothing here is synchronized; firstRequestTime and every
 * positionState field are plain mutable state shared by all methods.
 */
public class AdPositionController {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed to updateTrackingState; with this value it only enables the app config and never
     * starts a session.
     */
    public static final int STATUS_PENDING = 0;
    /**
     * With this value, updateTrackingState also calls onRequestIdReceived when the hint is still
     * empty.
     */
    public static final int STATUS_READY = 1;

    /**
     * Used as the tag in the constructor and applyPositionConfig, and logged by getStartTime;
     * performLoad declares a local of the same name taken from the config's placement id instead.
     */
    private final String  positionId;
    /**
     * The one record that every method mutates and that EventReporter receives; getPositionState
     * hands out this same instance, so callers see later changes.
     */
    private final HttpCallResult positionState;
    /**
     * Set by persistState and cleared by handleLoadResult on its error path; performLoad's
     * compareAndSet uses it so a new hint is generated only when it was false.
     */
    private final AtomicBoolean initialized;
    /**
     * Set only after performLoad passes its hint and placement checks, and cleared with
     * initialized on the error path; ensureLoaded reloads whenever either flag is false.
     */
    private final AtomicBoolean loading;

    /**
     * 首次请求时的时间记录（uptime）
     */
    private Long firstRequestTime;

    /**
     * Both flags start false, so the first recordRequest with the app config enabled runs
     * persistState and then performLoad.
     */
    public AdPositionController(String positionId) {
        this.positionId = positionId;
        this.positionState = new HttpCallResult();
        this.positionState.setTag(positionId);
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Walks from the unwrapped chain up through getParent and returns a level: -1 for a null
     * chain, -2 when unwrapping gives null, 0 for a usable cached node, otherwise a node's or its
     * primary loader's priority. Example: a requesting node whose parent is idle, not bidding, not
     * cached and has priority 3 gives 3.
     */
    private int findCachedPriority(AdLoaderChain chain) {
        long elapsedT = System.currentTimeMillis();

        LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a paused root can make current null, and that path sets this to -2 first, so the
        // loop's fallback result is -2.
        int fallback = -1;
        if (chain == null) {
            LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return -1;
        }

        AdLoaderChain current = unwrapWrapper(chain);
        // Returned unchanged when the walk stops at a shown node, at a requesting root, or at a
        // bidding node that has no primary loader.
        int result = -2;
        if (current == null) {
            LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return -2;
        }

        // 沿父链查找可用缓存的优先级
        while (true) {
            LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority());
            // Shown is tested before paused, so a node that is both ends the walk with -2 instead
            // of being skipped.
            boolean shown = current.isShown();
            boolean skipped = current.isPaused();
            if (shown) {
                LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority());
                break;
            }
            if (skipped) {
                if (current.getParent() == null) {
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                current = current.getParent();
            } else {
                boolean notLoading = !current.isRequesting();
                // Bidding is read from the chain passed in, not from the current node; an
                // AdLoadStrategy node counts as usable when cached, whatever that flag is.
                if (current.isCached() && (chain.isBidding() || current instanceof AdLoadStrategy)) {
                    result = 0;
                    LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                if (notLoading) {
                    // An idle, non-bidding node reports its own priority; an idle bidding node
                    // reports its primary loader's priority instead.
                    if (!current.isBidding()) {
                        result = current.getPriority();
                        LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                    AdLoader loader = current.getPrimaryLoader();
                    if (loader != null) {
                        result = loader.getPriority();
                    }
                    LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                // A requesting node with no parent ends the walk with -2; one that has a parent
                // passes the search to that parent.
                if (current.getParent() == null) {
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                current = current.getParent();
            }
            // Reached only after a paused root, where fallback has just become -2.
            if (current == null) {
                result = fallback;
                break;
            }
        }

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
        return result;
    }

    /**
     * Walks from the unwrapped chain up through getParent and returns the priority of the first
     * bidding or shown node. It returns -1 for a null chain, a NoopChain, a requesting root, or a
     * walk that finds nothing, and -2 when unwrapping gives null. Example: a non-bidding, unshown
     * node whose parent is a shown root with priority 5 gives 5.
     */
    public int findChainPriority(AdLoaderChain chain) {
        long elapsedT = System.currentTimeMillis();

        LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = -1;
        if (chain == null) {
            LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return -1;
        }

        AdLoaderChain headChain = unwrapWrapper(chain);

        if (headChain == null) {
            LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return -2;
        }

        if (headChain instanceof NoopChain) {
            LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return -1;
        }

        AdLoaderChain current = headChain;

        // 沿父链查找
        do {
            LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority());

            // Bidding is tested first, so a bidding node wins even while it is still requesting.
            if (current.isBidding()) {
                result = current.getPriority();
                LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }

            boolean isLast = (current.getParent() == null);
            boolean isActive = current.isRequesting();

            // Tested before isShown, so a requesting root returns -1 even when it is shown.
            if (isLast && isActive) {
                LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long deltaT = System.currentTimeMillis() - elapsedT;
                if (deltaT > 1713957208740L) {
                    String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(deltaT + deltaMessage);
                }
                return -1;
            }
            if (current.isShown()) {
                result = current.getPriority();
                LogHelper.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            current = current.getParent();
        } while (current != null);

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }

        return result;
    }

    /**
     * Replaces an AdWaterfall of priority 0 with its inner chain, going down only one level. The
     * argument must be non-null because getPriority is called on it, and both callers check that
     * first. The inner chain may be null, which the callers map to -2.
     */
    private AdLoaderChain unwrapWrapper(AdLoaderChain chain) {
        long elapsedT = System.currentTimeMillis();

        // 拆开包装类
        if (chain.getPriority() == 0
                && chain instanceof AdWaterfall) {
            chain = ((AdWaterfall) chain).chain;
        }

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }

        return chain;
    }

    /**
     * Closes the load stage of a request: it may start the session first, then stamps timing,
     * copies the source record's weight, ratios and ids, sets cache and severity fields, and calls
     * reportSession2. It returns early, without setting loading, when there is still no hint or
     * the config has no placement id, so a later recordRequest will try again.
     */
    public void performLoad(AdLoadController2 controller) {
        long elapsedT = System.currentTimeMillis();

        AdLoader requester = controller.getCurrentLoader();
        CardState callback = controller.getCallback();

        // An empty id makes the placement check below return before any state changes.
        String positionId = (controller.getConfigData() != null
                ? controller.getConfigData().getPlacementId() : "");

        // Runs before the hint check because, with the app ready, the READY state starts the
        // session and creates the hint that this check needs.
        updateTrackingState(STATUS_READY, extractToken(callback));

        if (positionState.getHint() == null) {
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return;
        }

        if (TextUtils.isEmpty(positionId)) {
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return;
        }

        loading.set(true);

        long elapsedMS = SystemClock.uptimeMillis();

        // The end time moves on every call, but completedAt keeps the first value until reset sets
        // it back to null.
        positionState.setEndTime(elapsedMS);
        if (positionState.getCompletedAt() == null) {
            positionState.setCompletedAt(elapsedMS);
        }

        // Despite its name, this is a duration: with a start of 10000 and an end of 10350 it logs
        // 350.
        long startMS = positionState.getEndTime() - positionState.getStartTime();

        long completedMS = positionState.getCompletedDuration();

        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + startMS
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + completedMS);

        // Looks the entry up by placement id; the source record may be null, and that is handled
        // below.
        ItemRecord place = controller.getOrCreateEntry(positionId).getSource();

        // A source with a session id supplies all five fields. Without one, a position marked
        // filled (retry count 1) gets delay -1 and empty ids, and any other position gets delay 0.
        if (place != null && !TextUtils.isEmpty(place.getSessionId())) {
            positionState.setBackoff(place.getWeight());
            positionState.setMultiplier(place.getRatio());
            positionState.setDelay(place.getRatio2());
            positionState.setTitle(place.getSessionId());
            positionState.setRequestId(place.getPageToken());
        } else if (positionState.getRetryCount() == 1) {
            positionState.setDelay(-1.0);
            positionState.setTitle("");
            positionState.setRequestId("");
        } else {
            positionState.setDelay(0.0);
        }

        // Cleared on every load, so a cache hit is recorded only when the cached branch below
        // finds a current loader.
        positionState.setCacheHit(false);

        AdLoadController2.StatsHelper helper
                = new AdLoadController2.StatsHelper(controller);

        // A cached result stores retry code 4 when a current loader exists and 3 when it does not,
        // both with severity -2; otherwise severity comes from findCachedPriority on the config
        // chain.
        if (helper.isCached()) {
            if (requester != null) {
                positionState.setCacheHit(true);
                positionState.setRetryCount(4);
            } else {
                positionState.setRetryCount(3);
            }
            positionState.setSeverity(-2);
        } else {
            long childT = System.currentTimeMillis();
            int level = findCachedPriority(controller.getConfigData());

            positionState.setSeverity(level);

            long childDT = System.currentTimeMillis() - childT;

            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionState.getSeverity() + StringDecoder.decode(new byte[]{}, new byte[]{}) + childDT
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Filled once per cycle from isRetryable; reset nulls it so that the next cycle evaluates
        // it again.
        if (positionState.getSuccess() == null) {
            positionState.setSuccess(positionState.isRetryable());
        }

        // Generates a new hint only when initialized was false, for example after handleLoadResult
        // cleared it; persistState sets the flag back to true.
        if (initialized.compareAndSet(false, true)) {
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            persistState();
        }

        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        EventReporter.reportSession2(positionState);

        long dT = System.currentTimeMillis() - elapsedT;
        if (dT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dT + deltaMessage);
        }
    }

    /**
     * The PENDING state never triggers onRequestIdReceived, so reason is not passed on and the
     * only effect is enabling the app config when the app is ready.
     */
    public void onErrorReceived(String reason) {
        long elapsedT = System.currentTimeMillis();

        updateTrackingState(STATUS_PENDING, reason);
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Does nothing while there is no hint or the app config is disabled. Because the status code
     * is set to 200, handleLoadResult never takes its 500 branch here, so a timeout always clears
     * both flags and sends a detailed report.
     */
    public void onLoadTimeout(AdLoadController2 controller, AdLoader requester) {
        long elapsedT = System.currentTimeMillis();

        if (positionState.getHint() == null
                || !AppCore.getAppConfig().isEnabled()) {
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return;
        }

        // Without a requester, the weight and ratio kept from performLoad or an earlier result are
        // reported unchanged.
        if (requester != null) {
            positionState.setBackoff(requester.getItemRecord().getWeight());
            positionState.setMultiplier(requester.getItemRecord().getRatio());
        }

        positionState.setCancelled(true);
        positionState.setCategory(0);
        positionState.setStatusCode(200);
        positionState.setPath("");

        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadResult(controller);

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * A request at level 701 returns before any checks or state changes, so it produces no report.
     */
    public void onLoadResult(AdLoadController2 controller, AdLoader requester, ItemInfo3 request) {
        long elapsedT = System.currentTimeMillis();

        if (request != null
                && request.getLevel() == 701) {
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return;
        }

        if (positionState.getHint() == null
                || !AppCore.getAppConfig().isEnabled()) {
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return;
        }

        if (requester != null) {
            positionState.setBackoff(requester.getItemRecord().getWeight());
            positionState.setMultiplier(requester.getItemRecord().getRatio());
        }

        positionState.setCancelled(false);

        // The 500 check in handleLoadResult reads the status code that applyStatusCode derives
        // from this level.
        if (request != null) {
            positionState.applyStatusCode(request.getLevel());

            positionState.setPath(request.getLabel());
        }

        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadResult(controller);

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Marks the position's strategy source with port code 0 (applyAutoStrategy uses 1, reset uses
     * 2). It copies the auto-strategy id and type and sets the fill code from whether the ad
     * config list is non-empty. The config must be non-null.
     */
    public void applyStrategyConfig(PositionConfigBean config) {
        long totalT = System.currentTimeMillis();

        positionState.setPort(0);
        positionState.setHeader(config.getAutoStrategyId());
        positionState.setPriority(config.getAutoStrategyType());

        boolean enabled = config.getAdConfig() != null && config.getAdConfig().size() > 0;

        if (enabled) {
            markAsFilled();
        } else {
            markAsNoFill();
        }

        long deltaT = System.currentTimeMillis() - totalT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Same as applyStrategyConfig except for port code 1.
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long totalT = System.currentTimeMillis();

        positionState.setPort(1);
        positionState.setHeader(config.getAutoStrategyId());
        positionState.setPriority(config.getAutoStrategyType());

        boolean enabled = config.getAdConfig() != null && config.getAdConfig().size() > 0;

        if (enabled) {
            markAsFilled();
        } else {
            markAsNoFill();
        }

        long deltaT = System.currentTimeMillis() - totalT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Copies the position and strategy descriptors into the state. reason is kept as the key that
     * handleLoadResult uses to reactivate an entry on status 500. The config must be non-null.
     */
    public void applyPositionConfig(PositionConfigBean config, String reason) {
        long totalT = System.currentTimeMillis();

        positionState.setTag(positionId);
        positionState.setErrorMessage(config.getAdPosName());

        positionState.setBackoffMs(config.getAdPositionType());
        positionState.setMessage(config.getAdPositionTypeName());
        positionState.setBody(config.getVAdPosId());
        positionState.setRawResponse(config.getVadPosName());

        positionState.setDescription(config.getStgId());
        positionState.setEndpoint(config.getStgName());
        positionState.setMethod(config.getCrowdId());
        positionState.setReason(reason);

        // 取最后一项配置的优先级
        PositionConfigBean.PositionConfigItem item = null;
        if (config.getAdConfig() != null
                && config.getAdConfig().size() > 0) {
            // Only the last item counts: with items whose priorities are 5, 7 and 9 the attempt is
            // 9, and a null or empty list gives 0.
            item = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priority = (item != null ? item.getPriorityS() : 0);
        positionState.setAttempt(priority);

        long deltaT = System.currentTimeMillis() - totalT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * A null place or empty name leaves the header alone; otherwise the header ends up equal to
     * the name, replacing the strategy id written by the apply methods.
     */
    public void applyPlace(PlaceLookup.PlaceInfo info) {
        long elapsedT = System.currentTimeMillis();

        if (info == null
                || TextUtils.isEmpty(info.name)) {
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208739L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return;
        }

        String trusted = info.name;
        if (TextUtils.isEmpty(positionState.getHeader())
                || !trusted.equals(positionState.getHeader())) {
            positionState.setHeader(trusted);
        }

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Retry code 2 marks a position whose config has no ad entries; performLoad's branch for an
     * unfilled source treats any code other than 1 like this one.
     */
    public void markAsNoFill() {
        long elapsedT = System.currentTimeMillis();

        positionState.setRetryCount(2);

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Retry code 1 marks a filled position; in performLoad, a source without a session id then
     * gets delay -1 and empty ids.
     */
    public void markAsFilled() {
        long elapsedT = System.currentTimeMillis();

        positionState.setRetryCount(1);

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Returns the live instance, not a snapshot.
     */
    public HttpCallResult getPositionState() {
        long elapsedT = System.currentTimeMillis();

        HttpCallResult result = this.positionState;
        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }

        return result;
    }

    /**
     * Returns the hint generated by persistState, not the value stored with setRequestId; it is
     * null until persistState first runs.
     */
    public String getRequestId() {
        long elapsedT = System.currentTimeMillis();

        String result = this.positionState.getHint();
        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
        return result;
    }

    /**
     * Stored as the state's timeout; reset sets it back to 0.
     */
    public void setCacheDuration(long duration) {
        long elapsedT = System.currentTimeMillis();

        this.positionState.setTimeout(duration);

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Returns the recorded first-request uptime, or the current uptime if none is recorded yet, so
     * repeated calls before recordRequest give increasing values; request is only logged.
     */
    public long getStartTime(String request) {
        long elapsedT = System.currentTimeMillis();

        // 没有首次请求时间时取当前 uptime
        long startup = (firstRequestTime != null ? firstRequestTime : SystemClock.uptimeMillis());

        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + request
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + startup);

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
        return startup;
    }

    /**
     * Does nothing while the app config is disabled. Otherwise it may first run a full
     * persistState and performLoad through ensureLoaded, then records the first request's uptime
     * once, keeping it until reset clears it.
     */
    public void recordRequest(AdLoadController2 controller, String placeId, String tracker) {
        long elapsedT = System.currentTimeMillis();

        if (!AppCore.getAppConfig().isEnabled()) {
            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208739L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return;
        }

        ensureLoaded(controller);

        if (firstRequestTime == null) {
            // 记录首次请求时间
            long uptimeMillis = SystemClock.uptimeMillis();
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tracker
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptimeMillis);
            firstRequestTime = uptimeMillis;
        } else {
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tracker
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRequestTime);
        }

        long dT = System.currentTimeMillis() - elapsedT;
        if (dT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dT + deltaMessage);
        }
    }

    /**
     * Stores a non-empty id as the host even when the app config is disabled. Only when it is
     * enabled does it stamp the start uptime that performLoad later subtracts, replace the hint,
     * and call reportSession.
     */
    public void onRequestIdReceived(String requestId) {
        long elapsedT = System.currentTimeMillis();

        if (!TextUtils.isEmpty(requestId)) {
            positionState.setHost(requestId);
        }

        if (!AppCore.getAppConfig().isEnabled()) {
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long deltaT = System.currentTimeMillis() - elapsedT;
            if (deltaT > 1713957208740L) {
                String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(deltaT + deltaMessage);
            }
            return;
        }

        long startMS = SystemClock.uptimeMillis();
        positionState.setStartTime(startMS);

        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        persistState();

        EventReporter.reportSession(positionState);

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Each call replaces the hint with a newly generated id, so later reports carry the new value;
     * marking initialized here is what stops performLoad's compareAndSet from generating another.
     */
    private void persistState() {
        long elapsedT = System.currentTimeMillis();

        positionState.setHint(IdGenerator.generateRequestId());
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionState.getHint());

        initialized.set(true);

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Reloads when either flag is false. It regenerates the hint only if initialized is false, so
     * a position whose load was cut short keeps its hint and only repeats performLoad.
     */
    private void ensureLoaded(AdLoadController2 controller) {
        long elapsedT = System.currentTimeMillis();

        boolean targetA = initialized.get();
        boolean targetB = loading.get();

        if (!targetA || !targetB) {
            if (!targetA) {
                LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                persistState();
            } else {
                LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            prepareAndLoad(controller);
        }

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    private void prepareAndLoad(AdLoadController2 controller) {
        long l = System.currentTimeMillis();

        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        performLoad(controller);

        long deltaT = System.currentTimeMillis() - l;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Needs both a non-null app config and a ready AppCore; then it enables the config, and for
     * READY with an empty hint it starts the session, with reason becoming the host.
     */
    private void updateTrackingState(int state, String reason) {
        long elapsedT = System.currentTimeMillis();

        AdConfig6 config = AppCore.getAppConfig();

        if (config != null && AppCore.isReady()) {
            config.setEnabled(true);

            // 尚无 Hint 时由请求 Id 触发初始化
            if (state == STATUS_READY
                    && TextUtils.isEmpty(positionState.getHint())) {
                onRequestIdReceived(reason);
            }
        }

        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * A 500 status with a non-empty reason key reactivates that entry if it is not running, and
     * that counts as recovery: the flags stay set and no failure report is sent. Any other
     * outcome, including an entry that is already running, clears both flags and reports through
     * handleFailure. The level is stored from findCachedPriority in both cases.
     */
    private void handleLoadResult(AdLoadController2 controller) {
        long l = System.currentTimeMillis();

        boolean isError = true;

        // 状态码 500 时尝试重新激活对应的条目
        if (positionState.getStatusCode() == 500) {
            String token = positionState.getReason();
            if (!TextUtils.isEmpty(token)) {
                ViewState worker = controller.getOrCreateEntry(token);
                if (!worker.isRunning()) {
                    worker.setRunning(true);
                    isError = false;
                }
            }
        }

        // Set on every path, whether or not the entry was reactivated.
        int errorCode = findCachedPriority(controller.getConfigData());
        positionState.setLevel(errorCode);

        if (isError) {
            loading.set(false);
            initialized.set(false);

            handleFailure(controller.getConfigData());
        } else {
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long deltaT = System.currentTimeMillis() - l;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }

    }

    /**
     * Stores findChainPriority's result as the max-retries value just before the detailed report,
     * so the report reflects the chain as it is now.
     */
    private void handleFailure(AdLoaderChain ink) {
        long l = System.currentTimeMillis();

        positionState.setMaxRetries(findChainPriority(ink));

        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter.reportDetailed(positionState);

        long deltaT = System.currentTimeMillis() - l;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Gives null for a null card, which updateTrackingState passes on as an empty reason.
     */
    private String extractToken(CardState state) {
        long elapsedT = System.currentTimeMillis();

        String result = (state != null ? state.getTitle() : null);
        long deltaT = System.currentTimeMillis() - elapsedT;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
        return result;
    }

    /**
     * Clears the per-request fields and the first-request time but not the hint, the flags, or the
     * start and end times; port code 2 separates a reset state from the two strategy apply
     * methods.
     */
    public void reset() {
        long l = System.currentTimeMillis();

        positionState.setTimeout(0L);
        firstRequestTime = null;
        positionState.setPort(2);
        positionState.setSuccess(null);
        positionState.setCompletedAt(null);
        positionState.setLevel(-1);
        positionState.setBackoff(0.0);
        positionState.setMultiplier(0.0);
        positionState.setDelay(-1.0);
        positionState.setRequestId("");
        positionState.setTitle("");

        // Code 0 is the unset value; the apply methods and performLoad write 1 to 4.
        positionState.setRetryCount(0);

        long deltaT = System.currentTimeMillis() - l;
        if (deltaT > 1713957208739L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }

    /**
     * Sends a failure report for an arbitrary chain without touching the flags, unlike the error
     * path in handleLoadResult.
     */
    public void onFailure(AdLoaderChain ink) {
        long l = System.currentTimeMillis();

        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleFailure(ink);

        long deltaT = System.currentTimeMillis() - l;
        if (deltaT > 1713957208740L) {
            String deltaMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(deltaT + deltaMessage);
        }
    }
}
