/*
 * Interaction ad view built on BannerViewBase. The constructor looks up the bottom button, the
 * countdown title row and the scene title image in rootView, then starts an endless pulsing scale
 * on the button. initButton wires a CountdownListener to the countdown text; it shows the
 * remaining count and, once the count reaches zero or below, hides the countdown row and reveals
 * the scene title image. setNativeDate defers to the base class and then copies the renderer's
 * body text onto the bottom button. The slot getters hand the base class views from the layout, or
 * null where this layout has none.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends BannerViewBase {
    /**
     * The bottom_btn view, which also carries the pulsing animation and the body text set in
     * setNativeDate.
     */
    private TextView bottomButton;
    /**
     * Row hidden once the countdown runs out; see CountdownListener.onResult.
     */
    private LinearLayout countdownTitleLayout;
    /**
     * Image made visible in place of the countdown row once the countdown runs out.
     */
    private ImageView sceneTitleImage;

    public NativeInteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView is read straight after super(...), so the base constructor must already have
        // set it, or these lookups throw NullPointerException.
        this.bottomButton = (TextView) this.rootView.findViewById(R.id.bottom_btn);
        this.countdownTitleLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_countdown_title);
        ImageView titleImage = (ImageView) this.rootView.findViewById(R.id.scene_title_iv);
        this.sceneTitleImage = titleImage;
        // Scales from 90% to 100% on both axes around the view's centre; pivot type 1 is
        // Animation.RELATIVE_TO_SELF and 0.5 is the midpoint.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, 0.5f, 1, 0.5f);
        // Mode 2 is Animation.REVERSE and count -1 is Animation.INFINITE, so with the 200 ms
        // duration the button grows for 200 ms and shrinks for 200 ms, a 400 ms pulse that never
        // stops.
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * An inner rather than static class, so onResult can reach the outer view's countdown row and
     * title image through NativeInteractionAdView.this; the wrapped TextView comes from
     * getCountdownView().
     */
    public class CountdownListener extends WeakTextViewHolder {
        public CountdownListener(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int remaining) {
            long currentTimeMillis = System.currentTimeMillis();
            // getTextView may give null, in which case the whole update is skipped, including the
            // title swap.
            TextView countDownView = getTextView();
            if (countDownView != null) {
                // For example, remaining = 3 puts 3 into the format string from StringDecoder,
                // while 0 or any negative value switches from the countdown row to the scene title
                // image.
                if (remaining > 0) {
                    countDownView.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Integer.valueOf(remaining)));
                } else {
                    // Goes through the static accessors to read the outer instance's private
                    // fields.
                    NativeInteractionAdView.getCountdownTitleLayout(NativeInteractionAdView.this).setVisibility(View.GONE);
                    NativeInteractionAdView.getSceneTitleImage(NativeInteractionAdView.this).setVisibility(View.VISIBLE);
                }
            }
            // Timing check; the threshold lies far beyond any real elapsed time.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208842L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always style 1, whatever ad data has been set.
        return 1;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each lookup getter calls findViewById on every call instead of caching, and returns null
        // if the id is missing from the inflated layout.
        TextView view = (TextView) this.rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resolves the same bottom_btn view held in bottomButton, so the description slot and the
        // body text from setNativeDate point at one TextView.
        TextView view = (TextView) this.rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = this.bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no logo, CTA or icon view, so these three getters return null and the
        // base class gets no view for those slots.
        return null;
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call creates a new CountdownListener around the countdown TextView looked up at
        // that moment, so calling initButton twice hands setBannerListener a second listener.
        setBannerListener(new CountdownListener(getCountdownView()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown text that CountdownListener updates.
        TextView view = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Static accessor that lets CountdownListener read the private countdownTitleLayout field; the
     * argument must be non-null.
     */
    public static LinearLayout getCountdownTitleLayout(NativeInteractionAdView nativeInteractionAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout linearLayout = nativeInteractionAdView.countdownTitleLayout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return linearLayout;
    }

    /**
     * Same pattern for sceneTitleImage; both fields are set once in the constructor and never
     * reassigned.
     */
    public static ImageView getSceneTitleImage(NativeInteractionAdView nativeInteractionAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = nativeInteractionAdView.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setNativeDate(AdRenderer<?> container) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base binding runs first; a null container skips only the body-text step here, while
        // super receives the null as it is.
        super.setNativeDate(container);
        if (container != null) {
            // Puts the body text on the pulsing bottom button, the same view the description slot
            // returns.
            this.bottomButton.setText(container.getBody());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208842L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
