/*
 * Runs a tab screen with a ViewPager of two or three child pages and three tab buttons, each made
 * of an icon and a label. onViewCreated looks up the views, builds the pages through ARouter, and
 * asks DeviceWhitelistChecker whether the middle page exists. It then attaches the adapter, hooks
 * page-change and click listeners, and highlights the first tab. Clicks go through setCurrentItem
 * and swipes through onPageSelected. Both paths end in refreshUI, which toggles the selected flag
 * on the six icon and label views.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.DeviceInfoBuilder;
import unnamed.DeviceWhitelistChecker;
import unnamed.FeatureFlags;
import unnamed.PageTab;
import unnamed.StringDecoder;

/**
 * Registered with ARouter under this path, so other modules can create this fragment from the path
 * string alone.
 */
@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;
    private ImageView ivMine;
    private TextView tvMine;
    /**
     * Tab button containers whose click listeners switch pages; shouzixun is hidden when the
     * device check in onViewCreated returns true.
     */
    private LinearLayout shoutianxia;
    private LinearLayout shouzixun;
    private LinearLayout mine;
    private ViewPager viewPager;
    /**
     * Wraps the page list built in onViewCreated; page order is first tab, optional middle tab,
     * then the last tab.
     */
    private CommonFragmentAdapter<PageTab<LayoutBaseFragment>> commonFragmentAdapter;

    /**
     * Binds the three buttons with their icon and label views and sets each label from decoded
     * text; it runs first in onViewCreated because refreshUI and the click listeners use these
     * fields.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[] {} ,new byte[] {}));
        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[] {} ,new byte[] {}));
        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[] {} ,new byte[] {}));
    }

    /**
     * 刷新item选中状态
     */
    private void refreshUI(int position) {

        // Exactly one icon and label pair ends up selected for positions 0, 1 and 2; any other
        // position leaves all six views unchanged.
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    /**
     * 切换tab栏
     */
    private void setCurrentItem(int currentItem) {
        // The highlight is updated before the pager moves; the move then fires onPageSelected,
        // which calls refreshUI again with the mapped index.
        refreshUI(currentItem);
        viewPager.setCurrentItem(currentItem);
    }


    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        // The status bar is made transparent first, then the root view gets top padding so content
        // is not drawn under it.
        ActivityHelper.setTransparentStatusBar(getActivity());
        ActivityHelper.applyTopPadding(getActivity(), view);

        viewPager = view.findViewById(R.id.viewPager);

        List<PageTab<LayoutBaseFragment>> fragmentList = new ArrayList<>();
        // Both pages come from ARouter with a decoded route, a string argument built from a
        // DeviceInfoBuilder prefix for the flag plus a decoded suffix, and two boolean arguments;
        // navigation() returns the fragment instance, which is cast here.
        LayoutBaseFragment videoFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[] {} ,new byte[] {}))
                .withString(StringDecoder.decode(new byte[] {} ,new byte[] {}), DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(new byte[] {} ,new byte[] {}))
                .withBoolean(StringDecoder.decode(new byte[] {} ,new byte[] {}), true)
                .withBoolean(StringDecoder.decode(new byte[] {} ,new byte[] {}), false)
                .navigation();

        LayoutBaseFragment myVideoFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[] {} ,new byte[] {}))
                .withString(StringDecoder.decode(new byte[] {} ,new byte[] {}), DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf()) + StringDecoder.decode(new byte[] {} ,new byte[] {}))
                .withBoolean(StringDecoder.decode(new byte[] {} ,new byte[] {}), true)
                .withBoolean(StringDecoder.decode(new byte[] {} ,new byte[] {}), false)
                .navigation();

        fragmentList.add(new PageTab<>(StringDecoder.decode(new byte[] {} ,new byte[] {}), videoFragment));
        // This check sets the page count: when it is true the middle button is hidden and only two
        // pages are added, so the last page sits at index 1 instead of 2.
        if (DeviceWhitelistChecker.isKnownBrandD(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            fragmentList.add(new PageTab<>(StringDecoder.decode(new byte[] {} ,new byte[] {}), TabBaiduNewsFragment.newInstance()));
        }
        fragmentList.add(new PageTab<>(StringDecoder.decode(new byte[] {} ,new byte[] {}), myVideoFragment));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(commonFragmentAdapter);
        // A limit of size minus one keeps every page alive after creation; with three pages the
        // limit is 2, with two pages it is 1.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page always maps to tab index 2 so the right-hand button lights up in
                // both layouts; with two pages, position 1 becomes refreshUI(2), while with three
                // pages, position 1 stays 1.
                refreshUI(position == fragmentList.size() - 1 ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each button passes its fixed tab index and then reports the click to the analytics
        // helper.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mine.setOnClickListener(v -> {
            // With the middle tab hidden there are only two pages, so ViewPager clamps index 2 to
            // page 1, and onPageSelected maps page 1 back to highlight index 2.
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The pager starts on page 0 by default, so this initial highlight matches it without a
        // page change.
        refreshUI(0);
    }

}
