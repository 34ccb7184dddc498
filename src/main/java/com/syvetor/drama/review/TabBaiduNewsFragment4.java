/*
 * Shows a titled tab strip above a pager of news channels fetched from the news provider. It uses
 * its own layout and sets a fixed heading text. onViewCreated wires the pager, tab bar and
 * divider, may resize a status-bar spacer from the flag that newInstance stores, and requests
 * channels with a callback built around this fragment. onChannelsLoaded passes the result to
 * addTabs, which fills SHOW_TABS with TabBaiduNewsItemFragment pages and binds them through
 * TabPagerAdapter, sharing the list with it.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.AppInfoProvider2;
import unnamed.ServiceLocator;
import unnamed.FragmentListCallback;
import unnamed.TextPair;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private TabLayout newTopTab;

    /**
     * Shared with the adapter by reference, so rebuilding it here replaces what the pager shows
     * when the adapter is set.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The heading is a fixed string set once, each time the view is created.
        tvTitle.setText(StringDecoder.decrypt(new byte[]{}, new byte[]{}));

        // The status-bar spacer is resized only when the argument flag is true. With no Bundle or
        // no key, the default is false.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decrypt(new byte[]{}, new byte[]{}), false)) {
            View statusBar = view.findViewById(R.id.status_bar);
            statusBar.getLayoutParams().height = ActivityHelper.getStatusBarHeight(getActivity());
        }

        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // The request pairs the app channel, taken from AppInfoProvider2, in first with a fixed
        // string in second.
        TextPair params = new TextPair();
        params.second = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        params.first = ServiceLocator.getModule(AppInfoProvider2.class).getChannel();

        ComponentManager.Companion.getInstance()
                .getNewsProvider().requestChannels(getContext(), params, new FragmentListCallback(this));
    }


    /**
     * Turns raw channel strings into tabs. A null list is ignored entirely, while a non-null one
     * first clears the old tabs. Only entries containing the separator become tabs; the text
     * before it is the title and the text after it is the channel. Returns null where a Unit is
     * expected.
     */
    private Unit addTabs(List channels) {
        if (null != channels) {
            SHOW_TABS.clear();
            // The cast is unchecked, so any element that is not a String fails here with
            // ClassCastException.
            for (String channelStr : (List<String>) channels) {

                if (channelStr.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                    String[] sp = channelStr.split(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    // Because split treats its argument as a regex and drops trailing empty parts,
                    // sp[1] exists only if text follows the separator.
                    TabInfo tabInfo = new TabInfo(sp[0], sp[1]);
                    // The item fragment gets the full entry string as its channel, not sp[1], and
                    // its refresh flag is set to true.
                    tabInfo.fragment =
                            TabBaiduNewsItemFragment.newInstance(channelStr, true, StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                    SHOW_TABS.add(tabInfo);
                }
            }
            TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);

            viewPager.setAdapter(adapter);
            // The limit is based on the raw list size: an input of 3 entries gives 2 even if fewer
            // became tabs. ViewPager lifts a value below 1 to 1.
            viewPager.setOffscreenPageLimit(channels.size() - 1);
            // Each tab is created from the adapter's page titles.
            newTopTab.setupWithViewPager(viewPager);
        }

        return null;
    }

    /**
     * Returns the fragments stored in TabInfo rather than building new ones, so page i is always
     * the fragment that addTabs made for entry i.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment host, List<TabInfo> tabs) {
            // Pages live in the host's child fragment manager and follow the host's lifecycle.
            super(host.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    /**
     * Holds one tab: the title shown in the strip, the channel text after the separator, and the
     * page fragment that addTabs fills in.
     */
    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    public static TabBaiduNewsFragment4 newInstance() {
        return newInstance(false);
    }

    /**
     * Stores the status-bar flag in the arguments so onViewCreated can read it. newInstance()
     * passes false.
     */
    public static TabBaiduNewsFragment4 newInstance(boolean marginStatusBar) {
        TabBaiduNewsFragment4 f = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decrypt(new byte[]{}, new byte[]{}), marginStatusBar);
        f.setArguments(bundle);

        return f;
    }

    /**
     * Passes a list that may be null to addTabs, where null leaves the tabs unchanged.
     */
    public Unit onChannelsLoaded(@Nullable List channels) {
        addTabs(channels);

        return null;
    }
}
