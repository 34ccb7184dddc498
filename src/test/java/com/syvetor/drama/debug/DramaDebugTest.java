/*
 * Checks the float-window page that is entered through the debug panel, which the lifecycle
 * provider hands out. A new DramaOverallWebView loads that page only while the shared application
 * info carries FLAG_DEBUGGABLE. debugBuild flips that one flag. clearPanel turns the flag off and
 * empties the panel entry after each test, so neither leaks into later tests.
 */
package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.web.DramaOverallWebView;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContextHolder;

/** The debug panel that the main business service hands out sets the page of the float window. */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {
    private static final String PAGE = "http://localhost:8080/task";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ISettingEdit floatWindowPageItem() {
        DebugModel panel = ComponentManager.getInstance().getLifecycleProvider().getDebugModel();
        // The page entry is taken as the panel's second item. If the panel's items are reordered,
        // this index or the cast will fail.
        return (ISettingEdit) panel.getItems().get(1).getIDebugModelItemSetting();
    }

    private static void debugBuild(boolean debuggable) {
        ApplicationInfo info = AppContextHolder.getContext().getApplicationInfo();
        // Sets or clears only the debuggable bit and leaves every other flag as it was.
        info.flags = debuggable ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void clearPanel() {
        debugBuild(false);
        floatWindowPageItem().onChangeValue(activity, "");
    }

    @Test
    public void floatWindowLoadsThePanelsPageOnlyInADebugBuild() {
        floatWindowPageItem().onChangeValue(activity, PAGE);
        debugBuild(true);
        // A new view is built for each check, so each view reads the flag as it stands at that
        // moment.
        assertEquals(PAGE, shadowOf(new DramaOverallWebView(activity).getWebView()).getLastLoadedUrl());
        debugBuild(false); // a release build: the page is the home route, a hidden string (README)
        // With the flag cleared, no URL is recorded as loaded, even though the panel still holds
        // PAGE.
        assertNull(shadowOf(new DramaOverallWebView(activity).getWebView()).getLastLoadedUrl());
    }
}
