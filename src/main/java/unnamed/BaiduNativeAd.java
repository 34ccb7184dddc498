/*
 * Adapts a Baidu NativeResponse to the AdRenderer contract: getters read fields from the wrapped
 * response, and view registration wires the SDK's interaction callbacks to the renderer's shown
 * and clicked events. Callers either attach views through onViewsAttached directly or go through
 * prepareView, which falls back to onViewsAttached when AdRenderer does not declare a certain
 * two-argument method. Image URLs are built once and cached in the inherited tags list.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdRenderer<NativeResponse> {

    public BaiduNativeAd(NativeResponse nativeResponse, AdListener listener) {
        super(nativeResponse, listener);
    }


    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Returns without registering anything when there is no response or no click view, so this
        // call reports no impression or click.
        if (data == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        final View clickView;
        // With no container, the first click view stands in: a ViewGroup is used as itself,
        // otherwise its parent is used; a detached plain view leaves both container and clickView
        // null.
        if (container == null) {
            View v = clickViews.get(0);
            if (v instanceof ViewGroup) {
                container = (ViewGroup) v;
                clickView = container;
            } else if (v.getParent() != null) {
                container = (ViewGroup) v.getParent();
                clickView = container;
            } else {
                container = null;
                clickView = null;
            }
        } else {
            clickView = container;
        }
        // The same list is passed as both the click views and the creative views, and clickView is
        // final so the exposure callback can record the impression against it.
        data.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

            @Override
            public void onADExposed() {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.recordImpression(clickView);
                dispatchShown();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onAdClick() {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                dispatchClicked();
            }

            @Override
            public void onAdUnionClick() {

            }

            @Override
            public void onADStatusChanged() {

            }
        });
    }

    @Override
    public void release() {

    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getStoreName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBody() {
        // Picks between two button strings based on isValid, so the body text follows the
        // response's action type.
        return AppCore.getApp().getResources().getString(isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getAdvertiser() {
        return data.getDesc();
    }

    @Override
    public String getIconUrl() {
        return data.getBrandName();
    }

    @Override
    public String getCallToAction() {
        return data.getIconUrl();
    }

    @Override
    public String getLogoUrl() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public boolean isValid() {
        return data.getAdActionType() == 2;
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean isImplementedContainer;
        try {
            // getDeclaredMethod sees only methods that AdRenderer itself declares, not inherited
            // ones; if the method is found, views are expected to arrive through it and this
            // method does nothing more.
            AdRenderer.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isImplementedContainer = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isImplementedContainer = false;
        }
        // Without the base method, register the single click view through onViewsAttached
        if (!isImplementedContainer) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onViewsAttached(container, clickViews);
        }
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call only: a non-empty single image URL takes priority over the
        // multi-picture list. For example, an empty image URL with three multi-picture URLs yields
        // those three. If neither exists, the cached list stays empty and later calls return it
        // unchanged.
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tags.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                tags.addAll(data.getMultiPicUrls());
            }
        }
        return tags;
    }
}
