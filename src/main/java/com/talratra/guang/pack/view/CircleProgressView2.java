/*
 * Draws a stroked arc that starts at twelve o'clock and sweeps clockwise in proportion to process,
 * so 1 gives a full ring. Color and stroke width come from setProcessColor and setProcessWidth,
 * and process changes only through updateProcess. The view only starts and cancels the animator it
 * is handed; it registers no update listener on it.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills as its animator runs (the splash ad's close countdown). The animator starts when
 * the view is shown and is cancelled when it leaves the window.
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setAnimator(ValueAnimator valueAnimator) {
        animator = valueAnimator;
        if (isAttachedToWindow()) {
            // An already attached view starts the animator here; otherwise onAttachedToWindow
            // starts it later.
            animator.start();
        }
    }

    public void updateProcess(float value) {
        process = value;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check stops a second start of a running animator. After a detach has
        // cancelled it, a later attach starts it again from the beginning.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the rectangle by half the stroke keeps the stroke inside the view. For
        // example, a 10px stroke on a 100px view gives the rectangle 5..95.
        float half = paint.getStrokeWidth() / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // A start of -90 degrees is the top of the ring, so process 0.25 sweeps 90 degrees to
        // three o'clock.
        canvas.drawArc(bounds, -90f, 360f * process, false, paint);
    }
}
