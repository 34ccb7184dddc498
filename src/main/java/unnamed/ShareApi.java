/*
 * Declares one action: sharing through WeChat from a context, with an error callback.
 */
package unnamed;

import android.content.Context;

/** Sharing through WeChat. */
public interface ShareApi {
    void shareWeixin(Context context, ErrorCallback2 errorCallback);
}
