/*
 * Robolectric tests of what the application's start leaves behind. None of them calls a start
 * method. Each reads the state left by the application object that Robolectric builds before every
 * test: ARouter's route tables, the SDK core's config and modules, and the component providers'
 * ready callbacks.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadParams;
import unnamed.AdSdkConfigFactory;
import unnamed.AppCore;
import unnamed.AppInfoProvider2;
import unnamed.InnerBuyService;
import unnamed.MainSdkImpl;
import unnamed.ModuleManager;
import unnamed.PurchaseServiceImpl;

@RunWith(RobolectricTestRunner.class)
public class DramaApplicationTest {

    /** The start hands ARouter its route tables, which no dex scan finds on this host. */
    @Test
    public void startRegistersRouteTables() {
        // navigation returns the interceptor service only when ARouter knows its route, so a
        // non-null result shows that the tables were handed over.
        assertNotNull(ARouter.getInstance().navigation(InterceptorService.class));
    }

    /** The start registers the SDK's modules and runs the SDK core with the settings built for it. */
    @Test
    public void startRunsTheSdkCoreWithItsSettings() {
        // assertSame asks for identity: the core must hold the very config object the factory
        // hands out, not an equal one.
        assertSame(AdSdkConfigFactory.getInstance().getAdConfig(new AdLoadParams()), AppCore.getAppConfig());
        // instanceof pins the implementation class registered for each module interface, not just
        // that some module is there.
        assertTrue(ModuleManager.getModule(AppInfoProvider2.class) instanceof MainSdkImpl);
        assertTrue(ModuleManager.getModule(InnerBuyService.class) instanceof PurchaseServiceImpl);
    }

    /** The start readies the components, so what waits for them (the main page's guide, the first video) runs. */
    @Test
    public void startReadiesTheComponents() {
        List<String> done = new ArrayList<>();
        // The action goes in through runOnReady, and after the main looper idles a size of exactly
        // 1 shows it ran once, neither dropped nor repeated.
        ComponentManager.getInstance().getMainProvider().runOnReady(() -> done.add("guide"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, done.size());
    }
}
