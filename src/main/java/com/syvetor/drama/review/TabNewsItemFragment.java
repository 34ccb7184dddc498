/*
 * Hosts the content of one channel page. onViewCreated reads the channel and refresh flag from the
 * arguments set by newInstance and asks the drama provider from ComponentManager to load a
 * fragment for that channel. The provider's callback passes the result to showDpFragment, which
 * configures it and places it into the id_dp_content container. needRefresh is kept in a field
 * because that later callback uses it.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.ConfigEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {

    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment gridNewsFragment = new TabNewsItemFragment();
        gridNewsFragment.setArguments(bundle);
        return gridNewsFragment;
    }

    private int retryCount = 0;
    private boolean needRefresh = false;
    /**
     * Does nothing when the fragment is no longer attached, because the load callback can arrive
     * after the page was removed and getChildFragmentManager would then throw.
     */
    private void showDpFragment(Fragment dpFragment) {
        if (!isAdded()) {
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            return;
        }
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            // Configuration happens before the transaction, so the child is set up by the time it
            // is attached.
            ComponentManager.Companion.getInstance().getDramaProvider().setupFragment(dpFragment, needRefresh, 1);
            // commitNowAllowingStateLoss runs the replace at once and still proceeds if the state
            // was already saved; replace removes any fragment previously shown in the container.
            getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
            StringDecoder.decode(new byte[]{-44, -86, -120, -41, -82, -90}, new byte[]{49, 49, 50, 48, 50, 57, 55, 52, 48, 54});
            new StringBuilder().append(this).append(StringDecoder.decode(new byte[]{101, 80, 80, 126, 87, 78, 68, 125, 68, 83, 92, 119, 64, 81, 85, 84, 82, 90, 68, 22, 80, 85, 86, 16, 65, 81, 88, 67, 116, 70, 119, 67, 83, 87, 95, 92, 89, 64, 16, 82, 94, 95, 87, 30}, new byte[]{49, 49, 50, 48, 50, 57, 55, 52, 48, 54})).toString();
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no channel, so nothing is loaded and the container stays
        // empty.
        if (getArguments() == null) {
            return;
        }
        String channel = getArguments().getString(CHANNEL);
        // Stored before the load starts, so showDpFragment reads the right value when the callback
        // fires.
        needRefresh = getArguments().getBoolean(NEED_REFRESH);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();
        ComponentManager.Companion.getInstance().getDramaProvider().loadChannelFragment(getContext(), channel, new ConfigEntry("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment iFragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                new StringBuilder().append(TabNewsItemFragment.this).append(channel).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                showDpFragment(iFragment);
                // Returning null satisfies the Kotlin Unit-returning function type from Java.
                return null;
            }
        });
    }


    private boolean hasDoneReplaceDpRefresh;

    /**
     * Does not call super, so state handed over by a FragmentStatePagerAdapter never reaches
     * Fragment's own handling.
     */
    @Override
    public void setInitialSavedState(@Nullable Fragment.SavedState state) {
        // Saved state is deliberately ignored; the content fragment is rebuilt in onViewCreated.
    }
}
