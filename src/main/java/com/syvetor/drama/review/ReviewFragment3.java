/*
 * Builds a tab screen in which initData fills one list with four or five TabItem entries, each
 * pairing a title and two icons with a child fragment, most of them obtained through ARouter. That
 * same list drives both the TabAdapter in the rlTab RecyclerView and the CommonFragmentAdapter in
 * the ViewPager, so a list index is the shared key between a tab cell and its page. A tap on a
 * cell goes through setCurrentItem, which moves the pager and then flips each item's selected flag
 * so the adapter redraws the matching colour and icon. initView must run before initData, because
 * initData uses both views it finds.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.FragmentTab;
import unnamed.FeatureFlags;
import unnamed.DeviceWhitelistChecker;
import unnamed.SettingKeys;
import unnamed.StringDecoder;
import unnamed.ActivityHelper;
import unnamed.DeviceInfoBuilder;

/**
 * Registers the fragment with ARouter under this path, so other modules can obtain it through
 * ARouter without referring to the class directly.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Ordered source of all tabs; its indices are the positions used by the tab adapter, the pager
     * and refreshTabUI alike.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    @Override
    public int layoutResID() {
        // This layout must contain the viewPager and rl_tab ids that initView looks up.
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Acts on the host activity's window, so the effect reaches beyond this fragment's own
        // views.
        ActivityHelper.setTransparentStatusBar(getActivity());

        // Order matters: initData dereferences rlTab and viewPager, which are only assigned here.
        initView(view);
        initData();
    }

    private void initData() {
        // Clearing first means a repeated call rebuilds the tabs instead of appending duplicates.
        tabs.clear();
        // The adapter is attached while still empty; items arrive later in one step through
        // setNewDiffData.
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        {
            // Each ARouter block builds a route, adds one string extra made of DeviceInfoBuilder's
            // prefix plus a decoded suffix and two boolean extras, then casts the navigation
            // result; a route resolving to a non-LayoutBaseFragment object would throw
            // ClassCastException here.
            LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .withBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true)
                    .navigation();
            TabItem<LayoutBaseFragment> tabItem = new TabItem<>(StringDecoder.decode(new byte[]{},
                    new byte[]{}), fragment);
            // The selected and unselected icon ids are read by the adapter's convert methods,
            // which pick one according to the selected flag.
            tabItem.selectedIconRes = R.drawable.review2_tab_look_tq_select;
            tabItem.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
            tabs.add(tabItem);
        }

        {
            // Built the same way as the first tab, but the first boolean extra is true and the
            // second false, the reverse of the first tab.
            LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .navigation();
            TabItem<LayoutBaseFragment> tabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
            tabItem.selectedIconRes = R.drawable.review2_tab_look_ys_select;
            tabItem.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
            tabs.add(tabItem);
        }

        // The only optional tab: it is added only when setting39 is non-empty and the context
        // passes neither brand check, so the list ends with four or five items, and every later
        // index shifts down by one when it is left out.
        if (!TextUtils.isEmpty(SettingKeys.setting39)
            && !DeviceWhitelistChecker.isKnownBrandD(getContext())
            && !DeviceWhitelistChecker.isKnownBrandB(getContext())) {

            // Unlike the other pages, this one is created directly with
            // TabBaiduNewsFragment.newInstance rather than through ARouter.
            TabItem<LayoutBaseFragment> tabItem = new TabItem<>(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TabBaiduNewsFragment.newInstance(true));
            tabItem.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            tabItem.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(tabItem);
        }

        {
            LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .navigation();
            TabItem<LayoutBaseFragment> tabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
            tabItem.selectedIconRes = R.drawable.review2_tab_look_mw_select;
            tabItem.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
            tabs.add(tabItem);
        }

        {
            LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .navigation();
            TabItem<LayoutBaseFragment> tabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
            tabItem.selectedIconRes = R.drawable.review2_tab_look_wd_select;
            tabItem.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
            tabs.add(tabItem);
        }

        // Span count equals the tab count, so every cell sits in one row with equal width; five
        // tabs give five columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callback checks use TabItem.equals, which compares title, fragment, both icon ids
        // and the selected flag.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {

            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // Receives the same list as the tab adapter, so page n always belongs to tab cell n.
        CommonFragmentAdapter pagerAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(pagerAdapter);

        // Keeps every non-visible page alive, so switching tabs does not recreate fragments; the
        // limit is 4 with five tabs and 3 with four.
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

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked cell position is used directly as the pager index, relying on both
                // adapters sharing the tabs list.
                setCurrentItem(position);
            }
        });
        // Every item starts unselected, so this marks index 0 selected, notifies only that cell
        // and shows the first page.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Sets selected to true only at position and false everywhere else, notifying only the items
     * whose flag actually changed; for example, moving from tab 0 to tab 2 notifies exactly cells
     * 0 and 2, while a position outside 0..size-1 leaves every tab unselected.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload asks RecyclerView for a full rebind of the cell rather than a
                    // partial one.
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
     * Keeps the visible page and the highlighted cell in step, both for taps and for the initial
     * selection.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Implements FragmentTab so the list can be handed to CommonFragmentAdapter; title and
     * fragment are fixed at construction, while the icons and selected flag are set afterwards.
     */
    public final static class TabItem<T extends BaseFragment> implements FragmentTab {
        public final String title;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;

        public boolean selected;
        private final T fragment;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The exact-class check means only TabItem instances of this class can ever compare
            // equal.
            if (o == null || TabItem.class != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes &&
                    unselectedIconRes == tabItem.unselectedIconRes &&
                    selected == tabItem.selected &&
                    Objects.equals(title, tabItem.title) &&
                    Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, keeping the two consistent.
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }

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
     * Renders each cell into tv_tab_text and iv_tab_icon of the tab layout, starting from an empty
     * list until setNewDiffData supplies the items.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<TabItem<LayoutBaseFragment>>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // colour format it accepts.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
