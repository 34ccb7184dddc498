// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
// A self-rendered ad's data: plain texts naming its position, no images. It is no app download, so it has
// no app compliance info (null). Bound to its views, it tells its event listener of its exposure and of a tap on them.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;

import java.util.Collections;
import java.util.List;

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

    public interface NativeADEventListener {
        void onADExposed();
        void onADClicked();
    }

    public String getTitle() { return "Ad"; }
    public String getDesc() { return "Ad " + posId; }
    public String getIconUrl() { return null; }
    public List<String> getImgList() { return Collections.emptyList(); }

    private NativeADEventListener listener;

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        NativeADEventListener told = listener;
        if (told == null) return;
        for (View v : clickViews) v.setOnClickListener(view -> told.onADClicked());
        StandIn.post(told::onADExposed);
    }

    public AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void resume() {
    }

    public void destroy() {
    }
}
