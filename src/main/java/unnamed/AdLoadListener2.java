/*
 * Callback that receives a loaded ad response, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface AdLoadListener2{
    void onLoaded(@Nullable SourceRank adResp);
}
