package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Review mode's shell as the app routes it: it opens, and stops where its pages' routes are hidden. */
@RunWith(RobolectricTestRunner.class)
public class ReviewShellTest {

    @Test
    public void routedShellStopsAtItsHiddenVideoPageRoute() {
        // the route table the start registers leads to the shell, and navigation() makes it
        Postcard route = ARouter.getInstance().build("/Drama/ReviewFragment2");
        LogisticsCenter.completion(route);
        assertEquals(RouteType.FRAGMENT, route.getType());
        ReviewFragment2 shell = (ReviewFragment2) ARouter.getInstance().build("/Drama/ReviewFragment2").navigation();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ReviewFragment2.java:55: the video page is routed by a hidden path, and ARouter refuses ""
        RuntimeException stop = assertThrows(RuntimeException.class, () -> host.getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, shell).commitNow());
        assertTrue(String.valueOf(stop.getMessage()), String.valueOf(stop.getMessage()).contains("Parameter is invalid"));
    }

    /** The news tabs' view made again (detached and attached) keeps one page a tab. */
    @Test
    public void newsTabsViewMadeAgainKeepsOnePageATab() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        TabNewsFragment news = TabNewsFragment.newInstance();
        manager.beginTransaction().add(android.R.id.content, news).commitNow();
        int tabs = ((ViewPager) news.requireView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount();
        manager.beginTransaction().detach(news).commitNow();
        manager.beginTransaction().attach(news).commitNow();
        assertEquals(tabs, ((ViewPager) news.requireView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount());
    }
}
