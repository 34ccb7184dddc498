/*
 * Robolectric tests of MainActivity as the launcher that passes its work to the main business
 * service, which ARouter finds by route. useTestBusinessService puts TestBusinessService at that
 * route, so every call is recorded in CALLS and the page handed back is the fixed PAGE.
 * restoreBusinessService puts the app's own route group back after each test. launcherWithConsent
 * gets a launcher past the consent step, and the tests then check the order of service calls, the
 * fragment in main_container, and the splash layer.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main_business;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService;
import com.syvetor.drama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConfig2;
import unnamed.PlayerCallback;
import unnamed.TabConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The main page a test business service hands out. */
    public static class MainPage extends LayoutBaseFragment {
        @Override
        public int layoutResID() {
            // The layout only has to inflate, because the tests check which fragment instance sits
            // in main_container, not what it shows.
            return R.layout.gz_drama_notice_activity;
        }
    }

    /** Stands at the main business service's route in place of the app's own. */
    public static class TestBusinessService extends SensorMainBusinessService {
        /**
         * There is one static page, so the hosted fragment can be compared with assertSame.
         */
        static final MainPage PAGE = new MainPage();
        /**
         * This list is static and shared by all tests, so each test clears it before the calls it
         * counts.
         */
        static final List<String> CALLS = new ArrayList<>();

        @Override
        public void loadMainFragment(Activity activity, TabConfig tabConfig, FragmentCallback callback) {
            // The callback runs before loadMainFragment returns, so the page is handed over within
            // the launcher's own call rather than later.
            callback.onFragmentLoaded(PAGE);
        }

        @Override
        public void onMainActivityIntent(Activity activity, Intent intent) {
            CALLS.add("intent");
        }

        @Override
        public void onMainPageShown(Activity activity) {
            CALLS.add("shown");
        }

        @Override
        public void initAdSdk() {
            CALLS.add("ad sdk");
        }

        @Override
        public void onAppStart(Activity activity) {
            CALLS.add("app start");
        }

        @Override
        public void checkPermission(PlayerCallback player) {
            CALLS.add("permission");
        }
    }

    private static void useTestBusinessService() throws Exception {
        // This registers the main_business group with TestBusinessService as the provider at
        // /main_business/service/main, so ARouter builds the test class wherever that path is
        // asked for. The two zeros are RouteMeta.build's priority and extra.
        LogisticsCenter.addRouteGroupDynamic("main_business", atlas -> atlas.put("/main_business/service/main",
                RouteMeta.build(RouteType.PROVIDER, TestBusinessService.class, "/main_business/service/main",
                        "main_business", 0, 0)));
    }

    /** A launcher started again in this process with consent stored (a new process stops in UsageTimer: README). */
    private static ActivityController<MainActivity> launcherWithConsent() {
        // Its controller is thrown away, because only what this start leaves stored matters.
        Robolectric.buildActivity(MainActivity.class).setup(); // the process's first start asks for consent
        // Consent is stored before the second launcher is built, so that launcher goes past the
        // question.
        AppConfig2.getInstance().markPrefEnabled();
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        // The flag is cleared again once the second launcher is set up, so no stored consent
        // reaches later tests.
        AppConfig2.getInstance().saveBoolPref(false);
        return launcher;
    }

    /**
     * This runs after each test even when the test failed, since ARouter's route tables are
     * process-wide.
     */
    @After
    public void restoreBusinessService() throws Exception {
        // the app's own main business service at its route again, for the tests that follow in this JVM
        LogisticsCenter.addRouteGroupDynamic("main_business", new ARouter$$Group$$main_business());
    }

    /**
     * After consent the launcher starts the ad SDK, tells the service of the start (its "continue watching" notification) and
     * has it check the permissions, shows the main page that the service hands back and lifts the splash layer.
     */
    @Test
    public void launcherHostsTheServicesMainPage() throws Exception {
        useTestBusinessService();
        // CALLS is cleared before launcherWithConsent, so calls from both launchers it builds are
        // counted. "intent" is expected twice, but the ad SDK, start, permission and shown calls
        // once each.
        TestBusinessService.CALLS.clear();
        MainActivity activity = launcherWithConsent().get();
        assertEquals(Arrays.asList("intent", "intent", "ad sdk", "app start", "permission", "shown"), TestBusinessService.CALLS);
        // Identity with PAGE shows that the hosted fragment is the one loadMainFragment's callback
        // handed back.
        assertSame(TestBusinessService.PAGE,
                activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        // The splash layer must be GONE, not just INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.splash_screen).getVisibility());
    }

    /**
     * A new intent to the running launcher is handed on like the first: the service hears of it, then that the
     * main page shows, upon which DramaMainBusinessService posts the intent's page to the main page.
     */
    @Test
    public void newIntentReachesTheShownMainPage() throws Exception {
        useTestBusinessService();
        ActivityController<MainActivity> launcher = launcherWithConsent();
        // CALLS is cleared only once the launcher is up, so just the calls caused by newIntent are
        // counted.
        TestBusinessService.CALLS.clear();
        launcher.newIntent(new Intent());
        // Exactly one intent call and then one shown call are expected, with none of the ad SDK,
        // start or permission calls repeated.
        assertEquals(Arrays.asList("intent", "shown"), TestBusinessService.CALLS);
    }
}
