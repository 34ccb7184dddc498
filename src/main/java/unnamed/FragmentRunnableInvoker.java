package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

public final class FragmentRunnableInvoker implements TwoArgCallback {
    public final TabBaiduNewsItemFragment fragment;

    public FragmentRunnableInvoker(TabBaiduNewsItemFragment tabBaiduNewsItemFragment) {
        this.fragment = tabBaiduNewsItemFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.fragment.onDpFragmentReady((Fragment) obj, (Runnable) obj2);
        return null;
    }
}
