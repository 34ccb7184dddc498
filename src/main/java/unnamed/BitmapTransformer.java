/*
 * Declares one step that maps a bitmap to another bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransformer {
	Bitmap transform(Bitmap bitmap);
}
