/*
 * Decides whether a view may be shown or hidden: a set delegate answers both questions, otherwise
 * ScrollUtils scroll checks run at anchorPoint, with allowOverlap applying only to the show check.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class DelegatingViewFilter implements ViewPredicate {

    public ViewPredicate delegate;

    public PointF anchorPoint;
    public boolean allowOverlap = true;

    @Override
    public boolean canShow(View view) {
        if (delegate != null) {
            return delegate.canShow(view);
        }

        return ScrollUtils.canScrollAtPoint(view, anchorPoint, allowOverlap);
    }

    @Override
    public boolean canHide(View view) {
        if (delegate != null) {
            return delegate.canHide(view);
        }

        return ScrollUtils.checkScrollUpAtPoint(view, anchorPoint);
    }
}
