// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
// A self-rendered ad's data. It is no app download, so it has no app compliance info (null).
package com.qq.e.ads.nativ;

import com.qq.e.ads.LiteAbstractAD;

public class NativeUnifiedADData extends LiteAbstractAD {
    NativeUnifiedADData(String posId, String token) {
        super(posId, token);
    }

    public interface AppMiitInfo {
        String getAuthorName();
        String getPermissionsUrl();
        String getPrivacyAgreement();
        String getVersionName();
    }

    public AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void resume() {
    }

    public void destroy() {
    }
}
