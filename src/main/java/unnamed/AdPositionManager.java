/*
 * Resolves the ad position configuration for a report, either from a local enabled entry or from
 * the network through AdConfigFetcher, and hands it to the report's listener. On success,
 * requestPosition may swap in a stored pre-strategy config. deliverResult then copies the shared
 * position fields onto each config item, and checkStrategy decides whether the delivered config is
 * saved or only cached. On failure, onLoadError falls back to stored configs unless the connection
 * is missing or the report is scored, and buildErrorInfo turns the error into a code and message.
 * Separate entry points fetch product-to-position id lists, high-eCPM pool configs and preload
 * settings into ResultCallback16 callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPositionManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile makes a thread that skips the lock in getInstance see a fully constructed instance
     * rather than a partly published one.
     */
    private static volatile AdPositionManager instance;

    public static AdPositionManager getInstance(Context context) {
        long measureStart = System.currentTimeMillis();
        // The outer check avoids taking the lock on every call, and the inner check stops two
        // racing threads from each building an instance. Once the instance exists, the context
        // passed on later calls is ignored.
        if (instance == null) {
            synchronized (AdPositionManager.class) {
                if (instance == null) {
                    instance = new AdPositionManager(context);
                }
            }
        }
        // The volatile field is read once into a local, so the value returned is the one already
        // checked.
        final AdPositionManager result = instance;
        long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208534L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private final Context context;

    private final AdConfigFetcher adConfigApi;

    private final BottomAdPoolParser stateHolder;

    private AdPositionManager(Context context) {
        // The application context is kept instead of the caller's context, so the singleton does
        // not hold on to a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        adConfigApi = new AdConfigFetcher(this.context);
        stateHolder = new BottomAdPoolParser();
    }

    /**
     * Both paths end in requestPosition through proxyListener. Only the network path can reach
     * onLoadError. On the local path the listener is called before load returns.
     */
    public void load(final Report report) {
        long measureStart = System.currentTimeMillis();
        final Callbacks.SuccessListener<PositionConfigBean> proxyListener = config -> AdPositionManager.this.requestPosition(report, config);
        final Callbacks.ErrorListener errorListener = error -> AdPositionManager.this.onLoadError(report, error);
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final KeyValueStore2 stateProvider = AdCacheManager2.getInstance();
        // The lookup is keyed by the report title together with the report's unscored flag.
        AdItem state = stateProvider.getEntry(report.getTitle(), report.isUnscored());
        PositionConfigBean config;
        // A local entry is used only when it is enabled and carries a config. Marking it
        // usePresetCache makes checkStrategy return false later, so this config is only cached and
        // never saved through savePositionConfig.
        if (state.enabled && (config = state.getPositionConfig()) != null) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setUsePresetCache(true);
            proxyListener.onSuccess(config);
        } else {
            // The fetch result goes through the same proxy as the local path, and any Volley error
            // is routed to onLoadError with the same report.
            adConfigApi.requestAdConfig(report, proxyListener, errorListener);
        }
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208534L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdProdIds(ResultCallback16<List<AdProdID2PosAdIDBean>> resultCallback16) {
        long measureStart = System.currentTimeMillis();
        // On success the response must hold an array under the decoded key. The array is reparsed
        // by fastjson into beans.
        adConfigApi.requestPlainJson(data -> {
            long callbackStart = System.currentTimeMillis();
            final JSONArray list = data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing array and a request error both report onError(null), so the caller cannot
            // tell them apart.
            if (list == null) {
                resultCallback16.onError(null);
            } else {
                resultCallback16.onSuccess(JSON.parseArray(list.toString(), AdProdID2PosAdIDBean.class));
            }
            final long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713957208535L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            resultCallback16.onError(null);
            final long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713957208535L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208535L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadHighEcpm(ResultCallback16<HighEcpmPositionConfigBean> callback) {
        long measureStart = System.currentTimeMillis();
        // Successful data is parsed and id-filled in parseHighEcpmConfig; failures pass only the
        // error's message to the callback.
        adConfigApi.requestWithOperationCount(data -> this.parseHighEcpmConfig(callback, data), error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onError(error.getMessage());
            final long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713957208535L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208535L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadPreLoad(ResultCallback16<PreLoadBean> callback) {
        long measureStart = System.currentTimeMillis();
        adConfigApi.requestDefaultConfig(data -> {
            long callbackStart = System.currentTimeMillis();
            // The whole response object is mapped onto PreLoadBean. A null parse result becomes
            // onError with a fixed message rather than onSuccess(null).
            PreLoadBean preLoadBean = JSON.parseObject(data.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                callback.onSuccess(preLoadBean);
            } else {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713957208535L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onError(error.getMessage());
            final long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713957208535L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208535L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestPosition(final Report report, final PositionConfigBean config) {
        long measureStart = System.currentTimeMillis();

        // The title is added to the shown set before anything else, even when config is null.
        AdPositionCache.addToShownSet(report.getTitle());
        PositionConfigBean cacheConfig = null;
        if (config != null) {
            // Clearing the local-cache flag marks this config as not coming from the error
            // fallback; onLoadError sets the same flag to true.
            config.setLocalCacheConfig(false);
            // With the pre-strategy flag set, a stored config for this title is looked up. If one
            // is found, it replaces the fetched config for delivery; if not, the fetched config is
            // delivered.
            if (config.isUsePreStg()) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getTitle());
                cacheConfig = AdPositionCache.loadPositionConfig(report.getTitle());
                if (cacheConfig != null) {
                    if (AppCore.isDebug())
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cacheConfig));
                    cacheConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The wrapper callback runs only after deliverResult has filled the config items, so
        // whatever is saved or cached already carries the copied fields.
        deliverResult(report, new PositionConfigCallback() {

            @Override
            public void onConfigLoaded(PositionConfigBean config) {
                long callbackStart = System.currentTimeMillis();
                // checkStrategy chooses between persisting and caching. For example, a config from
                // the local path in load has usePresetCache set, gets false, and goes to
                // cachePositionConfig.
                if (config != null) {

                    boolean isNetwork = AdPositionManager.this.checkStrategy(report, config);
                    if (isNetwork) {
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdPositionCache.savePositionConfig(report.getTitle(), config);
                    } else {
                        AdPositionCache.cachePositionConfig(report.getTitle(), config);
                    }
                }
                // The report's listener is optional; without it the config is still saved or
                // cached.
                if (report.getListener() != null) {
                    report.getListener().onConfigLoaded(config);
                }
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713957208534L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onConfigError(int error, String message) {
                long callbackStart = System.currentTimeMillis();

                if (report.getListener() != null) {
                    report.getListener().onConfigError(error, message);
                }
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713957208534L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, cacheConfig != null ? cacheConfig : config);

        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208535L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pool configs in the high-eCPM response carry pool ids instead of position ids. The pool id
     * is copied into both position id fields and the pool name into the position name. This must
     * happen before applyItemConfig, which copies those fields from the parent onto each item.
     */
    private void fillPositionIds(List<? extends PositionConfigBean> positionConfigBeans) {
        long measureStart = System.currentTimeMillis();

        if (positionConfigBeans != null) {
            for (PositionConfigBean positionConfigBean : positionConfigBeans) {
                positionConfigBean.setCpAdPosId(positionConfigBean.getAdPoolId());
                positionConfigBean.setVAdPosId(positionConfigBean.getAdPoolId());
                positionConfigBean.setAdPosName(positionConfigBean.getAdPoolName());
                // Items get a null product id and the pool id as their position id. Both the ad
                // and bid item lists are stamped.
                applyItemConfig(null,
                        positionConfigBean.getAdPoolId(),
                        positionConfigBean,
                        positionConfigBean.getAdConfig());
                applyItemConfig(null,
                        positionConfigBean.getAdPoolId(),
                        positionConfigBean,
                        positionConfigBean.getBidConfigs());
            }
        }
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208535L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseHighEcpmConfig(ResultCallback16<HighEcpmPositionConfigBean> callback, JSONObject data) {
        long measureStart = System.currentTimeMillis();

        // fastjson maps the response onto the bean. Each of the four pool lists may be null, and
        // fillPositionIds skips a null list.
        HighEcpmPositionConfigBean positionConfig = JSON.parseObject(data.toString(), HighEcpmPositionConfigBean.class);
        if (positionConfig != null) {
            fillPositionIds(positionConfig.poolConfigs);
            fillPositionIds(positionConfig.errorPoolConfigs);
            fillPositionIds(positionConfig.bottomAdPoolConfigs);
            fillPositionIds(positionConfig.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing gives null, so the callback must accept a null
        // bean.
        callback.onSuccess(positionConfig);
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208535L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverResult(Report report, PositionConfigCallback callback, PositionConfigBean config) {
        long measureStart = System.currentTimeMillis();
        // The algorithm strategy manager is enabled before the null-callback check, so this side
        // effect happens even when there is no callback to notify.
        if (config != null && config.isAlgStrategy()) {
            AlgStrategyManager.getInstance().enable();
        }

        if (callback == null) {
            final long measureElapsed = System.currentTimeMillis() - measureStart;
            if (measureElapsed > 1713957208534L) {
                System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null or empty config is reported as error code -1 and never reaches onConfigLoaded.
        if (config == null || config.isEmpty()) {
            callback.onConfigError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // A missing ip is filled from AdConfigManager before the items are stamped, because
            // applyItemConfig copies the parent's ip into each item.
            if (TextUtils.isEmpty(config.getIp())) {
                config.setIp(AdConfigManager.getInstance().getAltKey());
            }
            // Here items get the report name as product id and the report title as position id,
            // unlike the pool path, which uses a null product id.
            applyItemConfig(report.getName(),
                    report.getTitle(),
                    config,
                    config.getAdConfig());

            applyItemConfig(report.getName(),
                    report.getTitle(),
                    config,
                    config.getBidConfigs());
            callback.onConfigLoaded(config);
        }
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208534L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // True unless the config uses the pre-strategy, the preset cache, or is a bid strategy without scores.
    private boolean checkStrategy(Report report, PositionConfigBean config) {
        long measureStart = System.currentTimeMillis();

        boolean result = true;
        // bidMissing counts a null score list and an empty one alike. For example, a bid-strategy
        // config with zero scores makes the result false even when the other two flags are clear.
        boolean bidMissing = config.isBidStrategy() && (report.getScores() == null || report.getScores().size() == 0);
        boolean useLocalConfig = config.isUsePreStg();
        boolean noNetworkNeeded = config.isUsePresetCache();

        // Any one of the three conditions is enough to return false.
        if (useLocalConfig || bidMissing || noNetworkNeeded) {
            result = false;
        }

        // Only the pre-strategy and missing-score cases are logged, and only when logging is
        // enabled; the preset-cache case returns false without logging.
        if (LogHelper.getEnabled() && !result) {
            if (useLocalConfig) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (bidMissing) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208535L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every item in the list is overwritten with the parent config's shared fields plus the given
     * product and position ids. The parent's show limit is stored as the item's max show count. A
     * null list leaves nothing to do.
     */
    private void applyItemConfig(String adProdId, String positionId, PositionConfigBean config, ArrayList<PositionConfigBean.PositionConfigItem> adConfig) {
        long measureStart = System.currentTimeMillis();

        if (adConfig == null) {
            final long measureElapsed = System.currentTimeMillis() - measureStart;
            if (measureElapsed > 1713957208534L) {
                System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (PositionConfigBean.PositionConfigItem item : adConfig) {
            item.setVAdPosId(config.getVAdPosId());
            item.setVadPosName(config.getVadPosName());
            item.setAdProductID(adProdId);
            item.setAdPositionID(positionId);
            item.setStgId(config.getStgId());
            item.setStgName(config.getStgName());
            item.setCrowdId(config.getCrowdId());
            item.setModuleId(config.getModuleId());
            item.setModuleName(config.getModuleName());
            item.setCpAdPosId(config.getCpAdPosId());
            item.setAdPosName(config.getAdPosName());
            item.setAdPositionType(config.getAdPositionType());
            item.setAdPositionTypeName(config.getAdPositionTypeName());
            item.setMaxShowCount(config.getShowLimit());
            item.setEcpmLimit(config.getEcpmLimit());
            item.setMuted(config.getMuted());
            item.setIp(config.getIp());
            item.setAutoStrategyId(config.getAutoStrategyId());
            item.setAutoStrategyType(config.getAutoStrategyType());
            item.setBidStrategyType(config.getBidStrategyType());
            item.setUsePresetCache(config.isUsePresetCache());
            item.setUseLocalStgReason(config.getUseLocalStgReason());
        }
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208534L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadError(final Report report, VolleyError error) {
        long measureStart = System.currentTimeMillis();

        PositionConfigBean cachedConfig = null;
        // A NoConnectionError skips every cached fallback and goes straight to the listener's
        // error.
        if (!(error instanceof NoConnectionError)) {
            // Only unscored reports may fall back. A scored report just logs a warning and is
            // reported as an error.
            if (!report.isScored()) {
                // The stored position config for the title is tried first. Only when it is missing
                // is the KeyValueStore2 entry for the title consulted through getEntryOrDefault
                // with 0.
                cachedConfig = AdPositionCache.loadPositionConfig(report.getTitle());
                if (cachedConfig != null) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    final KeyValueStore2 stateProvider = AdCacheManager2.getInstance();
                    cachedConfig = stateProvider.getEntryOrDefault(report.getTitle(), 0).getPositionConfig();
                    if (cachedConfig == null) {
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }

        // The error code and message are built on both branches. On the fallback branch they are
        // written into the config's reason as the code, a separator and then the message.
        final Pair<Integer, String> errorInfo = buildErrorInfo(error);
        if (cachedConfig != null) {
            // The local-cache flag tells later code that this config is an error fallback rather
            // than a fresh load.
            cachedConfig.setLocalCacheConfig(true);
            cachedConfig.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            // The report's listener is passed straight to deliverResult, bypassing
            // requestPosition's wrapper. No shown-set update or checkStrategy happens here;
            // instead the config is cached right after delivery. With a null listener,
            // deliverResult returns early but caching still runs.
            deliverResult(report, report.getListener(), cachedConfig);
            AdPositionCache.cachePositionConfig(report.getTitle(), cachedConfig);
            final long measureElapsed = System.currentTimeMillis() - measureStart;
            if (measureElapsed > 1713957208535L) {
                System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Without a fallback config and without a listener, the error is dropped.
            if (report.getListener() != null) {
                report.getListener().onConfigError(errorInfo.first, errorInfo.second);
            }
            final long measureElapsed = System.currentTimeMillis() - measureStart;
            if (measureElapsed > 1713957208535L) {
                System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Maps a Volley error to an error code and a message.
    private Pair<Integer, String> buildErrorInfo(VolleyError error) {
        long measureStart = System.currentTimeMillis();
        // The default message is the error's class name, a separator and its message, with code
        // -500.
        String errorMsg = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int errorCode = -500;
        // A server error keeps the composed message behind a prefix and takes its code from the
        // error itself.
        if (error instanceof YGServerError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
            errorCode = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement element : error.getStackTrace()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(element.toString());
            }
            errorMsg += sb.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorCode = -1;
        }
        final long measureElapsed = System.currentTimeMillis() - measureStart;
        if (measureElapsed > 1713957208535L) {
            System.out.println(measureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new Pair<>(errorCode, errorMsg);
    }
}
