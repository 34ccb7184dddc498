/*
 * Adapts a Baidu NativeResponse to AdRenderer by exposing the ad's title, logo, images and video
 * view, all drawn from the response. onViewsAttached registers the views with the SDK. The SDK's
 * callbacks then record the impression and pass shown and clicked events on through dispatchShown
 * and dispatchClicked. prepareView falls back to onViewsAttached, with the given view as the only
 * click view, when a reflective lookup on AdRenderer fails. The context passed to the constructor
 * is used only when getMediaView builds a video view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeMaterial extends AdRenderer<NativeResponse> {

    /**
     * Used only to construct the video view in getMediaView; if it is null, no video view is
     * returned.
     */
    private Context context;

    public BaiduNativeMaterial(Context context, NativeResponse nearMe, final AdListener listener) {
        super(nearMe, listener);
        this.setContext(context);
    }

    @Override
    public String getAdvertiser() {
        return data.getDesc();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup parentView, @NonNull final List<View> clickViews) {
        // Nothing is registered when there is no response or no click view, so no impression or
        // click event can reach the listeners in that case.
        if (data != null && clickViews != null && clickViews.size()>0) {
            // parentView 为 null 时，取 clickViews 中第一个 View（若为 ViewGroup）或它的 Parent
            if (parentView == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    parentView = (ViewGroup)firstView;
                } else if (firstView.getParent() != null) {
                    parentView = (ViewGroup) firstView.getParent();
                } else {
                    // When the first view is neither a ViewGroup nor attached to a parent,
                    // registration still goes ahead with a null parent view.
                    parentView = null;
                }
            }
            // Copied to a final local so that the anonymous listener can pass the resolved parent
            // to recordImpression.
            final View impressionView = parentView;
            // The click view list is passed for both view-list parameters.
            data.registerViewForInteraction(parentView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the resolved parent before the shown
                    // listeners are notified.
                    data.recordImpression(impressionView);
                    dispatchShown();
                }

                @Override
                public void onADStatusChanged() {
                    LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only this plain click is passed on; union clicks and status changes are just
                    // logged, and exposure failures are ignored.
                    dispatchClicked();
                }

                @Override
                public void onAdUnionClick() {
                    LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposureFailed(int i) {

                }
            });
        }
    }

    @Override
    public String getLogoUrl() {
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})+data.getBaiduLogoUrl());
        return data.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in tags, so later calls return the same list. A single
        // image URL takes priority over the multi-picture list. For example, an empty image URL
        // with three multi-picture URLs yields those three, and if neither is present the list is
        // empty.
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

    @Override
    public String getCallToAction() {
        return data.getIconUrl();
    }

    @Override
    public String getBody() {
        return AppCore.getApp().getResources().getString(isValid()?R.string.baidu_ad_btn_ad_download:R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getIconUrl() {
        return  data.getBrandName();
    }

    public XNativeView videoView;
    @Override
    public View getMediaView() {
        // Both a non-empty video URL and a positive duration are required; a duration of 0 returns
        // null even when a URL is present.
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getDuration() > 0) {//视频
            if (context == null) {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // The view is built and rendered once, then reused on every later call.
            if (videoView == null) {
                videoView = new XNativeView(context);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);
                videoView.setNativeItem(data);
                videoView.render();
            }
            return videoView;
        }
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void prepareView(@NonNull ViewGroup parentThis, @NonNull View view) {
        //通过反射检查父类是否存在新接口方法
        boolean hasFind = false;
        try {
            // getDeclaredMethod sees only methods declared directly on AdRenderer with parameters
            // (ViewGroup, List), not inherited ones.
            AdRenderer.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasFind = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup succeeds, this method registers nothing.
        if (!hasFind) {
            //不存在时走旧方法
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            onViewsAttached(parentThis, clickViews);
        }
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public boolean isValid() {
        // Only action type 2 counts as valid, and getBody uses this to pick between the download
        // and detail labels.
        return data.getAdActionType() == 2;
    }

    @Override
    public String getStoreName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void release() {
    }
}
