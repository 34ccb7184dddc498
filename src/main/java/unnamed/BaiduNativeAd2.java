/*
 * Adapts an ad SDK NativeResponse to the AdRenderer contract so shared rendering code can read the
 * title, images, icon and logo from it. getMediaView lazily builds one XNativeView from the stored
 * context and reuses it afterwards. onViewsAttached wires up clicks and impressions: it registers
 * the views with the SDK and forwards the SDK's click and exposure callbacks to dispatchClicked
 * and dispatchShown. prepareView calls onViewsAttached with the single given view only when a
 * reflective lookup on AdRenderer does not find a declared method.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度原生广告
 */
public class BaiduNativeAd2 extends AdRenderer<NativeResponse> {

    /**
     * Needed only by getMediaView; while it is null, getMediaView logs a warning and returns null.
     */
    private Context context;
    private XNativeView nativeView;

    public BaiduNativeAd2(Context context, NativeResponse data, AdListener listener) {
         super(data, listener);
         setContext(context);
    }

    public void setContext(Context context) {
        this.context=context;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getBody() {
        // Picks a localized button label from isValid: action type 2 gives the download string,
        // and any other type gives the detail string.
        int text = this.isValid()?R.string.baidu_ad_btn_ad_download:R.string.baidu_ad_btn_ad_detail;
        return AppCore.getApp().getResources().getString(text);
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public View getMediaView() {
        if(this.context==null){
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Built once; later calls return the same view even if setContext has since changed the
        // context.
        if(this.nativeView == null){
            this.nativeView = new XNativeView(this.context);
            this.nativeView.setShowProgress(true);
            // These are ARGB color ints: 0xFF888888 gray for the progress bar and 0xFF000000 black
            // for its background.
            this.nativeView.setProgressBarColor(-7829368);
            this.nativeView.setProgressBackgroundColor(-16777216);
            this.nativeView.setProgressHeightInDp(1);
            this.nativeView.setNativeItem(data);
            this.nativeView.render();
        }
        return this.nativeView;
    }

    @Override
    public String getStoreName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isValid() {
        // Only action type 2 counts as valid here, and getBody depends on this result.
        return data.getAdActionType() == 2;
    }

    @Override
    public String getAdvertiser() {
        return data.getDesc();
    }

    @Override
    public String getCallToAction() {
        return data.getBrandName();
    }

    @Override
    public List<String> getImageUrls() {
        // Builds the list once and caches it in tags. A single main image URL takes priority, and
        // multi-picture URLs are used only when it is empty. With neither, an empty list is
        // cached.
        if(this.tags == null){
            this.tags = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                this.tags.add(data.getImageUrl());
            } else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    this.tags.addAll(data.getMultiPicUrls());
                }
            }
        }
        return this.tags;
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getLogoUrl() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View view) {
        boolean hasOnViewsAttached = false;
        try {
            // Checks whether AdRenderer itself declares a method with the decoded name taking
            // (ViewGroup, List); if it does, this method registers nothing.
            AdRenderer.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);

            hasOnViewsAttached = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // As a fallback, wraps the one given view in a list so it serves as both the click view
        // and the creative view.
        if(!hasOnViewsAttached){
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            List<View> clickView = new ArrayList<View>();
            clickView.add(view);
            this.onViewsAttached(parent,clickView);
        }
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        if(data == null){
            return;
        }
        // A null or empty click list registers nothing with the SDK.
        if(clickViews==null||clickViews.size()<=0){
            return;
        }
        // With no parent given, the first click view is used if it is a ViewGroup, otherwise its
        // parent; if neither applies, parent stays null.
        if(parent == null){
            View view=clickViews.get(0);
            if(view instanceof ViewGroup){
                parent = (ViewGroup) view;
            }else if(view.getParent()!=null){
                parent=(ViewGroup) view.getParent();
            }
        }
        // Captured as final so the anonymous listener can record impressions against this
        // container.
        final ViewGroup clickTarget = parent;
        data.registerViewForInteraction(parent, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                dispatchClicked();
            }

            @Override
            public void onADExposed() {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Records the impression with the SDK before notifying listeners through
                // dispatchShown.
                data.recordImpression(clickTarget);
                dispatchShown();
            }

            // Exposure failures, status changes and union clicks are ignored.
            @Override
            public void onADExposureFailed(int reason) {

            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdUnionClick() {

            }
        });
    }

    @Override
    public void release() {

    }
}
