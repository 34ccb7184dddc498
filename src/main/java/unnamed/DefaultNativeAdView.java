/*
 * Supplies view lookups for one native ad layout. getLayoutId names the layout resource, and each
 * non-null getter finds a child of the inherited rootView by id. The icon, image, CTA, close and
 * logo getters return null, so callers must treat those slots as absent for this style.
 * initShakeView installs an AdContainerInfo around the banner container as the listener, so
 * rootView must already hold the layout when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class DefaultNativeAdView extends AbstractNativeAdView {


    /**
     * This class adds no fields of its own; everything it reads comes from the inherited rootView.
     */
    public DefaultNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the layout lacks this id, and that null is passed straight
        // to the caller.
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();

        // The banner container is looked up first, so a missing banner id gives AdContainerInfo a
        // null container.
        setListener(new AdContainerInfo(getBannerContainer()));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById's generic return is cast to ViewGroup at this assignment, so a
        // non-ViewGroup with this id throws ClassCastException here.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return group;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description slot is the view with the default-button id, so description text lands
        // in that view.
        TextView view = rootView.findViewById(R.id.default_btn);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the inherited rootView itself rather than looking up a child.
        View view = rootView;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // The getters' ids must exist in this layout or those getters return null.
        return R.layout.yg_sdk_native_ad_style_21;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // There is no CTA view in this style, which matches the icon, image, close and logo
        // getters.
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208850l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }
}
