/*
 * When the content view is a CoordinatorLayout, turns off nested scrolling on the refresh host's
 * content and attaches an offset listener to each AppBarLayout that is a direct child. Each
 * listener turns the bar's vertical offset into two flags for the VisibilityListener: fully
 * expanded and fully collapsed. configureCoordinator is the only entry point, and
 * addOffsetListeners depends on it having already checked the view type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 为CoordinatorLayout中的第一级AppBarLayout子View添加偏移监听
 */
public class AppBarOffsetHelper {
    /**
     * 为containView中直接包含的AppBarLayout添加偏移监听
     */
    private static void addOffsetListeners(ViewGroup containView, VisibilityListener listener) {
        // Walks the children from last to first, but only one level deep, so an AppBarLayout
        // nested inside another child never gets a listener.
        for (int i = containView.getChildCount() - 1; i >= 0; i--) {
            View view = containView.getChildAt(i);
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    // The offset is 0 or negative. With a total scroll range of 300: offset 0
                    // gives (true, false), offset -120 gives (false, false), and offset -300 gives
                    // (false, true).
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                        // 偏移为0时完全展开，偏移达到总滚动范围时完全折叠
                        listener.onVisibilityChanged(i >= 0, (appBarLayout.getTotalScrollRange() + i) <= 0);
                    }
                });
            }
        }
    }

    /**
     * 内容为CoordinatorLayout时，关闭嵌套滚动并监听其中的appbar
     */
    public static void configureCoordinator(View contentView, RefreshLayout refreshHost, VisibilityListener visibilityListener) {
        // Any Throwable from the setup is caught and discarded, so the method always returns
        // normally, even if the listeners were not attached.
        try {
            if (contentView instanceof CoordinatorLayout) {
                // Runs only for CoordinatorLayout content, and always before the listeners are
                // added; any other view type leaves nested scrolling as it was.
                refreshHost.getRefreshContent().setEnableNestedScroll(false);
                addOffsetListeners((ViewGroup) contentView, visibilityListener);
            }
        } catch (Throwable th) {
        }
    }
}
