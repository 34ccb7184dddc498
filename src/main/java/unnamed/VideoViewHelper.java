package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Moves the one shared video view between the containers of the pages that play it.
 */
public class VideoViewHelper {

    public static void removeFromParent(View view) {
        // Detaching first lets the one view join another container; adding a view that still has a
        // parent throws.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void bind(View videoView) {
        removeFromParent(videoView);
    }
}
