/*
 * Lays out a full-screen splash ad on yg_sdk_splash_style_layout_1 and runs a three-second close
 * countdown. setNativeDate resolves the progress ring, the close button and the background image
 * from rootView and sizes the ring. It then builds a 0-to-1 animator whose updates fill the ring
 * and whose end clicks the close button, passes the data to the base class and calls showAdLayout.
 * showAdLayout reveals the content layer and posts applyBannerScale, which picks the background
 * scale type from the measured size and only then starts the countdown. initShakeView registers an
 * AdContainerInfo that also paints a blurred copy of each applied bitmap into the background.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * 开屏布局类
 */
public class SplashAdView extends AbstractNativeAdView {
    /**
     * Ring that fills as closeAnimator runs; set in setNativeDate.
     */
    private CircleProgressView2 closeProgressView;
    /**
     * Resolved in setNativeDate, so getCloseView returns null before that; the countdown clicks it
     * when it ends.
     */
    private View closeBtn;
    /**
     * Background behind the ad; its scale type is set by applyBannerScale and again by the bitmap
     * hook in initShakeView once an image arrives.
     */
    private ImageView backgroundImage;
    /**
     * Null before setNativeDate and after cancelCloseAnimation; both places that use it check for
     * null first.
     */
    private ValueAnimator closeAnimator;

    public SplashAdView(@NonNull Context context, @NonNull ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Roles and ids differ by name here: description uses default_btn, and below the title
        // uses ad_subtitle, the CTA sceneadsdk_default_ad_title and the image ad_tag.
        TextView result = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returns the field rather than a fresh lookup, so the value depends on setNativeDate
        // having run.
        View result = closeBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The same view that showAdLayout makes visible.
        View result = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        // Anonymous AdContainerInfo over the banner container that keeps the normal bitmap
        // handling and then adds a blurred background.
        AdContainerInfo render = new AdContainerInfo(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                super.applyBitmap(bitmap, imageView);
                // blurBitmap returns null if any step throws; then the background keeps whatever
                // image it had and only switches to FIT_CENTER.
                Bitmap blurBitmap = blurBitmap(imageView.getContext(), bitmap);
                if (blurBitmap != null) {
                    // CENTER_CROP makes the blurred copy cover the whole background, cropping its
                    // edges instead of leaving empty bands.
                    peekBackground(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    peekBackground(SplashAdView.this).setImageBitmap(blurBitmap);
                } else {
                    peekBackground(SplashAdView.this).setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Set before setListener so the renderer is configured when it is registered.
        render.setImageStyle(1);
        setListener(render);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a blurred copy of bitmap with a colour mask drawn over it, or null if any step
     * throws; the input is only read from. A RenderScript context is created per call and
     * destroyed in finally on both paths.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        RenderScript rs = null;
        try {
            //Let's create an empty bitmap with the same size of the bitmap we want to blur
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            //Instantiate a new Renderscript
            rs = RenderScript.create(context.getApplicationContext());
            //Create an Intrinsic Blur Script using the Renderscript
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
            Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
            // The output allocation is backed by result, so forEach writes into it and copyTo
            // brings the pixels back into the Bitmap.
            Allocation allOut = Allocation.createFromBitmap(rs, result);
            //Set the radius of the blur
            blurScript.setRadius(5f);
            //Perform the Renderscript
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);
            //Copy the final bitmap created by the out Allocation to the outBitmap
            allOut.copyTo(result);

            //add mask
            Canvas canvas = new Canvas(result);
            // The mask colour string is parsed by Color.parseColor; if it cannot be parsed the
            // exception lands in the catch and the method returns null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return result;
        } catch (Exception ignore) {
        } finally {
            // rs is still null if createBitmap or RenderScript.create threw first.
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only after an exception, since the try block otherwise returns.
        return null;
    }

    @Override
    public void setNativeDate(@NonNull AdRenderer<?> data) {
        long startTime = System.currentTimeMillis();
        // The three fields are filled first: closeProgressView is used straight away, and
        // getCloseView hands out closeBtn, so a missing id leaves these null.
        this.closeProgressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        this.closeBtn = rootView.findViewById(R.id.close_btn);
        this.backgroundImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = closeProgressView.getContext();
        // One dimension drives both the ring stroke width and the close button's margin.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgressView.setProcessWidth(width);
        ViewGroup.LayoutParams lp = closeBtn.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            // Half the ring width on every side, truncated: a 6 px ring gives 3 px, a 5 px ring
            // gives 2 px.
            int margin = (int) (width / 2F);
            ((ViewGroup.MarginLayoutParams) lp).setMargins(margin, margin, margin, margin);
            closeBtn.setLayoutParams(lp);
        }
        // Each frame passes the 0-to-1 fraction to updateProcess, so the ring fills in step with
        // elapsed time.
        this.closeAnimator = ValueAnimator.ofFloat(0f, 1f);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                float anim = (float) animation.getAnimatedValue();
                peekCloseProgress(SplashAdView.this).updateProcess(anim);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        closeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                // On completion the close button is clicked in code, firing whatever click
                // listener it carries.
                peekCloseButton(SplashAdView.this).performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208855L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Three seconds, i.e. 3000 ms, from start to the automatic close.
        closeAnimator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        // The animator is only built and attached here; it starts later from applyBannerScale,
        // after layout.
        super.setNativeDate(data);
        closeProgressView.setAnimator(closeAnimator);
        showAdLayout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 取消并释放倒计时动画
     */
    public void cancelCloseAnimation() {
        long startTime = System.currentTimeMillis();
        if (closeAnimator != null) {
            // Listeners are removed before cancel() because cancelling a running ValueAnimator
            // also delivers onAnimationEnd, which would otherwise click the close button.
            closeAnimator.removeAllUpdateListeners();
            closeAnimator.removeAllListeners();
            closeAnimator.cancel();
            // Nulling it makes a later applyBannerScale skip starting it and makes repeat calls do
            // nothing.
            closeAnimator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 显示广告布局，布局完成后适配背景并开始倒计时
     */
    public void showAdLayout() {
        long startTime = System.currentTimeMillis();
        // Used only as a handle to post the runnable onto.
        ViewGroup bannerContainer = getBannerContainer();
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                applyBannerScale();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Posting defers applyBannerScale to a later UI-thread message, giving the layout just
        // made visible a chance to be measured before its size is read.
        bannerContainer.post(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 按根布局宽高比（是否大于 16:9）选择背景图的适配方式，然后开始倒计时动画
     */
    public void applyBannerScale() {
        long startTime = System.currentTimeMillis();
        if (rootView != null) {
            // Height over width above 16/9 (about 1.778) picks CENTER_CROP: 1080x2400 gives 2.22.
            // 1080x1920 gives exactly 16/9, not greater, so FIT_CENTER. A zero measured width
            // gives infinity (CENTER_CROP), or NaN when both are zero, which compares false
            // (FIT_CENTER).
            if ((float) rootView.getMeasuredHeight() / (float) rootView.getMeasuredWidth() > 16F / 9F) {
                backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
        // The countdown starts only here, and not at all once cancelCloseAnimation has run.
        if (closeAnimator != null) {
            closeAnimator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessors that the anonymous listeners use to reach the private fields; each returns
     * the field as it stands, null included.
     */
    public static ImageView peekBackground(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        ImageView backgroundImage = splashAdView.backgroundImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return backgroundImage;
    }

    /**
     * Read by onAnimationEnd to click the close button.
     */
    public static View peekCloseButton(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        View closeBtn = splashAdView.closeBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeBtn;
    }

    /**
     * Read on every animation frame to update the ring.
     */
    public static CircleProgressView2 peekCloseProgress(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 closeProgressView = splashAdView.closeProgressView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208856L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeProgressView;
    }
}
