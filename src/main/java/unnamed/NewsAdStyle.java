package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native ad view of style 42: drawn as the default native view (its own layout is not in the tree). */
public class NewsAdStyle extends DefaultNativeAdView {
    public NewsAdStyle(Context context, ViewGroup parent) {
        // Adds nothing of its own; DefaultNativeAdView builds the whole view.
        super(context, parent);
    }
}
