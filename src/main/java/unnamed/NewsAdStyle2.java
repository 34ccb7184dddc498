package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native ad view of style 43: drawn as the default native view (its own layout is not in the tree). */
public class NewsAdStyle2 extends DefaultNativeAdView {
    public NewsAdStyle2(Context context, ViewGroup parent) {
        // Adds nothing of its own; DefaultNativeAdView builds the whole view.
        super(context, parent);
    }
}
