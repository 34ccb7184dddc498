/*
 * Builds a non-null native ad view for a context and an ad event.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface NativeAdFactory {
    @NonNull
    NativeAdViewContract createAd(@NonNull Context context, @NonNull AdEvent task);
}
