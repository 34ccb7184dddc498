package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Represents image aware view. Image can be set into it.
 * 代表一个图片的view。它能够显示相应的图片
 *
 * 能够设置对应的参数，并且返回获得的view自身的参数
 */
public interface ImageAwareTarget {
	
	/** Returns ID for image aware view */
	int getId();
	
	/** Returns wrapped view. */
	View getWrappedView();

	/** Returns declared width of wrapped view. */
	int getWidth();

	/** Returns declared height of wrapped view. */
	int getHeight();

	/** Returns scale type of wrapped view. */
	ViewScaleType getScaleType();
	
	/** Sets bitmap to wrapped view. */
	boolean setBitmap(Bitmap bitmap);

	/** Sets drawable to wrapped view. */
	boolean setDrawable(Drawable drawable);
	
	boolean isCollected();
}
