// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
// A self-rendered ad: registering its views reports show; its video view is the plain ad view.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends KsBaseAd {
    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public String getActionDescription() { return "Open"; }
    public String getAdDescription() { return "Ad " + scene.posId; }
    public String getAdSource() { return "Kuaishou"; }
    public String getAppIconUrl() { return null; }
    public String getAppName() { return null; }
    public int getInteractionType() { return 2; }
    public List<KsImage> getImageList() { return Collections.emptyList(); }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return plainView(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (listener != null) post(() -> listener.onAdShow(this));
    }
}
