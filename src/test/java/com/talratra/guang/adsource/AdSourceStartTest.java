package com.talratra.guang.adsource;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.baidusource.BaiduSourceInitializer;
import com.talratra.guang.adsource.csjsource.CsjSourceInitializer;
import com.talratra.guang.adsource.gdtsource.GdtSourceInitializer;
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdSourceManager;

/**
 * The start: androidx.startup's provider (manifest) runs the ad-source initializers. Robolectric installs no
 * manifest providers, so the test creates the provider as the system does at process start.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourceStartTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theStartupProviderRunsTheSourceInitializers() {
        // The authority must match the manifest's provider; creating it runs onCreate, which
        // starts the initializers listed in its meta-data.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syvetor.drama.androidx-startup");
        AppInitializer startup = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        for (Class initializer : new Class[]{CsjSourceInitializer.class, GdtSourceInitializer.class,
                KuaishouSourceInitializer.class, BaiduSourceInitializer.class}) {
            // Eager means started by the provider from the manifest, not lazily on first use; the
            // class name is the failure message.
            assertTrue(initializer.getSimpleName(), startup.isEagerlyInitialized(initializer));
        }
        // Each initializer registers its source under a hidden key (""), which AdSourceManager does not keep.
        assertNull(AdSourceManager.getSourceInfo(""));
    }
}
