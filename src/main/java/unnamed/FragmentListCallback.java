/*
 * Adapts a UnaryFunction call to the fragment's onChannelsLoaded, casting the argument to List (a
 * non-List throws ClassCastException) and returning null.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

public final class FragmentListCallback implements UnaryFunction {
    public final TabBaiduNewsFragment4 fragment;

    public FragmentListCallback(TabBaiduNewsFragment4 tabBaiduNewsFragment4) {
        this.fragment = tabBaiduNewsFragment4;
    }

    @Override
    public final Object invoke(Object p1) {
        fragment.onChannelsLoaded((List) p1);
        return null;
    }
}
