/*
 * Base renderer that fills a native ad layout from an AdRenderer and then hands the populated
 * views back to that ad. The constructor inflates the subclass layout and runs initShakeView, and
 * the setters store flags and extra texts ahead of the main call. setNativeDate then writes texts
 * and images into whichever views the subclass getters return, adds the optional shake layer, tags
 * the banner container and calls the ad's setConfig, showAd and attachViews in that order. View
 * getters that return null make the matching step a no-op.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeAdRender implements NativeAdContainer2 {
    public static final boolean TRACE_ENABLED = true;
    public static final boolean TRACE_DISABLED = false;

    /**
     * Application context taken in the constructor and returned by getContext, so it outlives the
     * inflating Activity context.
     */
    private Context appContext;
    /**
     * Inflated layout root; subclasses look up their child views in it.
     */
    public ViewGroup rootView;
    /**
     * Style code set through setAdStyle; only the value 51 changes behaviour, choosing the
     * floating shake overlay when no shake container exists.
     */
    private int adStyle;
    /**
     * When true, setNativeDate adds the shake layer, either inside getShakeContainer or, for style
     * 51, as an overlay.
     */
    private boolean shakeEnabled;
    /**
     * Receives onResult(ad) during setNativeDate; initShakeView sets it, and setListener replaces
     * it.
     */
    public ProgressCallback3 listener;

    /**
     * These three flags are set by setCloseVisible, setBannerVisible and setTitleVisible and are
     * public for other code to read.
     */
    public boolean closeEnabled;
    public boolean showCta;
    public boolean adShown;

    /**
     * Fallback texts from setExtraInfo, used when the ad gives no advertiser or title.
     */
    private String defaultTitle;
    private String defaultContent;

    /**
     * rootView must be assigned before initShakeView runs, because overrides of initShakeView may
     * read rootView or find views inside it. The layout is inflated with the parent only for
     * layout params (attachToRoot false), so it is not yet added to viewGroup.
     */
    public NativeAdRender(Context context, ViewGroup viewGroup) {
        appContext = context.getApplicationContext();
        rootView = (ViewGroup) LayoutInflater.from(context)
                                             .inflate(getLayoutId(), viewGroup, false);
        initShakeView();
    }

    /**
     * Title text is the ad's advertiser; if that is null or empty, it falls back to defaultTitle
     * and then defaultContent.
     */
    private String resolveTitle(AdRenderer<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ad.getAdvertiser();
        if (TextUtils.isEmpty(result)) {
            result = resolveFallbackText();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used for the CTA view: the ad's title, or the same fallback chain as resolveTitle when the
     * title is null or empty.
     */
    private String resolveDescription(AdRenderer<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ad.getTitle();
        if (TextUtils.isEmpty(result)) {
            result = resolveFallbackText();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prefers defaultTitle whenever it is non-empty; otherwise returns defaultContent even if that
     * is null or empty, so the result can still be empty.
     */
    private String resolveFallbackText() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = !TextUtils.isEmpty(defaultTitle) ? defaultTitle : defaultContent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Measured size and position exist only after layout, so the overlay is added from a global
     * layout listener. The listener removes itself on its first call so the layer is added once.
     * The overlay goes into the banner's parent with the banner's measured width and height and
     * the same x/y, which puts it directly on top of the banner. The parent must be a ViewGroup; a
     * detached banner (null parent) makes addView throw.
     */
    private void showShakeLayer() {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(
                null,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver()
                       .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                           @Override
                           public void onGlobalLayout() {
                               long layoutStartMillis = System.currentTimeMillis();
                               bannerContainer.getViewTreeObserver()
                                              .removeOnGlobalLayoutListener(this);
                               ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                               View inflate = LayoutInflater.from(bannerContainer.getContext())
                                                            .inflate(
                                                                    R.layout.yg_sdk_layout_shake_layer,
                                                                    parent, false
                                                            );
                               parent.addView(
                                       inflate, new ViewGroup.LayoutParams(
                                               bannerContainer.getMeasuredWidth(),
                                               bannerContainer.getMeasuredHeight()
                                       )
                               );
                               inflate.setX(bannerContainer.getX());
                               inflate.setY(bannerContainer.getY());
                               long layoutElapsed = System.currentTimeMillis() - layoutStartMillis;
                               if (layoutElapsed > 1713957208839L) {
                                   System.out.println(layoutElapsed
                                           + StringDecoder.decode(new byte[]{}, new byte[]{}));
                               }
                           }
                       });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty map leaves both defaults unchanged. Otherwise both fields are overwritten
     * from their keys, so a missing key sets that field to null.
     */
    public void setExtraInfo(Map<String, String> extraInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (extraInfo != null && extraInfo.size() > 0) {
            defaultTitle = extraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            defaultContent = extraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.debug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultTitle +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultContent
            );
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default has no icon view, which makes setNativeDate skip the icon image step and keeps the
     * icon out of the click list; subclasses override to supply one.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setListener(ProgressCallback3 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default wiring: if the subclass has a logo view, the listener becomes an ImageLoadListener2
     * on it; with no logo view the listener stays unset. Called from the constructor after
     * rootView is inflated.
     */
    public void initShakeView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView logoView = getLogoView();
        if (logoView != null) {
            setListener(new ImageLoadListener2(logoView));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets collectClickViews list every optional view without separate null checks.
     */
    public void addIfNotNull(List<View> views, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context result = this.appContext;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setTitleVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adShown = visible;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdStyle(int adStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adStyle = adStyle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null by default, which sends shake-enabled ads of style 51 to the floating overlay in
     * showShakeLayer instead.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setBannerVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.showCta = visible;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        T result = (T) rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Click targets in a fixed order: description, banner container, icon, CTA, title, root; views
     * the subclass returns as null are left out.
     */
    public List<View> collectClickViews() {
        long currentTimeMillis = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getDescView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getIconView());
        addIfNotNull(clickViews, getCtaView());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getRootView());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickViews;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.closeEnabled = visible;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null by default, so the headline step in setNativeDate is skipped unless a subclass supplies
     * this view.
     */
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public ProgressCallback3 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        ProgressCallback3 result = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(AdRenderer<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ad == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208839L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final TextView ctaView = getCtaView();
        if (ctaView != null) {
            // The CTA view shows the ad title, falling back to the extra-info defaults, not a
            // call-to-action string.
            ctaView.setText(resolveDescription(ad));
        }
        final TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            String _headline = ad.getHeadline();
            // An empty headline hides the view with GONE, so it takes no layout space.
            if (TextUtils.isEmpty(_headline)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(_headline);
            }
        }
        // A non-zero local resource wins over a remote logo URL; when neither exists the image
        // view is made GONE.
        if (ad.getIconRes() != 0) {
            final ImageView imageView = getImageView();
            if (imageView != null) {
                imageView.setImageResource(ad.getIconRes());
            }
            ViewUtils2.makeVisible(imageView);
        } else if (!TextUtils.isEmpty(ad.getLogoUrl())) {
            final ImageView imageView = getImageView();
            if (imageView != null) {
                ImageLoaderManager.getInstance().displayImage(
                                          ad.getLogoUrl(), imageView, CacheInit.getConfig()
                                  );
            }
            ViewUtils2.makeVisible(imageView);
        } else {
            ViewUtils2.makeGone(getImageView());
        }
        final TextView descView = getDescView();
        if (descView != null) {
            descView.setText(ad.getBody());
        }
        final TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(ad));
        }
        // Runs before the shake layer and icon are set up, with the texts and image view already
        // filled.
        if (listener != null) {
            listener.onResult(ad);
        }
        if (shakeEnabled) {
            // A subclass shake container gets the layer inflated and attached directly; without
            // one, only style 51 falls back to the overlay.
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext())
                              .inflate(
                                      R.layout.yg_sdk_layout_shake_layer, shakeContainer, true
                              );
            } else if (adStyle == 51) {
                showShakeLayer();
            }
        }
        final ImageView iconView = getIconView();
        if (iconView != null) {
            // The icon URL is the ad's call-to-action string, or the first image URL if that is
            // null or empty. Only a null result hides the icon (INVISIBLE keeps its space). For
            // example, a null call-to-action with image URLs [a, b] loads a. An empty
            // call-to-action with no image URLs keeps the empty string and still makes the icon
            // visible.
            String _logoUrl = ad.getCallToAction();
            if (TextUtils.isEmpty(_logoUrl)) {
                List<String> _imageUrls = ad.getImageUrls();
                if (_imageUrls != null && _imageUrls.size() > 0) {
                    _logoUrl = _imageUrls.get(0);
                }
            }
            if (_logoUrl != null) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().displayImage(_logoUrl, iconView, CacheInit.getConfig());
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }
        // getBannerContainer must be non-null here; the tags let later code recover the layout id
        // and this renderer from the banner view.
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutId());
        bannerContainer.setTag(R.id.tag_native_render, this);
        final List<View> clickViews = collectClickViews();
        final ViewGroup adContainer = getAdContainer();
        // The ad receives this renderer as config before showAd and attachViews use the banner,
        // container and collected click views.
        ad.setConfig(this);
        ad.showAd(bannerContainer, adContainer);
        ad.attachViews(bannerContainer, clickViews);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
