// Stand-in for the Kuaishou ad SDK (com.kwad), not served: only the members the app calls.
// Its view (one for the ad) is the plain ad view; once the view is attached it reports show and the video start.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsBaseAd {
    private AdInteractionListener listener;
    private View view;

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    public View getDrawView(Context context) {
        if (view != null) return view;
        view = plainView(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                AdInteractionListener l = listener;
                if (l != null) {
                    l.onAdShow();
                    l.onVideoPlayStart();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
