/*
 * Ad source exposing its placement id, a per-context cache count and priority, and an asynchronous
 * load with a Boolean result.
 */
package unnamed;

import android.content.Context;

public interface AdProvider extends AdComponent {

    String getPlacementId();


    int getCacheCount(Context context);


    int getPriority(Context context);


    void loadAd(Context context, ResultCallback16<Boolean> callback);
}
