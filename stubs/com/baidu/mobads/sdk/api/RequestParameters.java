// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    final int width;
    final int height;
    final Map<String, String> extras;

    RequestParameters(Builder b) {
        width = b.width;
        height = b.height;
        extras = b.extras;
    }

    public static class Builder {
        int width;
        int height;
        final Map<String, String> extras = new HashMap<>();

        public Builder setWidth(int w) { width = w; return this; }
        public Builder setHeight(int h) { height = h; return this; }
        public Builder addExtra(String key, String value) { extras.put(key, value); return this; }
        public Builder addCustExt(String key, String value) { extras.put(key, value); return this; }
        public RequestParameters build() { return new RequestParameters(this); }
    }
}
