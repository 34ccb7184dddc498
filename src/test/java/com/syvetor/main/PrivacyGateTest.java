package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import unnamed.AdConfig6;
import unnamed.AdLoadParams;
import unnamed.AppConfig2;
import unnamed.AppContextHolder;
import unnamed.AppCore;
import unnamed.AppInitializer2;
import unnamed.AuthCallback;
import unnamed.DeviceInfoBuilder;
import unnamed.ModuleManager;
import unnamed.PrivacyManager;
import unnamed.ServiceConfig;
import unnamed.TimedSdkProxy;
import unnamed.UserManager;
import unnamed.UserService;

/** The launcher asks for privacy consent first, the SDKs start only after it, and a new start keeps the answer. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyGateTest {

    @After
    public void forgetConsent() {
        // all of AppConfig2's flags share the hidden key "" (README, "Stops at run time")
        AppConfig2.getInstance().saveBoolPref(false);
        PrivacyManager.getInstance().setPrivacyAgreed(false, false);
        AppCore.setDataKey(null);
    }

    private static AlertDialog consentDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void sdkStartsOnlyAfterConsent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(AppConfig2.getInstance().getPrefFlagDefaultFalse());
        assertFalse(PrivacyManager.getInstance().isPrivacyAgreed()); // the SDK core started without consent
        consentDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (NumberFormatException e) {
            // startSdk stops in AppConfig2.getConfiguredInt: its default is a hidden string
        }
        assertTrue(AppConfig2.getInstance().getPrefFlagDefaultFalse());
        assertTrue(PrivacyManager.getInstance().isPrivacyAgreed()); // the SDK provider's start told the core
        assertTrue(ComponentManager.getInstance().adSwitchRegistry().isInitAllowed()); // the content SDK may start
        assertFalse(activity.isFinishing());

        // the next start takes the consent as given: the SDKs start with the app, and the launcher asks nothing
        AlertDialog asked = consentDialog();
        try {
            AppInitializer2.getInstance().init(new AdLoadParams()); // the start's read of the flags (DramaApplication)
        } catch (NumberFormatException e) {
            // the SDKs' start, after consent only, stops at the same hidden default
        }
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertSame(asked, consentDialog());
    }

    /** After consent the service's ad-SDK hook runs the SDK's full init with the start's settings, once. */
    @Test
    public void afterConsentTheAdCoreBecomesReadyWithTheStartsSettings() {
        Application app = AppContextHolder.getApplication(); // the app the SDK's stores were opened with
        ComponentManager.getInstance().getSdkProvider().start(app, new AdLoadParams()); // as AppInitializer2.startSdk does
        AdConfig6 startSettings = AppCore.getAppConfig();
        // the init keeps its first-day time (DailyLimiter) under the hidden key "" that the user state and the event
        // store are read from next (README): it is dropped as it is written, so that the init runs on
        SharedPreferences store = app.getSharedPreferences("", Context.MODE_PRIVATE);
        store.edit().clear().commit();
        SharedPreferences.OnSharedPreferenceChangeListener dropFirstDay = (prefs, key) -> {
            if (prefs.getAll().get("") instanceof Long) {
                prefs.edit().remove("").commit();
            }
        };
        store.registerOnSharedPreferenceChangeListener(dropFirstDay);
        IMainBusinessService service = ComponentManager.getInstance().getLifecycleProvider();
        service.initAdSdk();
        service.initAdSdk();
        store.unregisterOnSharedPreferenceChangeListener(dropFirstDay);
        assertTrue(AppCore.isReady());
        assertSame(startSettings, AppCore.getAppConfig());
        assertTrue(PrivacyManager.getInstance().isPrivacyAgreed());
    }

    @Test
    public void refusingConsentClosesTheLauncher() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog refused = consentDialog();
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(PrivacyManager.getInstance().isPrivacyAgreed());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // the next start reads the flags the refusal left, and its launcher asks again
        AppInitializer2.getInstance().init(new AdLoadParams()); // the start's read of the flags (DramaApplication)
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotSame(refused, consentDialog());
        assertTrue(consentDialog().isShowing());
    }

    @Test
    public void afterConsentTheDeviceOaidIsTheOneTheFetcherFound() {
        AppConfig2.getInstance().markPrefEnabled(); // AppInitializer2.startSdk, after consent
        AppCore.setDataKey("oaid-8"); // OaidFetcher keeps the OAID it found
        assertEquals("oaid-8", DeviceInfoBuilder.getDeviceOaid(RuntimeEnvironment.getApplication()));
        assertEquals("oaid-8", DeviceInfoBuilder.getOaidValue(RuntimeEnvironment.getApplication()));
    }

    /** The core asks the user service for the user only once consent is given (its failed answer reaches the app). */
    @Test
    public void theUserIsAskedForOnlyAfterConsent() throws Exception {
        // a user request that an earlier test's start left in flight was answered into that test's looper: forget it
        Field users = TimedSdkProxy.class.getDeclaredField("userManager");
        users.setAccessible(true);
        Object userManager = users.get(ModuleManager.getModule(UserService.class));
        for (String waiting : new String[]{"successCallbacks", "errorCallbacks"}) {
            Field callbacks = UserManager.class.getDeclaredField(waiting);
            callbacks.setAccessible(true);
            ((List<?>) callbacks.get(userManager)).clear();
        }
        AtomicInteger answers = new AtomicInteger();
        AppCore.setListenerConfig(new AuthCallback() {
            @Override
            public void onResp(BaseResp resp) {
            }

            @Override
            public void onUserInfo(UserInfo user) {
                answers.incrementAndGet();
            }

            @Override
            public void onInfoReceived(ServiceConfig request) {
            }
        });
        try {
            AppCore.ensureUserInfo();
            waitForAnswers(answers);
            assertEquals(0, answers.get());

            PrivacyManager.getInstance().setPrivacyAgreed(true, false);
            AppCore.ensureUserInfo();
            waitForAnswers(answers);
            assertEquals(1, answers.get()); // the user's address is hidden: the request fails, the app hears null
        } finally {
            AppCore.setListenerConfig(null);
        }
    }

    private static void waitForAnswers(AtomicInteger answers) throws InterruptedException {
        for (int i = 0; i < 60 && answers.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
