/*
 * Supplies the views for a banner ad style built from a single layout, in which only the root and
 * one banner container are real views and every other element getter returns null. getLayoutId
 * names the layout, getRootView and getBannerContainer return the root and a child inside it, and
 * initShakeView passes that container and a corner size to setListener. Each method runs its body
 * in try/finally and compares the elapsed milliseconds with a fixed threshold, printing only when
 * it is exceeded; that check runs after the return value is computed and never changes it.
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
 * 图文单大图
 */
public class BannerStyle15Ad extends AbstractNativeAdView {

    /**
     * Passes both arguments straight to the parent constructor; rootView, which the getters below
     * read, is not assigned anywhere in this class.
     */
    public BannerStyle15Ad(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        // The id is a compile-time resource constant, so every call returns the same layout.
        long startTime = java.lang.System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_26;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            // Looks the container up on every call instead of caching it; findViewById returns
            // null if rootView holds no view with that id.
            return rootView.findViewById(R.id.news_single_img);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initShakeView() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            // Calls getBannerContainer, so rootView must already hold the layout;
            // getDimensionPixelSize turns the corner dimension into whole pixels for the current
            // screen density.
            setListener(
                    new AdContainerInfo(
                            getBannerContainer(),
                            rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
                    )
            );
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            // This style has no description view, so callers get null and must handle its absence.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            // Returns the field as it is; the @NonNull promise holds only if rootView was set
            // before this call.
            return rootView;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            // Null like the other element getters; only the root and the banner container are real
            // views here.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseView() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
