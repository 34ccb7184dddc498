/*
 * Manages feed ads keyed by an id string read from JSON requests. loadAd creates and caches one
 * delegate per id, then attaches a listener that reports each lifecycle event to a caller-supplied
 * StringCallback as a JSON string. When the ad loads, the listener adds the delegate's host view
 * to the shared container and reports its size. updateAdPosition, hideAd, showAd and
 * refreshAdVisibility look up the cached delegate by the same id, and position updates apply only
 * once loadedStates marks that id as loaded. pendingFlags holds the last visibility requested per
 * id, which onAdShow and refreshAdVisibility apply with hidden as the default.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    // 广告管理类
    private FeedAdContainerView container;
    /**
     * One delegate per ad id. loadAd reuses a cached entry for a repeated id and builds a new
     * FrameLayout host only the first time; destroy empties it, after which hideAd and showAd
     * return false.
     */
    private HashMap<String, AdDelegate> adCache = new HashMap<>();
    private Activity activity;
    /**
     * Window coordinates of the container, x in [0] and y in [1]. They are filled once in the
     * constructor and added as a fixed offset to every position sent by updateAdPosition.
     */
    private final int[] location;
    /**
     * Reset to false at the start of each loadAd and set true in onAdLoaded. A missing entry reads
     * as null, which Boolean.TRUE.equals treats as not loaded.
     */
    private HashMap<String, Boolean> loadedStates = new HashMap<>();
    /**
     * The last visibility flag passed to updateAdPosition for each id; an id with no entry is
     * treated as hidden.
     */
    private HashMap<String, Boolean> pendingFlags = new HashMap<>();
    /**
     * Set by destroy. updateAdPosition, refreshAdVisibility, onAdFailed and onAdLoaded return
     * early once it is true.
     */
    private boolean destroyed;
    private static final String decodedKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * The container must be non-null because its window location is read immediately.
     */
    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        // 初始化广告管理器
        this.container = container;
        this.activity = activity;
        this.location = new int[2];
        container.getLocationInWindow(location);
    }

    public void updateAdPosition(JSONObject json) {
        if(json == null) return;
        int width = DensityUtil.dpToPx((float) json.optDouble(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ));
        int height = DensityUtil.dpToPx((float) json.optDouble(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ));
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean setVisible = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean top = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before the loaded check, so a visibility requested before the ad finishes loading
        // is still applied later by onAdShow or refreshAdVisibility.
        pendingFlags.put(adId, setVisible);

        AdDelegate delegate = adCache.get(adId);
        if (delegate != null && Boolean.TRUE.equals(loadedStates.get(adId))) {
            // destroy nulls container, so without this return the call below would throw after
            // destroy.
            if (destroyed) return;
            AdConfig config = delegate.getHost();
            if (config != null) {
                ViewGroup host = config.getAdContainer();
                if (host != null) {
                    // Example: values converted to 30 and 200 px, with the container at window (0,
                    // 120), move the host to (30, 320).
                    container.updateAdPosition(host, width + location[0], height
                            + location[1], setVisible, top);
                }
            }
        }
    }

    /**
     * Returns true only when the id is non-empty and a delegate is cached. A missing id key gives
     * an empty string from optString, which fails the isEmpty check.
     */
    public boolean hideAd(JSONObject json) {
        if(json == null) return false;
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(adId)) {
            AdDelegate delegate = adCache.get(adId);
            if(delegate != null) {
                delegate.closeAd();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors hideAd, but resumes the cached ad instead of closing it.
     */
    public boolean showAd(JSONObject json) {
        if(json == null) return false;
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(adId)) {
            AdDelegate delegate = adCache.get(adId);
            if(delegate != null) {
                delegate.resumeAd();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when json or activity is null. Otherwise it returns the new or cached delegate
     * after the load request has been issued. JSONException can come from the first put on the
     * result object.
     */
    public AdDelegate loadAd(final JSONObject json, final StringCallback callback) throws JSONException {
        // 加载广告方法
        if(json == null || activity == null) return null;
        final String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A width of zero or less later makes the host MATCH_PARENT instead of a fixed width.
        final int width = DensityUtil.dpToPx((float)
                json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final JSONObject resultSuccess = new JSONObject();

        AdDelegate delegateTemp;
        // Every callback below writes into and serializes this one object. Keys set by an earlier
        // event, such as the size keys, therefore remain in later payloads.
        resultSuccess.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        delegateTemp = adCache.get(adId);
        // Resets the id so updateAdPosition ignores it until this load reports success.
        loadedStates.put(adId, false);
        if (delegateTemp == null) {
            FrameLayout frameLayout = new FrameLayout(activity);
            // Gives the new host an initial horizontal extent of width pixels before any layout
            // pass.
            if(width > 0){
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }
            AdConfig adConfig = new AdConfig();
            adConfig.setActivity(activity);
            adConfig.setAdId(adId);
            adConfig.setAdContainer(frameLayout);
            delegateTemp = ComponentManager.Companion.getInstance().getAdProvider().createFeedAd(adConfig);
            adCache.put(adId, delegateTemp);
            String logEntry = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }
        // Final copy so the delegate can be captured by the anonymous listener.
        final AdDelegate delegateFinal = delegateTemp;

        // The listener is attached before requestLoad, so events caused by the load reach it.
        delegateFinal.getHost().setAdListener(new AdListener3() {

            @Override
            public void onAdClicked() {
                try {
                    resultSuccess.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.call(resultSuccess.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    resultSuccess.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) callback.call(resultSuccess.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShow() {
                boolean targetVisible = false;
                try {
                    resultSuccess.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {}
                if (callback != null) callback.call(resultSuccess.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Applies the visibility last requested through updateAdPosition, or false if none
                // was recorded for this id.
                AdDelegate adDelegate = adCache.get(adId);
                if (adDelegate != null) {
                    ViewGroup adHost = adDelegate.getHost().getAdContainer();
                    Boolean flag = pendingFlags.get(adId);
                    if (flag != null) {
                        targetVisible = flag;
                    }
                    container.setAdVisibility(adHost, targetVisible);
                }
            }

            @Override
            public void onAdFailed(String result) {
                // 处理广告加载失败的回调
                if (destroyed) return;
                try {
                    resultSuccess.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.call(resultSuccess.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String failLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
            }

            @Override
            public void onAdLoaded() {
                // 广告加载成功后触发的回调
                    if (destroyed) return;
                    // Marked loaded before the callback runs, so a position update issued from
                    // inside the callback already passes the loaded check.
                    loadedStates.put(adId, true);
                    try {
                        resultSuccess.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {}
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    if (callback != null) {
                        callback.call(resultSuccess.toString());
                    }

                    AdDelegate loadedDelegate = adCache.get(adId);
                    if (loadedDelegate != null) {
                        AdConfig cfg = loadedDelegate.getHost();
                        if (container == null) return;
                        if (cfg != null) {
                            ViewGroup host = cfg.getAdContainer();
                            if (host != null) {
                                // The host is added to the container at the requested width, then
                                // emptied before showAd renders into it.
                                container.addAdView(width, host);
                                host.removeAllViews();

                                ViewGroup.LayoutParams lp = host.getLayoutParams();
                                // Example: width 0 gives MATCH_PARENT, and width 300 gives exactly
                                // 300 px.
                                lp.width = (width <= 0) ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                                host.setLayoutParams(lp);

                                loadedDelegate.showAd(activity);
                                // Deferred to the host's message queue so its height can be read
                                // after showAd. Width and height are reported in dp alongside
                                // status 9.
                                host.post(() -> {
                                    try {
                                        resultSuccess.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 9);
                                        resultSuccess.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                                DensityUtil.pxToDp(width));
                                        int currentHeight = host.getHeight();
                                        // No height yet, so reporting waits for the next global
                                        // layout instead of sending zero.
                                        if (currentHeight <= 0) {
                                            String pendingLog = StringDecoder.decode(new byte[] {}, new byte[] {});
                                            // noinspection ResultOfMethodCallIgnored
                                            StringDecoder.decode(new byte[] {}, new byte[] {});
                                            // Reports the height measured at layout time, then
                                            // unregisters itself through the tag, so it reports
                                            // once rather than on every layout.
                                            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                                int measuredHeight = host.getHeight();
                                                try {
                                                    resultSuccess.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 9);
                                                    resultSuccess.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                                            DensityUtil.pxToDp(measuredHeight));
                                                    // noinspection ResultOfMethodCallIgnored
                                                    StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}
                                                    );
                                                    String resLog = StringDecoder.decode(new byte[] {}, new byte[] {})
                                                            + adId + StringDecoder.decode(new byte[] {}, new byte[] {}) + width
                                                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + measuredHeight;
                                                    if (callback != null) callback.call(resultSuccess.toString());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                Object existing = host.getTag();
                                                if (existing instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                    host.getViewTreeObserver().removeOnGlobalLayoutListener(
                                                            (ViewTreeObserver.OnGlobalLayoutListener) existing);
                                                    host.setTag(null);
                                                }
                                            };
                                            // the listener is kept in the tag so it can be removed later
                                            Object oldTag = host.getTag();
                                            // Removes a listener left by an earlier load of the
                                            // same host, so only one pending reporter exists per
                                            // host.
                                            if (oldTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                host.getViewTreeObserver().removeOnGlobalLayoutListener(
                                                        (ViewTreeObserver.OnGlobalLayoutListener) oldTag);
                                            }
                                            host.setTag(listener);
                                            host.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                        } else {
                                            // Height is already known, so it is reported at once
                                            // without a layout listener.
                                            resultSuccess.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                                    DensityUtil.pxToDp(currentHeight));
                                            StringDecoder.decode(new byte[] {}, new byte[] {});
                                            String directLog = StringDecoder.decode(new byte[] {}, new byte[] {})
                                                    + adId + StringDecoder.decode(new byte[] {}, new byte[] {}) + width
                                                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentHeight;
                                            if (callback != null) callback.call(resultSuccess.toString());
                                        }
                                    } catch (JSONException e) {}
                                });
                            }
                        }
                    }
                }
        });

        delegateFinal.requestLoad();
        return delegateFinal;
    }

    /**
     * Applies the pending visibility for the id with hidden as the default, then asks the delegate
     * to refresh.
     */
    public void refreshAdVisibility(JSONObject json) {
        if (destroyed || adCache == null) return;
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdDelegate delegate = adCache.get(adId);
        if (delegate != null) {
            ViewGroup host = delegate.getHost().getAdContainer();
            Boolean flag = pendingFlags.get(adId);
            boolean visible = false;
            if(flag != null) {
                visible = flag;
            }
            container.setAdVisibility(host, visible);
            delegate.refreshAd();
        }
    }

    public void destroy() {
        // Set first so listener callbacks that check it stop touching the container.
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
        if (adCache != null) adCache.clear();
    }
}
