package unnamed;

import android.view.View;

/** Tells whether the content view lets the refresh header show (pull down) or hide (push up) at this point. */
public interface ViewPredicate {

    /**
     * true lets the header be pulled down at this point.
     */
    boolean canShow(View view);

    boolean canHide(View view);
}
