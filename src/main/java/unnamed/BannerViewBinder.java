/*
 * Picks one of two banner renderers for a BaseItemView and wires that renderer's view lookups to
 * the item. The constructor chooses BannerTypeOne when getExtraHeight returns 1 and BannerTypeTwo
 * otherwise. Both inner classes answer each view getter by delegating to the shared adData, which
 * they reach through the static getAdData accessor with the enclosing instance. Each renderer
 * stores its own rootView as the item's container, both in its constructor and again in
 * initShakeView, before a listener is built around getBannerContainer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;


public class BannerViewBinder {

    private final BaseItemView adData;

    private final NativeAdRender bannerView;


    public BannerViewBinder(Context context, ViewGroup parent, BaseItemView adData) {
        // adData must be assigned before the renderer is built, because the inner-class
        // constructors call getAdData on this binder; swapping the two steps would hand them a
        // null item.
        this.adData = adData;
        // Worked case: an extra height of 1 gives BannerTypeOne, while 0, 2 or any other value
        // gives BannerTypeTwo.
        if (adData.getExtraHeight() == 1) {
            bannerView = new BannerTypeOne(context, parent);
        } else {
            bannerView = new BannerTypeTwo(context, parent);
        }
    }

    public NativeAdRender getBannerView() {
        return bannerView;
    }
    /**
     * The inner renderers call this with BannerViewBinder.this to reach the item they render.
     */
    public static BaseItemView getAdData(BannerViewBinder binder) {
        return binder.adData;
    }

    /**
     * Renderer for items whose extra height is 1. It returns null for its countdown, logo and
     * separate desc views and takes every other view from the item.
     */
    public class BannerTypeOne extends BannerViewBase {

        public BannerTypeOne(Context context, ViewGroup parent) {
            super(context, parent);
            // This runs after super, so rootView holds whatever the base constructor left in it
            // when it is stored as the item's container.
            getAdData(BannerViewBinder.this).setContainer(rootView);
        }

        @Override
        public TextView getDescriptionView() {
            return getAdData(BannerViewBinder.this).getDescriptionText();
        }

        @Override
        public ImageView getImageView() {
            return getAdData(BannerViewBinder.this).getBackgroundImage();
        }

        @Override
        public void initShakeView() {
            // Repeats the container assignment from the constructor so that the AdContainerInfo
            // listener is built around the container as it has just been set.
            getAdData(BannerViewBinder.this).setContainer(rootView);
            setListener(new AdContainerInfo(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return getAdData(BannerViewBinder.this).getContainer();
        }

        @Override
        public TextView getTitleView() {
            return getAdData(BannerViewBinder.this).getTitleText();
        }

        /**
         * This variant has no countdown view, so callers receive null.
         */
        @Override
        public TextView getCountdownView() {
            return null;
        }

        @NonNull
        public View getContentView() {
            return getAdData(BannerViewBinder.this).getContentView();
        }

        @Override
        public ImageView getCloseView() {
            return getAdData(BannerViewBinder.this).getCloseIcon();
        }

        @Override
        public int getLayoutId() {
            // The layout id comes from the item rather than from the renderer class, so both
            // variants use whatever id the item reports.
            return getAdData(BannerViewBinder.this).getLayoutResId();
        }

        @Override
        public TextView getCtaView() {
            return getAdData(BannerViewBinder.this).getButtonText();
        }

        @Override
        public View getRootView() {
            return getAdData(BannerViewBinder.this).getRootView();
        }

        @Override
        public ImageView getIconView() {
            return getAdData(BannerViewBinder.this).getIconImage();
        }
        @Override
        public ImageView getLogoView() {
            return null;
        }

        @Override
        public TextView getDescView() {
            return null;
        }
    }

    /**
     * Renderer for every extra height other than 1. It mirrors BannerTypeOne's delegation but
     * extends AbstractNativeAdView and has no getCountdownView override, so that getter comes from
     * the base class.
     */
    public class BannerTypeTwo extends AbstractNativeAdView {

        public BannerTypeTwo(Context context, ViewGroup parent) {
            super(context, parent);
            getAdData(BannerViewBinder.this).setContainer(rootView);
        }

        @Override
        public TextView getDescriptionView() {
            return getAdData(BannerViewBinder.this).getDescriptionText();
        }

        @Override
        public ImageView getImageView() {
            return getAdData(BannerViewBinder.this).getBackgroundImage();
        }

        /**
         * Same container assignment and listener wiring as in BannerTypeOne.
         */
        @Override
        public void initShakeView() {
            getAdData(BannerViewBinder.this).setContainer(rootView);
            setListener(new AdContainerInfo(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return getAdData(BannerViewBinder.this).getContainer();
        }

        @Override
        public TextView getTitleView() {
            return getAdData(BannerViewBinder.this).getTitleText();
        }

        @NonNull
        public View getContentView() {
            return getAdData(BannerViewBinder.this).getContentView();
        }

        @Override
        public ImageView getCloseView() {
            return getAdData(BannerViewBinder.this).getCloseIcon();
        }

        @Override
        public int getLayoutId() {
            return getAdData(BannerViewBinder.this).getLayoutResId();
        }

        @Override
        public TextView getCtaView() {
            return getAdData(BannerViewBinder.this).getButtonText();
        }

        @Override
        public View getRootView() {
            return getAdData(BannerViewBinder.this).getRootView();
        }

        @Override
        public ImageView getIconView() {
            return getAdData(BannerViewBinder.this).getIconImage();
        }
        /**
         * Logo and separate desc views are absent here as well; the description text is supplied
         * through getDescriptionView instead.
         */
        @Override
        public ImageView getLogoView() {
            return null;
        }

        @Override
        public TextView getDescView() {
            return null;
        }
    }

}
