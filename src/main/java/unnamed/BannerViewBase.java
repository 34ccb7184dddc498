/*
 * Base for banner ad renders that connects a banner container and a countdown text view to the
 * native ad rendering flow. Construction calls initButton, which wraps the countdown view (if
 * there is one) in a ProgressTextUpdater and keeps it as the banner listener. dispatchEvent later
 * forwards each event mode to that listener. initShakeView builds an AdContainerInfo around the
 * banner container, applies the style from getImageStyle when it is nonzero, and registers it
 * through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerViewBase extends NativeAdRender implements BannerEventSink {
    /**
     * Receives the modes passed to dispatchEvent; stays null when there is no countdown view and
     * nobody calls setBannerListener.
     */
    private ResultListener bannerListener;

    public BannerViewBase(Context context, ViewGroup container) {
        super(context, container);
        // Runs during construction, so a subclass override of getCountdownView executes before
        // that subclass's own fields are initialized.
        initButton();
    }

    @Override
    public void initShakeView() {
        long start = System.currentTimeMillis();
        AdContainerInfo imageBannerRender = new AdContainerInfo(getBannerContainer());
        int style = getImageStyle();
        // Zero counts as no style, so the container info keeps the style it was created with.
        if (style != 0) {
            imageBannerRender.setImageStyle(style);
        }
        setListener(imageBannerRender);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Subclasses override this to pick a style; the default of zero makes initShakeView skip
        // setImageStyle.
        return 0;
    }

    public void initButton() {
        long start = System.currentTimeMillis();
        TextView ctaView = getCountdownView();
        if (ctaView != null) {
            setBannerListener(new ProgressTextUpdater(ctaView));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBannerListener(ResultListener mBannerListener) {
        long start = System.currentTimeMillis();
        this.bannerListener = mBannerListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchEvent(int mode) {
        long start = System.currentTimeMillis();
        // Reads the field once so the null check and the call use the same listener; with no
        // listener set, the event is dropped.
        ResultListener listener = this.bannerListener;
        if (listener != null) {
            listener.onResult(mode);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCloseVisible(boolean visible) {
        // Ignores the request; a subclass that shows a close control must override this to act on
        // it.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AdRenderer<?> data) {
        long start = System.currentTimeMillis();
        super.setNativeDate(data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
