/*
 * Supplies the views of a native banner ad laid out from one layout resource, finding each child
 * by id in the inherited rootView. The three-argument constructor stores the requested image style
 * and then calls initShakeView. initShakeView wraps the banner container in an AdContainerInfo
 * that carries getImageStyle, and registers it as the listener. getDescView restyles the button
 * text view on every call, so setGradientColors and setTextColor only show on the next getDescView
 * call. getCloseView and getLogoView return null.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdView extends AbstractNativeAdView {
    /**
     * Default two-stop button gradient. getDescView only builds a drawable when the array holds at
     * least two colors, which is why setGradientColors doubles a single color.
     */
    private int[] gradientColors = new int[]{0xFFF5454D, 0xFFC835F4};
    /**
     * getDescView applies this color only when it is nonzero; 0 leaves the button's layout color
     * in place.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));


    /** The image style the factory asked for; 0 until set, when the banner's own style (2) holds. */
    private int imageStyle;

    public BannerAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * imageStyle must be assigned before initShakeView, because initShakeView reads it through
     * getImageStyle. Passing 0 behaves like the two-argument constructor's default, giving style
     * 2.
     */
    public BannerAdView(Context context, ViewGroup parent, @ImageStyle int imageStyle) {
        super(context, parent);
        this.imageStyle = imageStyle;
        initShakeView();
    }

    /**
     * The title is read from the ad_des view, not a view named for the title.
     */
    @Override
    public TextView getTitleView() {

        long l = System.currentTimeMillis();
        TextView ret = rootView.findViewById(R.id.ad_des);

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public ImageView getIconView() {

        long l = System.currentTimeMillis();

        ImageView rett = rootView.findViewById(R.id.ad_icon);

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rett;
    }

    /**
     * Only stores the color and does not touch the view; it takes effect when getDescView next
     * runs. Passing 0 makes getDescView skip setting any text color.
     */
    public void setTextColor(int color) {

        long l = System.currentTimeMillis();
        this.textColor = color;

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void initShakeView() {

        long l = System.currentTimeMillis();
        // getBannerContainer searches rootView, so this needs rootView to exist before the
        // constructor calls it. The style is fixed into the container info at this point, and
        // later changes to imageStyle do not reach it.
        AdContainerInfo imageBannerRender = new AdContainerInfo(getBannerContainer());
        imageBannerRender.setImageStyle(getImageStyle());
        setListener(imageBannerRender);

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public ViewGroup getBannerContainer() {

        long l = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.ad_view_container);

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public TextView getDescView() {

        long l = System.currentTimeMillis();

        // 修改默认样式
        TextView tv = rootView.findViewById(R.id.ad_btn);
        // A new rounded rectangle is built on each call, with colors running bottom-left to
        // top-right. Its 22dp corner radius is converted to pixels for the current screen density.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            drawable.setCornerRadius(SizeUtils.dp2px(22f));
            drawable.setShape(GradientDrawable.RECTANGLE);
            tv.setBackground(drawable);
        }
        if (textColor != 0) {
            tv.setTextColor(textColor);
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tv;
    }

    /**
     * An array of two or more colors is stored by reference, so later edits by the caller show on
     * the next getDescView call. A single color such as {c} becomes {c, c}, a flat fill. Null or
     * an empty array keeps the current colors.
     */
    public void setGradientColors(int[] gradientColors) {

        long l = System.currentTimeMillis();
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the click_view child rather than the inflated root itself, so only that area serves
     * as the root view handed to callers.
     */
    @NonNull
    @Override
    public View getRootView() {

        long l = System.currentTimeMillis();

        View view = rootView.findViewById(R.id.click_view);

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getImageView() {

        long l = System.currentTimeMillis();
        // The ad_tag view serves as the image view.
        ImageView ret = rootView.findViewById(R.id.ad_tag);

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    // 通过这个ID指定 布局
    @Override
    public int getLayoutId() {

        long l = System.currentTimeMillis();
        // Every lookup in this class relies on the ids present in this layout.
        int ret = R.layout.yg_sdk_video_draw_style_layout;

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    // 图片显示风格
    @ImageStyle
    public int getImageStyle() {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Example: an imageStyle of 0 returns 2, and an imageStyle of 3 returns 3.
        return imageStyle != 0 ? imageStyle : 2;
    }

    // 关闭按钮
    @Override
    public View getCloseView() {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    // 广告标题
    @Override
    public TextView getCtaView() {

        long l = System.currentTimeMillis();
        // The call-to-action getter returns the ad_title view.
        TextView ret = rootView.findViewById(R.id.ad_title);

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    // Logo
    @Override
    public ImageView getLogoView() {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208856L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

}
