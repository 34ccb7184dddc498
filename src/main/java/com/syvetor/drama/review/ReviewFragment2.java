/*
 * Builds a two-tab screen where a RecyclerView grid draws the tab bar and a ViewPager holds the
 * pages. initData fills the shared tabs list, which feeds both the tab adapter (through a diff)
 * and the pager adapter, so row index and page index name the same tab. Each TabItem carries a
 * title, its page fragment, two icon ids and a mutable selected flag. A tab click goes through
 * setCurrentItem, which gives one video fragment a resume or pause call, moves the pager, and
 * flips the selected flags. Only the rows whose flag changed are rebound.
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
import unnamed.FeatureFlags;
import unnamed.FragmentTab;
import unnamed.StringDecoder;

/**
 * Registered with ARouter so this fragment can be created by path string.
 */
@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;

    /**
     * Shared by the tab bar and the pager; it is cleared at the start of initData so running it
     * again does not append duplicate tabs.
     */
    private final List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    private TabAdapter tabAdapter;

    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;


    /**
     * Needs viewPager and rlTab already bound, which onViewCreated ensures by calling initView
     * first.
     */
    private void initData() {

        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // The first page is built from a decoded route with no arguments; the second adds a string
        // made of a DeviceInfoBuilder prefix plus a decoded suffix, and one boolean.
        LayoutBaseFragment videoFragment = (LayoutBaseFragment) ARouter.getInstance()
                           .build(StringDecoder.decode(new byte[] {} ,new byte[] {}))
                           .navigation();
        TabItem<LayoutBaseFragment> videoTab = new TabItem<>(StringDecoder.decode(new byte[] {} ,new byte[] {}), videoFragment);
        // TabAdapter reads these icon ids and picks one according to the selected flag.
        videoTab.selectedIconResId = R.drawable.review2_tab_video_sj_select;
        videoTab.unselectedIconResId = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(videoTab);


        LayoutBaseFragment myVideoFragment = (LayoutBaseFragment) ARouter.getInstance()
                           .build(StringDecoder.decode(new byte[] {} ,new byte[] {}))
                           .withString(StringDecoder.decode(new byte[] {} ,new byte[] {}), DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(new byte[] {} ,new byte[] {}))
                           .withBoolean(StringDecoder.decode(new byte[] {} ,new byte[] {}), false)
                           .navigation();
        TabItem<LayoutBaseFragment> myVideoTab = new TabItem<>(StringDecoder.decode(new byte[] {} ,new byte[] {}), myVideoFragment);
        myVideoTab.selectedIconResId = R.drawable.review2_tab_look_wd_select;
        myVideoTab.unselectedIconResId = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(myVideoTab);

        // The span count equals the tab count, so all tabs share one row; two tabs give two equal
        // columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both diff checks use the full equals, which includes the selected flag, so a tab whose
        // selection differs counts as a different item.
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
        // The pager reads the same tabs list, so page i shows the fragment of tab row i.
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> pagerAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);

        viewPager.setAdapter(pagerAdapter);
        // With two tabs the limit is 1, so both pages stay created.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentPosition) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The clicked row position is used directly as the page index, which holds because both
        // adapters follow the order of tabs.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Starting on tab 0 marks its flag selected and rebinds that row.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Only rows whose flag actually changes are notified; a null payload makes it a full bind
     * through convert. Moving from tab 0 to tab 1 notifies row 0 (true to false) and row 1 (false
     * to true).
     */
    private void refreshTabUI(int position) {

        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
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
     * The scan stops at the first tab whose fragment is a CSJVideoFragment or MyVideoFragment;
     * that fragment is resumed if its index is currentItem and paused otherwise, and no later tab
     * gets a call.
     */
    private void setCurrentItem(int currentItem) {
        //执行视频播放
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment fragment = (LayoutBaseFragment) TabItem.fragmentOf(tabs.get(i));
            if (fragment instanceof CSJVideoFragment) {
                if (currentItem == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            }
            if (fragment instanceof MyVideoFragment) {
                if (currentItem == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                break;
            }
        }

        // The pager moves first, then the tab bar flags are updated.
        viewPager.setCurrentItem(currentItem);
        refreshTabUI(currentItem);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The status bar is set first; views must be bound before initData, which reads them.
        ActivityHelper.setTransparentStatusBar(getActivity());

        initView(view);

        initData();

    }

    /**
     * Holds one tab's data; adapters read the title, icon ids and selected flag, and the pager
     * reads the fragment.
     */
    public static final class TabItem<T extends BaseFragment> implements FragmentTab {

        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIconResId;
        @DrawableRes
        public int unselectedIconResId;
        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        /**
         * Gives static access to the private fragment of a raw TabItem, as setCurrentItem uses it.
         */
        public static BaseFragment fragmentOf(TabItem item) {
            return item.fragment;
        }


        /**
         * Compares all five fields, including the mutable selected flag, and hashCode uses the
         * same set; so an item's hash changes whenever selected flips.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || TabItem.class != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconResId == tabItem.selectedIconResId &&
                    unselectedIconResId == tabItem.unselectedIconResId &&
                    selected == tabItem.selected &&
                    Objects.equals(title, tabItem.title) &&
                    Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconResId, unselectedIconResId, selected);
        }

        /**
         * These two methods implement FragmentTab, the element type CommonFragmentAdapter is given
         * here.
         */
        @Override
        public Fragment getFragment() {
            return this.fragment;
        }

        @Override
        public String title() {
            return this.title;
        }
    }

    /**
     * Binds one tab row: label text, label colour parsed from one of two decoded colour strings
     * chosen by the selected flag, and the matching icon.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        /**
         * Runs the base payload handling, then applies the same three bindings as convert, so
         * partial and full binds show the same state.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[] {} ,new byte[] {}) : StringDecoder.decode(new byte[] {} ,new byte[] {})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconResId : item.unselectedIconResId);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[] {} ,new byte[] {}) : StringDecoder.decode(new byte[] {} ,new byte[] {})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconResId : item.unselectedIconResId);
        }
    }


}
