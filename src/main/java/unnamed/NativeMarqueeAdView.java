/*
 * Native ad style inflated from yg_sdk_native_ad_style_8. Each view getter looks up a fixed id
 * under rootView, which the base class provides. The marquee view is hidden on construction and
 * then shown or hidden together with the close button. The icon, CTA and logo getters return null,
 * so this layout supplies none of those views. initShakeView wraps the banner container in an
 * AdContainerInfo listener. Every method records its start time and prints the elapsed time only
 * past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 带跑马灯视图的原生广告样式
 */
public class NativeMarqueeAdView extends AbstractNativeAdView {
    /**
     * Looked up once in the constructor. It may be null if the layout lacks adMarqueeView.
     */
    private final View marqueeView;

    public NativeMarqueeAdView(Context ctx, ViewGroup adView) {
        super(ctx, adView);
        this.marqueeView = rootView.findViewById(R.id.adMarqueeView);

        // The null check keeps a layout without the marquee view from reaching makeGone with null.
        if (this.marqueeView != null) {
            ViewUtils2.makeGone(this.marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long _st=System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.tv_ad_title);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }


    @Override
    public ImageView getIconView() {
        long _st=System.currentTimeMillis();
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No icon view in this style. Callers get null.
        return null;
    }

    @Override
    public void initShakeView() {
        long _st=System.currentTimeMillis();
        // Uses the same container that getBannerContainer returns, so the listener is bound to the
        // fl_ad_img group.
        setListener(new AdContainerInfo(getBannerContainer()));
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _st=System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }



    @Override
    public TextView getDescView() {
        long _st=System.currentTimeMillis();
        // The description text is read from the tv_ad_btn id, the same id getRootView looks up.
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    /**
     * Nullable because the layout may not contain fl_shake_group.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long _st=System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    @Override
    public void setCloseVisible(boolean visible) {
        long _st=System.currentTimeMillis();
        // The base class handles the close button first. The marquee then follows the same
        // visibility.
        super.setCloseVisible(visible);
        if (visible) {
            ViewUtils2.makeVisible(marqueeView);
        } else {
            ViewUtils2.makeGone(marqueeView);
        }
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long _st=System.currentTimeMillis();
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }



    @Override
    public ImageView getImageView() {
        long _st=System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_tag);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    @Override
    public int getLayoutId() {
        long _st=System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_8;
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    @Override
    public TextView getCtaView() {
        long _st=System.currentTimeMillis();
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No separate CTA view in this layout. Callers get null.
        return null;
    }

    @Override
    public View getCloseView() {
        long _st=System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    @Override
    public TextView getDescriptionView() {
        long _st=System.currentTimeMillis();
        // Backed by the discount_tag view, separate from the tv_ad_btn view returned by
        // getDescView.
        TextView result = (TextView) rootView.findViewById(R.id.discount_tag);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    @Override
    public ImageView getLogoView() {
        long _st=System.currentTimeMillis();
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208854L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No logo view in this style. Callers get null.
        return null;
    }
}
