/*
 * Adapts a TTNativeAd, held in the inherited data field, to the AdRenderer API, so callers read ad
 * fields and bind views without touching the SDK. Each getter returns one TTNativeAd value:
 * getAdvertiser returns the description, getCallToAction the icon URL, getBody the button text,
 * getIconUrl the source and getHeadline a field from the media extra info. prepareView either
 * defers binding to a renderer method found by reflection or falls back to onViewsAttached.
 * onViewsAttached registers the views with the SDK and turns its click and show callbacks into
 * dispatchClicked and dispatchShown. Most methods time themselves and print the elapsed time only
 * above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道广告对象，即三方广告
 */
public class CsjNativeAd extends AdRenderer<TTNativeAd> {
    /**
     * Stored as given and not read anywhere in this class.
     */
    public AdLoader adLoader;

    /**
     * The SDK ad and listener go to AdRenderer, which exposes the ad as data and uses the listener
     * for the dispatch calls.
     */
    public CsjNativeAd(final TTNativeAd ttNativeAd, final AdListener adListener, final AdLoader adLoader) {
        super(ttNativeAd, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getAdvertiser() {
        long startTime1713957208450 = System.currentTimeMillis();

        // Returns the SDK description, not a separate advertiser field.
        String advertiser = data.getDescription();

        long endTime1713957208450 = System.currentTimeMillis() - startTime1713957208450;
        if(endTime1713957208450 > 1713957208450L){System.out.println(endTime1713957208450 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return advertiser;

    }

    @Override
    public void release() {
        long startTime1713957208451 = System.currentTimeMillis();

        // Any exception from destroy is swallowed, so release never fails the caller, even on a
        // repeated call.
        try {
            data.destroy();
        } catch (Exception e) {
        }

        long endTime1713957208451 = System.currentTimeMillis() - startTime1713957208451;
        if(endTime1713957208451 > 1713957208450L){System.out.println(endTime1713957208451 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public int getIconRes() {
        long startTime1713957208452 = System.currentTimeMillis();

        // A fixed drawable resource, the same for every ad of this type.
        int iconRes = R.drawable.ygsdk_csj_ad_tag;
        long endTime1713957208452 = System.currentTimeMillis() - startTime1713957208452;
        if(endTime1713957208452 > 1713957208450L){System.out.println(endTime1713957208452 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return iconRes;

    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime1713957208453 = System.currentTimeMillis();

        // Without an ad or at least one view there is nothing to register, so the method returns
        // before any SDK call.
        if (data == null || clickViews == null || clickViews.size() <= 0) {

            long endTime1713957208453 = System.currentTimeMillis() - startTime1713957208453;
            if(endTime1713957208453 > 1713957208450L){System.out.println(endTime1713957208453 + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        // 父容器视图
        ViewGroup viewGroup = container;

        // When no container is given, one is derived from the first click view. If that view is a
        // ViewGroup it becomes the container; otherwise its parent is cast to ViewGroup. A plain
        // view with no parent leaves viewGroup null, and the SDK receives null.
        if (viewGroup == null) {
            View view = clickViews.get(0);

            if (view instanceof ViewGroup) {
                viewGroup = (ViewGroup) view;
            } else if (view.getParent() != null) {
                viewGroup = (ViewGroup) view.getParent();
            }
        }
        // 点击视图列表
        List<View> clickViewList = new ArrayList<>(clickViews);

        // 创意视图列表
        List<View> creativeViewList = new ArrayList<>(clickViews);

        // 设置广告下载监听器
        data.setDownloadListener(new AdDownloadListener());

        // 注册交互视图
        data.registerViewForInteraction(viewGroup, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                long startTime1713957208455 = System.currentTimeMillis();

                dispatchClicked();

                long endTime1713957208455 = System.currentTimeMillis() - startTime1713957208455;
                if(endTime1713957208455 > 1713957208463L){System.out.println(endTime1713957208455 + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                long startTime1713957208456 = System.currentTimeMillis();

                dispatchClicked();

                long endTime1713957208456 = System.currentTimeMillis() - startTime1713957208456;
                if(endTime1713957208456 > 1713957208463L){System.out.println(endTime1713957208456 + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                long startTime1713957208457 = System.currentTimeMillis();

                dispatchShown();

                long endTime1713957208457 = System.currentTimeMillis() - startTime1713957208457;
                if(endTime1713957208457 > 1713957208463L){System.out.println(endTime1713957208457 + StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

        });
        long endTime1713957208453 = System.currentTimeMillis() - startTime1713957208453;
        if(endTime1713957208453 > 1713957208450L){System.out.println(endTime1713957208453 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public List<String> getImageUrls() {
        long startTime1713957208458 = System.currentTimeMillis();

        // The URL list is built lazily and cached in the inherited tags field. Later calls return
        // the same list object without asking the SDK again. A null image list caches an empty
        // list, so the SDK is not asked again for this ad.
        if (tags == null) {
            tags = new ArrayList<>();
            List<TTImage> imageList = data.getImageList();
            if (imageList != null) {
                for (TTImage ttImage : imageList) {
                    tags.add(ttImage.getImageUrl());
                }
            }
        }

        long endTime1713957208458 = System.currentTimeMillis() - startTime1713957208458;
        if(endTime1713957208458 > 1713957208450L){System.out.println(endTime1713957208458 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return tags;

    }

    @Override
    public String getCallToAction() {
        long startTime1713957208459 = System.currentTimeMillis();

        // Returns the icon's URL, or null when the ad has no icon.
        TTImage img = data.getIcon();
        if (img != null) {
            String url = img.getImageUrl();

            long endTime1713957208459 = System.currentTimeMillis() - startTime1713957208459;
            if(endTime1713957208459 > 1713957208450L){System.out.println(endTime1713957208459 + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return url;
        }

        long endTime1713957208459 = System.currentTimeMillis() - startTime1713957208459;
        if(endTime1713957208459 > 1713957208450L){System.out.println(endTime1713957208459 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return null;
    }

    @Override
    public String getBody() {
        long startTime1713957208460 = System.currentTimeMillis();

        String buttonText = data.getButtonText();
        // An empty or null button text is replaced by a decoded fallback, so callers never receive
        // an empty string from the SDK path.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText  = StringDecoder.decode(new byte[]{},new byte[]{});
        }

        long endTime1713957208460 = System.currentTimeMillis() - startTime1713957208460;
        if(endTime1713957208460 > 1713957208450L){System.out.println(endTime1713957208460 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return buttonText;

    }

    @Override
    public String getIconUrl() {
        long startTime1713957208461 = System.currentTimeMillis();

        // Returns the SDK source string as the icon URL.
        String source = data.getSource();
        long endTime1713957208461 = System.currentTimeMillis() - startTime1713957208461;
        if(endTime1713957208461 > 1713957208450L){System.out.println(endTime1713957208461 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return source;
    }

    @Override
    public String getHeadline() {
        long startTime1713957208462 = System.currentTimeMillis();

        // The result starts as an empty string, so a missing extra map yields an empty string, not
        // null.
        String keywords = "";
        Map<String, Object> extra = data.getMediaExtraInfo();
        if (extra != null) {
            try {
                // The map entry is cast to JSONObject. A missing entry or a value of another type
                // throws, the catch swallows it, and the result stays an empty string. optString
                // also returns an empty string when the key is absent.
                JSONObject mediaVal = (JSONObject) extra.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                keywords = mediaVal.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
            } catch (Exception e) {
            }
        }

        long endTime1713957208462 = System.currentTimeMillis() - startTime1713957208462;
        if(endTime1713957208462 > 1713957208450L){System.out.println(endTime1713957208462 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return keywords;

    }

    @Override
    public View getMediaView() {
        long startTime1713957208463 = System.currentTimeMillis();

        // Returns the SDK's own ad view as the media view.
        View adView = data.getAdView();

        long endTime1713957208463 = System.currentTimeMillis() - startTime1713957208463;
        if(endTime1713957208463 > 1713957208450L){System.out.println(endTime1713957208463 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return adView;
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View view) {
        long startTime1713957208464 = System.currentTimeMillis();

        // The lookup below sets selfDefined only if AdRenderer itself declares a method with the
        // decoded name and (ViewGroup, List) parameters. Methods declared only on subclasses are
        // not found by getDeclaredMethod on AdRenderer.class.
        boolean selfDefined = false;
        String name = StringDecoder.decode(new byte[]{},new byte[]{});
        try {

            AdRenderer.class.getDeclaredMethod(name, ViewGroup.class, List.class);
            selfDefined = true;

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 未自定义填充
        if (!selfDefined) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            onViewsAttached(container, views);
        }
        long endTime1713957208464 = System.currentTimeMillis() - startTime1713957208464;
        if(endTime1713957208464 > 1713957208450L){System.out.println(endTime1713957208464 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public String getTitle() {
        long startTime1713957208465 = System.currentTimeMillis();

        String title = data.getTitle();
        long endTime1713957208465 = System.currentTimeMillis() - startTime1713957208465;
        if(endTime1713957208465 > 1713957208450L){System.out.println(endTime1713957208465 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return title;

    }

    @Override
    public boolean isValid() {
        long startTime1713957208466 = System.currentTimeMillis();

        // Only interaction type 4 counts as valid; every other type returns false.
        boolean type = data.getInteractionType() == 4;
        long endTime1713957208466 = System.currentTimeMillis() - startTime1713957208466;
        if(endTime1713957208466 > 1713957208450L){System.out.println(endTime1713957208466 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return type;
    }

    @Override
    public String getStoreName() {
        long startTime1713957208467 = System.currentTimeMillis();

        // A decoded constant, independent of the ad data.
        String source = StringDecoder.decode(new byte[]{},new byte[]{});

        long endTime1713957208467 = System.currentTimeMillis() - startTime1713957208467;
        if(endTime1713957208467 > 1713957208450L){System.out.println(endTime1713957208467 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return source;
    }
}
