/*
 * Draws a rectangular outline inside the view's bounds, stroked with one diagonal linear gradient
 * from top left to bottom right; the two setters store new values and call invalidate so onDraw
 * rebuilds the stroke width and gradient.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The coloured border drawn around a native ad: a gradient of the given colours that runs round the edge.
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The width in dp; 0 by default, which onDraw raises to 1.
     */
    private int style;
    /**
     * The defaults give a four-colour gradient when setMultiColors is never called.
     */
    private int[] startColors = {0xFFFF5959, 0xFF49FF41};
    private int[] endColors = {0xFF3ADCFF, 0xFFF3FF32};

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke only, so the view draws an outline and leaves the inside clear.
        paint.setStyle(Paint.Style.STROKE);
    }

    /** The border's width in dp. */
    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    /** The colours the border's gradient runs from and to. */
    public void setMultiColors(int[] startColors, int[] endColors) {
        // The arrays are stored as given, so later changes to them show at the next draw.
        this.startColors = startColors;
        this.endColors = endColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // dp to pixels with at least 1 dp: with style 3 on a screen of density 2.75, the stroke is
        // 8.25 px wide.
        float width = Math.max(1, style) * getResources().getDisplayMetrics().density;
        // Start colours come first, then end colours: the defaults give red, green, blue, yellow.
        int[] colors = new int[startColors.length + endColors.length];
        System.arraycopy(startColors, 0, colors, 0, startColors.length);
        System.arraycopy(endColors, 0, colors, startColors.length, endColors.length);
        paint.setStrokeWidth(width);
        // With null positions the colours are spread evenly along the diagonal; LinearGradient
        // needs at least two colours in all. A new shader is built on each draw so it follows the
        // current size.
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), colors, null, Shader.TileMode.CLAMP));
        // Inset by half the stroke because a stroke is centred on its path: with 8.25 px the
        // rectangle starts at 4.125 px, so the whole line stays inside the view.
        canvas.drawRect(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2, paint);
    }
}
