/*
 * Creates a non-null NoMoreDataSetter ad view from a context and an ad event.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewFactory2 {

    @NonNull
    NoMoreDataSetter createAdView(@NonNull Context context, @NonNull AdEvent adEvent);
}
