// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served: only the members the app calls.
// A self-rendered ad: registering its views for interaction reports show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd extends TTBaseAd {
    final Context context;

    TTNativeAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }


    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Ad for slot " + slot.codeId;
    }

    public String getButtonText() {
        return "Open";
    }

    public String getSource() {
        return "CSJ";
    }

    /**
     * Gives an icon with a null URL and no images. The SDK's ads give the creative's image URLs.
     */
    public TTImage getIcon() {
        return new TTImage(null);
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public View getAdView() {
        return Main.plainView(context);
    }

    /** The ad is on screen once its views are registered: reports show; a click on a view reports the click. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
            }
        }
        Main.post(() -> listener.onAdShow(this));
    }

    public void destroy() {
    }
}
