// Stand-in for the Baidu ad SDK (com.baidu.mobads, ad side), not served: only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static String appsid;
    private final String id;

    BDAdConfig(String id) {
        this.id = id;
    }

    public void init() {
        appsid = id;
    }

    public static class Builder {
        private String appsid;

        public Builder setAppName(String name) { return this; }
        public Builder setAppsid(String id) { appsid = id; return this; }
        public BDAdConfig build(Context context) { return new BDAdConfig(appsid); }
    }
}
