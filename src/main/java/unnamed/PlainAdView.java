/*
 * Supplies a fixed native-ad layout and the view lookups that AbstractNativeAdView asks for. The
 * icon and close button are found by id inside rootView, a field inherited from the base class.
 * The whole rootView serves as both banner container and root view. The title, description, image,
 * call-to-action and logo getters return null, so this layout gives none of those slots, and shake
 * setup does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class PlainAdView extends AbstractNativeAdView {


    public PlainAdView(Context context, ViewGroup container) {
        super(context, container);

    }

    /**
     * Always returns null, so any caller that fills in a title must handle the absent view.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Finds the icon by id inside rootView; findViewById gives null if the inflated layout has no
     * view with that id.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }


    /**
     * Has no effect, so this layout never sets up a shake view.
     */
    @Override
    public void initShakeView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hands back rootView itself rather than a child, so banner content goes straight into the
     * root of the layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    /**
     * Always null, so this layout has no description view.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns the same rootView object as getBannerContainer, so the root and the banner container
     * are one view.
     */
    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }


    /**
     * Always null, so this layout has no main image slot.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    /**
     * Names the layout resource this view uses; the base class gets its layout through this
     * method.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_22;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Always null, so this layout has no call-to-action text view.
     */
    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    /**
     * Looks up the close button by id in rootView; the result is null if the layout lacks it.
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    /**
     * Always null, so no logo is shown.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208850L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
