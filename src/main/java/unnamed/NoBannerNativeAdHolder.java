/*
 * Maps a native ad layout that has no banner image onto the view accessors that
 * AbstractNativeAdView declares. The constructor passes its arguments straight to the superclass,
 * and this class keeps no fields of its own. Each view accessor reads the inherited rootView and
 * looks up a child by resource id. findViewById returns null when the id is missing, so callers
 * get null rather than an exception. Several slots here map to ids whose names differ from the
 * slot, such as the title, description and main image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Native ad view holder for the layout without a banner image.
 */
public class NoBannerNativeAdHolder extends AbstractNativeAdView {

    /**
     * Context and parent group go to the superclass unchanged; nothing is stored here.
     */
    public NoBannerNativeAdHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Only names the no-banner layout resource; this method does not inflate it.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    /**
     * In this layout the call-to-action slot is the view with id title, which is not the view
     * getTitleView returns.
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Title text lives in the sub_title view.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * The description slot is the btn view; getRootView returns this same view.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Icon comes from the icon view and is null if the layout lacks that id.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * With no banner image in this layout, the main image slot is filled by the ad_tag view.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * There is no separate banner area, so the whole rootView acts as the container, and anything
     * added here goes into the root layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    /**
     * Left empty, so this layout sets up no shake view.
     */
    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * All binding from the renderer is done by the superclass; the renderer is passed on
     * unchanged.
     */
    @Override
    public void setNativeDate(AdRenderer<?> renderer) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(renderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Close control is the close_btn view, or null if that id is absent.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * The result is always null, so callers must cope with there being no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The result is the btn view obtained through getDescView, not rootView itself.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        TextView view = this.getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208855L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }


}
