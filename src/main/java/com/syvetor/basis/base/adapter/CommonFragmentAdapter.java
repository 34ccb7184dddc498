/*
 * Pager adapter over a fixed list of FragmentTab items, where each position's fragment and title
 * come from the tab at that index. The page count is the list size, so the list must not change
 * without notifying the adapter.
 */
package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.FragmentTab;

/**
 * ViewPager 的页签适配器：每个页签给出标题和页面
 */
public class CommonFragmentAdapter<T extends FragmentTab> extends FragmentPagerAdapter {

    private final List<T> tabs;

    public CommonFragmentAdapter(@NonNull FragmentManager fragmentManager, List<T> tabs) {
        // With this behaviour only the current page's fragment reaches RESUMED; the other pages
        // stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already in the
        // manager, so the tab may be asked again after recreation.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title();
    }
}
