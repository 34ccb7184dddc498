// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
// render() reports render success with the plain view; being shown (its view put on a window) reports show,
// once; an interaction ad shown on an Activity reports show and then dismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends TTBaseAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        view = Main.plainView(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                Main.post(() -> {
                    if (listener != null) listener.onAdShow(view, getInteractionType());
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /**
     * The callback is dropped, so a dislike is never reported. The SDK calls it when the user
     * dismisses the ad.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        ExpressAdInteractionListener l = listener;
        if (l == null) return;
        Main.post(() -> l.onRenderSuccess(view, slot.width, slot.height));
    }

    public void showInteractionExpressAd(Activity activity) {
        ExpressAdInteractionListener l = listener;
        if (l == null) return;
        Main.post(() -> {
            l.onAdShow(view, getInteractionType());
            if (l instanceof AdInteractionListener) ((AdInteractionListener) l).onAdDismiss();
        });
    }

    public void destroy() {
        listener = null;
    }
}
