// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
// The options of an ad request; the plain ads here are the same at any size and with any extras.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    RequestParameters() {
    }

    public static class Builder {
        public Builder setWidth(int w) { return this; }
        public Builder setHeight(int h) { return this; }
        public Builder addExtra(String key, String value) { return this; }
        public Builder addCustExt(String key, String value) { return this; }
        public RequestParameters build() { return new RequestParameters(); }
    }
}
