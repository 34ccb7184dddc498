package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.talratra.guang.adcore.core.launch.HandleDoLaunchContent;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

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
}
