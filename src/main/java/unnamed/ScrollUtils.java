/*
 * Hit-tests a touch point down a view tree and checks whether the views under it can still scroll
 * vertically. isPointInChild converts a point from a parent's coordinates into a child's and
 * reports the shift. checkScrollUpAtPoint and canScrollAtPoint use it to descend into the child
 * under the point, shifting the shared PointF on the way down and back after. canScrollUp and
 * canScrollDown answer for a single view.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUtils {

    public static boolean isPointInChild(@NonNull View root, @NonNull View child,
                                         float x, float y, PointF out) {
        // Children that are invisible or gone are never hit.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = new float[]{x, y};
        // Moves the point into child coordinates using layout position and the parent's scroll
        // only; translation or scale is not taken into account.
        point[0] += root.getScrollX() - child.getLeft();
        point[1] += root.getScrollY() - child.getTop();
        // Half-open bounds: with x 100, parent scrollX 0 and child left 40, the local x is 60,
        // which misses a child 50 wide.
        boolean isInChild = (point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight());
        if (isInChild && out != null) {
            // out receives the shift from parent to child coordinates, scroll minus left and top,
            // so callers can apply and undo it.
            out.set(point[0] - x, point[1] - y);
        }
        return isInChild;
    }

    public static boolean checkScrollUpAtPoint(@NonNull View view, PointF point) {
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (view instanceof ViewGroup && point != null) {
            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();
            PointF out = new PointF();
            View child;
            // Walks from the last child down, so the child drawn on top is tested first and only
            // the first hit is followed.
            for (int i = count; i > 0; i--) {
                child = parent.getChildAt(i - 1);
                if (ScrollUtils.isPointInChild(parent, child, point.x, point.y, out)) {
                    // A child tagged "fixed" ends the search with false.
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    // The point is shifted into the child's coordinates for the recursive call and
                    // shifted back after, leaving the caller's PointF as it was.
                    point.offset(out.x, out.y);
                    boolean result = checkScrollUpAtPoint(child, point);
                    point.offset(-out.x, -out.y);
                    return result;
                }
            }
        }
        // True means no visible view along the path under the point can scroll up.
        return true;
    }

    public static boolean canScrollUp(@NonNull View view) {
        // Before ICE_CREAM_SANDWICH, list views count as scrolled when the first visible item is
        // past the start or the first child sits above the top padding; other views use scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final ViewGroup target = (ViewGroup) view;
                return target.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || target.getChildAt(0)
                        .getTop() < view.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // A negative direction asks about scrolling up.
            return view.canScrollVertically(-1);
        }
    }

    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final ViewGroup target = (ViewGroup) view;
                final int childCount = target.getChildCount();
                return childCount > 0 && !(absListView.getLastVisiblePosition() >= (childCount - 1)
                        && target.getChildAt(childCount - 1).getBottom() <= (view.getPaddingBottom()));
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            return view.canScrollVertically(1);
        }
    }

    public static boolean canScrollAtPoint(@NonNull View view, PointF point, boolean downOnly) {
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (view instanceof ViewGroup && point != null) {
            // For a view that ScrollLockChecker marks as locked, its children are not examined and
            // the view answers for itself.
            if (ScrollLockChecker.isScrollLocked(view)) {
                return downOnly || canScrollUp(view);
            }

            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();
            PointF out = new PointF();
            View child;
            // Unlike checkScrollUpAtPoint, children are tested from first to last here, so
            // overlapping children resolve to the earliest one.
            for (int i = 0; i < count; i++) {
                child = parent.getChildAt(i);
                if (ScrollUtils.isPointInChild(parent, child, point.x, point.y, out)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    point.offset(out.x, out.y);
                    boolean result = canScrollAtPoint(child, point, downOnly);
                    point.offset(-out.x, -out.y);
                    return result;
                }
            }
        }

        // Reached when nothing on the path could scroll down: downOnly then gives true, otherwise
        // the view's ability to scroll up decides.
        return downOnly || canScrollUp(view);
    }
}
