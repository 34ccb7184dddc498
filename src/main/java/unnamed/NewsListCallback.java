/*
 * Adapts a TabBaiduNewsFragment to UnaryFunction: invoke casts its argument to List, passes it to
 * onChannelsLoaded and returns null; a non-List argument throws ClassCastException.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

public final class NewsListCallback implements UnaryFunction {
    public final TabBaiduNewsFragment fragment;

    public NewsListCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        fragment.onChannelsLoaded((List) obj);
        return null;
    }
}
