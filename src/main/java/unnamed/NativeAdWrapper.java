/*
 * Wraps another NativeAdContainer2 and places a com.qq.e NativeAdContainer between the wrapped
 * container's view and that view's parent. The view tree then runs parent, then SDK container,
 * then original view. The view move happens once, in the constructor, so the wrapped view must
 * already exist when the wrapper is built. Every interface method except getAdContainer forwards
 * to the wrapped object. getAdContainer returns the new SDK container, so code asking for the ad
 * container gets the SDK view that holds the original.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper implements NativeAdContainer2 {
    /**
     * Delegate for everything except getAdContainer. Its title, icon, image and other child views
     * are the same objects as before, now nested one level deeper under the SDK container.
     */
    public final NativeAdContainer2 wrapped;
    /**
     * Created with the original view's context in the constructor. From then on it is the only
     * parent of the original view.
     */
    public final NativeAdContainer container;

    /**
     * Requires the wrapped object to return a non-null view from getAdContainer at construction
     * time. Wrapping a NativeAdWrapper again nests a second SDK container around the first,
     * because the inner wrapper's getAdContainer returns its own SDK container.
     */
    public NativeAdWrapper(NativeAdContainer2 nativeAdContainer2) {
        this.wrapped = nativeAdContainer2;
        ViewGroup adContainer = nativeAdContainer2.getAdContainer();
        this.container = new NativeAdContainer(adContainer.getContext());
        // Put the SDK container where the original view was, then move the view into it
        if (adContainer.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) adContainer.getParent();
            // The index is read before removal so the SDK container takes the same slot. If the
            // original was child 2 of 4, the container is inserted at index 2 and sibling order is
            // unchanged.
            int index = viewGroup.indexOfChild(adContainer);
            // Removal must come before the view is added to the SDK container below, because
            // Android rejects adding a view that still has a parent.
            viewGroup.removeView(adContainer);
            // Gives the SDK container the original view's layout params, so it occupies the
            // position and size the parent had arranged for that view.
            viewGroup.addView(this.container, index, adContainer.getLayoutParams());
        }
        // Runs whether or not the original had a parent. With no parent, the SDK container stays
        // detached, and the caller must attach what getAdContainer returns.
        this.container.addView(adContainer);
    }

    @Override // unnamed.NativeAdContainer2
    public void setNativeDate(AdRenderer<?> adContainer) {
        long currentTimeMillis = System.currentTimeMillis();
        this.wrapped.setNativeDate(adContainer);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.NativeAdContainer2
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView descView = this.wrapped.getDescView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override // unnamed.NativeAdContainer2
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView ctaView = this.wrapped.getCtaView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override // unnamed.NativeAdContainer2
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = this.wrapped.getBannerContainer();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override // unnamed.NativeAdContainer2
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView titleView = this.wrapped.getTitleView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override // unnamed.NativeAdContainer2
    public <T extends ViewGroup> T getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdContainer nativeAdContainer = this.container;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) nativeAdContainer;
    }

    @Override // unnamed.NativeAdContainer2
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.wrapped.getContext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override // unnamed.NativeAdContainer2
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iconView = this.wrapped.getIconView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override // unnamed.NativeAdContainer2
    public void setCloseVisible(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.wrapped.setCloseVisible(z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.NativeAdContainer2
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = this.wrapped.getImageView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override // unnamed.NativeAdContainer2
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = this.wrapped.getLayoutId();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override // unnamed.NativeAdContainer2
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeView = this.wrapped.getCloseView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override // unnamed.NativeAdContainer2
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View rootView = this.wrapped.getRootView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override // unnamed.NativeAdContainer2
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView logoView = this.wrapped.getLogoView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    @Override // unnamed.NativeAdContainer2
    public void setTitleVisible(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.wrapped.setTitleVisible(z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.NativeAdContainer2
    public void setBannerVisible(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.wrapped.setBannerVisible(z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957209048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
