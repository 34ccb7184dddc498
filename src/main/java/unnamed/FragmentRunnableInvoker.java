/*
 * Adapts TabBaiduNewsItemFragment.onDpFragmentReady to Kotlin's two-argument Function2 type, so
 * Kotlin code can hand it over wherever such a function is expected.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.jvm.functions.Function2;

public final class FragmentRunnableInvoker implements Function2<Object, Object, Object> {
    public final TabBaiduNewsItemFragment fragment;

    public FragmentRunnableInvoker(TabBaiduNewsItemFragment tabBaiduNewsItemFragment) {
        this.fragment = tabBaiduNewsItemFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast without checks: the first must be a Fragment and the second a
        // Runnable, or a ClassCastException is thrown. The return value is always null.
        this.fragment.onDpFragmentReady((Fragment) obj, (Runnable) obj2);
        return null;
    }
}
