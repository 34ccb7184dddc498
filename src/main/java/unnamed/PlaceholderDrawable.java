/*
 * Abstract Drawable that gives subclasses one shared Paint, set up as a filled, anti-aliased grey.
 * Color, alpha and color-filter calls all write into that Paint, so subclasses only need to draw
 * with it. Opacity is always reported as translucent because alpha can change at any time.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PlaceholderDrawable extends Drawable {
    public Paint paint;
    public PlaceholderDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
