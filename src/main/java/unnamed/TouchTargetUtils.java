/*
 * Walks a view tree from a touch point to decide whether a touch there is blocked or can scroll.
 * isTransformedPointInView tests one child and reports the offset into its coordinates;
 * isTouchBlockedByFixed and canScrollAtPoint use it to descend, shifting the caller's PointF into
 * the child's space and shifting it back after the recursive call. The descent ends at a visible
 * view that can scroll in the tested direction, at a child tagged "fixed", or at a view with no
 * child under the point.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class TouchTargetUtils {

    // 坐标是否落在可见子视图内；是则输出相对子视图的偏移
    public static boolean isTransformedPointInView(@NonNull View rootView, @NonNull View subview, float localX, float localY, PointF outLocalPoint){
        if(subview.getVisibility() != View.VISIBLE) {
            return false;
        }

        // Moves the point from the parent's space into the child's by adding the parent scroll and
        // subtracting the child's left and top; x 120 with scrollX 0 and left 100 gives 20, which
        // falls inside a child 50 wide.
        float[] localXY = new float[]{localX, localY};
        localXY[0] += rootView.getScrollX() - subview.getLeft();
        localXY[1] += rootView.getScrollY() - subview.getTop();
        // Left and top edges count as inside, right and bottom edges as outside, so a point at x
        // equal to the width misses.
        boolean transformedPointInView = localXY[0] >= 0 && localXY[1] >= 0 && localXY[0] < subview.getWidth() && localXY[1] < subview.getHeight();
        if(transformedPointInView && outLocalPoint != null){
            // Writes the offset rather than the point, so callers can add it to their point and
            // subtract it again; in the example above the x offset is -100.
            outLocalPoint.set(localXY[0] - localX, localXY[1] - localY);
        }
        return transformedPointInView;
    }

    /**
     * 触点下的视图可向左滚动或带有fixed标记时返回false，否则返回true
     * @param rootView 容器
     * @param fromScreenPoint 触点
     */
    public static boolean isTouchBlockedByFixed(@NonNull View rootView, PointF fromScreenPoint){
        // The view itself is checked before its children, so a visible view that can scroll
        // backward ends the search.
        if (canScrollBackward(rootView) && rootView.getVisibility() == View.VISIBLE) {
            return false;
        }

        // A view with no children to search, or a missing point, counts as blocked.
        if(!(rootView instanceof ViewGroup) || null == fromScreenPoint){
            return true;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        PointF pointF = new PointF();
        // Children are tried from the highest index down, and only the first one containing the
        // point is searched.
        while (childCount > 0){
            View childView = rootViewGroup.getChildAt(childCount - 1);
            if(isTransformedPointInView(rootViewGroup, childView, fromScreenPoint.x, fromScreenPoint.y, pointF)){
                if ("fixed".equals(childView.getTag())) {
                    return false;
                }
                // The caller's PointF is changed in place, so it is shifted into the child's space
                // for the recursion and restored before returning.
                fromScreenPoint.offset(pointF.x, pointF.y);
                boolean result = isTouchBlockedByFixed(childView, fromScreenPoint);
                fromScreenPoint.offset(-pointF.x, -pointF.y);
                return result;
            }
            childCount--;
        }
        // No child contains the point.
        return true;
    }

    /**
     * 是否可以水平滚动（右）
     */
    public static boolean canScrollForward(@NonNull View view){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            if(view instanceof AbsListView){
                final ViewGroup listView = (ViewGroup) view;
                final AbsListView listRootView = (AbsListView) view;
                final int lastChildCount = listView.getChildCount();
                if (lastChildCount > 0) {
                    int lastChildIndex = lastChildCount - 1;
                    int lastVisiblePosition = listRootView.getLastVisiblePosition();
                    if(lastVisiblePosition < lastChildIndex || listView.getChildAt(lastChildIndex).getBottom() > view.getPaddingBottom()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return view.getScrollY() < 0;
        }
        // A positive direction asks whether the view can scroll to the right.
        return view.canScrollHorizontally(1);
    }

    /**
     * 触点下的视图可向右滚动或带有fixed标记时返回false，否则返回depthSearch或是否可向左滚动
     * @param fromScreenPoint 触点
     * @param depthSearch 为true时未被拦截即返回true
     */
    public static boolean canScrollAtPoint(@NonNull View view, PointF fromScreenPoint, boolean depthSearch){
        if (canScrollForward(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        // A leaf view, a missing point or a view for which ScrollLockChecker.isScrollLocked is
        // true ends the search here.
        if(!(view instanceof ViewGroup) || null == fromScreenPoint || ScrollLockChecker.isScrollLocked(view)){
            return depthSearch || canScrollBackward(view);
        }
        ViewGroup rootViewGroup = (ViewGroup) view;
        int childCount = rootViewGroup.getChildCount();
        PointF pointF = new PointF();
        // Unlike isTouchBlockedByFixed, children are tried from index 0 upward.
        for (int i = 0; i < childCount; i++){
            View childView = rootViewGroup.getChildAt(i);
            if(isTransformedPointInView(rootViewGroup, childView, fromScreenPoint.x, fromScreenPoint.y, pointF)){
                if ("fixed".equals(childView.getTag())) {
                    return false;
                }
                fromScreenPoint.offset(pointF.x, pointF.y);
                // depthSearch is passed down unchanged, so it decides the result at whichever view
                // the search ends on.
                boolean result = canScrollAtPoint(childView, fromScreenPoint, depthSearch);
                fromScreenPoint.offset(-pointF.x, -pointF.y);
                return result;
            }
        }

        // With depthSearch false the answer falls back to whether this view can scroll backward.
        return depthSearch || canScrollBackward(view);
    }


    /**
     * 是否可以水平滚动（左）
     */
    public static boolean canScrollBackward(@NonNull View view){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            if(view instanceof AbsListView){
                final ViewGroup listView = (ViewGroup) view;
                final AbsListView listRootView = (AbsListView) view;
                final int lastChildCount = listView.getChildCount();
                if (lastChildCount > 0) {
                    int firstVisiblePosition = listRootView.getFirstVisiblePosition();
                    if(firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < view.getPaddingTop()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return view.getScrollY() > 0;
        }
        // A negative direction asks whether the view can scroll to the left.
        return view.canScrollHorizontally(-1);
    }
}
