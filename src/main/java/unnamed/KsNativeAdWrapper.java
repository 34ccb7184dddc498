/*
 * Adapts a KsNativeAd from the kwad SDK to the AdRenderer interface, so shared rendering code can
 * read the ad's text, images and video and register its views for interaction. The getters read
 * the wrapped ad through the base class's data field, and getImageUrls caches its list in tags
 * after the first call. Views are registered either by the caller through onViewsAttached or by
 * prepareView, which registers the single ad view itself only when a reflective lookup on
 * AdRenderer fails. Clicks and impressions reported by the SDK are forwarded through
 * dispatchClicked and dispatchShown.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends AdRenderer<KsNativeAd> {

    /**
     * The ad object and the listener go to the AdRenderer constructor. isValid, the text getters,
     * getImageUrls and getMediaView dereference the ad without a null check, so a null ad makes
     * them throw NullPointerException.
     */
    public KsNativeAdWrapper(KsNativeAd data, AdListener adListener) {
        super(data, adListener);
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // Validity depends only on the SDK interaction type: the wrapper reports itself valid just
        // when getInteractionType() returns 1, and it rejects any other type.
        boolean z = data.getInteractionType() == 1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon is a drawable bundled with this ad-source module, not one supplied by the ad.
        int r = R.drawable.ygsdk_kuaishou_ad_tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Gives callers direct access to the wrapped SDK object, for calls this adapter does not
     * expose.
     */
    public KsNativeAd getNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ksNativeAd = this.data;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup rootView, @NonNull List<View> container) {
        ViewGroup view;
        long currentTimeMillis = System.currentTimeMillis();
        // Registration is skipped entirely when there is no ad or when the view list is null or
        // empty, so in that case no click or show events are forwarded.
        if (this.data != null && container != null && container.size() > 0) {
            // The SDK is given a container ViewGroup. The caller's rootView is preferred;
            // otherwise the first listed view is used if it is itself a ViewGroup, else that
            // view's parent, and null is passed when the view has no parent. For example, a lone
            // TextView inside a FrameLayout makes the FrameLayout the container.
            if (rootView != null) {
                view = rootView;
            } else {
                View view2 = container.get(0);
                if (view2 instanceof ViewGroup) {
                    view = (ViewGroup) view2;
                } else if (view2.getParent() != null) {
                    view = (ViewGroup) view2.getParent();
                } else {
                    view = null;
                }
            }
            this.data.registerViewForInteraction(view, container, new KsNativeAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view3, KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KsNativeAdWrapper.this.dispatchClicked();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713957208995L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KsNativeAdWrapper.this.dispatchShown();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713957208995L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713957208995L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713957208995L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713957208995L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup rootView, @NonNull View adView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        // getDeclaredMethod checks only methods declared directly on AdRenderer, not inherited
        // ones. It looks for a name from StringDecoder that takes ViewGroup and List parameters,
        // and when that method is found, prepareView registers nothing.
        try {
            AdRenderer.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            z = true;
        } catch (NoSuchMethodException e) {
            // A missing method is not fatal: the stack trace is printed and the flag stays false,
            // which triggers the fallback below.
            e.printStackTrace();
        }
        // Register the single view here only when the base class lacks the looked-up method
        if (!z) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fallback wraps adView in a one-element list and reuses onViewsAttached, so the
            // same container choice and callbacks apply.
            List<View> arrayList = new ArrayList<>();
            arrayList.add(adView);
            onViewsAttached(rootView, arrayList);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is built once and kept in tags. Later calls return that same list object, so
        // any change a caller makes to it is seen by every later caller.
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            List<KsImage> imageList = this.data.getImageList();
            // A null image list from the SDK leaves the cached list empty rather than null, and
            // each image adds its URL in SDK order.
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    this.tags.add(ksImage.getImageUrl());
                }
            }
        }
        List<String> list = this.tags;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = this.data.getAppName();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        String actionDescription = this.data.getActionDescription();
        // A null or empty action description is replaced by the string StringDecoder returns, so
        // the body falls back to that fixed text instead of an empty value.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionDescription;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = this.data.getAdSource();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String appIconUrl = this.data.getAppIconUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public String getStoreName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The store name is not taken from the ad; it is the same decoded string on every call.
        String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storeName;
    }

    @Override
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDescription = this.data.getAdDescription();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new play configuration with sound turned off and asks the SDK for a
        // fresh video view, created with the application context from AppContext rather than an
        // activity.
        KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = new KSAdVideoPlayConfigImpl();
        kSAdVideoPlayConfigImpl.setVideoSoundEnable(false);
        View videoView = this.data.getVideoView(AppContext.getContext(), kSAdVideoPlayConfigImpl);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208996L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
