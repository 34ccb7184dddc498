/*
 * Adapts TabBaiduNewsItemFragment to a Kotlin two-argument function, so it can be passed where a
 * (Fragment, Runnable) -> Unit callback is expected. invoke forwards both arguments and returns
 * whatever onDpFragmentReady returns.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 资讯频道页拿到内容 SDK 的 Fragment（和刷新它的 Runnable）后交给 TabBaiduNewsItemFragment
 */
public final class NewsFragmentReadyCallback implements Function2<Fragment, Runnable, Unit> {
    public final TabBaiduNewsItemFragment fragment;

    public NewsFragmentReadyCallback(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment dpFragment, Runnable refresh) {
        return fragment.onDpFragmentReady(dpFragment, refresh);
    }
}
