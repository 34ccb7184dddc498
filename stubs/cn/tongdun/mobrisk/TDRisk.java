// Stand-in for the Tongdun risk SDK (not served): a device-risk service is not rebuilt, so it
// takes its options and answers an empty black box.
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final int COUNTRY_CN = 1;

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent("");
    }

    public static class Builder {
        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(int country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
