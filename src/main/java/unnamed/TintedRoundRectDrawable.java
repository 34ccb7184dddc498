/*
 * Draws a filled rounded rectangle whose four corners may differ, coloured from a ColorStateList
 * and optionally tinted through a PorterDuff color filter. Corner radii are fixed at construction
 * in an eight-value array. Each bounds change copies the new rectangle into bounds and boundsRect
 * and adds a rounded rectangle to the path that draw fills. onStateChange recomputes both the
 * colour and the tint, and the tint filter sits on the shared paint only while a draw call runs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class TintedRoundRectDrawable
        extends Drawable {
    private final Paint paint;
    private final RectF bounds;
    private final Rect boundsRect;
    private final Path path;
    private float topLeftRadius;
    private float bottomRightRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private ColorStateList colorStateList;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    private PorterDuffColorFilter tintColorFilter;
    private boolean borderEnabled = false;
    private float borderWidth;
    private boolean borderInside = true;
    /**
     * Holds x/y radius pairs in Path.addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    private float[] radii;

    /**
     * The radius parameters arrive as top-left, bottom-right, top-right, bottom-left, which is not
     * the array order; a null colour list falls back to transparent.
     */
    public TintedRoundRectDrawable(ColorStateList colorStateList, float topLeftRadius, float bottomRightRadius, float topRightRadius, float bottomLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        // Flag value 5 combines anti-aliasing (1) and dithering (4).
        this.paint = new Paint(5);
        this.updateColor(colorStateList);
        float[] radiiArray = new float[8];
        // Slot 0 is written directly, so index starts at 1, and the last write does not increment.
        // For example, radii 8, 0, 4, 2 in constructor order give [8,8,4,4,0,0,2,2].
        int index = 0 + 1;
        radiiArray[0] = this.topLeftRadius;
        radiiArray[index++] = this.topLeftRadius;
        radiiArray[index++] = this.topRightRadius;
        radiiArray[index++] = this.topRightRadius;
        radiiArray[index++] = this.bottomRightRadius;
        radiiArray[index++] = this.bottomRightRadius;
        radiiArray[index++] = this.bottomLeftRadius;
        radiiArray[index] = this.bottomLeftRadius;
        this.radii = radiiArray;
        this.bounds = new RectF();
        this.boundsRect = new Rect();
        this.path = new Path();
        this.path.addRoundRect(this.bounds, this.radii, Path.Direction.CW);
    }

    /**
     * A null list becomes a single transparent colour (0). The paint takes the colour for the
     * current state, or the list's default when no state matches.
     */
    private void updateColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf((int) 0);
        }
        this.colorStateList = colorStateList;
        this.paint.setColor(this.colorStateList.getColorForState(this.getState(), this.colorStateList.getDefaultColor()));
    }

    /**
     * Returns null when either part is missing, and draw treats null as no tint; a state with no
     * match tints with colour 0.
     */
    private PorterDuffColorFilter createTintFilter(ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (colorStateList == null || mode == null) {
            return null;
        }
        return new PorterDuffColorFilter(colorStateList.getColorForState(this.getState(), 0), mode);
    }

    /**
     * Null means re-read the drawable's current bounds, as setBorder does.
     */
    private void updateBounds(Rect rect) {
        if (rect == null) {
            rect = this.getBounds();
        }
        this.bounds.set((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom);
        this.boundsRect.set(rect);
        this.path.addRoundRect(this.bounds, this.radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        boolean filterApplied;
        Paint paint = this.paint;
        // The tint is applied only when setColorFilter has not set a filter, so an explicit filter
        // wins. The tint is removed after drawing so it does not stay on the shared paint.
        if (this.tintColorFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(this.tintColorFilter);
            filterApplied = true;
        } else {
            filterApplied = false;
        }
        canvas.drawPath(this.path, paint);
        if (filterApplied) {
            paint.setColorFilter(null);
        }
    }

    public void setColorStateList(@Nullable ColorStateList colorStateList) {
        this.updateColor(colorStateList);
        this.invalidateSelf();
    }

    public ColorStateList getColorStateList() {
        return this.colorStateList;
    }

    @Override
    public boolean isStateful() {
        return (this.tintList != null && this.tintList.isStateful() || this.colorStateList != null && this.colorStateList.isStateful()) || super.isStateful();
    }

    public void setBorder(float width, boolean enabled, boolean inside) {
        // Bounds are recomputed and a redraw requested only when at least one of the three values
        // actually changes.
        if (width != this.borderWidth || this.borderEnabled != enabled || this.borderInside != inside) {
            this.borderWidth = width;
            this.borderEnabled = enabled;
            this.borderInside = inside;
            this.updateBounds(null);
            this.invalidateSelf();
        }
    }

    public float getBorderWidth() {
        return this.borderWidth;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.updateBounds(rect);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        // A true result makes the framework redraw. Whenever both a tint list and a mode are set,
        // the filter is rebuilt for the new state and true is returned even if the colour is
        // unchanged.
        int color = this.colorStateList.getColorForState(stateSet, this.colorStateList.getDefaultColor());
        boolean changed = color != this.paint.getColor();
        if (changed) {
            this.paint.setColor(color);
        }
        if (this.tintList != null && this.tintMode != null) {
            this.tintColorFilter = this.createTintFilter(this.tintList, this.tintMode);
            changed = true;
        }
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setTintList(ColorStateList colorStateList) {
        // Setting either tint part rebuilds the filter from both parts, so a null list or a null
        // mode turns tinting off.
        this.tintList = colorStateList;
        this.tintColorFilter = this.createTintFilter(this.tintList, this.tintMode);
        this.invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        this.tintColorFilter = this.createTintFilter(this.tintList, this.tintMode);
        this.invalidateSelf();
    }
}
