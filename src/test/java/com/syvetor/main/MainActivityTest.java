package com.syvetor.main;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig2;
import unnamed.TabConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The main page a test business service hands out. */
    public static class MainPage extends LayoutBaseFragment {
        @Override
        public int layoutResID() {
            return R.layout.part4_activity_notice;
        }
    }

    /** Stands at the main business service's route in place of the app's own. */
    public static class TestBusinessService extends SensorMainBusinessService {
        static final MainPage PAGE = new MainPage();

        @Override
        public void loadMainFragment(Activity activity, TabConfig tabConfig, FragmentCallback callback) {
            callback.onFragmentLoaded(PAGE);
        }
    }

    /** Job 2: the launcher shows the main page that the main business service hands back. */
    @Test
    public void launcherHostsTheServicesMainPage() throws Exception {
        LogisticsCenter.addRouteGroupDynamic("main_business", atlas -> atlas.put("/main_business/service/main",
                RouteMeta.build(RouteType.PROVIDER, TestBusinessService.class, "/main_business/service/main",
                        "main_business", 0, 0)));
        Robolectric.buildActivity(MainActivity.class).setup(); // the process's first start asks for consent
        // consent stored, a launcher started again in this process (a new process stops in UsageTimer: README)
        AppConfig2.getInstance().markPrefEnabled();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig2.getInstance().saveBoolPref(false);
        assertSame(TestBusinessService.PAGE,
                activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
    }
}
