package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The interaction ad view of style 7: drawn as the default interaction view (its own layout is not in the tree). */
public class InteractionAdType7View extends NativeInteractionView {
    public InteractionAdType7View(Context context, ViewGroup parent) {
        // Adds nothing to NativeInteractionView; both arguments pass through unchanged.
        super(context, parent);
    }
}
