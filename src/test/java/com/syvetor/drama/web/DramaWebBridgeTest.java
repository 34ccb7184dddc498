/*
 * Robolectric tests of the drama H5 bridge. They cover the routed web fragment loading the address
 * it is handed, the floating panel answering page calls, touch areas sent by the page deciding
 * which touches the panel takes, the load-finished signal reaching the refresh listener, and lists
 * cut to size before being sent back. callFromPage plays the page's side: it calls the registered
 * _dsbridge object's call method by reflection, then idles the main looper so posted replies are
 * evaluated before the asserts. Stored settings are cleared after each test.
 */
package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.syvetor.web.CommonWebViewFragment;
import com.syvetor.web.view.BaseWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaItem;
import unnamed.DramaPage;
import unnamed.KeyValueStore;
import unnamed.ResultCallback10;
import unnamed.StringDecoder;
import unnamed.UserProfileData;
import wendu.dsbridge.DWebView;

/** The H5 pages' JS bridge as the app hangs it on its web view (QuanWebView, through the routed web business service). */
@RunWith(RobolectricTestRunner.class)
public class DramaWebBridgeTest {

    @After
    public void forgetSettings() {
        // the settings that opening an activity writes share the hidden key "" with the start's flags (README, "Stops at run time")
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2();
    }

    /** The floating H5 panel as FloatWindow2.show makes it. */
    private DramaOverallWebView panel() {
        // Each call builds a fresh activity, so no two panels share a host.
        return new DramaOverallWebView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    /** A bridge call as page script makes it: window._dsbridge.call(method, args). */
    private static void callFromPage(DWebView page, String method, JSONObject data, String callback) throws Exception {
        // The bridge object is looked up by the name it is registered under, as script finds it.
        // Its call(String, String) is invoked reflectively; setAccessible lets that succeed even
        // if the object's class is not public.
        Object bridge = shadowOf(page).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // dsbridge takes the arguments as one JSON string with the payload under data. _dscbstub
        // names the page function the reply goes to, so a null callback makes a call that expects
        // no reply.
        JSONObject args = new JSONObject().put("data", data);
        if (callback != null) {
            args.put("_dscbstub", callback);
        }
        call.invoke(bridge, method, args.toString());
        // Replies may be posted to the main thread; idling runs them so getLastEvaluatedJavascript
        // sees the reply.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ARouter gives the tabs' H5 page by its route, and it loads the address its caller hands it (withString, under the callers' hidden key); none handed, none loaded. */
    @Test
    public void tabPageLoadsTheAddressItIsHanded() {
        // Each address gets its own fragment and activity. For the null case the assertion expects
        // no URL loaded at all.
        for (String address : Arrays.asList("https://h5.example.com/welfare", "https://h5.example.com/wallet", null)) {
            CommonWebViewFragment page = (CommonWebViewFragment) ARouter.getInstance().build("/Drama/CommonWebViewFragment")
                    .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), address).navigation();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            assertEquals(address, shadowOf(page.mQuanWebView.getWebView()).getLastLoadedUrl());
        }
    }

    @Test
    public void pageAsksWhetherTheUserIsAMemberAndHearsTheAnswer() throws Exception {
        BaseWebView page = (BaseWebView) panel().getWebView();
        // The reply is evaluated as a call of the named callback with the answer as a quoted
        // string, so the expected text carries "false" in quotes, not a boolean.
        callFromPage(page, "isMemberUser", new JSONObject(), "onMember");
        // the backend is out of reach (its address is hidden): no member info, so no member
        assertEquals("onMember(\"false\")", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void panelTakesOnlyTouchesInTheAreasThePageGives() throws Exception {
        DramaOverallWebView panel = panel();
        // This listener consumes every touch, so dispatchTouchEvent returns true exactly when the
        // panel lets a touch through to it.
        panel.setOnTouchListener((v, event) -> true);
        assertFalse("no areas yet", panel.dispatchTouchEvent(down(50, 50)));

        // One area in dp: x 10, y 20, 100 wide, 40 high, so it spans x 10 to 110 and y 20 to 60.
        org.json.JSONArray areas = new org.json.JSONArray().put(new JSONObject().put("x", 10).put("y", 20).put("w", 100).put("h", 40));
        // the areas travel under the page's (hidden) key
        callFromPage((DWebView) panel.getWebView(), "videoDisableTouchArea",
                new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), areas.toString()), null);

        // The events are in pixels, so the dp points are scaled by the system density. Worked:
        // (50, 40) lies inside the area, (50, 80) is below y 60, and (5, 40) is left of x 10.
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        assertTrue(panel.dispatchTouchEvent(down(50 * density, 40 * density)));
        assertFalse(panel.dispatchTouchEvent(down(50 * density, 80 * density)));
        assertFalse(panel.dispatchTouchEvent(down(5 * density, 40 * density)));
    }

    @Test
    public void panelTellsItsRefreshListenerThatItsPageLoaded() {
        // FloatWindow2.navigateToPage sends the page its native page name once this listener hears true
        DramaOverallWebView panel = panel();
        List<Boolean> heard = new ArrayList<>();
        // Every value heard is kept, so the assertion also catches extra or false notifications.
        panel.setRefreshStateListener(new ResultCallback10<Boolean>() {
            @Override
            public void onResult(Boolean loaded) {
                heard.add(loaded);
            }
        });
        WebView page = panel.getWebView();
        // The client the panel installed is driven directly with a start and then a finish for the
        // same URL, the order a real load takes. Exactly one true is expected from that pair.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, "http://localhost/float", null);
        client.onPageFinished(page, "http://localhost/float");
        assertEquals(Arrays.asList(true), heard);
    }

    @Test
    public void listsThePageAsksForAreCutToItsCountWithTheirPlayInfo() {
        List<Object> answers = new ArrayList<>();
        // answers::add is the reply sender, so each truncate call appends one JSON string: index 0
        // holds the history, index 1 the type lists.
        DramaWebInterface.truncateHistory(2, answers::add, Arrays.asList(drama("a"), drama("b"), drama("c")));

        DramaPage longType = new DramaPage();
        longType.items = new ArrayList<>(Arrays.asList(drama("d"), drama("e"), drama("f")));
        DramaPage shortType = new DramaPage();
        shortType.items = new ArrayList<>(Arrays.asList(drama("g")));
        // Worked: the three-item page is cut to 2 and the one-item page stays at 1, so a count
        // above a list's size does not pad it.
        DramaWebInterface.truncateHeatTypeList(2, answers::add, Arrays.asList(longType, shortType));

        JSONArray history = JSON.parseArray((String) answers.get(0));
        assertEquals(2, history.size());
        // b as the second entry shows the cut keeps the leading items in order (a, b) and drops c.
        assertEquals("b", history.getJSONObject(1).getJSONObject("gzdpDrama").getString("id"));
        JSONArray types = JSON.parseArray((String) answers.get(1));
        assertEquals(2, types.getJSONObject(0).getJSONArray("items").size());
        assertEquals(1, types.getJSONObject(1).getJSONArray("items").size());
    }

    /**
     * Only the id is set; it comes back in the reply as gzdpDrama.id.
     */
    private static DramaItem drama(String id) {
        DramaItem item = new DramaItem();
        item.gzZPDrama = new UserProfileData.ConfigInfo.ZpDrama();
        item.gzZPDrama.dramaId = id;
        return item;
    }

    private static MotionEvent down(float x, float y) {
        // A single ACTION_DOWN at the given pixel coordinates, with zero times and meta state, is
        // all the area check is exercised with.
        return MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    /** The bridge web views' setups load a secure page's parts over HTTPS only. */
    @Test
    public void bridgeWebViewsLoadNoPlainHttpIntoASecurePage() {
        // Each of the three setup helpers configures its own view, and each must leave the
        // mixed-content mode at MIXED_CONTENT_NEVER_ALLOW.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DWebView first = new DWebView(activity);
        DWebView second = new DWebView(activity);
        WebView third = new WebView(activity);
        unnamed.WebViewHelper.initWebView(activity, first, false);
        unnamed.WebViewHelper.configureWebView(second, false, null);
        unnamed.WebViewHelper2.configureWebView(activity, third, false);
        for (WebView view : Arrays.asList(first, second, third)) {
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        }
    }
}
