package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Tells whether a view scrolls its own content (a list, a scroll view, a web view, a nested-scrolling child),
 * so that a touch on it is not looked up further among its children.
 */
public class ScrollLockChecker {

    public static boolean isScrollLocked(View view) {
        // ScrollingView and NestedScrollingChild also cover androidx views such as RecyclerView
        // and NestedScrollView.
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }
}
