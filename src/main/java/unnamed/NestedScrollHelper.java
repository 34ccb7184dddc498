/*
 * Adapts a content view to a pull-to-refresh container: it finds the innermost scrollable view,
 * moves views by translation while the container is pulled, and scrolls the content in code.
 * attachHeaderFooter wraps the content in a FrameLayout and moves optional header and footer views
 * into it, after which translateViews shifts those views instead of the whole content. handleTouch
 * re-picks the scroll target under the finger and passes the touch point to boundaryDecider, whose
 * canHide/canShow answers join the flags from onVisibilityChanged in canRefresh and canLoadMore.
 * tryScroll arms a scroll whose steps then arrive through onAnimationUpdate.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class NestedScrollHelper implements RefreshFooter, VisibilityListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Last animated value applied; onAnimationUpdate scrolls by the difference from it, and
     * tryScroll seeds it with the starting distance.
     */
    public int scrollOffset = 0;
    /**
     * The view given to the constructor; header and footer ids are looked up under it, and it
     * takes the translation whenever no header or footer moves.
     */
    public View rootView;
    /**
     * The view that sits in the refresh layout and is returned by getView; it becomes the
     * FrameLayout created in attachHeaderFooter.
     */
    public View wrapperView;
    /**
     * The view that is scrolled and tested for scrollability; findNestedScrollTarget and
     * handleTouch replace it.
     */
    public View contentView;
    /**
     * Header moved into the wrapper frame; it follows only positive offsets.
     */
    public View leftView;
    /**
     * Footer moved into the wrapper frame; it follows only negative offsets.
     */
    public View rightView;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    /**
     * Answers the edge questions for canRefresh and canLoadMore; handleTouch hands it the touch
     * point as its anchor.
     */
    public DelegatingViewFilter boundaryDecider = new DelegatingViewFilter();

    public NestedScrollHelper(@NonNull View contentView) {
        this.contentView = contentView;
        this.rootView = contentView;
        this.wrapperView = contentView;
    }

    /**
     * Checks children from last to first, so the topmost drawn child wins. The first child that
     * contains the point is returned if it is scrollable and not a ViewPager; otherwise it is
     * searched recursively. Only that one child is explored, so a miss inside it yields fallback
     * even when a lower sibling also contains the point.
     */
    public View findScrollTarget(View parent, PointF position, View fallback) {
        if (!(parent instanceof ViewGroup) || position == null) {
            return fallback;
        }
        ViewGroup group = (ViewGroup) parent;
        int count = group.getChildCount();
        PointF offset = new PointF();
        // Topmost child first
        for (int i = count; i > 0; i--) {
            View child = group.getChildAt(i - 1);
            if (ViewScrollHelper.isPointInChild(group, child, position.x, position.y, offset)) {
                if (!(child instanceof ViewPager) && ListScroller.isScrollable(child)) {
                    return child;
                }
                // The caller's PointF is changed in place, so it is shifted into the child's
                // coordinates for the recursive call and shifted back before returning.
                position.offset(offset.x, offset.y);
                View found = findScrollTarget(child, position, fallback);
                position.offset(-offset.x, -offset.y);
                return found;
            }
        }
        return fallback;
    }

    @Override
    @NonNull
    public View getView() {
        return wrapperView;
    }

    /**
     * Returns the shallowest scrollable view, or root when none is found; with includeChildren
     * false, root is passed over even if it is scrollable, so only descendants qualify.
     */
    public View findScrollableView(View root, boolean includeChildren) {
        // Breadth-first search for the first scrollable view
        Queue<View> queue = new LinkedList<>(Collections.singletonList(root));
        View target = null;
        while (!queue.isEmpty() && target == null) {
            View current = queue.poll();
            // Null entries, the skipped root and non-scrollable views are expanded into their
            // children; any other view ends the search.
            if (current == null || ((!includeChildren && current == root) || !ListScroller.isScrollable(current))) {
                if (current instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) current;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        queue.add(group.getChildAt(i));
                    }
                }
            } else {
                target = current;
            }
        }
        return target != null ? target : root;
    }

    @Override
    public boolean canRefresh() {
        return this.enableRefresh && this.boundaryDecider.canHide(this.wrapperView);
    }

    /**
     * Returns null, meaning no scroll, when there is no content, the distance is 0, or the content
     * cannot move that way: a negative distance needs canScrollDown and a positive one needs
     * canScrollUp. Otherwise it records the distance and returns this object, so an animator
     * starting at that distance drives onAnimationUpdate.
     */
    @Override
    public ValueAnimator.AnimatorUpdateListener tryScroll(int distance) {
        if (contentView == null || distance == 0
                || ((distance >= 0 || !(ViewScrollHelper.canScrollDown(contentView))) && (distance <= 0 || !ViewScrollHelper.canScrollUp(contentView)))) {
            return null;
        }
        scrollOffset = distance;
        return this;
    }

    /**
     * A positive offset goes to the top view and a negative one to the bottom view when their ids
     * resolve; the other view has any leftover translation cleared. If either view moved, the root
     * is reset to 0; otherwise the root takes the whole offset. Example: offset 80 with a found
     * top view moves that view by 80 and leaves the root at 0.
     */
    @Override
    public void translateViews(int originalTranslationY, int topId, int bottomId) {
        int translationY = originalTranslationY;
        boolean useHeaderFooter = false;
        if (topId != View.NO_ID) {
            View topView = rootView.findViewById(topId);
            if (topView != null) {
                if (translationY > 0) {
                    topView.setTranslationY(translationY);
                    useHeaderFooter = true;
                } else if (topView.getTranslationY() > 0) {
                    topView.setTranslationY(0);
                }
            }
        }
        if (bottomId != View.NO_ID) {
            View bottomView = rootView.findViewById(bottomId);
            if (bottomView != null) {
                if (translationY < 0) {
                    bottomView.setTranslationY(translationY);
                    useHeaderFooter = true;
                } else if (bottomView.getTranslationY() < 0) {
                    bottomView.setTranslationY(0);
                }
            }
        }
        if (!useHeaderFooter) {
            rootView.setTranslationY(translationY);
        } else {
            rootView.setTranslationY(0);
        }
        // leftView follows only downward offsets and rightView only upward ones, each clamped at
        // 0.
        if (leftView != null) {
            leftView.setTranslationY(Math.max(0, translationY));
        }
        if (rightView != null) {
            rightView.setTranslationY(Math.min(0, translationY));
        }
    }

    /**
     * Resolves contentView first. Then, if a header or footer is given, a new FrameLayout takes
     * wrapperView's place and layout params in the refresh content layout and holds wrapperView at
     * full size.
     */
    @Override
    public void attachHeaderFooter(RefreshLayout refreshLayout, View header, View footer) {
        findNestedScrollTarget(wrapperView, refreshLayout);
        if (header != null || footer != null) {
            leftView = header;
            rightView = footer;
            FrameLayout frameLayout = new FrameLayout(wrapperView.getContext());
            refreshLayout.getRefreshContent().getLayout().removeView(wrapperView);
            ViewGroup.LayoutParams params = wrapperView.getLayoutParams();
            frameLayout.addView(wrapperView, -1, -1);
            refreshLayout.getRefreshContent().getLayout().addView(frameLayout, params);
            wrapperView = frameLayout;
            if (header != null) {
                header.setClickable(true);
                ViewGroup.LayoutParams headerParams = header.getLayoutParams();
                // The header must have a ViewGroup parent and layout params; it leaves behind a
                // Space of its measured height at the same index, so its old parent keeps its
                // layout.
                ViewGroup parent = (ViewGroup) header.getParent();
                int index = parent.indexOfChild(header);
                parent.removeView(header);
                headerParams.height = ListScroller.measureHeight(header);
                parent.addView(new Space(wrapperView.getContext()), index, headerParams);
                frameLayout.addView(header);
            }
            if (footer != null) {
                footer.setClickable(true);
                ViewGroup.LayoutParams footerParams = footer.getLayoutParams();
                ViewGroup parent = (ViewGroup) footer.getParent();
                int index = parent.indexOfChild(footer);
                parent.removeView(footer);
                // The frame params are copied before the height is replaced, so the footer keeps
                // its own size inside the frame while the Space gets the measured height; gravity
                // pins it to the frame's bottom.
                FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(footerParams);
                footerParams.height = ListScroller.measureHeight(footer);
                parent.addView(new Space(wrapperView.getContext()), index, footerParams);
                newParams.gravity = Gravity.BOTTOM;
                frameLayout.addView(footer, newParams);
            }
        }
    }

    /**
     * The first pass may return parent itself; later passes search only below the last result. The
     * loop stops when nothing deeper is found, because findScrollableView then returns its root,
     * which equals the last result, or when the result is not a plain nested-scrolling parent.
     * Outside edit mode each result goes to AppBarOffsetHelper.configureCoordinator, and the last
     * result becomes contentView.
     */
    public void findNestedScrollTarget(View parent, RefreshLayout refreshLayout) {
        boolean isInEditMode = wrapperView.isInEditMode();
        View foundTarget = null;
        // Descend while the found view is only a nested-scrolling parent
        while (foundTarget == null || (foundTarget instanceof NestedScrollingParent && !(foundTarget instanceof NestedScrollingChild))) {
            View scrollableView = findScrollableView(parent, foundTarget == null);
            if (scrollableView == foundTarget) {
                break;
            }
            if (!isInEditMode) {
                AppBarOffsetHelper.configureCoordinator(scrollableView, refreshLayout, this);
            }
            parent = scrollableView;
            foundTarget = scrollableView;
        }
        if (foundTarget != null) {
            contentView = foundTarget;
        }
    }

    @Override
    @NonNull
    public View getContentView() {
        return contentView;
    }

    @Override
    public void onVisibilityChanged(boolean canRefresh, boolean canLoadMore) {
        enableRefresh = canRefresh;
        enableLoadMore = canLoadMore;
    }

    /**
     * The event point is shifted by the wrapper's left and top into wrapper coordinates, the frame
     * findScrollTarget searches in. The target is re-picked only when the content is a view inside
     * the wrapper; when the content is the wrapper itself, the anchor is cleared.
     */
    @Override
    public void handleTouch(MotionEvent event) {
        PointF touchPoint = new PointF(event.getX(), event.getY());
        touchPoint.offset(-wrapperView.getLeft(), -wrapperView.getTop());
        if (contentView != wrapperView) {
            contentView = findScrollTarget(wrapperView, touchPoint, contentView);
        }
        if (contentView == wrapperView) {
            boundaryDecider.anchorPoint = null;
        } else {
            boundaryDecider.anchorPoint = touchPoint;
        }
    }

    @Override
    public boolean canLoadMore() {
        return enableLoadMore && boundaryDecider.canShow(wrapperView);
    }

    /**
     * Scrolls by the step since the previous value: with scrollOffset 100 and an animated value of
     * 60, it scrolls by -40 and stores 60. List views go through ListScroller.scrollListBy. Errors
     * from scrolling are swallowed, and the offset still advances.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        try {
            if (contentView instanceof AbsListView) {
                ListScroller.scrollListBy((AbsListView) contentView, value - scrollOffset);
            } else {
                contentView.scrollBy(0, value - scrollOffset);
            }
        } catch (Throwable ignore) {
        }
        scrollOffset = value;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        boundaryDecider.allowOverlap = enable;
    }

    /**
     * A DelegatingViewFilter replaces the decider outright, so its own anchor and overlap settings
     * apply from then on; any other predicate becomes the delegate of the current decider.
     */
    @Override
    public void setScrollBoundaryDecider(ViewPredicate decider) {
        if (decider instanceof DelegatingViewFilter) {
            boundaryDecider = (DelegatingViewFilter) decider;
        } else {
            boundaryDecider.delegate = decider;
        }
    }
}
