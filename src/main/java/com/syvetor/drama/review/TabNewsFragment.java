/*
 * Shows a fixed set of channel tabs in a TabLayout above a ViewPager, with one TabNewsItemFragment
 * page per channel. The constructor fills GREEN_TABS with title and channel pairs. onViewCreated
 * copies them into SHOW_TABS, creates each page fragment and stores it on its entry, then hands
 * SHOW_TABS to TabPagerAdapter, which serves those stored fragments and titles. A boolean argument
 * set by newInstance decides whether the status-bar spacer view is stretched to the real status
 * bar height.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {

    // 绿色主题
    private final List<TabEntry> GREEN_TABS = new ArrayList<>();

    /**
     * This is the list the adapter reads. The adapter keeps this same list object, so its contents
     * when the adapter is created define the pages.
     */
    private final List<TabEntry> SHOW_TABS = new ArrayList<>();
    private TabLayout newTopTab;
    private ViewPager viewPager;

    /**
     * Runs once per instance, so GREEN_TABS holds exactly eleven entries, each with a decoded
     * title and channel and no fragment yet.
     */
    public TabNewsFragment() {
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Pairs a tab's visible title with the channel passed to its page; fragment stays null until
     * onViewCreated fills it.
     */
    public static class TabEntry {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabEntry(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Defaults to no status-bar spacing.
     */
    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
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
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key comes from the same StringDecoder call as in newInstance(boolean), so both
            // calls must stay identical for the flag to arrive; a missing flag reads as false.
            boolean topMarginStatusBar = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (topMarginStatusBar) {
                // Grows the spacer view to the status bar height so the tabs start below it.
                view.findViewById(R.id.status_bar).getLayoutParams().height = ActivityHelper.getStatusBarHeight(getActivity());
            }
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // The instance can outlive its view, so onViewCreated may run again. Clearing first keeps
        // the list at eleven entries instead of appending a second copy.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);

        // Each run creates new page fragments with needRefresh set to true, replacing any
        // fragments left from an earlier view.
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabEntry tabEntry = SHOW_TABS.get(i);
            Fragment fragment = TabNewsItemFragment.newInstance(tabEntry.channel, true);
            tabEntry.fragment = fragment;
        }

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
        // setupWithViewPager comes after setAdapter so the TabLayout builds one tab per adapter
        // page, titled by getPageTitle.
        viewPager.setAdapter(tabPagerAdapter);
        newTopTab.setupWithViewPager(viewPager);
    }


    /**
     * Never creates fragments itself; it returns the ones already stored on the entries, so every
     * entry needs a fragment before the pager asks for it. It uses the child fragment manager, so
     * the pages belong to TabNewsFragment.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabEntry> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabEntry> tabs) {
            super(fragment.getChildFragmentManager());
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

        public List<TabEntry> getTabs() {
            return tabs;
        }
    }

    /**
     * Arguments survive recreation of the fragment, unlike constructor fields, so the flag is
     * passed this way.
     */
    public static TabNewsFragment newInstance(boolean topMarginStatusBar) {
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }
}
