/*
 * Shows a loaded bitmap with rounded corners by setting a RoundedDrawable on the target. The
 * drawable paints the bitmap through a BitmapShader. onBoundsChange maps the bitmap's inset
 * rectangle onto the drawable's inset area so the image stretches to fill it, and draw paints a
 * rounded rectangle over that area. The same margin insets both the source bitmap and the drawing
 * area.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class RoundedBitmapDisplayer implements BitmapDisplayHandler {
    public final int cornerRadius;
    public final int margin;

    public RoundedBitmapDisplayer(int cornerRadius) {
        // With one argument there is no margin, so the whole bitmap fills the whole drawable.
        this(cornerRadius, 0);
    }

    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public void display(Bitmap bitmap, ImageAwareTarget imageAware, LoadedFrom loadedFrom) {
        // Only SizedImageViewAware targets are accepted. Any other target throws before a drawable
        // is built.
        if (!(imageAware instanceof SizedImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setDrawable(new RoundedDrawable(bitmap, this.cornerRadius, this.margin));
    }

    public static class RoundedDrawable extends Drawable {
        public final float cornerRadius;
        public final int margin;
        public final BitmapShader shader;
        public final RectF bitmapRect;
        /**
         * Stays empty until onBoundsChange sets it.
         */
        public final RectF bounds = new RectF();
        public final Paint paint;

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = (float) cornerRadius;
            this.margin = margin;

            // CLAMP repeats edge pixels wherever sampling falls outside the bitmap.
            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The source area is cut by margin on each side. For example, a 100x80 bitmap with
            // margin 5 gives the rectangle 5,5 to 95,75.
            this.bitmapRect = new RectF((float) margin, (float) margin, (float) (bitmap.getWidth() - margin), (float) (bitmap.getHeight() - margin));

            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setShader(this.shader);
            this.paint.setFilterBitmap(true);
            this.paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Only width and height are used, so the area starts at (margin, margin) whatever the
            // bounds' left and top are. For example, 200x160 bounds with margin 5 give 5,5 to
            // 195,155.
            this.bounds.set((float) this.margin, (float) this.margin, (float) (bounds.width() - this.margin), (float) (bounds.height() - this.margin));

            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis on its own, so the aspect ratio can change. In the examples
            // above, the 90x70 source maps onto a 190x150 area.
            shaderMatrix.setRectToRect(this.bitmapRect, this.bounds, Matrix.ScaleToFit.FILL);
            this.shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            this.paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            this.paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
