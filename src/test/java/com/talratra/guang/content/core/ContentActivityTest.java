package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.talratra.guang.adcore.core.launch.HandleDoLaunchContent;
import com.talratra.guang.content.baidu.BaiduModule;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import unnamed.ContentHost;
import unnamed.ContentInfo;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoaderFactory;
import unnamed.DebugLog2;
import unnamed.JsonFormatter2;
import unnamed.ModuleRegistry;
import unnamed.StringHolder2;

/** The content SDK page that an ad/push click opens (HandleDoLaunchContent -> JsonContentLauncher -> ContentActivity). */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void contentPageOpensAndItsContentDrivesTheLoadingAndErrorViews() throws Exception {
        // JsonContentLauncher.java:20-24: the launch type and the content config are read under the same hidden
        // key (""), so no launch data is both of the content type and carries a config: nothing is started
        JSONObject data = new JSONObject().put("", new JSONObject().put("url", "content-1").toString());
        assertFalse(HandleDoLaunchContent.launch(app, data.toString()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // the page as the launcher starts it, here with no content id (with one its failed config request stops
        // in ErrorUtils.java:121, README "Stops at run time")
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class,
                new Intent(app, ContentActivity.class)).setup().get();
        View loading = page.findViewById(R.id.content_sdk_content_layout_loading);
        View error = page.findViewById(R.id.content_sdk_content_layout_error);
        assertEquals(View.GONE, loading.getVisibility());

        // the content fragment reports its state to the page (StateListener2): loading hides the error view ...
        page.changeError(0);
        page.changeLoading(0);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        // ... a failed load shows the retry view in the loading circle's place, and content hides both
        page.changeError(0);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        page.changeLoading(1);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    /** A config of a type or platform the page can't show gives the retry view, not an endless loading circle. */
    @Test
    public void configOfAnUnsupportedTypeShowsTheRetryView() throws Exception {
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class,
                new Intent(app, ContentActivity.class)).setup().get();
        page.changeLoading(0);
        ContentConfig config = new ContentConfig();
        config.type = "video";
        Method showContent = ContentActivity.class.getDeclaredMethod("showContent", ContentConfig.class);
        showContent.setAccessible(true);
        showContent.invoke(page, config);
        assertEquals(View.GONE, page.findViewById(R.id.content_sdk_content_layout_loading).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_sdk_content_layout_error).getVisibility());
    }

    /** An ad slot of the Baidu news list in a view with no activity behind it has no ad loader: it stays empty. */
    @Test
    public void newsListAdSlotWithoutAnActivityStaysEmpty() {
        ContentBaiduInfoItemXmView slot = new ContentBaiduInfoItemXmView(app);
        slot.showAdItem(new StringHolder2("news-ad-slot"));
        assertEquals(0, slot.getChildCount());
    }

    /**
     * A news channel's first page is reported once as the first load (its report's debug print counts the sends).
     * The registry's module names are hidden (README, ModuleRegistry.java:19): the Baidu module is put in as its
     * content module, started as the registry starts it.
     */
    @Test
    public void firstNewsPageSendsTheFirstLoadReport() throws Exception {
        ContentConfig config = new ContentConfig();
        config.sourceId = "news-app";
        List<ContentInfo>[] page = new List[1];
        ContentLoadCallback callback = new ContentLoadCallback() {
            @Override
            public void onLoadedContent(String providerId, List<ContentInfo> content) {
                page[0] = content;
            }

            @Override
            public void onLoadedContentError(String provider) {
            }
        };
        BaiduModule module = new BaiduModule();
        module.init(app, null);
        Field field = ModuleRegistry.class.getDeclaredField("modules");
        field.setAccessible(true);
        Map<String, Object> modules = (Map<String, Object>) field.get(null);
        modules.put(ContentLoaderFactory.class.getCanonicalName(), module);
        // the loader's request keeps the reader's id under the hidden key "" that the start reads flags from (README)
        SharedPreferences store = app.getSharedPreferences("", Context.MODE_PRIVATE);
        boolean keyWasFree = !store.contains("");
        DebugLog2.setEnabled(true);
        try {
            module.createLoader(app, ContentHost.createBuilder("news").build(), config).loadContent("1090", callback);
            int sentBefore = reportsSent();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(page[0]);
            assertEquals(1, reportsSent() - sentBefore);
        } finally {
            DebugLog2.setEnabled(false);
            modules.remove(ContentLoaderFactory.class.getCanonicalName());
            if (keyWasFree) {
                store.edit().remove("").commit();
            }
        }
    }

    /** Reports carry hidden keys, which are dropped, so each send prints an empty parameter list. */
    private static int reportsSent() {
        String sent = JsonFormatter2.formatJson("{}");
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (sent.equals(item.msg)) {
                count++;
            }
        }
        return count;
    }
}
