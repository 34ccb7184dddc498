/*
 * Keeps one AdDelegate per key read from a request JSON, along with whether that key has finished
 * loading and any runnable waiting on it. getOrCreateLoader creates a delegate or reloads an
 * existing one, and binds a listener that records load state and reports each lifecycle event to
 * the callback as a JSON string holding the key and a numeric status. tryShow shows only delegates
 * marked loaded, while setPendingRunnable shows a delegate after storing a runnable that later
 * runs on dismissal or on one specific error code. Show work is posted to the main thread and is
 * skipped after markDestroyed. The clicked flag and lastShowTime are static, so every instance
 * shares them.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentLoader {

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set to the current time in onShown, but only when an earlier onDismissed has left clicked
     * true.
     */
    private static long lastShowTime = 0;

    /**
     * Delegates by key. Entries are added only in getOrCreateLoader and never removed here, so a
     * key keeps reusing its delegate.
     */
    private HashMap<String, AdDelegate> loaders = new HashMap<>();
    /**
     * Load state per key. Each getOrCreateLoader call resets it to false and onLoaded sets it
     * true; tryShow needs true, and a missing entry counts as not loaded.
     */
    private HashMap<String, Boolean> loadedMap = new HashMap<>();
    /**
     * Runnables per key. One is run and removed on onDismissed or on the pending-action error
     * code, and a later setPendingRunnable for the same key replaces one that has not yet run.
     */
    private HashMap<String, Runnable> pendingRunnables = new HashMap<>();


    /**
     * 是否已取消
     */
    private boolean destroyed;

    // 父activity
    private Activity activity;


    /**
     * The activity is the fallback host for showing, and it is what ad configs and sized
     * containers are built with.
     */
    public ComponentLoader(Activity activity) {
        this.activity = activity;
    }


    /**
     * The runnable is stored before showAd so a dismissal reported during or after the show can
     * find it. After markDestroyed nothing is stored, and any runnable stored earlier stays in
     * place.
     */
    private void showWithPendingRunnable(String key, Runnable runnable, AdDelegate delegate) {
        if (destroyed) {
            return;
        }
        pendingRunnables.put(key, runnable);
        delegate.showAd(activity);
    }

    /**
     * Every onDismissed sets this true; onShown clears it while stamping lastShowTime, and any
     * error other than the pending-action code also clears it.
     */
    private static boolean clicked;

    /**
     * 展示某广告
     */
    public void tryShow(JSONObject jsonObject) throws JSONException {
        if (loaders == null) return;
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int showType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdDelegate delegate = loaders.get(key);
        // An unknown key, or one whose load state is false or missing, is ignored and gives the
        // caller no signal.
        if (delegate != null && Boolean.TRUE.equals(loadedMap.get(key))) {
            // The destroyed check runs inside openWithTopActivity when the posted task runs, not
            // at the moment tryShow is called.
            ThreadUtils2.runOnMainThread(() -> {
                openWithTopActivity(showType, jsonObject, delegate);
            }, false);
        }
    }

    private void openWithTopActivity(int showType, JSONObject jsonObject, AdDelegate delegate) {
        if (destroyed) {
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        // The current top activity is preferred so the ad appears over whichever screen is in
        // front; the owning activity is used when no top activity is returned.
        Activity activity = topActivity != null ? topActivity : this.activity;
        // Show type 1 goes through the provider with the full request JSON. Any other value,
        // including the 0 that optInt returns when the field is absent, calls showLoaded directly.
        if (showType == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAdOnActivity(activity, jsonObject, delegate);
        } else {
            delegate.showLoaded(activity);
        }
    }

    /**
     * 隐藏某广告
     */
    public boolean dismissByJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // Null JSON, an empty key or an unknown key returns false. Otherwise resumeAd is called on
        // the delegate and true is returned.
        AdDelegate loader = loaders.get(key);
        if (loader != null) {
            loader.resumeAd();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }


    /**
     * 设置跳转动作
     */
    public void setPendingRunnable(JSONObject jsonObject, Runnable runnable) {
        if (jsonObject == null) {
            return;
        }
        if (loaders == null) return;
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike tryShow, loadedMap is not checked here, so showAd is called on any known
        // delegate. For an unknown key the runnable is dropped.
        AdDelegate loader = loaders.get(key);
        if (loader != null) {
            ThreadUtils2.runOnMainThread(() -> {
                showWithPendingRunnable(key, runnable, loader);
            }, false);
        }
    }


    /**
     * 创建广告
     */
    public AdDelegate getOrCreateLoader(JSONObject jsonObject, StringCallback callback) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        if (loaders == null) return null;
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This one object is shared by every listener callback below. Each event overwrites its
        // status field, so the callback sees the key plus the latest status.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        AdDelegate loader = loaders.get(key);
        // Resetting to false before the lookup means a reused delegate must report onLoaded again
        // before tryShow will show it.
        loadedMap.put(key, false);
        // An existing delegate is reloaded and returned as is. This call's callback and size
        // fields are ignored, because the listener was bound when the delegate was created.
        if (loader != null) {
            loader.requestLoad();
            return loader;
        }
        AdConfig adConfig = new AdConfig();
        adConfig.setActivity(activity);
        adConfig.setCacheKey(key);
        // Each event writes its own status number: loaded 1, show failed 2, exposed 3, dismissed
        // 4, error 5, shown 6, closed 7, prepared 8, skipped 9, load failed 10. If a JSONException
        // is thrown, only its stack trace is printed and the callback is skipped.
        AdListener3 adListener = new AdListener3() {

            @Override
            public void onLoaded() {
                // Marked loaded before the callback, so a tryShow made from inside the callback
                // already finds the key loaded.
                loadedMap.put(key, true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    callback.call(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                    callback.call(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPrepared() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                    callback.call(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShown() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                    callback.call(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (clicked) {
                    clicked = false;
                    lastShowTime = System.currentTimeMillis();
                }

            }

            @Override
            public void onShowFailed(String s) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    callback.call(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                    callback.call(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSkipped() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                    callback.call(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDismissed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The pending runnable runs before the dismissed status is sent. Because it is
                // removed only after it runs, a runnable that re-registers itself for the same key
                // is removed as well.
                Runnable runnable = pendingRunnables.get(key);
                if (runnable != null) {
                    runnable.run();
                    pendingRunnables.remove(key);
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                    callback.call(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clicked = true;

                //神策事件
                if (SettingKeys.setting44.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    // These three tracking events fire only when setting44 starts with the decoded
                    // prefix, and each is given the delegate currently stored for this key.
                    SensorsMustangAD.Companion.getInstance().trackAdShow(loaders.get(key));
                    SensorsMustangAD.Companion.getInstance().trackAdPlay(loaders.get(key));
                    SensorsMustangAD.Companion.getInstance().trackAdDismiss(loaders.get(key),key);
                }
            }

            @Override
            public void onExposed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                    callback.call(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(CodeNamePair error) {
                super.onError(error);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // 该错误码下执行等待中的跳转动作，其余错误回调给调用方
                if (error.getCode() == ComponentManager.Companion.getInstance().getAdErrorConfig().getPendingActionErrorCode()) {
                    Runnable runnable = pendingRunnables.get(key);
                    if (runnable != null) {
                        runnable.run();
                        pendingRunnables.remove(key);
                    }
                } else {
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getName());
                        callback.call(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    clicked = false;
                }
            }
        };

        // 创建类型
        int type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        // Type 1 with both ratio fields present builds a sized ad. A missing ratio reads as -1 and
        // falls through to the regular path, as does any other type, including the -1 default.
        if (type == 1) {
            double xRatio = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            double yRatio = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (xRatio != -1 && yRatio != -1) {
                FrameLayout adContainer = new FrameLayout(activity);
                adContainer.setLeft(0);
                // Bounds are a share of the screen. For example, a width of 1080 with xRatio 0.5
                // gives right = 540, and the int cast truncates any fraction.
                adContainer.setRight((int) (ScreenUtils.getScreenWidth() * xRatio));

                adContainer.setTop(0);
                adContainer.setBottom((int) (ScreenUtils.getScreenHeight() * yRatio));
                adConfig.setContainer(adContainer);

                // The sized path stores the delegate and returns without calling requestLoad,
                // unlike the regular path below.
                loader = ComponentManager.Companion.getInstance().getAdProvider().createSizedAd(activity, jsonObject, adListener);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                loaders.put(key, loader);
                return loader;
            }
        }
        // The regular path builds the delegate from adConfig, which carries the owning activity
        // and the key, then stores it and starts loading.
        loader = ComponentManager.Companion.getInstance().getAdProvider().createAd(adConfig, adListener);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        loaders.put(key, loader);
        loader.requestLoad();
        return loader;
    }

    /**
     * 结束某广告
     */
    public boolean cancelLoader(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // A found delegate gets closeAd but stays in loaders and loadedMap, so a later
        // getOrCreateLoader for the key reuses it.
        AdDelegate loader = loaders.get(key);
        if (loader != null) {
            loader.closeAd();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * 取消所有
     */
    public void markDestroyed() {
        // This blocks only the later show paths, showWithPendingRunnable and openWithTopActivity.
        // Loading, listener callbacks, dismissByJson and cancelLoader keep working, and the maps
        // are not cleared.
        destroyed = true;
    }

}
