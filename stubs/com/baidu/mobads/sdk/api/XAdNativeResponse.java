// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class XAdNativeResponse extends NativeResponse {
    XAdNativeResponse(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public void preloadVideoMaterial() {
    }
}
