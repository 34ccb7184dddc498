/*
 * Bridges page JavaScript to native app features through a DSBridge DWebView: each
 * @JavascriptInterface method reads its parameters from a JSONObject. Query methods hand a JSON
 * string back through the CompletionHandler once the DataCenter callback fires. The touch-area and
 * tab-mask methods switch to the UI thread before touching views, and the float-window method
 * posts EventBus events. onCreate must run first, because it stores the web view and script
 * container that later calls read. The static truncate helpers cut DataCenter lists down to a
 * requested count, fill gzdpDrama where needed and complete the handler.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.InjectJsContainer;
import unnamed.FirstHeatTypeListCallback;
import unnamed.DramaPage;
import kotlin.Unit;
import unnamed.DramaHistoryCallback;
import unnamed.TouchAreaListener;
import unnamed.HeatTypeListCallback;
import unnamed.WebViewLifecycle;
import unnamed.FloatWindowShownEvent;
import unnamed.Placeholder;
import unnamed.DramaItem;
import unnamed.MainTabEventSubscriber;
import unnamed.StringDecoder;
import unnamed.FloatWindowHiddenEvent;
import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebViewLifecycle {

    /**
     * Set only in onCreate and never cleared by onDestroy, so a call before onCreate sees null.
     * controlMainTabMask checks for that null case.
     */
    private DWebView dWebView;
    /**
     * Receives touch-area updates only when the container also implements TouchAreaListener.
     */
    private InjectJsContainer injectJSContainer;

    @Override
    public void onCreate(DWebView webView, InjectJsContainer injectJsContainer) {
        this.dWebView = webView;
        this.injectJSContainer = injectJsContainer;
    }

    @Override
    public void onDestroy(DWebView webView) {
    }

    /**
     * 是否是会员
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject obj, CompletionHandler completionHandler) {
        // The obj argument is ignored. The reply comes from the DataCenter callback, and fastjson
        // serializes the Boolean, so true becomes "true".
        DataCenter.Companion.getInstance().checkMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isMember) {
                completionHandler.complete(JSON.toJSONString(isMember));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject obj, CompletionHandler completionHandler) {
        // The obj argument is ignored, and the handler gets the serialized value from
        // fetchIsNewUserDefault.
        DataCenter.Companion.getInstance().fetchIsNewUserDefault(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean newUserDefault) {
                completionHandler.complete(JSON.toJSONString(newUserDefault));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject obj) {
        if (obj == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(obj.toString());

        // Parsing runs on the calling bridge thread; only the resulting list is handed to the UI
        // thread.
        List<DisableTouchAreaBean> streamArea = JSON.parseArray(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the container is not a TouchAreaListener, the parsed areas are silently
                // dropped.
                if (injectJSContainer instanceof TouchAreaListener) {
                    ((TouchAreaListener) injectJSContainer).setDisableTouchAreas(streamArea);
                }
            }
        });
    }

    @JavascriptInterface
    public void controlMainTabMask(JSONObject obj) {
        if (obj == null) {
            return;
        }
        if (dWebView == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(obj.toString());


        // All field reads happen inside this runnable, and getOriginalUrl in particular, since
        // Android requires WebView methods to be called on the UI thread.
        ThreadUtils.runOnUiThread(() -> {
            String originalUrl = dWebView.getOriginalUrl();
            String status = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String pagePath = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // delay defaults to 0 ms, and animDuration defaults to 250 ms when the key is absent.
            long delay = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long animDuration = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);
            // With a main tab, the page's request becomes an EventBus event for the tab host.
            // Without one, it only changes the navigation bar colour of the top activity.
            if (ComponentManager.Companion.getInstance().getAppProvider().hasMainTab()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The two status values map to the true and false event flags. Any other
                    // status posts nothing.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                        EventBus.getDefault().post(new MainTabEventSubscriber(true, pagePath, animDuration, originalUrl));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                        EventBus.getDefault().post(new MainTabEventSubscriber(false, pagePath, animDuration, originalUrl));
                    }
                }, delay);

            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The top activity is looked up after the delay, not when the call arrives, so
                    // it may differ from the one showing at call time.
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity == null) {
                        return;
                    }
                    // One status gives a black bar and the other a white bar. Other values leave
                    // the bar unchanged.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
                    }
                }, delay);
            }
        });
    }

    /**
     * 悬浮窗状态改变
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject obj) {
        if (obj == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(obj.toString());

        String status = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or missing status is ignored. Every non-empty status goes to the float window
        // first, before the event checks below.
        if (!TextUtils.isEmpty(status)) {
            DramaCommonWebView.Companion.getFloatWindow().onPageEvent(status);

            // These checks are separate ifs, not else-if, so each comparison is tested
            // independently for the same status.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                EventBus.getDefault().post(new Placeholder());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                EventBus.getDefault().post(new FloatWindowHiddenEvent());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                EventBus.getDefault().post(new FloatWindowShownEvent());
                // Besides posting the event, this records the play activity's simple name as the
                // float window's current page.
                DramaCommonWebView.Companion.getFloatWindow().setCurrentPage(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    /**
     * 请求按热度类型分组的所有短剧列表
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject obj, CompletionHandler completionHandler) {
        // obj must be non-null because it is read directly. The count defaults to 10, and the flag
        // defaults to true when absent.
        int showLikeCount = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isNewUser = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // The flag chooses the first argument: Long.MAX_VALUE when true or missing, 30000 when
        // false.
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(isNewUser ? Long.MAX_VALUE : 30000L, new HeatTypeListCallback(showLikeCount, completionHandler));

    }

    /**
     * 请求按首个热度类型分组的所有短剧列表
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject obj, CompletionHandler completionHandler) {
        int showLikeCount = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isNewUser = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Same parameter handling as requestAllDramaListByHeatType, but this uses the
        // first-heat-type request and its callback.
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(isNewUser ? Long.MAX_VALUE : 30000L, new FirstHeatTypeListCallback(showLikeCount, completionHandler));

    }

    /**
     * 短剧历史记录
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject obj, CompletionHandler completionHandler) {
        int requestCount = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isNewUser = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // requestCount defaults to 10, and the same flag rule picks Long.MAX_VALUE or 30000.
        DataCenter.Companion.getInstance().requestDramaHistory(isNewUser ? Long.MAX_VALUE : 30000L, new DramaHistoryCallback(requestCount, completionHandler));
    }

    /**
     * Mutates the given pages in place. A page with more than showLikeCount items keeps only its
     * first showLikeCount, so with a count of 10 a 15-item page drops to 10 and an 8-item page is
     * left untouched. Returning null satisfies the Kotlin Unit return type.
     */
    public static Unit truncateFirstHeatTypeList(int showLikeCount, CompletionHandler completionHandler, List<DramaPage> list) {
        for (DramaPage item : list) {
            // Pages at or under the limit skip the conversion below, so their items keep gzdpDrama
            // unchanged.
            if (item.items.size() <= showLikeCount) {
                continue;
            }
            // subList is a view backed by the original list, not a copy. A negative count makes
            // this throw IndexOutOfBoundsException.
            List<DramaItem> dramas = item.items.subList(0, showLikeCount);
            for (DramaItem dramaItem : dramas) {
                if (DramaUtil.INSTANCE.containsText(dramaItem.getSourceId())) {
                    // Only items whose source id passes DramaUtil.containsText get gzdpDrama
                    // derived from gzZPDrama.
                    dramaItem.gzdpDrama = dramaItem.gzZPDrama.toGzdpDrama();
                }
            }
            item.items = dramas;

        }

        completionHandler.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Copies into a new list so the caller's list is not resized. With a count of 10, 25 items
     * become 10 and 4 items stay 4. A count of 0 yields "[]".
     */
    public static Unit truncateHistory(int showLikeCount, CompletionHandler completionHandler, List<DramaItem> list) {
        List<DramaItem> newList = new ArrayList<>();
        if (list.size() > showLikeCount) {
            newList.addAll(list.subList(0, showLikeCount));
        } else {
            newList.addAll(list);
        }

        // Unlike the page helpers, this converts every kept item, whatever the list size.
        for (DramaItem item : newList) {
            if (DramaUtil.INSTANCE.containsText(item.getSourceId())) {
                item.gzdpDrama = item.gzZPDrama.toGzdpDrama();
            }
        }
        completionHandler.complete(JSON.toJSONString(newList));
        return null;
    }

    /**
     * Same logic as truncateFirstHeatTypeList: long pages are trimmed to their first showLikeCount
     * items and converted, while short pages pass through unchanged.
     */
    public static Unit truncateHeatTypeList(int showLikeCount, CompletionHandler completionHandler,
                                            List<DramaPage> list) {
        for (DramaPage item : list) {
            if (item.items.size() <= showLikeCount) {
                continue;
            }
            List<DramaItem> dramas = item.items.subList(0, showLikeCount);
            for (DramaItem dramaItem : dramas) {
                if (DramaUtil.INSTANCE.containsText(dramaItem.getSourceId())) {
                    dramaItem.gzdpDrama = dramaItem.gzZPDrama.toGzdpDrama();
                }
            }
            item.items = dramas;

        }

        // The whole page list is serialized, trimmed and untrimmed pages alike.
        completionHandler.complete(JSON.toJSONString(list));
        return null;
    }
}
