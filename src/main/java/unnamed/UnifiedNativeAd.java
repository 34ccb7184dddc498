/*
 * Adapts the SDK's native unified ad data to the `AdRenderer` interface. The text and image
 * getters read straight from the data, and fields the data does not supply come back as null or 0.
 * `onViewsAttached` first routes the data's exposure and click events to `dispatchShown` and
 * `dispatchClicked`. It then binds the given views through the nearest `NativeAdContainer` at or
 * above the container. `release` destroys the data, so the getters and binding are meant for use
 * before it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

/**
 * Renders a GDT self-rendered (native unified) ad: its texts and images for the app's native ad views,
 * and its exposure and clicks reported to the ad's listener once its views are bound in the SDK's container around them.
 */
public class UnifiedNativeAd extends AdRenderer<NativeUnifiedADData> {

    public UnifiedNativeAd(NativeUnifiedADData data, VideoOption videoOption, String adSlot, String sourceType, String posId, AdListener listener) {
        super(data, listener);
    }

    public UnifiedNativeAd(NativeUnifiedADData data, String codeId, String adName, String appId, AdListener listener) {
        super(data, listener);
    }

    @Override
    public boolean isValid() {
        // Only this method checks the data; the other methods dereference it directly, so a null
        // data makes them throw.
        return data != null;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getAdvertiser() {
        return data.getTitle();
    }

    @Override
    public String getBody() {
        return data.getDesc();
    }

    @Override
    public String getStoreName() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public List<String> getImageUrls() {
        return data.getImgList();
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return data.getIconUrl();
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> bindViews) {
        // The event listener is set before `bindAdToView`, so it is already in place when the
        // views are handed to the SDK.
        data.setNativeAdEventListener(new NativeUnifiedADData.NativeADEventListener() {
            @Override
            public void onADExposed() {
                dispatchShown();
            }

            @Override
            public void onADClicked() {
                dispatchClicked();
            }
        });
        // The walk starts at the container itself, so a container that is a `NativeAdContainer` is
        // used as is. If no ancestor is one, nothing is bound.
        for (ViewParent parent = container; parent != null; parent = parent.getParent()) {
            if (parent instanceof NativeAdContainer) {
                data.bindAdToView(container.getContext(), (NativeAdContainer) parent, null, bindViews);
                // Stopping at the first match binds the ad once, to the innermost container.
                break;
            }
        }
    }

    @Override
    public void release() {
        data.destroy();
    }
}
