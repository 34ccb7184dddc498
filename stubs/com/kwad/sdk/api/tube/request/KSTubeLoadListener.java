// Stand-in for the Kuaishou content SDK's tube side: the callback of a tube request.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String msg);
}
