/*
 * Builds a native ad container view for a given view type, context, parent and renderer.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdViewFactory {
    NativeAdContainer2 createView(int viewType, Context context, ViewGroup parent, AdRenderer<?> viewAdContainer);
}
