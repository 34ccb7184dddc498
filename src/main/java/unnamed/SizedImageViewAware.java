/*
 * Adapts an ImageView for Universal Image Loader: it derives the scale type from the live view,
 * writes bitmaps and drawables into it, and starts animation drawables. When the base size lookup
 * yields zero or less, width and height fall back to the ImageView's max-width and max-height
 * fields, read by reflection, so decoding can still target a size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.utils.L;

import java.lang.reflect.Field;

public class SizedImageViewAware extends ViewAware {

    public SizedImageViewAware(ImageView imageView) {
        super(imageView);
    }

    public SizedImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    public ViewScaleType getScaleType() {
        // The view is held weakly; once it has been collected, the base class's scale type is used
        // instead.
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public void setImageBitmapInto(Bitmap bitmap, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawableInto(Drawable drawable, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(drawable);
        // An AnimationDrawable does not animate just by being set on the view, so it is started
        // here after it is attached.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                // Worked case: an unmeasured view with a max width of 300px gets 0 from super and
                // then 300 here. With no max width set, the field holds Integer.MAX_VALUE, which
                // is rejected, so 0 is returned.
                width = getImageViewFieldValue(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = getImageViewFieldValue(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    /**
     * Returns 0 for a non-positive value or Integer.MAX_VALUE. Any reflection failure, such as a
     * missing field, is logged and also yields 0.
     */
    private static int getImageViewFieldValue(Object object, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(object);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return value;
    }
}
