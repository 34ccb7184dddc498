/*
 * Wraps another drawable and paints a stroked rectangle over it after the wrapped content has
 * drawn, so the border sits on top. The rectangle spans the whole canvas rather than the
 * drawable's bounds, and its look comes from the public borderPaint that the constructor sets to a
 * yellow 8px stroke.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BorderedDrawable extends DrawableWrapper {
    /**
     * Public and mutable, so callers can restyle the border after construction; changes show on
     * the next draw.
     */
    public final Paint borderPaint = new Paint();

    @Override
    public void draw(@NotNull Canvas canvas) {
        Drawable drawable = getDrawable();
        // The constructor accepts a null drawable, and then only the border is painted.
        if (drawable != null) {
            drawable.draw(canvas);
        }

        // The stroke is centred on these edges, so half its width falls outside the canvas.
        Rect borderRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint borderPaint = this.borderPaint;

        canvas.drawRect(borderRect, borderPaint);
    }

    public BorderedDrawable(@Nullable Drawable drawable) {
        super(drawable);

        borderPaint.setColor(Color.YELLOW);
        borderPaint.setStrokeWidth(8.0F);
        borderPaint.setStyle(Paint.Style.STROKE);
    }
}
