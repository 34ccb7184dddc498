/*
 * Turns one ad placement request into a set of linked loader nodes that the caller runs to fetch
 * ads. buildChain reads the placement config, collects bidding-capable loaders from the bid list
 * into a single bidding head, then walks the waterfall list and groups loaders into nodes by
 * priority, linking the nodes through setParent. tryLoadItem screens each waterfall item: debug
 * filter, eCPM floor, platform lookup, async support, item checks and show-count cap. createLoader
 * and createAdLoader build the platform loader itself. One request Snapshot is shared by every
 * node's ViewState2, and a bidding head, when present, observes each waterfall node and is
 * returned in place of the first one.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdChainBuilder {

    /**
     * Returns the bidding head with the waterfall attached when any bidding loader survived,
     * otherwise the first waterfall node, or null when neither list yields a node. The request's
     * session and positionConfig are dereferenced before any check, so both must be non-null. The
     * async flag picks the async node classes throughout, so the head and every waterfall node
     * come from the same family.
     */
    public static AdLoaderChain buildChain(AdRequest request) {
        long _si = System.currentTimeMillis();
        try {
            String slotId = request.slotId;
            boolean useAsyncChain = request.useAsyncChain;
            Context context = request.context;
            PositionConfigBean positionConfig = request.positionConfig;
            AdLoadController2 session = request.session;
            String placeId = session.getPlaceId();
            String sceneId = request.sceneId;
            BidEventListener adListener = session.getAdListener();
            CardState callback = session.getCallback();
            ContentHolder listener = request.listener;
            long requestTimeMillis = request.requestTimeMillis;

            // 广告位配置
            int progress = positionConfig.getAutoStrategyType();

            // autoStrategy decides the waterfall node class and the head's strategy object, and it
            // also turns off propagate at the end.
            boolean autoStrategy = positionConfig.isAutoStrategy();
            boolean bidStrategy = positionConfig.isBidStrategy();
            // True only when the strategy is bidding, the bid list is non-empty and the config was
            // not read from cache. For example, a bidding config loaded from cache leaves this
            // false, so the waterfall keeps its own items.
            boolean bidConfigs = false;
            if (bidStrategy) {
                if (positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0) {
                    if (!positionConfig.isConfigFromCache()) {
                        bidConfigs = true;
                    }
                }
            }
            // Warns when bidding is requested but cannot be used, with one message for the
            // cached-config case and another for the empty-list case.
            if (LogHelper.getEnabled() && (bidStrategy && !bidConfigs)) {
                if (positionConfig.isConfigFromCache()) {
                    LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String autoStrategyId = positionConfig.getAutoStrategyId();
            // Receives each waterfall loader that passes tryLoadItem and later hands them to the
            // bidding head through propagate.
            AdLoadReporter loaderFactory = new AdLoadReporter(placeId);

            int positionType = positionConfig.getAdPositionType();
            // expireTime is given to each loader, while overTime is the timeout for nodes and is
            // copied onto loader statistics.
            AdConfig3.PositionAdTypeConfig positionAdTypeConfig = AdConfigManager.getInstance().getSourceConfig(positionType);
            int expireTime = positionAdTypeConfig.expireTime;
            int overTime = positionAdTypeConfig.overTime;
            // 竟价配置 和 原竞胜配置
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs1 = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
            // Null lists become empty ones, so the loops below simply do nothing for them.
            ArrayList<PositionConfigBean.PositionConfigItem> positionAdConfig = positionConfig.getAdConfig() != null ? positionConfig.getAdConfig() : new ArrayList<>();

            // With bidding active the waterfall is reduced to one empty item, so the second loop
            // makes exactly one node, with priority forced to 1, and adds no loaders to it.
            if (bidConfigs) {
                // bidding uses a single placeholder node in the waterfall
                positionAdConfig = new ArrayList<>();
                positionAdConfig.add(new PositionConfigBean.PositionConfigItem());
            }

            // debug builds filter configured items
            PositionConfigFilter adPlatformFilter = null;
            // Items this debug filter accepts are dropped from both lists and trigger a single
            // toast at the end.
            if (AppCore.isDebug()) {
                adPlatformFilter = new AdPlatformFilter();
            }


            // 保存广告请求状态
            ViewState2.Snapshot AdRequestState = new ViewState2.Snapshot();
            // This one snapshot object is shared by the state of every node built below.
            AdRequestState.setPayload(listener);
            AdRequestState.setTimestamp(requestTimeMillis);

            // retView is the bidding head for the synchronous chain and retView2 the one for the
            // async chain. At most one is set in a call, since useAsyncChain does not change.
            AdShowController retView = null;
            BiddingAdLoader retView2 = null;
            boolean showToast = false;
            // Runs over the bid list whatever the strategy. Loaders that fail the item checks
            // report status 1, 2 or 3 and are left out, while survivors that support bidding join
            // the single head.
            for (PositionConfigBean.PositionConfigItem configItem : bidConfigs1) {
                if (adPlatformFilter != null && adPlatformFilter.accept(configItem)) {
                    showToast = true;
                    continue;
                }
                // Null when the platform is unknown or no factory built a real loader;
                // createLoader has already reported both cases.
                AdLoader createAdLoader = createLoader(slotId, context, configItem, adListener, callback, listener, requestTimeMillis, placeId, session, expireTime);
                if (createAdLoader == null) {
                    String adPlatform = configItem.getAdPlatform();
                    LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                    LogHelper.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    createAdLoader.setPositionConfig(positionConfig);

                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), configItem.getAdId());
                    AdItemFilter adContainerController = new AdItemFilter();
                    // 检查 start
                    if (adContainerController.isExcluded(configItem)) {
                        EventReporter.reportStatus(createAdLoader.getStatistics(), 1);
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    } else if (adContainerController.isPlatformBlocked(configItem)) {
                        EventReporter.reportStatus(createAdLoader.getStatistics(), 2);
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    } else if (adContainerController.isFiltered(configItem)) {
                        EventReporter.reportStatus(createAdLoader.getStatistics(), 3);
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // 检查 end
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Loaders without bidding support pass every check here but are not added to
                    // any node.
                    if (createAdLoader.supportsBidding()) {
                        ViewState2 piGroupHandler = new ViewState2();
                        piGroupHandler.setDelegate(session);
                        piGroupHandler.setIndex(0);
                        piGroupHandler.setTitle(placeId);
                        piGroupHandler.setName(sceneId);
                        piGroupHandler.setOptions(adListener);
                        piGroupHandler.setContext(context);
                        piGroupHandler.setHolder(callback);
                        piGroupHandler.setDescription(positionConfig.getStgId());
                        piGroupHandler.setLevel(positionType);
                        piGroupHandler.setLabel(slotId);
                        piGroupHandler.setCount(positionConfig.getFillAdTargetNum());
                        piGroupHandler.setSnapshot(AdRequestState);

                        piGroupHandler.setLocked(autoStrategy);
                        piGroupHandler.setRevision(progress);
                        piGroupHandler.setKey(autoStrategyId);
                        piGroupHandler.setActive(bidStrategy);

                        // In async mode, a loader that cannot load asynchronously is marked
                        // unusable, reported with code 508 and skipped, so it never joins the
                        // async head.
                        if (useAsyncChain) {
                            if (!createAdLoader.supportsAsyncLoad()) {
                                createAdLoader.setUsable(false);
                                EventReporter.reportFailure(createAdLoader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform());
                                continue;
                            }
                            // The head is built once, from the state prepared for the first loader
                            // that gets here, and later loaders only append to it. createChainNode
                            // picks its strategy object from the auto-strategy and bidding flags.
                            if (retView2 == null) {
                                retView2 = new BiddingAdLoader(piGroupHandler);
                                retView2.setExpireTime(overTime);
                                retView2.setAdConfig(createChainNode(retView2, autoStrategy, bidConfigs));
                            }
                            retView2.appendLoader(createAdLoader);
                            // Each loader's statistics record the timeout read back from the head
                            // rather than taken straight from overTime.
                            createAdLoader.getStatistics().setOverTime(retView2.getExpireTime());
                        } else {
                            if (retView == null) {
                                retView = new AdShowController(piGroupHandler);
                                retView.setExpireTime(overTime);
                                retView.setAdConfig(createChainNode(retView, autoStrategy, bidConfigs));
                            }
                            retView.appendLoader(createAdLoader);
                            createAdLoader.getStatistics().setOverTime(retView.getExpireTime());
                        }
                    }
                }
            }

            // preIndex starts at -1 so the first item always opens a node. tail is the last node
            // touched and head is the first node created.
            int preIndex = -1;
            AdLoaderChain tail = null;
            AdLoaderChain head = null;
            for (PositionConfigBean.PositionConfigItem configItem : positionAdConfig) {
                int flag = 0;
                // flag is 1 under auto strategy or active bidding. Items are then not loaded here
                // and all share priority 1, so only one node is made.
                if (autoStrategy || bidConfigs) {
                    flag = 1;
                }
                AdLoader loader = null;
                if (flag == 0) {
                    // A rejected item comes back with a null loader and is skipped. Only the debug
                    // filter sets skipped, which feeds the toast.
                    LoadResult loadResult = tryLoadItem(request, configItem, positionAdTypeConfig, adPlatformFilter);
                    showToast |= loadResult.skipped;
                    loader = loadResult.loader;
                    if (loader == null) {
                        continue;
                    }
                    // Only loaders that passed every check are recorded, and these are what
                    // propagate later passes on.
                    loaderFactory.reportLoader(loader);
                }
                // Adjacent items with the same priority share one node, and a change of priority
                // opens a new one. Only the previous priority is compared, so priorities 1, 1, 2,
                // 1 give three nodes: [1,1], [2], [1].
                int currentIndex = configItem.getPriorityS();
                if (flag != 0) {
                    currentIndex = 1;
                }

                AdLoaderChain currentNode;
                if (preIndex != currentIndex) {
                    ViewState2 piGroupHandler2 = new ViewState2();
                    piGroupHandler2.setDelegate(session);
                    piGroupHandler2.setIndex(currentIndex);
                    piGroupHandler2.setTitle(placeId);
                    piGroupHandler2.setName(sceneId);
                    piGroupHandler2.setOptions(adListener);
                    piGroupHandler2.setContext(context);
                    piGroupHandler2.setHolder(callback);
                    piGroupHandler2.setDescription(positionConfig.getStgId());
                    piGroupHandler2.setLabel(slotId);
                    piGroupHandler2.setSnapshot(AdRequestState);
                    piGroupHandler2.setLevel(positionType);
                    piGroupHandler2.setCount(positionConfig.getFillAdTargetNum());
                    piGroupHandler2.setSnapshot(AdRequestState);
                    piGroupHandler2.setLocked(autoStrategy);
                    piGroupHandler2.setRevision(progress);
                    piGroupHandler2.setKey(autoStrategyId);
                    piGroupHandler2.setActive(bidStrategy);
                    // Node class: auto strategy takes precedence over bidding, and bidding over
                    // the plain waterfall. Each has an async and a sync form chosen by
                    // useAsyncChain.
                    if (autoStrategy) {
                        if (useAsyncChain) {
                            currentNode = new AdLoaderImpl(piGroupHandler2, positionConfig);
                        } else {
                            currentNode = new ChainedAd(piGroupHandler2, positionConfig);
                        }
                    } else if (flag != 0) {
                        if (useAsyncChain) {
                            currentNode = new AdLoadTask(piGroupHandler2, positionConfig);
                        } else {
                            currentNode = new AdChainLoader(piGroupHandler2, positionConfig);
                        }
                    } else if (useAsyncChain) {
                        currentNode = new AdLoadStrategy(piGroupHandler2);
                    } else {
                        currentNode = new WaterfallAdController(piGroupHandler2);
                    }
                    // Each waterfall node gets the bidding head of the same mode as an observer,
                    // when that head exists.
                    if (useAsyncChain) {
                        if (retView2 != null) {
                            currentNode.addObserver(retView2);
                        }
                    } else if (retView != null) {
                        currentNode.addObserver(retView);
                    }
                    // Every waterfall node uses the same overTime timeout as the bidding head was
                    // given.
                    currentNode.setExpireTime(overTime);
                    // Nodes are linked forward: the previous node's parent becomes the new node,
                    // so head leads through the list in build order.
                    if (head == null) {
                        head = currentNode;
                    } else {
                        tail.setParent(currentNode);
                    }
                    preIndex = currentIndex;
                } else {
                    // Same priority as the previous item, so the tail node is reused.
                    currentNode = tail;
                }
                // Loaders are added only on the flag-0 path. Auto-strategy and bidding nodes get
                // their data from the positionConfig passed to their constructor.
                if(flag == 0 && loader != null){
                    currentNode.appendLoader(loader);
                }
                tail = currentNode;
            }
            // The toast is shown once per build if the debug filter dropped any item from either
            // list.
            if (showToast) {
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Only the head for the current mode can be non-null here; the other variable stays
            // null.
            AdWaterfall headNode = useAsyncChain ? retView2 : retView;
            if (!autoStrategy) {
                // Skipped under auto strategy; otherwise it runs even when headNode is null.
                loaderFactory.propagate(headNode, placeId);
            }
            // When a bidding head exists, the waterfall hangs off it and the head is returned. For
            // example, bidding loaders plus two priority groups return the head with chain group1
            // → group2.
            if (headNode != null) {
                if (head != null) {
                    headNode.setChain(head);
                }
                return headNode;
            }
            return head;
        } finally {
            long cost = System.currentTimeMillis() - _si;
            long limit = 1713957208685L;
            if (cost > limit) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Picks the strategy object for a bidding head: asUint, the auto-strategy flag, takes
     * precedence, then initShowCount, bidding active, and otherwise the default runner. Each one
     * wraps the given head.
     */
    private static AdCallback createChainNode(AdWaterfall autoStrategy, boolean asUint, boolean initShowCount) {
        long _si = System.currentTimeMillis();
        try {

            if (asUint) {
                return new AdAutoStrategyLoader(autoStrategy);
            }
            if (initShowCount) {
                return new AdLoadController(autoStrategy);
            }
            return new AdLoadRunner(autoStrategy);
        } finally {
            long cost = System.currentTimeMillis() - _si;
            long limit = 1713957208685L;
            if (cost > limit) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Looks up the platform by name in AdSourceManager. An unknown name builds a placeholder
     * SourceAdLoader only to report failure 501, then returns null. A known platform gets a loader
     * from createAdLoader, which is bound to the session and given slot id, request time, content
     * holder and expireTime. If that loader is the SourceAdLoader fallback, it reports 502 and
     * returns null, so callers see null for both failures.
     */
    private static AdLoader createLoader(String slotId, Context context, PositionConfigBean.PositionConfigItem itemConfig, BidEventListener adListener, CardState callback, ContentHolder listener, long requestTimeMillis, String appId, AdLoadController2 session, int expireTime) {
        long _si = System.currentTimeMillis();
        try {
            String adPlatform = itemConfig.getAdPlatform();
            AdBaseController platform = AdSourceManager.getInstance().getPlatform(adPlatform);
            if (platform == null) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                AdPlacementCallback adParam = new AdPlacementCallback(adPlatform);
                AdLoader adLoader = new SourceAdLoader(context, adParam, itemConfig, adListener, callback, appId);
                EventReporter.reportFailure(adLoader.getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdLoader createAdLoader = createAdLoader(context, platform, itemConfig, adListener, callback, appId);
            createAdLoader.setContentHolder(listener);
            createAdLoader.setRequestTime(requestTimeMillis);
            createAdLoader.bindSession(session, slotId);
            createAdLoader.setSlotId(slotId);
            createAdLoader.setExpireTime(expireTime);
            createAdLoader.getStatistics().setSlotId(slotId);
            // The fallback is configured before this check, so its statistics already carry the
            // slot id when 502 is reported.
            if (createAdLoader instanceof SourceAdLoader) {
                EventReporter.reportFailure(createAdLoader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            return createAdLoader;
        } finally {
            long cost = System.currentTimeMillis() - _si;
            long limit = 1713957208685L;
            if (cost > limit) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Screens one waterfall item and returns a LoadResult whose loader is non-null only when the
     * item passes every check. The order is: debug filter, eCPM floor, loader creation, async
     * support, the three item checks, then the show-count cap. Each rejection returns at once with
     * reason set, and only the debug filter also sets skipped.
     */
    public static LoadResult tryLoadItem(AdRequest request, PositionConfigBean.PositionConfigItem itemConfig, AdConfig3.PositionAdTypeConfig positionAdTypeConfig, @Nullable PositionConfigFilter filter) {
        long _si = System.currentTimeMillis();
        try {

            LoadResult result = new LoadResult();


            String slotId = request.slotId;
            boolean useAsyncChain = request.useAsyncChain;
            Context context = request.context;
            PositionConfigBean positionConfig = request.positionConfig;
            AdLoadController2 session = request.session;
            String placeId = session.getPlaceId();
            BidEventListener adListener = session.getAdListener();
            CardState callback = session.getCallback();
            ContentHolder listener = request.listener;
            long requestTimeMillis = request.requestTimeMillis;

            int expireTime = positionAdTypeConfig.expireTime;
            int overTime = positionAdTypeConfig.overTime;

            if (filter != null && filter.accept(itemConfig)) {
                result.skipped = true;
                result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                return result;
            }

            // With comparison on, an item whose third-party eCPM is at or below the session's bid
            // limit is rejected. For example, with a limit of 50.0, an eCPM of 30.0 or 50.0 is
            // rejected and 60.0 continues. If either value is null the item passes.
            Double ecpm = itemConfig.getThirdEcpm();
            if (session.isEcpmCompareEnabled()) {
                Double adEcpm = session.getBidLimitEcpm();
                if (adEcpm != null && ecpm != null && adEcpm >= ecpm) {
                    result.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adEcpm + StringDecoder.decode(new byte[]{}, new byte[]{});
                    return result;
                }
            }

            AdLoader adLoader = createLoader(slotId, context, itemConfig, adListener, callback, listener, requestTimeMillis, placeId, session, expireTime);
            if (adLoader == null) {
                String adPlatform = itemConfig.getAdPlatform();
                LogHelper.error(null, result.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                return result;
            }
            adLoader.setPositionConfig(positionConfig);

            // Same async rule as the bidding loop: the loader is marked unusable, failure 508 is
            // reported and the item is rejected.
            if (useAsyncChain && !adLoader.supportsAsyncLoad()) {
                adLoader.setUsable(false);
                EventReporter.reportFailure(adLoader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, result.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdPlatform());
                return result;
            }

            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), itemConfig.getAdId());

            // The three checks report status 1, 2 and 3 in this order, the same codes buildChain
            // uses for its bid items.
            AdItemFilter adContainerController = new AdItemFilter();

            if (adContainerController.isExcluded(itemConfig)) {
                EventReporter.reportStatus(adLoader.getStatistics(), 1);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                return result;
            }

            if (adContainerController.isPlatformBlocked(itemConfig)) {
                EventReporter.reportStatus(adLoader.getStatistics(), 2);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                return result;
            }

            if (adContainerController.isFiltered(itemConfig)) {
                EventReporter.reportStatus(adLoader.getStatistics(), 3);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                return result;
            }

            // Cleared first, so a loader is marked limited only when the cap below applies to it.
            adLoader.setShowCountLimited(false);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String recordShowCountKey = itemConfig.getRecordShowCountKey();
            // The cap applies only when the item has a record key, the limit is not
            // Integer.MAX_VALUE, eCPM is known and eCPM is at least the limit.
            if (recordShowCountKey == null) {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
                int ecpmLimit = positionConfig.getEcpmLimit();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
                //ecpmLimit  Int.MAX_VALUE always show
                if (ecpmLimit == Integer.MAX_VALUE) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                    if (ecpm == null) {
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // For example, with limit 100, eCPM 120 and maxShowCount 3, a stored count
                        // of 3 is rejected with status 4. A count of 2 keeps the loader but marks
                        // it limited, and an eCPM of 80 leaves it unlimited.
                        if (ecpm >= ecpmLimit) {
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 制限hitの場合
                            int maxShowCount = itemConfig.getMaxShowCount();
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                            // 出力次数
                            int readCount = AdStatsCache.getInstance().readCount(recordShowCountKey);
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + readCount);
                            adLoader.setShowCountLimited(true);
                            if (readCount >= maxShowCount) {
                                EventReporter.reportStatus(adLoader.getStatistics(), 4);
                                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                                result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                                return result;
                            }
                        } else {
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }

            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Items that pass record the node timeout in their statistics, as bidding loaders do.
            adLoader.getStatistics().setOverTime(overTime);
            result.loader = adLoader;
            return result;
        } finally {
            long cost = System.currentTimeMillis() - _si;
            long limit = 1713957208685L;
            if (cost > limit) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tries AdLoaderFactory, then AdLoaderFactory2, and falls back to a SourceAdLoader, so it
     * never returns null. createLoader treats that fallback as failure 502.
     */
    public static AdLoader createAdLoader(Context context, AdBaseController platform, PositionConfigBean.PositionConfigItem itemConfig, AdListener adListener, CardState callback, String appId) {
        long _si = System.currentTimeMillis();
        try {
            AdLoader adLoader = AdLoaderFactory.createAdLoader(context, platform, itemConfig, adListener, callback, appId);
            if (adLoader != null) {
                return adLoader;
            }
            AdLoader secondaryLoader = AdLoaderFactory2.create(context, platform, itemConfig, adListener, callback, appId);
            if (secondaryLoader != null) {
                return secondaryLoader;
            }
            // no factory could build a loader for this platform
            return new SourceAdLoader(context, platform, itemConfig, adListener, callback, appId);
        } finally {
            long cost = System.currentTimeMillis() - _si;
            long limit = 1713957208685L;
            if (cost > limit) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Outcome of tryLoadItem: loader is set only on success, skipped only when the debug filter
     * took the item, and reason describes any other rejection.
     */
    public static final class LoadResult {
        public AdLoader loader;
        public boolean skipped;
        public String reason;
    }

    /**
     * Inputs for one build, read field by field by buildChain and tryLoadItem; session and
     * positionConfig must be set.
     */
    public static final class AdRequest {
        public String slotId;
        public boolean useAsyncChain;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadController2 session;
        public String sceneId;
        public ContentHolder listener;
        public long requestTimeMillis;
    }

    /**
     * Per-item checks used by buildChain and tryLoadItem; the private constructor still lets the
     * enclosing class create instances.
     */
    public static final class AdItemFilter {

        private AdItemFilter() {
        }


        /**
         * Needs a non-null platform name. Both paths return false; a matching name only adds a log
         * entry.
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem itemConfig) {
            long _si = System.currentTimeMillis();
            try {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adPlatform = itemConfig.getAdPlatform();
                if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                return false;
            } finally {
                long cost = System.currentTimeMillis() - _si;
                long limit = 1713957208684L;
                if (cost > limit) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Logs and returns false for every item.
         */
        public boolean isFiltered(PositionConfigBean.PositionConfigItem itemConfig) {
            long _si = System.currentTimeMillis();
            try {

                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } finally {
                long cost = System.currentTimeMillis() - _si;
                long limit = 1713957208684L;
                if (cost > limit) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Same shape as isExcluded: it needs a non-null platform name, and both paths return
         * false.
         */
        public boolean isPlatformBlocked(PositionConfigBean.PositionConfigItem config) {
            long _si = System.currentTimeMillis();
            try {

                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adPlatform = config.getAdPlatform();
                config.getAdPositionType();

                if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                return false;
            } finally {
                long cost = System.currentTimeMillis() - _si;
                long limit = 1713957208684L;
                if (cost > limit) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
