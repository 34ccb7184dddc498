package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that clips its picture to a circle or to rounded corners.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private boolean autoCircle;
    /**
     * Four x/y radius pairs, in the order Path.addRoundRect reads them: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clips the picture to the circle that fits the view. */
    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    /** Rounds all four corners by the radius (px). */
    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    /** Rounds each corner by its own radius (px). */
    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        float[] r = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = r[i];
            // The x and y radii are the same, so each corner is a quarter circle.
            radii[2 * i + 1] = r[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the clip follows the current size.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        // The circle wins over the corner radii, which stay stored. For example, 200×100 gives
        // radius 50 centred at (100, 50).
        if (autoCircle) {
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            // With no radii set all are 0, so the clip is the plain view rectangle.
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        // Clipping before super.onDraw limits only the image. The background is drawn earlier, and
        // padding is not taken out of the bounds.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
