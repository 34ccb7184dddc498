/*
 * Schedules ad loads over a list of slot states in batches and stops loading once a finished,
 * successful loader is reached among the leading slots. start() or a dispatch message calls
 * startLoad, which uses the busy flag so only one background pass runs at a time, and sets
 * needsRetry when a pass is already running. A pass computes an inclusive index range, and
 * loadRange marks each slot whose channel is ready as loading and schedules a timeout message on
 * the main-looper handler. A result (onAdResult) cancels that timeout and runs isAdValid; a
 * timeout marks the loader, enqueues it, runs isAdValid and hands the loader back to the host
 * chain. Enqueued loaders post a MSG_LOAD, which becomes a MSG_DISPATCH and a new startLoad unless
 * the stopped flag is set, and that flag, the slot list, loadedKeys and the handler are shared by
 * all these paths.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 * <p>
 * 按广告位顺序分批发起加载，出现可用的加载结果后停止其余加载。
 */
public class AdLoadManager implements AdLoaderController {

    // ---- Handler 消息类型 ----
    /** 加载结果消息：arg1=1(普通)/2(强制), arg2=优先级, obj=广告位 ID */
    private static final int MSG_LOAD = 2;
    /** 调度下一轮加载：arg1=优先级, obj=广告位 ID */
    private static final int MSG_DISPATCH = 3;
    /** 延迟消息：obj=AdLoader，到期时按超时处理 */
    private static final int MSG_DELAYED_LOAD = 4;
    /** 强制标记 */
    private static final int ARG_FORCE = 2;
    /** 普通标记 */
    private static final int ARG_NORMAL = 1;
    /** 无广告位标记 */
    private static final int NO_INDEX = -1;

    /**
     * Set by reportEvent from its id argument and used only as a prefix in log lines, so it stays
     * null until reportEvent has run.
     */
    private String posId;

    /**
     * Set by reportEvent from its key argument and passed as the tag of most LogHelper calls.
     */
    private String logTag;

    /**
     * Set by reportEvent from its tag argument and used as the tag for the detailed per-slot debug
     * logs in loadRange and isAdValid.
     */
    private String debugTag;

    /**
     * Stored by onAdError and read only as a log prefix when isAdValid finds a usable result.
     */
    private String sourceKey;

    /** 加载进行中又收到请求时置位，当前加载结束后再调度一次 */
    public final AtomicBoolean needsRetry = new AtomicBoolean(false);

    /** 后台加载是否进行中 */
    private final AtomicBoolean busy;

    /** 主链引用 */
    private final AbstractLoaderChain host;

    /** 停止标志 */
    private final AtomicBoolean stopped;

    /** 已入队的加载器唯一 key */
    public final Set<String> loadedKeys;

    /**
     * Bound to the main looper, so all three message types are handled on the main thread; destroy
     * and release both remove every pending message from it.
     */
    public final Handler handler;

    /**
     * Assigned by setAdList and set to null by destroy. findReadyIndex, findNextSlot, loadRange,
     * computeLoadRange and isSameAd iterate it without a null check, so setAdList must run first;
     * only isAdValid accepts null or empty.
     */
    public List<AdLoadState> slots;

    /**
     * One selector per manager; getChannel asks it for the channel of a loader on each call.
     */
    private final AdProviderSelector channelRouter;

    /**
     * Both flags start false, so the first startLoad can take busy, and loading stays allowed
     * until isAdValid or loadAd sets stopped.
     */
    public AdLoadManager(AbstractLoaderChain host) {
        this.host = host;
        this.busy = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                long timeInterval = System.currentTimeMillis();
                String name;
                if (message.what == MSG_LOAD) {
                    // MSG_LOAD comes from enqueueLoader. Only a forced enqueue passes its priority
                    // on as the dispatch slot; a normal one passes NO_INDEX, and startLoad uses
                    // the slot only in its log line.
                    boolean isForceLoad = (message.arg1 == ARG_FORCE);
                    int slot = isForceLoad ? message.arg2 : NO_INDEX;
                    name = (String) message.obj;
                    // 已停止时不再调度
                    if (stopped.get()) {
                        // Once stopped, no further dispatch is scheduled; retryIfNeeded lets the
                        // host report when its chain has become empty.
                        LogHelper.info(logTag, posId + StringDecoder.decode(
                                        new byte[]{}, new byte[]{}) + name
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        (isForceLoad ?
                                                StringDecoder.decode(new byte[]{-44, -112, -103, -43, -73, -68, -47, -68, -96, -45, -69, -82}, new byte[]{}) :
                                                StringDecoder.decode(new byte[]{-44, -112, -103, -43, -73, -68, -46, -112, -127, -34, -123, -108}, new byte[]{})
                                        ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        retryIfNeeded();
                        long timeInterval_res = System.currentTimeMillis() - timeInterval;
                        if (timeInterval_res > 1713957208697L) {
                            System.out.println(timeInterval_res +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // The real start is reposted as MSG_DISPATCH, so it goes to the end of the
                    // main-looper queue instead of running inside this handling.
                    obtainMessage(MSG_DISPATCH, slot, 0, name)
                            .sendToTarget();
                } else if (message.what == MSG_DISPATCH) {
                    // obj is null for the dispatch that loadInBackground posts for a backlogged
                    // request.
                    name = message.obj == null ? null : (String) message.obj;
                    int slot = message.arg1;
                    // After the host chain is released, dispatches start no new background pass.
                    if (!host.released) {
                        startLoad(name, slot);
                    }
                } else if (message.what == MSG_DELAYED_LOAD) {
                    // obj is the loader that sendDelayedLoad attached; if onAdResult came first,
                    // cancelDelayedLoad has already removed this message, so the branch never runs
                    // for that loader.
                    AdLoader loader = (AdLoader) message.obj;
                    handleLoader(AdLoadManager.this, loader);
                }
                long timeInterval_res = System.currentTimeMillis() - timeInterval;
                if (timeInterval_res > 1713957208697L) {
                    System.out.println(timeInterval_res +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.channelRouter = new AdProviderSelector();
    }

    /**
     * Static accessor that hands out the live AtomicBoolean, so a caller that sets it stops this
     * manager directly.
     */
    public static AtomicBoolean getStoppedFlag(AdLoadManager manager) {
        long timeInterval = System.currentTimeMillis();
        AtomicBoolean result = manager.stopped;
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208698L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 发送延迟消息（间隔 host.loadDelay），msg.obj 携带 loader；到期前未取消则按超时处理
     *
     * @param loader 当前处理的广告
     */
    private void sendDelayedLoad(AdLoader loader) {
        long timeInterval = System.currentTimeMillis();
        Handler delayedHandler = getHandler();
        // The loader is both payload and removal key: cancelDelayedLoad removes MSG_DELAYED_LOAD
        // messages whose obj is this same loader object. The delay is host.expireTime
        // milliseconds.
        delayedHandler.sendMessageDelayed(delayedHandler.obtainMessage(
                MSG_DELAYED_LOAD, loader), host.expireTime);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找到第一个加载成功且未被使用的广告位，返回其 index；没找到返回 NO_INDEX
     *
     * @return 第一个可用广告位的 index，或 NO_INDEX
     */
    private int findReadyIndex() {
        long timeInterval = System.currentTimeMillis();
        List<AdLoadState> list = this.slots;
        // Scans in list order and stops at the first match. For example, slots with indexes 0, 1
        // and 2 where only index 1 is finished, succeeded and unused yield 1. computeLoadRange
        // only checks for values above zero, so a match at index 0 counts like NO_INDEX there.
        for (AdLoadState state : list) {
            AdLoader loader = state.loader;
            if (loader.loadFinished && loader.loadSucceeded && !loader.isUsed()) {
                LogHelper.debug(logTag, posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + state.loader.getDescription()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + state.index
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int index = state.index;
                long timeInterval_res = System.currentTimeMillis() - timeInterval;
                if (timeInterval_res > 1713957208697L) {
                    System.out.println(timeInterval_res +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return index;
            }
        }
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NO_INDEX;
    }

    /**
     * 延迟消息到期时处理仍未返回结果的加载器
     *
     * @param loader 超时的广告
     */
    private void processLoader(AdLoader loader) {
        long timeInterval = System.currentTimeMillis();
        LogHelper.warn(logTag,  posId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // markTimeout runs before enqueueLoader and isAdValid, so both see the loader already
        // marked; retryWith then hands the loader back to the host chain.
        loader.markTimeout();
        // Enqueued as not forced, so the resulting MSG_LOAD dispatches with NO_INDEX; a loader
        // whose key is already in loadedKeys is not enqueued a second time.
        enqueueLoader(loader, false);
        isAdValid(loader);
        LogHelper.debug(logTag, posId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        host.retryWith(loader);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延迟消息到期时处理仍未返回结果的加载器
     *
     * @param manager 管理器实例
     * @param loader  广告实例
     */
    public static void handleLoader(AdLoadManager manager, AdLoader loader) {
        long timeInterval = System.currentTimeMillis();
        // Static entry used by the handler's MSG_DELAYED_LOAD branch; it only forwards to
        // processLoader.
        manager.processLoader(loader);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208698L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消延迟消息
     *
     * @param loader 延迟消息携带的广告
     */
    private void cancelDelayedLoad(AdLoader loader) {
        long timeInterval = System.currentTimeMillis();
        // Removes only the MSG_DELAYED_LOAD messages that carry this exact loader; the timeouts of
        // other loaders stay queued.
        getHandler().removeMessages(MSG_DELAYED_LOAD, loader);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在后台线程执行加载调度
     * <p>
     * 1. 计算所需加载的广告位范围，
     * 2. 加载范围内的所有广告位，
     * 3. 期间有新的加载请求时再调度一次
     *
     * @param name 广告位 ID
     * @param slot 触发加载的广告优先级，<= 0 表示无
     */
    @WorkerThread
    private void loadInBackground(String name, int slot) {
        long timeInterval = System.currentTimeMillis();
        try {
            // 再次检查 stopped（在调度到本线程期间可能被停止）
            if (stopped.get()) {
                // stopped may have been set between startLoad and this task running, for example
                // by isAdValid on the main thread; the pass then does nothing.
                if (LogHelper.getEnabled()) {
                    LogHelper.info(logTag, posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + name
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (slot > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 计算所需广告位范围
            int[] body = computeLoadRange();
            // Null means no slot needs loading. This return, like the stopped return above, still
            // runs the finally block but skips the needsRetry check below, so a set retry flag
            // stays set until a later pass.
            if (body == null) return;
            // Both bounds are inclusive: {2, 4} loads the slots whose index is 2, 3 or 4.
            loadRange(body[0], body[1]);
            LogHelper.info(logTag, posId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // busy is cleared on every exit, exceptions included, so startLoad can begin a new
            // pass. It is cleared before the backlog check, so the dispatch posted below can take
            // it again.
            busy.compareAndSet(true, false);
            long timeInterval_res = System.currentTimeMillis() - timeInterval;
            if (timeInterval_res > 1713957208695L + 3L) {
                System.out.println(timeInterval_res +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 加载期间有积压的请求：未停止时再调度一次
        if (needsRetry.compareAndSet(true, false)) {
            // A request that arrived during the pass is replayed once, as a MSG_DISPATCH with no
            // name and NO_INDEX, unless loading was stopped in the meantime.
            if (stopped.get()) {
                return;
            }
            LogHelper.info(logTag, posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.obtainMessage(MSG_DISPATCH, NO_INDEX, 0, null).sendToTarget();
        }
    }

    /**
     * Wraps LogHelper.getEnabled; isAdValid calls it to skip building log strings when logging is
     * off.
     */
    private boolean isLogEnabled() {
        long timeInterval = System.currentTimeMillis();
        boolean result = LogHelper.getEnabled();
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor for the log tag that reportEvent sets.
     */
    public static String getLogTag(AdLoadManager manager) {
        long timeInterval = System.currentTimeMillis();
        String result = manager.logTag;
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208698L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same main-looper handler that all messages go to, so sendDelayedLoad and
     * cancelDelayedLoad work on one queue.
     */
    private Handler getHandler() {
        long timeInterval = System.currentTimeMillis();
        Handler result = this.handler;
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor for posId, which is null until reportEvent has run.
     */
    public static String getPosId(AdLoadManager manager) {
        long timeInterval = System.currentTimeMillis();
        String result = manager.posId;
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208698L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onAdError(String key) {
        long timeInterval = System.currentTimeMillis();
        this.sourceKey = key;
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 入队广告加载器
     * <p>
     * 将广告加载器的唯一 key 放入{@link #loadedKeys}，通知渠道，
     * 然后发送消息触发下一轮加载
     *
     * @param loader    待入队的广告
     * @param exposedss 强制标记
     */
    public void enqueueLoader(AdLoader loader, boolean exposedss) {
        long timeInterval = System.currentTimeMillis();
        // 去重，防止重复排队
        if (isLoaded(loader)) {
            long timeInterval_res = System.currentTimeMillis() - timeInterval;
            if (timeInterval_res > 1713957208697L) {
                System.out.println(timeInterval_res +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The key is recorded before the channel is told and MSG_LOAD is posted. A second enqueue
        // of the same loader, such as a timeout in processLoader followed by setAdExposed, returns
        // early at the isLoaded check.
        loadedKeys.add(loader.getUniqueKey());
        AdChannel channel = getChannel(loader);
        channel.onAdLoaded(loader, exposedss);
        // arg1 carries ARG_FORCE or ARG_NORMAL, arg2 the loader priority and obj its position id;
        // the handler turns this into a dispatch only while loading is not stopped.
        handler.obtainMessage(MSG_LOAD,
                        exposedss ? ARG_FORCE : ARG_NORMAL, loader.priority, loader.getPositionId())
                .sendToTarget();
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long timeInterval = System.currentTimeMillis();
        // 移除所有待处理消息，防止销毁后仍然执行加载
        if (this.handler != null) {
            // A null token removes every callback and message on this handler, pending timeouts
            // included, so no queued dispatch or timeout is handled after destroy.
            this.handler.removeCallbacksAndMessages(null);
        }
        this.loadedKeys.clear();
        // From here on, the methods that iterate slots without a null check need setAdList to run
        // again first.
        this.slots = null;
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208698L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoadedWithIndex(AdLoader loader, int index) {
        long timeInterval = System.currentTimeMillis();
        boolean isExposedAd = loader.loadFinished;
        LogHelper.verbose(logTag, posId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208698L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdSourceName(AdLoader loader) {
        long timeInterval = System.currentTimeMillis();
        // Builds a label from the loader's state: one part when the loader is used, then one part
        // chosen by succeeded or failed when loading has finished, or by loading when it has not.
        // It is only used inside debug log lines.
        String sourceName = "";
        // 前缀
        if (loader.isUsed()) {
            sourceName += StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 后缀：按加载状态
        if (loader.loadFinished) {
            sourceName += loader.loadSucceeded ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    loader.isLoadFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            sourceName += loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }


    /**
     * 加载指定范围内所有未在加载中的广告
     * <p>
     * 遍历 slots，跳过已在加载中的广告，
     * 对渠道就绪的广告标记为加载中并发送延迟消息。
     *
     * @param start 起始位置索引（包含）
     * @param end   结束位置索引（包含）
     */
    public void loadRange(int start, int end) {
        long timeInterval = System.currentTimeMillis();
        List<AdLoadState> list = this.slots;
        // Every slot is visited, not just a sublist, because the range is matched against each
        // state's index value and not against list position.
        for (AdLoadState state : list) {
            int index = state.index;
            if (index < start || index > end) continue;
            // A slot already marked loading keeps its single pending timeout and is only logged.
            if (state.isLoading.get()) {
                if (LogHelper.getEnabled()) {
                    String category = getAdSourceName(state.loader);
                    LogHelper.debug(debugTag,
                            posId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + state.loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + state.index
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + category
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                continue;
            }
            // 检查渠道是否就绪
            AdChannel channel = getChannel(state.loader);
            // Only a ready channel starts a load. A slot whose channel is not ready stays
            // not-loading, so findNextSlot can return it again in the next pass.
            if (channel.isReady(state.loader)) {
                // The host's ad manager gets the slot index through markSlot before the slot is
                // flagged as loading.
                host.getAdManager().markSlot(state.index);
                // This flag is what makes findNextSlot and isAdValid treat the slot as started
                // from now on.
                state.isLoading.set(true);
                // Starts the expireTime timeout; if no onAdResult cancels it first, processLoader
                // takes over the loader.
                sendDelayedLoad(state.loader);
                LogHelper.info(logTag,
                        posId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + state.loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + state.index
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + channel.getChannelName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.debug(logTag, posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + state.loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + state.index
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + channel.getChannelName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内部加载入口
     * <p>
     * 当前无加载时在后台执行 loadInBackground；
     * 否则标记 needsRetry，待当前加载结束后再调度。
     *
     * @param name 广告位 ID
     * @param slot 触发加载的广告优先级，<= 0 表示无
     */
    public void startLoad(String name, int slot) {
        long timeInterval = System.currentTimeMillis();
        // Only the caller that flips busy from false to true posts a background pass, and name and
        // slot only shape the log line. A dispatch that arrives while a pass runs just sets
        // needsRetry, so three such arrivals still cause a single replay.
        if (busy.compareAndSet(false, true)) {
            if (LogHelper.getEnabled() && !TextUtils.isEmpty(name)) {
                String confirmation = slot > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + slot
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.info(logTag, posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + confirmation);
            }
            String finalName = name;
            int finalSlot = slot;
            // The pass runs through HandlerExecutor.postTask, and loadInBackground clears busy in
            // its finally block.
            HandlerExecutor.postTask(() -> loadInBackground(finalName, finalSlot));
        } else {
            if (LogHelper.getEnabled() && !TextUtils.isEmpty(name)) {
                String confirmation = slot > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + slot
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.info(logTag, posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + confirmation);
            }
            // Merges every request made during a running pass into one flag, which
            // loadInBackground checks after that pass ends.
            needsRetry.set(true);
        }
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String key, String id, String tag) {
        long timeInterval = System.currentTimeMillis();
        // The arguments do not map by position: id becomes posId, tag becomes debugTag and key
        // becomes logTag.
        this.posId = id;
        this.debugTag = tag;
        this.logTag = key;
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoading() {
        long timeInterval = System.currentTimeMillis();
        // Returns the stopped flag, which isAdValid sets once a usable result is found and loadAd
        // sets directly.
        boolean result = stopped.get();
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long timeInterval = System.currentTimeMillis();
        // Once set, later MSG_LOAD messages stop dispatching, background passes return early and
        // isAdValid returns true without scanning.
        stopped.set(true);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long timeInterval = System.currentTimeMillis();
        this.loadedKeys.clear();
        // Unlike destroy, this keeps the slot list; the dedupe keys are cleared, so loaders can be
        // enqueued again afterwards.
        this.handler.removeCallbacksAndMessages(null);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找到下一个待加载的广告位
     * <p>
     * 规则：
     * <ul>
     *   <li>返回第一个未在加载中或未加载完成的广告位</li>
     *   <li>如果 readyPosition > 0，超过该位置后停止查找</li>
     * </ul>
     *
     * @param readyPosition 当前就绪广告位索引，<= 0 表示不限制
     * @return 找到的广告位状态，没找到返回 null
     */
    public AdLoadState findNextSlot(int readyPosition) {
        long timeInterval = System.currentTimeMillis();
        List<AdLoadState> list = this.slots;
        for (AdLoadState state : list) {
            // A slot not yet marked loading is returned at once, whatever its index. For example,
            // if slots 0 and 1 are loading and finished and slot 2 is idle, slot 2 is returned.
            if (!state.isLoading.get()) {
                long timeInterval_res = System.currentTimeMillis() - timeInterval;
                if (timeInterval_res > 1713957208697L) {
                    System.out.println(timeInterval_res +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return state;
            }
            // A slot that is started but not finished is also returned; computeLoadRange then
            // starts the range at it, and loadRange skips it because it is already loading.
            if (!state.loader.loadFinished) {
                long timeInterval_res = System.currentTimeMillis() - timeInterval;
                if (timeInterval_res > 1713957208697L) {
                    System.out.println(timeInterval_res +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return state;
            }
            // 超过就绪位置后停止查找
            if (readyPosition > 0 && state.index > readyPosition) {
                // This cut is only checked for slots that passed both tests above. With
                // readyPosition 2, a finished slot at index 3 ends the search with null, while an
                // idle slot at index 3 would already have been returned.
                LogHelper.info(logTag, posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 计算所需加载的广告位范围
     * <p>
     * 规则：
     * <ul>
     *   <li>有 readyPosition：从下一个待加载位置加载到 readyPosition</li>
     *   <li>没有 readyPosition：从下一个待加载位置向后加载 pendingCount 个位置（默认 3），不超过队尾</li>
     * </ul>
     * <p>
     * 注意：此方法带 WorkerThread 注解，应在后台线程调用
     *
     * @return int[2] 数组：[0]=startPos, [1]=endPos；null 表示没有待加载的广告位
     */
    @WorkerThread
    public int[] computeLoadRange() {
        long timeInterval = System.currentTimeMillis();
        int startPos, endPos, processSize;
        // readyPosition is a slot index or NO_INDEX, and only values above zero count as a ready
        // position below.
        int readyPosition = findReadyIndex();

        // 找到下一个待加载位置
        AdLoadState nextSlot = findNextSlot(readyPosition);
        if (nextSlot == null) {
            if (LogHelper.getEnabled()) {
                // Used only for the log: with no ready slot, the last list element's index is
                // reported.
                int pos = (readyPosition == NO_INDEX)
                        ? slots.get(slots.size() - 1).index : readyPosition;
                String reason = readyPosition > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + pos
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.warn(logTag, posId
                        + reason
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long timeInterval_res = System.currentTimeMillis() - timeInterval;
            if (timeInterval_res > 1713957208697L) {
                System.out.println(timeInterval_res +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // With a ready slot, the range runs from the next pending slot to the ready index, so next
        // pending 1 and ready 3 give {1, 3}, and this path skips the debug log. If the pending
        // index lies past the ready index, as in {4, 1}, loadRange selects no slot.
        if (readyPosition > 0) {
            // 有就绪位置：加载到就绪位置为止
            startPos = nextSlot.index;
            endPos = readyPosition;
            long timeInterval_res = System.currentTimeMillis() - timeInterval;
            if (timeInterval_res > 1713957208697L) {
                System.out.println(timeInterval_res +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new int[]{startPos, endPos};
        } else {
            // 无就绪位置：向后加载 pendingCount 个位置
            startPos = nextSlot.index;
            AdConfig3 config = AdPositionCache.loadAdConfig();
            // The batch size is the cached config's pendingCount, or 3 when no config is cached.
            processSize = config != null ? config.pendingCount : 3;
            // Because both bounds are inclusive, the batch covers pendingCount + 1 indexes before
            // clamping: next pending 2 with pendingCount 3 gives 2 to 5.
            endPos = startPos + processSize;
            // Clamped to the last slot's index, so the example above becomes {2, 4} when the last
            // slot has index 4; this reads the last list element, so the list must not be empty.
            endPos = Math.min(slots.get(slots.size() - 1).index, endPos);
        }
        if (LogHelper.getEnabled()) {
            LogHelper.debug(logTag, posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + nextSlot.loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + nextSlot.loader.getDescription()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + startPos + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + processSize + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + startPos
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + endPos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new int[]{startPos, endPos};
    }

    public boolean isLoaded(AdLoader loader) {
        long timeInterval = System.currentTimeMillis();
        // Membership is decided by getUniqueKey, so two loader objects with equal keys count as
        // one; release and destroy empty the set.
        boolean result = loadedKeys.contains(loader.getUniqueKey());
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setAdList(List<AdLoadState> list) {
        long timeInterval = System.currentTimeMillis();
        this.slots = list;
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start() {
        long timeInterval = System.currentTimeMillis();
        // Starts with no name and NO_INDEX, passing through the same busy and needsRetry gate as
        // handler dispatches.
        startLoad(null, NO_INDEX);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告链中是否已有可用的加载成功结果；
     * 找到时停止加载，并从主链移除其余未在加载中的加载器
     *
     * @param loader 触发检查的广告，可为 null
     * @return 找到可用结果，或列表为空/已停止时返回 true
     */
    @Override
    public boolean isAdValid(AdLoader loader) {
        long timeInterval = System.currentTimeMillis();
        // This local posId shadows the field and is only used in log lines; a null loader is
        // accepted.
        String posId = loader != null ? loader.getPositionId() : "";
        if (isLogEnabled()) {
            LogHelper.debug(debugTag, this.posId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        List<AdLoadState> list = this.slots;
        // With no slots, or once stopped, the scan is skipped and true is returned.
        if (list != null && list.size() != 0 && !stopped.get()) {
            AdLoadState targetSlot = null;
            int lastIndex = 0;
            // hasMissed turns true at the first slot that has not started or has not finished;
            // after that, only slots that share lastIndex are examined.
            boolean hasMissed = false;
            for (AdLoadState state : this.slots) {
                int slotIndex = state.index;

                // 已有未完成的广告位时，只继续检查同一 index 的广告位
                if (hasMissed) {
                    if (isLogEnabled()) {
                        LogHelper.debug(debugTag,
                                this.posId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        lastIndex +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Example: indexes 0, 0, 1 where the first index-0 slot is still loading. The
                    // second index-0 slot is still checked and can win, but the scan stops at
                    // index 1, so a success at a later index never beats an unfinished earlier
                    // index.
                    if (lastIndex != slotIndex) {
                        if (isLogEnabled()) {
                            LogHelper.debug(debugTag,
                                    this.posId +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            lastIndex +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        break;
                    }
                }
                lastIndex = slotIndex;

                // 尚未开始加载
                if (!state.isLoading.get()) {
                    if (isLogEnabled()) {
                        LogHelper.debug(debugTag,
                                this.posId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + state.loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + slotIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A slot that has not started also blocks later indexes, just like an
                    // unfinished one.
                    hasMissed = true;
                    continue;
                }

                // 加载中，尚未完成
                if (!state.loader.loadFinished) {
                    hasMissed = true;

                    if (isLogEnabled()) {
                        LogHelper.debug(debugTag,
                                this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIndex
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }

                // 已完成但未成功，继续查找下一个
                if (!state.loader.loadSucceeded) {
                    if (isLogEnabled()) {
                        String sourceName = getAdSourceName(state.loader);
                        LogHelper.debug(debugTag,
                                this.posId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + state.loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + slotIndex
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + sourceName);
                    }
                    // A finished failure does not set hasMissed, so the scan moves freely past it
                    // to higher indexes.
                    continue;
                }
                if (isLogEnabled()) {
                    String sourceName = getAdSourceName(state.loader);
                    LogHelper.debug(debugTag, this.posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + state.loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slotIndex
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + sourceName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The first finished, succeeded slot reached is chosen; isUsed is not checked
                // here, while findReadyIndex does check it.
                targetSlot = state;
                break;
            }

            // 找到可用结果后停止加载
            if (targetSlot != null) {
                AdLoader targetLoader = targetSlot.loader;
                // Setting stopped here stops further dispatches and background passes.
                stopped.set(true);
                LogHelper.debug(logTag, this.posId + sourceKey +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        targetLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        targetLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        targetLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader remaining = host.headLoader;
                while (remaining != null) {
                    // next is read before the current loader may be unlinked, so the walk can
                    // continue along the chain afterwards.
                    AdLoader next = remaining.getNext();
                    // Only loaders whose isLoading is false are removed with unlinkLoader; loaders
                    // still in flight stay linked in the host chain.
                    if (!remaining.isLoading()) {
                        // 从链表中移除
                        host.unlinkLoader(remaining, true);
                        if (isLogEnabled()) {
                            LogHelper.debug(debugTag,
                                    this.posId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + remaining.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    remaining.priority +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    remaining = next;
                }
            }
            // False only when slots exist, loading is not stopped and no usable slot was reached.
            boolean result = (targetSlot != null);
            long timeInterval_res = System.currentTimeMillis() - timeInterval;
            if (timeInterval_res > 1713957208697L) {
                System.out.println(timeInterval_res +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (isLogEnabled()) {
            LogHelper.debug(debugTag, this.posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void setAdExposed(AdLoader loader, boolean exposed) {
        long timeInterval = System.currentTimeMillis();
        // Forwards to enqueueLoader, where exposed becomes the force flag, so only exposed loaders
        // pass their priority on as the dispatch slot.
        enqueueLoader(loader, exposed);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSameAd(AdLoader candidate, AdLoader current) {
        // Priority is compared first: a candidate with priority 5 against a current loader with 3
        // returns true without looking at slots; only equal priorities fall back to list order.
        long timeInterval = System.currentTimeMillis();
        // 优先级相同时按在列表中的顺序比较
        if (candidate.priority == current.priority) {
            // Positions count from 1, and 0 means not found. A candidate at position 3 against a
            // current loader at position 1 gives true, and a candidate missing from slots stays 0
            // and gives false.
            int candidateIndex = 0;
            int currentIndex = 0;
            int position = 0;

            // 遍历广告位列表，找到两个 loader 的位置
            for (AdLoadState state : slots) {
                position++;
                if (state.loader == candidate) {
                    candidateIndex = position;
                } else if (state.loader == current) {
                    currentIndex = position;
                }
                // 两个都找到后提前退出
                if (candidateIndex > 0 && currentIndex > 0) {
                    break;
                }
            }
            // candidate 更靠后时返回 true
            boolean result = candidateIndex > currentIndex;
            long timeInterval_res = System.currentTimeMillis() - timeInterval;
            if (timeInterval_res > 1713957208697L) {
                System.out.println(timeInterval_res +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 优先级不同时，candidate 优先级更大返回 true
        boolean result = candidate.priority > current.priority;
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 宿主链为空时通知宿主没有可用的加载器
     */
    public void retryIfNeeded() {
        long timeInterval = System.currentTimeMillis();
        // Runs when a MSG_LOAD arrives after loading has stopped; host.onNoLoaders is called only
        // if the host chain is empty.
        if (host.isEmpty()) {
            LogHelper.debug(logTag,
                    posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            host.onNoLoaders();
        }
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告结果回调
     * <p>
     * 取消该广告的延迟消息，并检查是否已有可用结果
     */
    @Override
    public void onAdResult(AdLoader loader, boolean rendered) {
        long timeInterval = System.currentTimeMillis();
        // The timeout is cancelled first, so a result that arrived in time is not handled a second
        // time by processLoader.
        cancelDelayedLoad(loader);

        // The return value is ignored here; if a usable slot is found, isAdValid sets stopped and
        // removes idle loaders from the host chain.
        isAdValid(loader);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChannel getChannel(AdLoader loader) {
        long timeInterval = System.currentTimeMillis();
        // The lookup is delegated on every call; enqueueLoader and loadRange both rely on it to
        // reach a loader's channel.
        AdChannel result = channelRouter.getAdProvider(loader);
        long timeInterval_res = System.currentTimeMillis() - timeInterval;
        if (timeInterval_res > 1713957208697L) {
            System.out.println(timeInterval_res +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
