package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container of a self-render ad's image that takes its height from its width by the image's
 * height/width ratio (RatioNativeAdView: "需要设置图片的高宽比例"); with no ratio it measures as a FrameLayout.
 */
public class RatioLayout extends FrameLayout {

    /**
     * Height over width. A value of 0 or less leaves measuring to FrameLayout.
     */
    private float ratio;

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives no usable size, so the ratio applies only when the parent
        // sets a width.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Truncated: width 1080 with ratio 0.5625 gives 607.5, so 607 px. EXACTLY overrides
            // any height limit from the parent.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
