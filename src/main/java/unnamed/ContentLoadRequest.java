/*
 * Fetches a content configuration for a slot and hands it to the SDK module that matches both the
 * stored loader's type and the configuration's platform name. Callers chain setSlotId, setActivity
 * and one setLoader overload, then call load. The network controller reports back through
 * onSuccess or onError on this same object. onSuccess casts the result to ContentConfig and passes
 * it to dispatchConfig, which opens, starts or loads the content. onError and any unmatched
 * platform both end in the loader's own error callback, and because loader, activity and slot id
 * are plain fields read by these steps, they must be set before load runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 内容加载
 */
public class ContentLoadRequest implements Callbacks.SuccessListener, Callbacks.ErrorListener {

    private final ContentNetworkController networkController;
    /**
     * Holds the application context rather than the context passed in; dispatchConfig hands it to
     * the ContentHost modules, while the activity field serves the other two loader types.
     */
    private final Context appContext;
    /**
     * Holds whichever AdRequest, ClientSettings or ContentHost was last passed to setLoader, or
     * null if none was; each setLoader call replaces the previous one. Its runtime type picks both
     * the dispatch table in dispatchConfig and the error callback in onError.
     */
    private Object loader;
    /**
     * Passed unchanged to the AdRequest and ClientSettings modules, so they receive null if
     * setActivity was never called.
     */
    private Activity activity;
    /**
     * Read only when load runs, as the key for getContentConfig.
     */
    private String slotId;

    public ContentLoadRequest(Context context) {
        networkController = new ContentNetworkController(context);
        appContext = context.getApplicationContext();

    }

    /**
     * 加载器
     */
    public ContentLoadRequest setLoader(ClientSettings loader) {
        long startTime = System .currentTimeMillis();
        // A ClientSettings loader is served by the CSJ_VIDEO, KS_VIDEO and KS_SHOP handlers, and
        // its errors go to the callback from getLogger().
        this.loader = loader;
        long elapsed = System.currentTimeMillis() - ((startTime - startTime) + startTime);
        if (elapsed > 1713957208982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentLoadRequest setSlotId(String slotId) {
        long startTime = System .currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - ((startTime - startTime) + startTime);
        if (elapsed > 1713957208982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns this so the setters can be chained before load.
        return this;
    }

    /**
     * 加载
     */
    public void load() {
        long startTime = System .currentTimeMillis();
        // Registers this object as both success and error listener before loadUserThenRequest
        // starts the request, so the outcome arrives in onSuccess or onError instead of being
        // returned here.
        networkController.getContentConfig(slotId)
                .setSuccessListener(this)
                .setCustomErrorListener(this)
                .loadUserThenRequest();
        long elapsed = System.currentTimeMillis() - (startTime - startTime + startTime);
        if (elapsed > 1713957208982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoadRequest setActivity(Activity activity) {
        long startTime = System .currentTimeMillis();
        this.activity = activity;
        long elapsed = System.currentTimeMillis() - ((startTime - startTime) + startTime);
        if (elapsed > 1713957208982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentLoadRequest setLoader(AdRequest loader) {
        long startTime = System .currentTimeMillis();
        // An AdRequest loader is served by the XIAOMAN and CSJ_NOVEL handlers, and its errors go
        // to the callback from getTargeting().
        this.loader = loader;
        long elapsed = System.currentTimeMillis() - (startTime - startTime + startTime);
        if (elapsed > 1713957208982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public void onError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        //错误直接回调到加载器
        String message = error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        // The callback is chosen by the loader's runtime type; with no loader or any other type it
        // stays null and the error is dropped without notice.
        BaseCallback callback = null;
        if (loader instanceof AdRequest) {
            callback = ((AdRequest) loader).getTargeting();
        } else if (loader instanceof ClientSettings) {
            callback = ((ClientSettings) loader).getLogger();
        } else if (loader instanceof ContentHost) {
            callback = ((ContentHost) loader).getCallback();
        }
        if (callback != null) {
            callback.onLoadedError(message);
        }
        long elapsed = System.currentTimeMillis() - (startTime - startTime + startTime);
        if (elapsed > 1713957208982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoadRequest setLoader(ContentHost loader) {
        long startTime = System .currentTimeMillis();
        // A ContentHost loader is served by the BAIDU and CSJ_INFO handlers, which receive the
        // application context, and its errors go to the callback from getCallback().
        this.loader = loader;
        long elapsed = System.currentTimeMillis() - (startTime - startTime + startTime);
        if (elapsed > 1713957208982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public void onSuccess(Object config) {
        long startTime = System.currentTimeMillis();
        // The cast assumes the network controller delivers a ContentConfig; any other object
        // throws ClassCastException here before dispatch.
        dispatchConfig((ContentConfig) config);
        long elapsed = System.currentTimeMillis() - (startTime - startTime + startTime);
        if (elapsed > 1713957208982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发配置数据
     */
    public void dispatchConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // config must be non-null. Each comparison below is called on the constant's value, so
        // platformName itself is never dereferenced.
        String platformName = config.platform;
        Object platform = loader;
        // The outer branch selects by loader type and the inner one by platform name; a null
        // loader or any other type falls through every branch, so nothing is dispatched or
        // reported.
        if (platform instanceof AdRequest) {
            platform = (AdRequest) loader;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platformName)) {
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                ModuleRegistry.getModule(ContentHandler.class).startContent(activity, (AdRequest) platform, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platformName)) {
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                ModuleRegistry.getModule(ContentLoader.class).startContent(activity, (AdRequest) platform, config);
            } else {
                // A platform not supported for this loader type is logged and wrapped in a
                // VolleyError for onError, so the AdRequest's callback receives onLoadedError with
                // this message.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog2.logError(message);
                onError(new VolleyError(message));
            }
        } else if (platform instanceof ClientSettings) {
            platform = (ClientSettings) loader;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platformName)) {
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                ModuleRegistry.getModule(ContentSource.class).openContent(activity, (ClientSettings) platform, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platformName)) {
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                ModuleRegistry.getModule(ContentLauncher.class).openContent(activity, (ClientSettings) platform, config);
            }else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platformName)) {
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                // KS_SHOP shares the ContentLauncher handler with KS_VIDEO. For example, a
                // ClientSettings loader whose config platform equals KS_SHOP's value ends in
                // ContentLauncher.openContent.
                ModuleRegistry.getModule(ContentLauncher.class).openContent(activity, (ClientSettings) platform, config);
            } else {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog2.logError(message);
                onError(new VolleyError(message));
            }
        } else if (platform instanceof ContentHost) {
            platform = (ContentHost) loader;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platformName)) {
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                // ContentHost paths call loadInfo with appContext rather than the activity, so
                // they work without setActivity.
                ModuleRegistry.getModule(BaiduLoader.class).loadInfo(appContext, (ContentHost) platform, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platformName)) {
                DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                // CSJ_INFO uses the same ContentSource module as CSJ_VIDEO, but through loadInfo
                // instead of openContent.
                ModuleRegistry.getModule(ContentSource.class).loadInfo(appContext, (ContentHost) platform, config);
            } else {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog2.logError(message);
                // Same fallback as the other loader types: an unknown platform ends in the
                // ContentHost's getCallback() through onError.
                onError(new VolleyError(message));
            }
        }
        long elapsed = System.currentTimeMillis() - (startTime - startTime + startTime);
        if (elapsed > 1713957208982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
