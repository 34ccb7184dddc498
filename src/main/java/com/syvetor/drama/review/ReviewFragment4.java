/*
 * Builds a screen of three or four switchable pages: a one-row grid of tab buttons (a
 * RecyclerView) sits above a ViewPager that shows each tab's fragment. The tabs list is shared
 * state: it feeds both the tab adapter and the pager adapter, and each tab's selected flag is
 * changed in place. A tap on a tab goes through setCurrentItem, which moves the pager first and
 * then repaints only the rows whose selected flag changed. onViewCreated must run initView before
 * initData, because initData uses both views.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityHelper;
import unnamed.DeviceInfoBuilder;
import unnamed.DeviceWhitelistChecker;
import unnamed.FeatureFlags;
import unnamed.SettingKeys;
import unnamed.StringDecoder;
import unnamed.FragmentTab;

/**
 * The router path lets this fragment be built by ARouter navigation rather than by a direct
 * constructor call.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    private RecyclerView rlTab;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    /**
     * Filled by initData; the same list instance is handed to the tab adapter's diff and to the
     * pager adapter, so both see tab positions in the same order.
     */
    private List<ReviewTab<LayoutBaseFragment>> tabs = new ArrayList<>();


    @Override
    public int layoutResID() {
        // This layout must contain R.id.viewPager and R.id.rl_tab, because initView looks up both
        // ids.
        return R.layout.video_fragment_audit_review_4;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar is made transparent before the views are wired up.
        ActivityHelper.setTransparentStatusBar(getActivity());
        // Must come before initData, which sets adapters on rlTab and viewPager; reversing the two
        // calls would dereference null fields.
        initView(view);
        initData();
    }

    private AsyncListDiffer<ReviewTab<LayoutBaseFragment>> diffUtil;

    private void initData() {

        // Clearing first keeps a recreated view from appending a second set of tabs to the same
        // list.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Each routed page is built by ARouter with one string extra (the flag-based prefix joined
        // to a suffix) and two boolean extras. The cast throws ClassCastException if the route
        // yields another type.
        LayoutBaseFragment fragment1 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                new byte[]{})).withString(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder
                                .decode(new byte[]{},
                                        new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true)
                .navigation();
        // The first tab is added unconditionally, so position 0 always exists when
        // setCurrentItem(0) runs at the end.
        ReviewTab<LayoutBaseFragment> item1 = new ReviewTab<>(StringDecoder.decode(new byte[]{},
                new byte[]{}), fragment1);
        item1.selectedIconRes = R.drawable.review4_topic_sel;
        item1.unselectedIconRes = R.drawable.review4_topic_nor;
        tabs.add(item1);

        // The second tab is skipped when the brand D check passes on its own, or when
        // isKsdjZiXunHideChannel returns true, so tabs ends with either 3 or 4 entries. Each later
        // tab's position shifts down by one when it is skipped.
        if (!(DeviceWhitelistChecker.isKnownBrandD(getContext()) || isKsdjZiXunHideChannel())) {
            ReviewTab<LayoutBaseFragment> item2 = new ReviewTab<>(StringDecoder.decode(new byte[]{},
                    new byte[]{}), TabBaiduNewsFragment4.newInstance());
            item2.selectedIconRes = R.drawable.review4_new_sel;
            item2.unselectedIconRes = R.drawable.review4_new_nor;
            tabs.add(item2);
        }



        // The third tab repeats the first tab's extras pattern: boolean values false, then true.
        LayoutBaseFragment fragment3 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder
                                .decode(new byte[]{},
                                        new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true)
                .navigation();
        ReviewTab<LayoutBaseFragment> item3 = new ReviewTab<>(StringDecoder.decode(new byte[]{},
                new byte[]{}), fragment3);
        item3.selectedIconRes = R.drawable.review4_text_sel;
        item3.unselectedIconRes = R.drawable.review4_text_nor;
        tabs.add(item3);

        // Unlike the first and third tabs, the fourth passes its two boolean extras in the
        // opposite order: true, then false.
        LayoutBaseFragment fragment4 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder
                                .decode(new byte[]{},
                                        new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false)
                .navigation();
        ReviewTab<LayoutBaseFragment> item4 = new ReviewTab<>(StringDecoder.decode(new byte[]{},
                new byte[]{}), fragment4);
        item4.selectedIconRes = R.drawable.review4_mine_sel;
        item4.unselectedIconRes = R.drawable.review4_mine_nor;
        tabs.add(item4);

        // The span count equals the tab count, so all tabs share one row, one column each. For
        // example, 3 tabs give 3 columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The adapter starts empty, so this diff inserts every tab. Both callbacks use
        // ReviewTab.equals, which compares every field, including selected.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<ReviewTab<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive once created. With 4 tabs the limit is
        // 3; with 3 tabs it is 2.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap goes through the same path as the initial selection, so the pager and the tab
        // highlight change together.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Starts on the first page and marks tab 0 as selected; before this call, no tab is
        // selected.
        setCurrentItem(0);
    }


    private void initView(View v) {
        viewPager = v.findViewById(R.id.viewPager);
        rlTab = v.findViewById(R.id.rl_tab);
    }

    /**
     * Returns true only when setting44 equals the decoded string and at least one of the four
     * brand checks passes. Because of the && in the condition, the brand checks are skipped when
     * the setting does not match.
     */
    private boolean isKsdjZiXunHideChannel() {
        if (SettingKeys.setting44.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                && (DeviceWhitelistChecker.isKnownBrandB(getContext()) || DeviceWhitelistChecker.isKnownBrandD(getContext())
                || DeviceWhitelistChecker.isKnownBrandC(getContext()) || DeviceWhitelistChecker.isKnownBrandA(getContext()))) {
            return true;
        }
        return false;
    }
    /**
     * Leaves only tab pos selected and notifies only rows whose flag actually flipped. For
     * example, moving from 0 to 2 notifies rows 0 and 2 and leaves row 1 alone. A null payload
     * asks RecyclerView for a full rebind of the row. A pos outside the list clears every
     * selection.
     */
    private void refreshTabUI(int pos) {
        for (int i = 0;i < tabs.size(); i++){
            if (i == pos){
                if (!tabs.get(i).selected){
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * The pager moves before the tab flags are refreshed; both steps use the same index, which
     * relies on the tab adapter and the pager adapter holding the tabs in the same order.
     */
    private void setCurrentItem(int pos) {
        viewPager.setCurrentItem(pos);
        refreshTabUI(pos);
    }

    /**
     * One tab: its title, the page fragment, a selected and an unselected icon, and a mutable
     * selected flag that refreshTabUI toggles.
     */
    public static final class ReviewTab<T extends BaseFragment> implements FragmentTab {
        public final String title;
        private final T fragment;

        @DrawableRes public int selectedIconRes;
        @DrawableRes public int unselectedIconRes;
        public boolean selected;

        public ReviewTab(final String title, final T fragment) {
            this.title = title;
            this.fragment = fragment;

        }

        /**
         * Equality and hashCode cover every field, including the mutable selected flag and icon
         * ids. A tab's hash therefore changes when it is selected, so a tab should not sit in a
         * hash-based collection while its flag changes.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ReviewTab<?> reviewTab = (ReviewTab<?>) o;
            return selectedIconRes == reviewTab.selectedIconRes &&
                    unselectedIconRes == reviewTab.unselectedIconRes &&
                    selected == reviewTab.selected &&
                    Objects.equals(title, reviewTab.title) &&
                    Objects.equals(fragment, reviewTab.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        /**
         * Exposes the page fragment to callers that see the tab only through the FragmentTab
         * interface.
         */
        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

    /**
     * Binds each tab row: the title goes to tv_tab_text, and the icon for the current state goes
     * to iv_tab_icon.
     */
    public static final class TabAdapter extends BaseQuickAdapter<ReviewTab<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        /**
         * BaseQuickAdapter calls this instead of convert when a bind carries payloads, so it
         * repeats the full binding to keep both paths alike.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewTab<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            // The text colour is a decoded string chosen by the selected flag. Color.parseColor
            // throws IllegalArgumentException if that string is not a valid colour.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewTab item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) :
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected? item.selectedIconRes : item.unselectedIconRes);
        }
    }

}
